/*
 * Holds final, non-null references to the views of one inflated layout, so callers reach them
 * without lookups. A subclass constructor resolves the views and passes them in, along with the
 * binding component, root view and observed-field count, which go straight to ViewDataBinding. No
 * @Bindable variables are declared, so the class carries views only.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.PhoneCodeEditText;

public abstract class ActivityForgetPassBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButtonView btnCommit;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ClearableEditText messageCheckEdit;

  @NonNull
  public final PasswordEditText passEdit;

  @NonNull
  public final PasswordEditText passRepeatEdit;

  @NonNull
  public final PhoneCodeEditText phoneEdit;

  @NonNull
  public final LinearLayout messageSafeCodeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView getRepeatText;

  @NonNull
  public final TextView signupText;

  /**
   * Arguments reach fields by position only, and several share a type: two PasswordEditText, four
   * TextView and two plain View. A reordered call therefore compiles yet silently stores the wrong
   * view in a field.
   */
  protected ActivityForgetPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButtonView btnCommit, View statusBarHolder, ClearableEditText messageCheckEdit,
      PasswordEditText passEdit, PasswordEditText passRepeatEdit, PhoneCodeEditText phoneEdit,
      LinearLayout messageSafeCodeLayout, ScrollView scrollView, View titleBar, TextView tvOne,
      TextView loginText, TextView getRepeatText, TextView signupText) {
    // ViewDataBinding is initialized first; each view field is then assigned once and never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.statusBarHolder = statusBarHolder;
    this.messageCheckEdit = messageCheckEdit;
    this.passEdit = passEdit;
    this.passRepeatEdit = passRepeatEdit;
    this.phoneEdit = phoneEdit;
    this.messageSafeCodeLayout = messageSafeCodeLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvOne = tvOne;
    this.loginText = loginText;
    this.getRepeatText = getRepeatText;
    this.signupText = signupText;
  }
}
