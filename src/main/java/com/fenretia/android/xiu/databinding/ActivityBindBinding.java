package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_bind.xml: bind phone (views bound by ButterKnife)
 */
public abstract class ActivityBindBinding extends ViewDataBinding {
  protected ActivityBindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
