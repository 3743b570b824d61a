/*
 * Holds the service-center screen's status bar holder and title bar views, plus a bindable view
 * model and activity that the generated subclass sets. The views are final and assigned once by
 * the constructor.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.SericeCenterActivityV2;

public abstract class ActivitySericeCenterBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final View titleBar;

  /**
   * The subclass watches this through observable slot 0 for allId changes.
   */
  @Bindable
  protected BaseActRecyclerViewModle viewModel;

  @Bindable
  protected SericeCenterActivityV2 activity;

  protected ActivitySericeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.titleBar = titleBar;
  }
}
