/*
 * Holds the status bar holder, title bar and tip text views plus a bindable list view model and
 * activity; ActivitySystemMessageBindingImpl passes the views in and assigns the variables through
 * setVariable.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.activity.messages.SystemMessageActivity;

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  public final View statusBarHolder;

  public final View titleBar;

  public final TextView tipText;

  @Bindable
  protected BaseActRecyclerViewModle viewModel;

  @Bindable
  protected SystemMessageActivity activity;

  /**
   * _localFieldCount is 1 from the subclass: the view model slot watched in onFieldChange.
   */
  protected ActivitySystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBarHolder, View titleBar, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.titleBar = titleBar;
    this.tipText = tipText;
  }
}
