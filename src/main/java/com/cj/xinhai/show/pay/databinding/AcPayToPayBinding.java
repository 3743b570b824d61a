/*
 * Gives typed access to every view of the pay-to-pay layout, so screen code needs no lookups by
 * id. Each field is final and set exactly once by the protected constructor, which a concrete
 * subclass calls after inflating the layout. The ViewDataBinding base receives the binding
 * component, the root view and the count of observed local fields. No binding variable is
 * declared, so this class carries views and nothing else.
 */
package com.cj.xinhai.show.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cj.xinhai.show.pay.view.SubTitleView;

/**
 * Views of ac_pay_to_pay, as the data-binding compiler writes the binding base class;
 * AcPayToPayBindingImpl fills them.
 */
public abstract class AcPayToPayBinding extends ViewDataBinding {
  /**
   * NonNull tells callers they need no null check, though the constructor stores each view it is
   * handed without checking it.
   */
  @NonNull
  public final TextView btnPayToPaySubmit;

  @NonNull
  public final View dobyStatusbarTitleHolderId;

  @NonNull
  public final EditText etPayToPayMoneyEt;

  @NonNull
  public final FrameLayout flAllPayChargeDiscount;

  @NonNull
  public final LinearLayout lkFraPayAliUnionLayout1;

  @NonNull
  public final LinearLayout llHasDisount;

  @NonNull
  public final LinearLayout llNoPayChargeDiscount;

  @NonNull
  public final SubTitleView rbM1;

  @NonNull
  public final SubTitleView rbM2;

  @NonNull
  public final SubTitleView rbM3;

  @NonNull
  public final SubTitleView rbM4;

  @NonNull
  public final SubTitleView rbM5;

  @NonNull
  public final SubTitleView rbM6;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TableLayout tlTable;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinExample;

  @NonNull
  public final TextView tvDiscountLimit;

  @NonNull
  public final TextView tvExtraCoins;

  @NonNull
  public final TextView tvOtherPay;

  @NonNull
  public final TextView tvPayChargeDiscountExplian;

  @NonNull
  public final TextView tvPayOnceDes;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserLevelNoDiscount;

  /**
   * Parameters follow the fields in order of their ids, and several share a type, such as the
   * TextViews and the six SubTitleViews. A caller that swaps two of them still compiles but binds
   * the wrong views.
   */
  protected AcPayToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPayToPaySubmit,
      View dobyStatusbarTitleHolderId,
      EditText etPayToPayMoneyEt,
      FrameLayout flAllPayChargeDiscount,
      LinearLayout lkFraPayAliUnionLayout1,
      LinearLayout llHasDisount,
      LinearLayout llNoPayChargeDiscount,
      SubTitleView rbM1,
      SubTitleView rbM2,
      SubTitleView rbM3,
      SubTitleView rbM4,
      SubTitleView rbM5,
      SubTitleView rbM6,
      View titleBar,
      TableLayout tlTable,
      TextView tvCoinDesc,
      TextView tvCoinExample,
      TextView tvDiscountLimit,
      TextView tvExtraCoins,
      TextView tvOtherPay,
      TextView tvPayChargeDiscountExplian,
      TextView tvPayOnceDes,
      TextView tvUserLevel,
      TextView tvUserLevelNoDiscount) {
    // The base is built first; it keeps the root and sizes its tracking of observable fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayToPaySubmit = btnPayToPaySubmit;
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.etPayToPayMoneyEt = etPayToPayMoneyEt;
    this.flAllPayChargeDiscount = flAllPayChargeDiscount;
    this.lkFraPayAliUnionLayout1 = lkFraPayAliUnionLayout1;
    this.llHasDisount = llHasDisount;
    this.llNoPayChargeDiscount = llNoPayChargeDiscount;
    // The six SubTitleView options are kept as separate fields, not an array, so code that selects
    // one by position must map the position to the field itself.
    this.rbM1 = rbM1;
    this.rbM2 = rbM2;
    this.rbM3 = rbM3;
    this.rbM4 = rbM4;
    this.rbM5 = rbM5;
    this.rbM6 = rbM6;
    this.titleBar = titleBar;
    this.tlTable = tlTable;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinExample = tvCoinExample;
    this.tvDiscountLimit = tvDiscountLimit;
    this.tvExtraCoins = tvExtraCoins;
    this.tvOtherPay = tvOtherPay;
    this.tvPayChargeDiscountExplian = tvPayChargeDiscountExplian;
    this.tvPayOnceDes = tvPayOnceDes;
    this.tvUserLevel = tvUserLevel;
    this.tvUserLevelNoDiscount = tvUserLevelNoDiscount;
  }
}
