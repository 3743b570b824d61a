/*
 * Base of the register_code_edit_text_v2 binding, declaring neither variables nor views; its
 * constructor just forwards to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/register_code_edit_text_v2.xml: phone/code input (merge layout)
 */
public abstract class RegisterCodeEditTextV2Binding extends ViewDataBinding {
  protected RegisterCodeEditTextV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
