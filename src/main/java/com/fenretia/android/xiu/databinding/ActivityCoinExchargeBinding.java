package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_coin_excharge.xml: diamond exchange (views bound by ButterKnife)
 */
public abstract class ActivityCoinExchargeBinding extends ViewDataBinding {
  protected ActivityCoinExchargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
