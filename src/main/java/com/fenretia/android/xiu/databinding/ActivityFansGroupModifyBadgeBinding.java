package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_fans_group_modify_badge.xml: fan club badge name (views bound by ButterKnife)
 */
public abstract class ActivityFansGroupModifyBadgeBinding extends ViewDataBinding {
  protected ActivityFansGroupModifyBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
