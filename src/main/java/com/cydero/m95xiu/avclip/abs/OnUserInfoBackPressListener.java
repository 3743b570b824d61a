/*
 * Callback invoked when the user-info page handles a back press.
 */
package com.cydero.m95xiu.avclip.abs;

/**
 * 用户信息页返回时的回调
 */
public interface OnUserInfoBackPressListener {
    void onUserInfoBackPress();
}
