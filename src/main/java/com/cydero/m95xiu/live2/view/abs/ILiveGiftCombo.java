/*
 * Three no-argument calls that show or hide the gift combo and show its text.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * Description: 礼物连击
 */

public interface ILiveGiftCombo extends IBaseView {

    void showGiftCombo();

    void hideGiftCombo();

    void showComboText();
}
