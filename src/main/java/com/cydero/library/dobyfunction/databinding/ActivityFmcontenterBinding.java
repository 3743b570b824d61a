/*
 * Abstract data binding for a container layout with a status bar holder, a title bar view and a
 * FrameLayout for content, exposed as final fields. It declares no bindable variables.
 */
package com.cydero.library.dobyfunction.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFmcontenterBinding extends ViewDataBinding {
  public final FrameLayout contenter;

  public final View statusbarTitleHolder;

  public final View titleBar;

  protected ActivityFmcontenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contenter, View statusbarTitleHolder, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contenter = contenter;
    this.statusbarTitleHolder = statusbarTitleHolder;
    this.titleBar = titleBar;
  }
}
