/*
 * Butter Knife binding for the password screen. The constructor looks up each required view in
 * source by id and stores it in the activity's fields; Butter Knife's required lookups throw if a
 * view is missing or of the wrong type. Four of the views get debouncing click listeners that call
 * the activity's onClick(View). unbind nulls every field, detaches those listeners and throws if
 * called a second time.
 */
package com.cydero.m95xiu.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;

public class AccountModifyPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AccountModifyPassActivity target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvCleanPwConfirm;

  private View viewIvCleanPw;

  private View viewImgvShowPassword;

  private View viewTvGetRepeat;

  public AccountModifyPassActivity_ViewBinding(final AccountModifyPassActivity target, View source) {
    this.target = target;

    View view;
    target.edtPw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edtPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_pw, "field 'ivCleanPw' and method 'onClick'");
    target.ivCleanPw = Utils.castView(view, R.id.iv_clean_pw, "field 'ivCleanPw'", ImageView.class);
    viewIvCleanPw = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route to the same onClick(View), which tells them apart by id.
        target.onClick(v);
      }
    });
    target.edtPwConfirm = Utils.findRequiredViewAsType(source, R.id.edt_pw_confirm, "field 'edtPwConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_pw_confirm, "field 'ivCleanPwConfirm' and method 'onClick'");
    target.ivCleanPwConfirm = Utils.castView(view, R.id.iv_clean_pw_confirm, "field 'ivCleanPwConfirm'", ImageView.class);
    viewIvCleanPwConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_show_password, "field 'imgvShowPassword' and method 'onClick'");
    target.imgvShowPassword = Utils.castView(view, R.id.imgv_show_password, "field 'imgvShowPassword'", ImageView.class);
    viewImgvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llModifyPassNoFirst = Utils.findRequiredViewAsType(source, R.id.ll_modify_pass_no_first, "field 'llModifyPassNoFirst'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", RegisterCodeEditText.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", RegisterEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", RegisterEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_repeat, "field 'tvGetRepeat' and method 'onClick'");
    target.tvGetRepeat = Utils.castView(view, R.id.tv_get_repeat, "field 'tvGetRepeat'", TextView.class);
    viewTvGetRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlModifyPassFirst = Utils.findRequiredViewAsType(source, R.id.rl_modify_pass_first, "field 'rlModifyPassFirst'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountModifyPassActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why code such as startCountdown and
    // onSelect checks them before use.
    target.edtPw = null;
    target.ivCleanPw = null;
    target.edtPwConfirm = null;
    target.ivCleanPwConfirm = null;
    target.imgvShowPassword = null;
    target.llModifyPassNoFirst = null;
    target.etPhone = null;
    target.etCheck = null;
    target.etPass = null;
    target.tvGetRepeat = null;
    target.rlModifyPassFirst = null;

    // Detaching the listeners stops later clicks from calling back into the activity.
    viewIvCleanPw.setOnClickListener(null);
    viewIvCleanPw = null;
    viewIvCleanPwConfirm.setOnClickListener(null);
    viewIvCleanPwConfirm = null;
    viewImgvShowPassword.setOnClickListener(null);
    viewImgvShowPassword = null;
    viewTvGetRepeat.setOnClickListener(null);
    viewTvGetRepeat = null;
  }
}
