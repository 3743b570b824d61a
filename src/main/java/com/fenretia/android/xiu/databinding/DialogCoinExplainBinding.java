/*
 * Base binding for the dialog_coin_explain layout, declaring no variables or view fields and only
 * forwarding its constructor arguments to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/dialog_coin_explain.xml: coin explanation
 */
public abstract class DialogCoinExplainBinding extends ViewDataBinding {
  protected DialogCoinExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
