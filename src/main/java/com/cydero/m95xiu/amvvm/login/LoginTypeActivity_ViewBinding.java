/*
 * Binds LoginTypeActivity's five view fields and wires five clickable views to target.onClick
 * through debouncing listeners. The QQ and WeChat buttons are both fields and click targets, while
 * close, phone and more are click targets with no field. Every view is required, so a missing id
 * makes the constructor throw. unbind nulls the fields, removes every listener, and throws if it
 * is called a second time.
 */
package com.cydero.m95xiu.amvvm.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.AgreementView;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  private View btnLoginQqView;

  private View btnLoginWechatView;

  private View btnCloseView;

  private View btnLoginPhoneView;

  private View btnLoginMoreView;

  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    target.vHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'vHolder'");
    // The description names both the field and onClick, so a missing view is reported against both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQq' and method 'onClick'");
    target.btnLoginQq = Utils.castView(view, R.id.btn_login_qq, "field 'btnLoginQq'", Button.class);
    btnLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWechat' and method 'onClick'");
    target.btnLoginWechat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWechat'", Button.class);
    btnLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.agv = Utils.findRequiredViewAsType(source, R.id.agv_view, "field 'agv'", AgreementView.class);
    // Close has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'onClick'");
    btnLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_more, "method 'onClick'");
    btnLoginMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHolder = null;
    target.btnLoginQq = null;
    target.btnLoginWechat = null;
    target.ivLogo = null;
    target.agv = null;

    // Removing the listeners stops these views from calling onClick on a target whose fields are
    // now null.
    btnLoginQqView.setOnClickListener(null);
    btnLoginQqView = null;
    btnLoginWechatView.setOnClickListener(null);
    btnLoginWechatView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnLoginPhoneView.setOnClickListener(null);
    btnLoginPhoneView = null;
    btnLoginMoreView.setOnClickListener(null);
    btnLoginMoreView = null;
  }
}
