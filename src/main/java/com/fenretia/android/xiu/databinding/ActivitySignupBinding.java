/*
 * Declares the sign-up screen's view references and its bindable view model and activity. Each
 * view field is final and set once from the constructor arguments that the generated subclass
 * supplies after mapping the inflated layout. The two variables are protected and are written only
 * through that subclass's setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyActivity;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyViewModle;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ClearableEditText accountInput;

  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final ClearableEditText captchaInput;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final RelativeLayout captchaLayout;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final LoadingButtonView submitButton;

  @NonNull
  public final TextView tipsText1;

  @NonNull
  public final TextView tipsText2;

  @NonNull
  public final AgreementView agreementView;

  /**
   * The subclass watches this through observable slot 0, where an allId change raises a dirty bit.
   */
  @Bindable
  protected SignUpOneKeyViewModle viewModel;

  /**
   * Written through BR.ctxId; no expression in the subclass reads it.
   */
  @Bindable
  protected SignUpOneKeyActivity activity;

  /**
   * Sixteen views arrive in a fixed order. Several share a type (ClearableEditText, TextView,
   * View), so a misordered call still compiles and assigns the wrong view to a field.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, ClearableEditText accountInput, PasswordEditText passwordInput,
      ClearableEditText captchaInput, ImageView captchaImage, RelativeLayout captchaLayout,
      LinearLayout signLayout, RelativeLayout contentLayout, ScrollView scrollView, View titleBar,
      TextView registerText, TextView loginTitleText, LoadingButtonView submitButton,
      TextView tipsText1, TextView tipsText2, AgreementView agreementView) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.captchaInput = captchaInput;
    this.captchaImage = captchaImage;
    this.captchaLayout = captchaLayout;
    this.signLayout = signLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.registerText = registerText;
    this.loginTitleText = loginTitleText;
    this.submitButton = submitButton;
    this.tipsText1 = tipsText1;
    this.tipsText2 = tipsText2;
    this.agreementView = agreementView;
  }
}
