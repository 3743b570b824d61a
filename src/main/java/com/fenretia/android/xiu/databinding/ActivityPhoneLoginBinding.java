/*
 * Declares the view references for the phone login layout. The constructor fills them once from
 * views that the generated subclass has already looked up and cast. The fields are final and never
 * reassigned. No bindable variables are declared, so the subclass only has to drive the login
 * button's text.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PhoneCodeEditText;
import com.cydero.m95xiu.view.WelcomeView;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButtonView loginButton;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ClearableEditText checkCodeInput;

  @NonNull
  public final PhoneCodeEditText phoneInput;

  @NonNull
  public final RelativeLayout loginMessageLayout;

  @NonNull
  public final LinearLayout safeCodeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final WelcomeView welcomeView;

  /**
   * Parameters are stored without checks in the order the subclass passes them. Swapping two
   * arguments of the same type, such as the two View parameters, would still compile and would mix
   * the views up.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButtonView loginButton, View statusBarHolder,
      ClearableEditText checkCodeInput, PhoneCodeEditText phoneInput,
      RelativeLayout loginMessageLayout, LinearLayout safeCodeLayout, ScrollView scrollView,
      View titleBar, TextView getCodeText, WelcomeView welcomeView) {
    // _localFieldCount is the number of observable slots the base class reserves; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.statusBarHolder = statusBarHolder;
    this.checkCodeInput = checkCodeInput;
    this.phoneInput = phoneInput;
    this.loginMessageLayout = loginMessageLayout;
    this.safeCodeLayout = safeCodeLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.getCodeText = getCodeText;
    this.welcomeView = welcomeView;
  }
}
