/*
 * Holds seventeen views of a layout as final, non-null fields, plus two @Bindable slots for a
 * LoginViewModle and a LoginActivity. The views arrive through the constructor in a fixed order
 * and are assigned after ViewDataBinding is set up. The two variables start null and are written
 * by the subclass's setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.user.widget.ThirdLoginViewV2;
import com.cydero.m95xiu.amvvm.login.LoginActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.WelcomeView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AgreementView agreementView;

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final ImageButton accountMoreButton;

  @NonNull
  public final LoadingButtonView loginButton;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ClearableEditText accountEdit;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final WelcomeView headView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ThirdLoginViewV2 thirdLoginView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final TextView thirdLoginText;

  @NonNull
  public final TextView tipsText;

  /**
   * Null until the subclass's setViewModel, or setVariable with BR.vmId, stores one.
   */
  @Bindable
  protected LoginViewModle mViewModel;

  /**
   * Likewise null until setActivity, or setVariable with BR.ctxId, stores one. The subclass's
   * executeBindings reads neither variable.
   */
  @Bindable
  protected LoginActivity mActivity;

  /**
   * Five TextView and three RelativeLayout parameters share types, so the caller's order must
   * match exactly; a swap compiles and binds the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementView agreementView, TextView forgetButton, ImageButton accountMoreButton,
      LoadingButtonView loginButton, View statusBarHolder, ClearableEditText accountEdit,
      PasswordEditText passwordEdit, WelcomeView headView, LinearLayout buttonLayout,
      RelativeLayout contentLayout, RelativeLayout loginLayout, RelativeLayout rootLayout,
      ThirdLoginViewV2 thirdLoginView, TextView cancelText, TextView signupText, TextView thirdLoginText,
      TextView tipsText) {
    // ViewDataBinding is initialized first; each field is then set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.forgetButton = forgetButton;
    this.accountMoreButton = accountMoreButton;
    this.loginButton = loginButton;
    this.statusBarHolder = statusBarHolder;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.headView = headView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.loginLayout = loginLayout;
    this.rootLayout = rootLayout;
    this.thirdLoginView = thirdLoginView;
    this.cancelText = cancelText;
    this.signupText = signupText;
    this.thirdLoginText = thirdLoginText;
    this.tipsText = tipsText;
  }
}
