/*
 * Exposes twelve views of the room's gift panel as final fields, so callers reach them directly
 * instead of searching the tree each time. A subclass finds the views once and passes them to the
 * constructor, and the fields never change afterwards.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

/**
 * Binding for the room's gift panel (layout_live2_input_gift). No variables.
 */
public abstract class LayoutLive2InputGiftBinding extends ViewDataBinding {
  public final Button btnSnedGift;

  public final ImageView ivNameSpinner;

  public final ImageView ivNumSpinner;

  public final LinearLayout rlGiftTabs;

  public final RelativeLayout rlReceiver;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View rlSendCount;

  public final Space spSeize;

  public final TextView tvCharge;

  public final TextView tvGiveName;

  public final TextView tvPopNumber;

  public final TextView tvUserCoins;

  /**
   * Also a plain View; callers must cast it to use anything beyond View.
   */
  public final View vBlankGift;

  /**
   * Takes twelve views in field order. Several share a type (four TextViews, two ImageViews, two
   * Views), so a swapped argument still compiles and silently lands in the wrong field.
   */
  protected LayoutLive2InputGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSnedGift,
      ImageView ivNameSpinner,
      ImageView ivNumSpinner,
      LinearLayout rlGiftTabs,
      RelativeLayout rlReceiver,
      View rlSendCount,
      Space spSeize,
      TextView tvCharge,
      TextView tvGiveName,
      TextView tvPopNumber,
      TextView tvUserCoins,
      View vBlankGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSnedGift = btnSnedGift;
    this.ivNameSpinner = ivNameSpinner;
    this.ivNumSpinner = ivNumSpinner;
    this.rlGiftTabs = rlGiftTabs;
    this.rlReceiver = rlReceiver;
    this.rlSendCount = rlSendCount;
    this.spSeize = spSeize;
    this.tvCharge = tvCharge;
    this.tvGiveName = tvGiveName;
    this.tvPopNumber = tvPopNumber;
    this.tvUserCoins = tvUserCoins;
    this.vBlankGift = vBlankGift;
  }
}
