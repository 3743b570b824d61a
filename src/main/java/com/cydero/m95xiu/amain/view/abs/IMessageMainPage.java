package com.cydero.m95xiu.amain.view.abs;

/**
 * 消息主界面
 */
public interface IMessageMainPage extends IBaseXiuMainPage {
}
