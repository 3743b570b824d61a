/*
 * Base binding for the dialog_action layout, with no variables and no view fields; it only passes
 * its constructor arguments to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/dialog_action.xml: promotional popup
 */
public abstract class DialogActionBinding extends ViewDataBinding {
  protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
