package com.cydero.m95xiu.amain.view.abs;

/**
 * 喜欢主界面
 */
public interface ILikeMainPage extends IBaseXiuMainPage {
}
