/*
 * Base of the layout_video_top_title binding; it declares no variables or views and only passes
 * its arguments on to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/layout_video_top_title.xml: video tab title
 */
public abstract class LayoutVideoTopTitleBinding extends ViewDataBinding {
  protected LayoutVideoTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
