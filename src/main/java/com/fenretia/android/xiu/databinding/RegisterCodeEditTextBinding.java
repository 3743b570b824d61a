/*
 * Base of the register_code_edit_text binding: no variables or views, only a constructor that
 * passes through to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/register_code_edit_text.xml: phone/code input (merge layout)
 */
public abstract class RegisterCodeEditTextBinding extends ViewDataBinding {
  protected RegisterCodeEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
