/*
 * Keeps the two variables of the new_user_head_view_v2 binding as @Bindable protected fields with
 * getters: a base fragment view model and a UserInfoFragment host. The setters are abstract and
 * written by the Impl.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/new_user_head_view_v2.xml: user page header
 */
public abstract class NewUserHeadViewV2Binding extends ViewDataBinding {
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseFragmentViewModel mVm;

  @Bindable
  protected com.cydero.m95xiu.avclip.fragment.UserInfoFragment mCtx;

  /**
   * The Impl passes 0 local fields, so no observable is tracked.
   */
  protected NewUserHeadViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.library.dobyfunction.base.BaseFragmentViewModel vm);

  public com.cydero.library.dobyfunction.base.BaseFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.m95xiu.avclip.fragment.UserInfoFragment ctx);

  public com.cydero.m95xiu.avclip.fragment.UserInfoFragment getCtx() {
    return mCtx;
  }
}
