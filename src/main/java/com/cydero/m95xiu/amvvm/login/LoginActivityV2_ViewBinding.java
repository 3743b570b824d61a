/*
 * Binds LoginActivityV2's four view fields from a source view by id, and unbind clears them again.
 */
package com.cydero.m95xiu.amvvm.login;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class LoginActivityV2_ViewBinding implements Unbinder {
  private LoginActivityV2 target;

  public LoginActivityV2_ViewBinding(LoginActivityV2 target, View source) {
    this.target = target;

    target.vHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'vHolder'");
    // Each lookup throws if the id is missing or the view is not of the given type, so the layout
    // must contain all four views.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
    target.vsLogin = Utils.findRequiredViewAsType(source, R.id.vs_login, "field 'vsLogin'", ViewStub.class);
    target.vsSignUp = Utils.findRequiredViewAsType(source, R.id.vs_signup, "field 'vsSignUp'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LoginActivityV2 target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHolder = null;
    target.tlTitle = null;
    target.vsLogin = null;
    target.vsSignUp = null;
  }
}
