/*
 * Holds a status-bar View, a FrameLayout and another View of a layout as final, non-null fields. A
 * subclass constructor sets each field once, after ViewDataBinding is initialized.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLikeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final View titleBar;

  protected ActivityLikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, FrameLayout likeContainer, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.likeContainer = likeContainer;
    this.titleBar = titleBar;
  }
}
