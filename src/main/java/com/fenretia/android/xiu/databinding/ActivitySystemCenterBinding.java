/*
 * Holds two view references and two bindable variables, a list view model and an activity;
 * ActivitySystemCenterBindingImpl supplies the views and stores the variables.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.activity.messages.SystemCenterActivity;

public abstract class ActivitySystemCenterBinding extends ViewDataBinding {
  public final View statusBarHolder;

  public final View titleBar;

  @Bindable
  protected BaseActRecyclerViewModle viewModel;

  @Bindable
  protected SystemCenterActivity activity;

  protected ActivitySystemCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.titleBar = titleBar;
  }
}
