/*
 * Callbacks a settings view receives: four on/off switch states, plus new language and content
 * text values.
 */
package com.cydero.m95xiu.amvvm.setting;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ISetting extends IBaseView {

    void onSetPraise(boolean isOpen);

    void onSetComment(boolean isOpen);

    void onSetKnight(boolean isOpen);

    void onSetHide(boolean isOpen);

    void onLanguageChanged(String language);

    void onContentChanged(String content);
}
