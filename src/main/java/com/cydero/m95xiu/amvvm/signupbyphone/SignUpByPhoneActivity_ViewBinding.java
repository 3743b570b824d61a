/*
 * Binds SignUpByPhoneActivity's views in ButterKnife style. The constructor looks up each view by
 * id in source, assigns it to the activity's fields, and routes clicks on the four clickable views
 * to target.onClick. It keeps those four views in its own fields so that unbind can detach their
 * listeners after clearing the activity's fields. It must be constructed after the layout is
 * inflated, because every lookup is required.
 */
package com.cydero.m95xiu.amvvm.signupbyphone;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.PhoneCodeEditText;

public class SignUpByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private SignUpByPhoneActivity target;

  public SignUpByPhoneActivity_ViewBinding(SignUpByPhoneActivity target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the id is
    // missing or has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneCodeEditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", ClearableEditText.class);
    View view;
    // tv_get_repeat is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_get_repeat, "field 'tvGetRepeat' and method 'onClick'");
    target.tvGetRepeat = Utils.castView(view, R.id.tv_get_repeat, "field 'tvGetRepeat'", TextView.class);
    tvGetRepeatView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly after an accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordEditText.class);
    target.etPassRepeat = Utils.findRequiredViewAsType(source, R.id.et_pass_repeat, "field 'etPassRepeat'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LoadingButtonView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sllView = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sllView'", ScrollView.class);
    target.vHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'vHolder'");
    // tv_login has only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onekey_signup, "method 'onClick'");
    tvOnekeySignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpByPhoneActivity target = this.target;
    // A second call throws instead of failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheck = null;
    target.tvGetRepeat = null;
    target.etPass = null;
    target.etPassRepeat = null;
    target.btnCommit = null;
    target.sllView = null;
    target.vHolder = null;

    // Removing each listener stops the four views from holding a reference to the activity through
    // the anonymous click classes.
    tvGetRepeatView.setOnClickListener(null);
    tvGetRepeatView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvOnekeySignupView.setOnClickListener(null);
    tvOnekeySignupView = null;
  }

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvGetRepeatView;

  private View btnCommitView;

  private View tvLoginView;

  private View tvOnekeySignupView;
}
