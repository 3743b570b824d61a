/*
 * Declares the login screen binding. It holds final references to the title area views, a
 * WelcomeView and two ViewStubProxy fields for the login and sign-up forms. The constructor copies
 * each view argument into its field after the base constructor runs.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Generated binding of layout/activity_login_v2.xml: login screen with login/sign-up stubs
 */
public abstract class ActivityLoginV2Binding extends ViewDataBinding {
  @NonNull
  public final android.view.View dobyStatusbarTitleHolderId;

  @NonNull
  public final android.widget.FrameLayout flTitle;

  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final com.cydero.m95xiu.view.WrapTabLayout tlTitle;

  @NonNull
  public final com.cydero.m95xiu.view.WelcomeView tvWelcome;

  /**
   * The stub's view and binding exist only after the stub is inflated; isInflated tells whether
   * they can be read.
   */
  @NonNull
  public final ViewStubProxy loginStub;

  /**
   * The same rule as loginStub applies: read its view only after inflation.
   */
  @NonNull
  public final ViewStubProxy signupStub;

  protected ActivityLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dobyStatusbarTitleHolderId,
      android.widget.FrameLayout flTitle,
      android.view.View titleBar,
      com.cydero.m95xiu.view.WrapTabLayout tlTitle,
      com.cydero.m95xiu.view.WelcomeView tvWelcome,
      ViewStubProxy loginStub,
      ViewStubProxy signupStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.flTitle = flTitle;
    this.titleBar = titleBar;
    this.tlTitle = tlTitle;
    this.tvWelcome = tvWelcome;
    this.loginStub = loginStub;
    this.signupStub = signupStub;
  }
}
