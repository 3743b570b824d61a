/*
 * Personal page view whose tip badge can be shown or hidden.
 */
package com.cydero.m95xiu.amain.view.abs;

/**
 * 我的主界面
 */
public interface IMineMainPage extends IBaseXiuMainPage {
    void showMineTips();
    void hideMineTips();

}
