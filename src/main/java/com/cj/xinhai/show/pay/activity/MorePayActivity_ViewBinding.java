/*
 * Binds the views of a MorePayActivity by id into its fields and routes three clickable views to
 * its onClick. The constructor looks up every required view under the source root and assigns it
 * to the matching target field. unbind nulls those fields and detaches the listeners. A binding is
 * used once: after unbind, target is null and any further unbind throws IllegalStateException.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.view.SubTitleView;

public class MorePayActivity_ViewBinding implements Unbinder {
  private MorePayActivity target;

  private View viewBtnPayToPaySubmit;

  private View viewTvPayChargeDiscountExplian;

  private View viewTvOtherPay;

  /**
   * Uses the window's decor view as the root, so every id below must be present in the activity's
   * content view.
   */
  public MorePayActivity_ViewBinding(MorePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups fail as soon as a required id is missing or has the wrong view type. The string
   * argument only names the field or method in that error.
   */
  public MorePayActivity_ViewBinding(final MorePayActivity target, View source) {
    this.target = target;

    View view;
    // The six amount options rb_m_1 to rb_m_6 are bound as SubTitleView, not as plain radio
    // buttons.
    target.rbM1 = Utils.findRequiredViewAsType(source, R.id.rb_m_1, "field 'rbM1'", SubTitleView.class);
    target.rbM2 = Utils.findRequiredViewAsType(source, R.id.rb_m_2, "field 'rbM2'", SubTitleView.class);
    target.rbM3 = Utils.findRequiredViewAsType(source, R.id.rb_m_3, "field 'rbM3'", SubTitleView.class);
    target.rbM4 = Utils.findRequiredViewAsType(source, R.id.rb_m_4, "field 'rbM4'", SubTitleView.class);
    target.rbM5 = Utils.findRequiredViewAsType(source, R.id.rb_m_5, "field 'rbM5'", SubTitleView.class);
    target.rbM6 = Utils.findRequiredViewAsType(source, R.id.rb_m_6, "field 'rbM6'", SubTitleView.class);
    target.etPayToPayMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_pay_to_pay_money_et, "field 'etPayToPayMoneyEt'", EditText.class);
    target.tvAcPayToPayXiubiDesc = Utils.findRequiredViewAsType(source, R.id.tv_ac_pay_to_pay_xiubi_desc, "field 'tvAcPayToPayXiubiDesc'", TextView.class);
    target.tvExtraCoins = Utils.findRequiredViewAsType(source, R.id.tv_extra_coins, "field 'tvExtraCoins'", TextView.class);
    // The submit button needs both a field and a click listener. The raw view is therefore found
    // once, cast for the field, and kept in viewBtnPayToPaySubmit so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_to_pay_submit, "field 'btnPayToPaySubmit' and method 'onClick'");
    target.btnPayToPaySubmit = Utils.castView(view, R.id.btn_pay_to_pay_submit, "field 'btnPayToPaySubmit'", TextView.class);
    viewBtnPayToPaySubmit = view;
    // Debouncing drops rapid repeat taps, so a fast double tap on submit reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like submit, tvOtherPay is both a field and a click source, and the same find, cast and keep
    // steps apply.
    view = Utils.findRequiredView(source, R.id.tv_other_pay, "field 'tvOtherPay' and method 'onClick'");
    target.tvOtherPay = Utils.castView(view, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    viewTvOtherPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    // The field tlDiscountItems is bound to the view with id tl_table.
    target.tlDiscountItems = Utils.findRequiredViewAsType(source, R.id.tl_table, "field 'tlDiscountItems'", TableLayout.class);
    target.tvChargeDiscountTips = Utils.findRequiredViewAsType(source, R.id.tv_charge_discount_tips, "field 'tvChargeDiscountTips'", TextView.class);
    target.llHasDisount = Utils.findRequiredViewAsType(source, R.id.ll_has_disount, "field 'llHasDisount'", LinearLayout.class);
    target.tvDiscountLimit = Utils.findRequiredViewAsType(source, R.id.tv_discount_limit, "field 'tvDiscountLimit'", TextView.class);
    target.tvUserLevelNoDiscount = Utils.findRequiredViewAsType(source, R.id.tv_user_level_no_discount, "field 'tvUserLevelNoDiscount'", TextView.class);
    target.llNoPayChargeDiscount = Utils.findRequiredViewAsType(source, R.id.ll_no_pay_charge_discount, "field 'llNoPayChargeDiscount'", LinearLayout.class);
    target.flAllPayChargeDiscount = Utils.findRequiredViewAsType(source, R.id.fl_all_pay_charge_discount, "field 'flAllPayChargeDiscount'", FrameLayout.class);
    target.tvPayOncedes = Utils.findRequiredViewAsType(source, R.id.tv_pay_once_des, "field 'tvPayOncedes'", TextView.class);
    // This view has a listener but no field, so only the view kept here can reach it.
    view = Utils.findRequiredView(source, R.id.tv_pay_charge_discount_explian, "method 'onClick'");
    viewTvPayChargeDiscountExplian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reading target into a local before nulling the member lets the fields still be cleared while a
   * repeat call fails fast.
   */
  @Override
  public void unbind() {
    MorePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views held by the activity. Any field added to the
    // constructor needs a matching line here.
    target.rbM1 = null;
    target.rbM2 = null;
    target.rbM3 = null;
    target.rbM4 = null;
    target.rbM5 = null;
    target.rbM6 = null;
    target.etPayToPayMoneyEt = null;
    target.tvAcPayToPayXiubiDesc = null;
    target.tvExtraCoins = null;
    target.btnPayToPaySubmit = null;
    target.tvOtherPay = null;
    target.tvUserLevel = null;
    target.tlDiscountItems = null;
    target.tvChargeDiscountTips = null;
    target.llHasDisount = null;
    target.tvDiscountLimit = null;
    target.tvUserLevelNoDiscount = null;
    target.llNoPayChargeDiscount = null;
    target.flAllPayChargeDiscount = null;
    target.tvPayOncedes = null;

    // Removing each listener stops the views from holding a reference back to the activity through
    // target.onClick.
    viewBtnPayToPaySubmit.setOnClickListener(null);
    viewBtnPayToPaySubmit = null;
    viewTvOtherPay.setOnClickListener(null);
    viewTvOtherPay = null;
    viewTvPayChargeDiscountExplian.setOnClickListener(null);
    viewTvPayChargeDiscountExplian = null;
  }
}
