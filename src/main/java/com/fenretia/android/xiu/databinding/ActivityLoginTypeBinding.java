/*
 * Holds eight views of a layout as final, non-null fields, set once by a subclass constructor. It
 * also holds @Bindable slots for a LoginViewModle and a LoginActivityV2, which start null and are
 * written by the subclass's setters.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.amvvm.login.LoginActivityV2;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.view.AgreementView;

public abstract class ActivityLoginTypeBinding extends ViewDataBinding {
  @NonNull
  public final AgreementView agreementView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button moreLoginButton;

  @NonNull
  public final Button phoneLoginButton;

  @NonNull
  public final Button qqLoginButton;

  @NonNull
  public final Button wechatLoginButton;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final ImageView logoImage;

  @Bindable
  protected LoginViewModle mViewModel;

  @Bindable
  protected LoginActivityV2 mActivityV2;

  /**
   * Four Button parameters sit in a row, so the caller must pass them in exactly this order; a
   * swap compiles and binds the wrong button.
   */
  protected ActivityLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementView agreementView, ImageButton closeButton, Button moreLoginButton,
      Button phoneLoginButton, Button qqLoginButton, Button wechatLoginButton,
      View statusBarHolder, ImageView logoImage) {
    // ViewDataBinding is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.closeButton = closeButton;
    this.moreLoginButton = moreLoginButton;
    this.phoneLoginButton = phoneLoginButton;
    this.qqLoginButton = qqLoginButton;
    this.wechatLoginButton = wechatLoginButton;
    this.statusBarHolder = statusBarHolder;
    this.logoImage = logoImage;
  }
}
