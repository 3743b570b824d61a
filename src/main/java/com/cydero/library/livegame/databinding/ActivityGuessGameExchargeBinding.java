/*
 * Holds typed references to the views of the guess-game point exchange layout, so its screen
 * reaches them without findViewById. The concrete binding locates each view and passes it to the
 * constructor. The fields are public and final, so screens use the views through them directly but
 * cannot replace them.
 */
package com.cydero.library.livegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the guess-game point exchange screen (activity_guess_game_excharge). No variables.
 */
public abstract class ActivityGuessGameExchargeBinding extends ViewDataBinding {
  public final Button btnOneshot;

  public final View dobyStatusbarTitleHolderId;

  public final View line1;

  public final View line2;

  public final View line3;

  public final View line4;

  public final View line5;

  public final LinearLayout llExchargeParent;

  public final LinearLayout llOneshotParent;

  public final RelativeLayout rl2;

  public final RelativeLayout rlCoin;

  /**
   * Typed as View rather than a widget class, so only View methods are available on it without a
   * cast.
   */
  public final View titleBar;

  public final TextView tv1;

  public final TextView tvCoin;

  public final TextView tvCoinCount;

  public final TextView tvJifen;

  public final TextView tvJifenCount;

  public final TextView tvJifenDes;

  public final TextView tvName;

  public final TextView tvOneshotDes;

  public final TextView tvRate;

  public final TextView tvReload;

  /**
   * The views must arrive in exactly this order, matching the subclass's call; _localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityGuessGameExchargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOneshot,
      View dobyStatusbarTitleHolderId,
      View line1,
      View line2,
      View line3,
      View line4,
      View line5,
      LinearLayout llExchargeParent,
      LinearLayout llOneshotParent,
      RelativeLayout rl2,
      RelativeLayout rlCoin,
      View titleBar,
      TextView tv1,
      TextView tvCoin,
      TextView tvCoinCount,
      TextView tvJifen,
      TextView tvJifenCount,
      TextView tvJifenDes,
      TextView tvName,
      TextView tvOneshotDes,
      TextView tvRate,
      TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOneshot = btnOneshot;
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llExchargeParent = llExchargeParent;
    this.llOneshotParent = llOneshotParent;
    this.rl2 = rl2;
    this.rlCoin = rlCoin;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvJifen = tvJifen;
    this.tvJifenCount = tvJifenCount;
    this.tvJifenDes = tvJifenDes;
    this.tvName = tvName;
    this.tvOneshotDes = tvOneshotDes;
    this.tvRate = tvRate;
    this.tvReload = tvReload;
  }
}
