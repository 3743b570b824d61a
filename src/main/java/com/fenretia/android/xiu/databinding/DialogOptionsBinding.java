/*
 * Base binding for the dialog_options layout, without variables or view fields, that only forwards
 * its constructor arguments to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/dialog_options.xml: bottom options list
 */
public abstract class DialogOptionsBinding extends ViewDataBinding {
  protected DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
