/*
 * Declares the main screen binding, with a MainViewModle and the MainActivity as bindable
 * variables. The getters read the protected fields. ActivityMainBindingImpl implements the
 * abstract setters and only stores the value, so setting a variable never refreshes any view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_main.xml: main screen with its five tabs
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @Bindable
  protected com.cydero.m95xiu.amain.vm.MainViewModle mVm;

  @Bindable
  protected com.cydero.m95xiu.amain.view.MainActivity mCtx;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.m95xiu.amain.vm.MainViewModle vm);

  public com.cydero.m95xiu.amain.vm.MainViewModle getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.m95xiu.amain.view.MainActivity ctx);

  public com.cydero.m95xiu.amain.view.MainActivity getCtx() {
    return mCtx;
  }
}
