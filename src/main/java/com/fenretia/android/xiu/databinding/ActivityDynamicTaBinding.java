/*
 * Declares the layout variables for the someone's-posts screen, a recycler view model and a
 * DynamicOfTa. It also holds two non-null views, a status bar placeholder and a title bar, which a
 * subclass passes in once through the constructor.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_dynamic_ta.xml: someone's posts
 */
public abstract class ActivityDynamicTaBinding extends ViewDataBinding {
  /**
   * These are final and public, so callers reach the views directly without findViewById.
   */
  @NonNull
  public final android.view.View dobyStatusbarTitleHolderId;

  @NonNull
  public final android.view.View titleBar;

  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle mRecyclerViewModel;

  @Bindable
  protected com.cydero.m95xiu.DynamicOfTa mDynamic;

  /**
   * Both views come from the subclass's bindings array and are assigned once here.
   */
  protected ActivityDynamicTaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dobyStatusbarTitleHolderId,
      android.view.View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.titleBar = titleBar;
  }

  public abstract void setRecyclerViewModel(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle recyclerViewModel);

  public com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle getRecyclerViewModel() {
    return mRecyclerViewModel;
  }

  public abstract void setDynamic(com.cydero.m95xiu.DynamicOfTa dynamic);

  public com.cydero.m95xiu.DynamicOfTa getDynamic() {
    return mDynamic;
  }
}
