/*
 * Abstract binding base with two bindable references, mVm as a BaseViewModel and mCtx as an
 * IBaseView, filled in by FragmentRecyclerBindingImpl through setVariable or its setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mVm;

  @Bindable
  protected IBaseView mCtx;

  protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
