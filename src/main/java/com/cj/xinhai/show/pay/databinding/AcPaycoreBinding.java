/*
 * Gives typed access to the views of the pay-core layout, plus one binding variable, payParams.
 * Views are final fields set once by the protected constructor, which a concrete subclass calls
 * after inflating the layout. The ViewDataBinding base gets the binding component, the root and
 * the observed field count. Writing payParams is left to the subclass through the abstract
 * setPayParams, while getPayParams here only reads the protected field that the subclass fills.
 */
package com.cj.xinhai.show.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.view.MoveItemPayView;
import com.cj.xinhai.show.pay.view.NewBannerView;

/**
 * Views and variables of ac_paycore, as the data-binding compiler writes the binding base class;
 * AcPaycoreBindingImpl fills them.
 */
public abstract class AcPaycoreBinding extends ViewDataBinding {
  @NonNull
  public final NewBannerView banner;

  @NonNull
  public final View dobyStatusbarTitleHolderId;

  @NonNull
  public final TextView lkFraPayCenterChoosePayWayTip;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llThirds;

  /**
   * Each payment option is its own MoveItemPayView field, so adding or removing an option means
   * changing the field, the constructor parameter and its assignment together.
   */
  @NonNull
  public final MoveItemPayView mitHighValue;

  @NonNull
  public final MoveItemPayView mitPayMqq;

  @NonNull
  public final MoveItemPayView mitPayWeachtApplet;

  @NonNull
  public final MoveItemPayView mitPayWechat;

  @NonNull
  public final MoveItemPayView mitPayWechatChinapay;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payUserName;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnAli;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnBeibaoweb;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnGlodExchangeXiu;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnInapp;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnPaypal;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnPc;

  @NonNull
  public final MoveItemPayView payitemAcPaycoreBtnUnionBank;

  @NonNull
  public final MoveItemPayView payitemAcWechatWap;

  @NonNull
  public final MoveItemPayView payitemAliWap;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPayLimit;

  @Bindable
  protected PayParams mPayParams;

  /**
   * Parameters follow the fields in order of their ids, and many are MoveItemPayView or TextView,
   * so swapping two in a caller still compiles but binds the wrong views.
   */
  protected AcPaycoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBannerView banner,
      View dobyStatusbarTitleHolderId,
      TextView lkFraPayCenterChoosePayWayTip,
      LinearLayout llPayType,
      LinearLayout llThirds,
      MoveItemPayView mitHighValue,
      MoveItemPayView mitPayMqq,
      MoveItemPayView mitPayWeachtApplet,
      MoveItemPayView mitPayWechat,
      MoveItemPayView mitPayWechatChinapay,
      TextView payMoney,
      TextView payUserName,
      MoveItemPayView payitemAcPaycoreBtnAli,
      MoveItemPayView payitemAcPaycoreBtnBeibaoweb,
      MoveItemPayView payitemAcPaycoreBtnGlodExchangeXiu,
      MoveItemPayView payitemAcPaycoreBtnInapp,
      MoveItemPayView payitemAcPaycoreBtnPaypal,
      MoveItemPayView payitemAcPaycoreBtnPc,
      MoveItemPayView payitemAcPaycoreBtnUnionBank,
      MoveItemPayView payitemAcWechatWap,
      MoveItemPayView payitemAliWap,
      View titleBar,
      TextView tv1,
      TextView tv2,
      TextView tvPayLimit) {
    // The base is built before any field is set; it keeps the root and sizes its tracking of
    // observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.lkFraPayCenterChoosePayWayTip = lkFraPayCenterChoosePayWayTip;
    this.llPayType = llPayType;
    this.llThirds = llThirds;
    this.mitHighValue = mitHighValue;
    this.mitPayMqq = mitPayMqq;
    this.mitPayWeachtApplet = mitPayWeachtApplet;
    this.mitPayWechat = mitPayWechat;
    this.mitPayWechatChinapay = mitPayWechatChinapay;
    this.payMoney = payMoney;
    this.payUserName = payUserName;
    this.payitemAcPaycoreBtnAli = payitemAcPaycoreBtnAli;
    this.payitemAcPaycoreBtnBeibaoweb = payitemAcPaycoreBtnBeibaoweb;
    this.payitemAcPaycoreBtnGlodExchangeXiu = payitemAcPaycoreBtnGlodExchangeXiu;
    this.payitemAcPaycoreBtnInapp = payitemAcPaycoreBtnInapp;
    this.payitemAcPaycoreBtnPaypal = payitemAcPaycoreBtnPaypal;
    this.payitemAcPaycoreBtnPc = payitemAcPaycoreBtnPc;
    this.payitemAcPaycoreBtnUnionBank = payitemAcPaycoreBtnUnionBank;
    this.payitemAcWechatWap = payitemAcWechatWap;
    this.payitemAliWap = payitemAliWap;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPayLimit = tvPayLimit;
  }

  /**
   * No body here: the subclass decides how the value is stored and what is rebound when it
   * changes.
   */
  public abstract void setPayParams(@Nullable PayParams payParams);

  /**
   * Nullable because mPayParams stays null until a subclass writes it, so callers must check
   * before reading its values.
   */
  @Nullable
  public PayParams getPayParams() {
    return mPayParams;
  }
}
