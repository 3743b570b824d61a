/*
 * Holds the view model and FamilyMemberManageActivity variables of the activity_notification
 * layout and exposes their getters; the concrete subclass implements the setters that store into
 * these fields.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_notification.xml: family member management
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * Null until setVm runs; getVm returns whatever was last stored, unchanged.
   */
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseViewModel mVm;

  @Bindable
  protected com.cydero.m95xiu.FamilyMemberManageActivity mCtx;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.library.dobyfunction.base.BaseViewModel vm);

  public com.cydero.library.dobyfunction.base.BaseViewModel getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.m95xiu.FamilyMemberManageActivity ctx);

  public com.cydero.m95xiu.FamilyMemberManageActivity getCtx() {
    return mCtx;
  }
}
