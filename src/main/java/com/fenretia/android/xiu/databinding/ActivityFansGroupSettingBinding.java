package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_fans_group_setting.xml: fan club settings (views bound by ButterKnife)
 */
public abstract class ActivityFansGroupSettingBinding extends ViewDataBinding {
  protected ActivityFansGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
