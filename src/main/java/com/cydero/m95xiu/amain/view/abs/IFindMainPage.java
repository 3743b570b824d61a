package com.cydero.m95xiu.amain.view.abs;

/**
 * 发现主界面
 */
public interface IFindMainPage extends IBaseXiuMainPage {
}
