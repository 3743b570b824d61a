/*
 * Gives callers direct handles to the version-info layout's views and holds one activity variable.
 * The subclass hands each view into the constructor, which stores them in final fields, so they
 * stay fixed for the life of the binding. setActivity is left to that subclass, and getActivity
 * reads the stored value back.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_oem_info.xml: version information
 */
public abstract class ActivityOemInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aboutRl;

  @NonNull
  public final android.view.View dobyStatusbarTitleHolderId;

  @NonNull
  public final android.widget.ImageView ivAppIcon;

  @NonNull
  public final android.widget.ImageView secondImage;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView tvVersionCode;

  @NonNull
  public final android.widget.TextView tvVersionName;

  /**
   * Null until setActivity stores a value.
   */
  @Bindable
  protected com.cydero.m95xiu.OemInfoActivity mActivity;

  protected ActivityOemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView aboutRl,
      android.view.View dobyStatusbarTitleHolderId,
      android.widget.ImageView ivAppIcon,
      android.widget.ImageView secondImage,
      android.widget.TextView secondText,
      android.widget.TextView tvVersionCode,
      android.widget.TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRl = aboutRl;
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.ivAppIcon = ivAppIcon;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setActivity(com.cydero.m95xiu.OemInfoActivity activity);

  public com.cydero.m95xiu.OemInfoActivity getActivity() {
    return mActivity;
  }
}
