/*
 * Holds references to the status bar holder, title bar, a tip label, a type label and the shadow
 * view beneath it, plus a bindable list view model and activity. ActivityTitleListviewBindingImpl
 * supplies the views through this constructor.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.activity.CommonActivity;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;

public abstract class ActivityTitleListviewBinding extends ViewDataBinding {
  public final View statusBarHolder;

  public final View titleBar;

  public final TextView fansTipText;

  public final TextView typeText;

  public final View typeShadowView;

  @Bindable
  protected BaseActRecyclerViewModle viewModel;

  /**
   * Typed as CommonActivity, so setVariable accepts any subclass of it.
   */
  @Bindable
  protected CommonActivity activity;

  protected ActivityTitleListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, View titleBar, TextView fansTipText, TextView typeText,
      View typeShadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.titleBar = titleBar;
    this.fansTipText = fansTipText;
    this.typeText = typeText;
    this.typeShadowView = typeShadowView;
  }
}
