/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it, and assigns it to the matching activity field.
 * For the four clickable views it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it clears the fields and listeners, and a second call
 * throws.
 */
package com.cydero.m95xiu.login;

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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private ForgetPassWordActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners; tv_signup has no activity
   * field, only this reference.
   */
  private View tvGetRepeatView;

  private View btnCommitView;

  private View tvLoginView;

  private View tvSignupView;

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view is
    // of another type, so a layout mismatch fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneCodeEditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_message_check, "field 'etCheck'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_message_get_repeat, "field 'tvGetRepeat' and method 'onClick'");
    target.tvGetRepeat = Utils.castView(view, R.id.tv_message_get_repeat, "field 'tvGetRepeat'", TextView.class);
    tvGetRepeatView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after a handled one, so a
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordEditText.class);
    target.etPassRepeat = Utils.findRequiredViewAsType(source, R.id.et_pass_repeat, "field 'etPassRepeat'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LoadingButtonView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.sllView = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sllView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'onClick'");
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheck = null;
    target.tvGetRepeat = null;
    target.etPass = null;
    target.etPassRepeat = null;
    target.btnCommit = null;
    target.tv1 = null;
    target.sllView = null;
    target.tvLogin = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    tvGetRepeatView.setOnClickListener(null);
    tvGetRepeatView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
  }
}
