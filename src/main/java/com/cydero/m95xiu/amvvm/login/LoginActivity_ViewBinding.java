/*
 * Binds LoginActivity's view fields and routes clicks from up to five views to target.onClick
 * through debouncing listeners. The account-more, login and cancel views are required, while
 * tv_signup, bt_forget and agv_view are optional and are wired only if the layout has them. Each
 * clicked view is kept in a field so that unbind can detach its listener. unbind nulls the
 * target's fields, removes the listeners, and throws if it is called a second time.
 */
package com.cydero.m95xiu.amvvm.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.library.user.widget.ThirdLoginViewV2;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the four below hold the clicked views only so unbind can remove their listeners
   * later.
   */
  private View btnAccountMoreView;

  private View btnLoginView;

  private View tvCancelView;

  private View tvSignupView;

  private View btForgetView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A single local is reused for every view that needs both a field and a click listener.
    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_account_more, "field 'btnAccountMore'");
    // Looked up first and cast separately, because the uncast view is also needed to attach the
    // listener.
    target.btnAccountMore = Utils.castView(view, R.id.btn_account_more, "field 'btnAccountMore'", ImageView.class);
    btnAccountMoreView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before its
    // pending reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPass'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LoadingButtonView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.vHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'vHolder'");
    target.tlvLoginView = Utils.findRequiredViewAsType(source, R.id.tlv_login, "field 'tlvLoginView'", ThirdLoginViewV2.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Optional lookup: agv stays null when the layout has no agv_view, so LoginActivity code must
    // null-check it.
    target.agv = Utils.findOptionalViewAsType(source, R.id.agv_view, "field 'agv'", AgreementView.class);
    // tv_signup gets no field, only a click listener, and only when the view exists; findViewById
    // returns null otherwise.
    view = source.findViewById(R.id.tv_signup);
    if (view != null) {
      tvSignupView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.bt_forget);
    if (view != null) {
      btForgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.etAccount = null;
    target.btnAccountMore = null;
    target.etPass = null;
    target.btnLogin = null;
    target.rlLogin = null;
    target.rlRoot = null;
    target.vHolder = null;
    target.tlvLoginView = null;
    target.tvCancel = null;
    target.agv = null;

    // The three required views cannot be null here, because the constructor would have thrown
    // without them.
    btnAccountMoreView.setOnClickListener(null);
    btnAccountMoreView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    // The optional views are null-checked, matching how they were wired.
    if (tvSignupView != null) {
      tvSignupView.setOnClickListener(null);
      tvSignupView = null;
    }
    if (btForgetView != null) {
      btForgetView.setOnClickListener(null);
      btForgetView = null;
    }
  }
}
