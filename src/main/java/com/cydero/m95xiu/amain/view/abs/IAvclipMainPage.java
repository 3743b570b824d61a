package com.cydero.m95xiu.amain.view.abs;

/**
 * 视频主界面
 */
public interface IAvclipMainPage extends IBaseXiuMainPage {
}
