/*
 * Abstract binding base holding a BaseFrgRecyclerViewModle in mVm and a MyDynamicFragment in mCtx,
 * both bindable and assigned by FragmentMyDynamicBindingImpl through setVariable or its typed
 * setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.fragment.MyDynamicFragment;

public abstract class FragmentMyDynamicBinding extends ViewDataBinding {
  @Bindable
  protected BaseFrgRecyclerViewModle mVm;

  @Bindable
  protected MyDynamicFragment mCtx;

  protected FragmentMyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
