/*
 * Binds PayAsPhoneCardActivity's views into its fields and wires its click handling, then undoes
 * both in unbind. The constructor looks each view up by resource id under a root view and stores
 * typed references on the activity. Three views get debouncing click listeners that all forward to
 * the activity's single onClick. Those views are also kept here so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class PayAsPhoneCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayAsPhoneCardActivity target;

  /**
   * The views that carry listeners are held only so unbind can remove those listeners.
   */
  private View viewClearNum;

  private View viewClearPsw;

  private View viewSubmit;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public PayAsPhoneCardActivity_ViewBinding(PayAsPhoneCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAsPhoneCardActivity_ViewBinding(final PayAsPhoneCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view is not of the given type.
    target.rb10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'rb10'", RadioButton.class);
    target.rb20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb20'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb50 = Utils.findRequiredViewAsType(source, R.id.rb_50, "field 'rb50'", RadioButton.class);
    target.rb100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'rb100'", RadioButton.class);
    target.rb300 = Utils.findRequiredViewAsType(source, R.id.rb_300, "field 'rb300'", RadioButton.class);
    target.rb500 = Utils.findRequiredViewAsType(source, R.id.rb_500, "field 'rb500'", RadioButton.class);
    target.lkPayRechargeCardSpinner = Utils.findRequiredViewAsType(source, R.id.lk_pay_recharge_card_spinner, "field 'lkPayRechargeCardSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.lk_pay_recharge_card_clear_num, "field 'lkPayRechargeCardClearNum' and method 'onClick'");
    target.lkPayRechargeCardClearNum = Utils.castView(view, R.id.lk_pay_recharge_card_clear_num, "field 'lkPayRechargeCardClearNum'", Button.class);
    viewClearNum = view;
    // The debouncing listener ignores clicks that arrive before a re-enable task it posts to the
    // main thread has run, so rapid taps give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lk_pay_recharge_card_clear_psw, "field 'lkPayRechargeCardClearPsw' and method 'onClick'");
    target.lkPayRechargeCardClearPsw = Utils.castView(view, R.id.lk_pay_recharge_card_clear_psw, "field 'lkPayRechargeCardClearPsw'", ImageView.class);
    viewClearPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has no activity field; only its listener is bound, so the failure message
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.btn_pay_as_phone_card_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayAsPhoneCardActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb10 = null;
    target.rb20 = null;
    target.rb30 = null;
    target.rb50 = null;
    target.rb100 = null;
    target.rb300 = null;
    target.rb500 = null;
    target.lkPayRechargeCardSpinner = null;
    target.lkPayRechargeCardClearNum = null;
    target.lkPayRechargeCardClearPsw = null;

    // Removing the anonymous listeners, which capture target, stops these views from referencing
    // the activity through them.
    viewClearNum.setOnClickListener(null);
    viewClearNum = null;
    viewClearPsw.setOnClickListener(null);
    viewClearPsw = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
