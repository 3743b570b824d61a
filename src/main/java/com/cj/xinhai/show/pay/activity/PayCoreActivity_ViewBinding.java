/*
 * Connects PayCoreActivity to its layout by filling the activity's text, layout and banner fields
 * with views found by resource id. Fourteen MoveItemPayView items each get a debouncing click
 * listener, and every listener forwards to the activity's single onClick. The constructor must run
 * against a root that contains all these ids, because any missing or mistyped view aborts binding
 * with an IllegalStateException. Each clickable view is also kept in a private field so that
 * unbind, after nulling the activity's fields, can detach its listener; unbind may be called only
 * once.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.view.MoveItemPayView;
import com.cj.xinhai.show.pay.view.NewBannerView;

public class PayCoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads and clears it, so it doubles as the
   * already-unbound flag.
   */
  private PayCoreActivity target;

  /**
   * These fourteen holders keep each clickable item only so unbind can remove its listener; they
   * point at the same views as the typed fields set on the activity.
   */
  private View viewInapp;

  private View viewBeibaoweb;

  private View viewAliWap;

  private View viewWechatWap;

  private View viewAli;

  private View viewWechat;

  private View viewWechatChinapay;

  private View viewMqq;

  private View viewUnionBank;

  private View viewPaypal;

  private View viewPc;

  private View viewHighValue;

  private View viewWechatApplet;

  private View viewGlodExchangeXiu;

  /**
   * Searches from the window's decor view, so it is meant for use after the content view is set;
   * before that the lookup root lacks the bound ids.
   */
  public PayCoreActivity_ViewBinding(PayCoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onClick on it.
   */
  public PayCoreActivity_ViewBinding(final PayCoreActivity target, View source) {
    this.target = target;

    View view;
    // These six text views are assigned to fields only; none receives a click listener.
    target.payUserName = Utils.findRequiredViewAsType(source, R.id.pay_user_name, "field 'payUserName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lkFraPayCenterChoosePayWayTip = Utils.findRequiredViewAsType(source, R.id.lk_fra_pay_center_choose_pay_way_tip, "field 'lkFraPayCenterChoosePayWayTip'", TextView.class);
    target.tvPayLimit = Utils.findRequiredViewAsType(source, R.id.tv_pay_limit, "field 'tvPayLimit'", TextView.class);
    // Each clickable item follows the same steps: find the view, cast it to MoveItemPayView for
    // the activity field, store the holder, attach a listener. The description names both the
    // field and the method, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_inapp, "field 'payitemAcPaycoreBtnInapp' and method 'onClick'");
    target.payitemAcPaycoreBtnInapp = Utils.castView(view, R.id.payitem_ac_paycore_btn_inapp, "field 'payitemAcPaycoreBtnInapp'", MoveItemPayView.class);
    viewInapp = view;
    // Clicks arriving before the re-enable task posted to the main thread has run are dropped, so
    // rapid repeated taps produce a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_beibaoweb, "field 'payitemAcPaycoreBtnBeibaoweb' and method 'onClick'");
    target.payitemAcPaycoreBtnBeibaoweb = Utils.castView(view, R.id.payitem_ac_paycore_btn_beibaoweb, "field 'payitemAcPaycoreBtnBeibaoweb'", MoveItemPayView.class);
    viewBeibaoweb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ali_wap, "field 'payitemAliWap' and method 'onClick'");
    target.payitemAliWap = Utils.castView(view, R.id.payitem_ali_wap, "field 'payitemAliWap'", MoveItemPayView.class);
    viewAliWap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ac_wechat_wap, "field 'payitemAcWechatWap' and method 'onClick'");
    target.payitemAcWechatWap = Utils.castView(view, R.id.payitem_ac_wechat_wap, "field 'payitemAcWechatWap'", MoveItemPayView.class);
    viewWechatWap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_ali, "field 'payitemAcPaycoreBtnAli' and method 'onClick'");
    target.payitemAcPaycoreBtnAli = Utils.castView(view, R.id.payitem_ac_paycore_btn_ali, "field 'payitemAcPaycoreBtnAli'", MoveItemPayView.class);
    viewAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mit_pay_wechat, "field 'mitPayWechat' and method 'onClick'");
    target.mitPayWechat = Utils.castView(view, R.id.mit_pay_wechat, "field 'mitPayWechat'", MoveItemPayView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mit_pay_wechat_chinapay, "field 'mitPayWechatChinapay' and method 'onClick'");
    target.mitPayWechatChinapay = Utils.castView(view, R.id.mit_pay_wechat_chinapay, "field 'mitPayWechatChinapay'", MoveItemPayView.class);
    viewWechatChinapay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mit_pay_mqq, "field 'mitPayMqq' and method 'onClick'");
    target.mitPayMqq = Utils.castView(view, R.id.mit_pay_mqq, "field 'mitPayMqq'", MoveItemPayView.class);
    viewMqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every listener calls the same onClick, so the view passed in is the only thing that tells
    // the activity which item was tapped.
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_union_bank, "field 'payitemAcPaycoreBtnUnionBank' and method 'onClick'");
    target.payitemAcPaycoreBtnUnionBank = Utils.castView(view, R.id.payitem_ac_paycore_btn_union_bank, "field 'payitemAcPaycoreBtnUnionBank'", MoveItemPayView.class);
    viewUnionBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_paypal, "field 'payitemAcPaycoreBtnPaypal' and method 'onClick'");
    target.payitemAcPaycoreBtnPaypal = Utils.castView(view, R.id.payitem_ac_paycore_btn_paypal, "field 'payitemAcPaycoreBtnPaypal'", MoveItemPayView.class);
    viewPaypal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_pc, "field 'payitemAcPaycoreBtnPc' and method 'onClick'");
    target.payitemAcPaycoreBtnPc = Utils.castView(view, R.id.payitem_ac_paycore_btn_pc, "field 'payitemAcPaycoreBtnPc'", MoveItemPayView.class);
    viewPc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mit_high_value, "field 'mitHighValue' and method 'onClick'");
    target.mitHighValue = Utils.castView(view, R.id.mit_high_value, "field 'mitHighValue'", MoveItemPayView.class);
    viewHighValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mit_pay_weacht_applet, "field 'mitPayWeachtApplet' and method 'onClick'");
    target.mitPayWeachtApplet = Utils.castView(view, R.id.mit_pay_weacht_applet, "field 'mitPayWeachtApplet'", MoveItemPayView.class);
    viewWechatApplet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable item; the three container and banner views after it are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.payitem_ac_paycore_btn_glod_exchange_xiu, "field 'payitemAcPaycoreBtnGlodExchangeXiu' and method 'onClick'");
    target.payitemAcPaycoreBtnGlodExchangeXiu = Utils.castView(view, R.id.payitem_ac_paycore_btn_glod_exchange_xiu, "field 'payitemAcPaycoreBtnGlodExchangeXiu'", MoveItemPayView.class);
    viewGlodExchangeXiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent under source, so order does not affect results. A failure at any
    // point leaves the fields and listeners bound before it already set on the activity.
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'llPayType'", LinearLayout.class);
    target.ll_thirds = Utils.findRequiredViewAsType(source, R.id.ll_thirds, "field 'll_thirds'", LinearLayout.class);
    // castView checks the class, so the view with id banner must be a NewBannerView or a subclass
    // of it.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", NewBannerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the clearing below, so a repeated call fails
    // fast at the check.
    PayCoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any later use of these fields throws NullPointerException instead of reaching
    // views of the unbound layout.
    target.payUserName = null;
    target.tv1 = null;
    target.payMoney = null;
    target.tv2 = null;
    target.lkFraPayCenterChoosePayWayTip = null;
    target.tvPayLimit = null;
    target.payitemAcPaycoreBtnInapp = null;
    target.payitemAcPaycoreBtnBeibaoweb = null;
    target.payitemAliWap = null;
    target.payitemAcWechatWap = null;
    target.payitemAcPaycoreBtnAli = null;
    target.mitPayWechat = null;
    target.mitPayWechatChinapay = null;
    target.mitPayMqq = null;
    target.payitemAcPaycoreBtnUnionBank = null;
    target.payitemAcPaycoreBtnPaypal = null;
    target.payitemAcPaycoreBtnPc = null;
    target.mitHighValue = null;
    target.mitPayWeachtApplet = null;
    target.payitemAcPaycoreBtnGlodExchangeXiu = null;
    target.llPayType = null;
    target.ll_thirds = null;
    target.mBannerView = null;

    // Listener removal covers exactly the fourteen clickable items; the text and container views
    // never had listeners here, so clearing their fields above is enough.
    viewInapp.setOnClickListener(null);
    viewInapp = null;
    viewBeibaoweb.setOnClickListener(null);
    viewBeibaoweb = null;
    viewAliWap.setOnClickListener(null);
    viewAliWap = null;
    viewWechatWap.setOnClickListener(null);
    viewWechatWap = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatChinapay.setOnClickListener(null);
    viewWechatChinapay = null;
    viewMqq.setOnClickListener(null);
    viewMqq = null;
    viewUnionBank.setOnClickListener(null);
    viewUnionBank = null;
    viewPaypal.setOnClickListener(null);
    viewPaypal = null;
    viewPc.setOnClickListener(null);
    viewPc = null;
    viewHighValue.setOnClickListener(null);
    viewHighValue = null;
    viewWechatApplet.setOnClickListener(null);
    viewWechatApplet = null;
    // Each listener is cleared before its holder is nulled, because the holder is this binding's
    // only reference to that view.
    viewGlodExchangeXiu.setOnClickListener(null);
    viewGlodExchangeXiu = null;
  }
}
