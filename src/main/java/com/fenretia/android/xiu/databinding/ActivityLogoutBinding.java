/*
 * Holds ten views of a layout as final, non-null fields. A subclass constructor resolves them and
 * passes them in after ViewDataBinding is set up. No @Bindable variables are declared, so the
 * class carries views only.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final RegisterEditText registerEdit;

  @NonNull
  public final RegisterCodeEditText registerCodeEdit;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView submitText;

  /**
   * Arguments bind to fields by position. Three TextViews, two RelativeLayouts and two plain Views
   * share types, so a reordered call compiles yet binds the wrong views.
   */
  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, RegisterEditText registerEdit, RegisterCodeEditText registerCodeEdit,
      RelativeLayout firstLayout, RelativeLayout secondLayout, ScrollView scrollView,
      View dividerView, TextView headerText, TextView subtitleText, TextView submitText) {
    // The superclass constructor runs first; each field is then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.registerEdit = registerEdit;
    this.registerCodeEdit = registerCodeEdit;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.submitText = submitText;
  }
}
