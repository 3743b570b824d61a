/*
 * Contract for an editing screen. The presenter reads its text field, toggles the right-hand
 * action and pushes a string list with an index list to the image-adding area.
 */
package com.cydero.m95xiu.views.abs;

import android.widget.EditText;

import com.cydero.library.dobyfunction.base.IBaseView;

import java.util.List;

public interface IDynamicEditView extends IBaseView {

    EditText getEditContent();

    void setRightTextViewEnable(boolean enable);

    void updateAddImaginView(List<String> list, List<Integer> addINdex);

    /** 功能描述：动态发送完成时候，一些操作 */
    void onDynamicSent();
}
