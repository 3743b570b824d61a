/*
 * Abstract binding base with no variables and no id-mapped views; it keeps only the root view held
 * by ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserDynamicBinding extends ViewDataBinding {
  protected FragmentUserDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
