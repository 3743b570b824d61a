package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

/**
 * Fills the fragment's view fields from the inflated layout. It must run before initViews, which
 * uses those fields without null checks.
 */
public class KnightDialogFragment2_ViewBinding implements Unbinder {
  private KnightDialogFragment2 target;

  /**
   * Keeps a reference to the fragment in target. Views not listed here stay null on the fragment,
   * including iv_close.
   */
  public KnightDialogFragment2_ViewBinding(KnightDialogFragment2 target, View source) {
    this.target = target;

    // Each id must exist in live_watch_pay2 with the matching view type.
    target.iv_head_my = Utils.b(source, R.id.iv_head_my, "field 'iv_head_my'", ImageView.class);
    target.iv_head_ta = Utils.b(source, R.id.iv_head_ta, "field 'iv_head_ta'", ImageView.class);
    target.rl_lvie_watch_pay2 = Utils.b(source, R.id.rl_lvie_watch_pay2, "field 'rl_lvie_watch_pay2'", RelativeLayout.class);
    target.tv_nickname_my = Utils.b(source, R.id.tv_nickname_my, "field 'tv_nickname_my'", TextView.class);
    target.tv_nickname_ta = Utils.b(source, R.id.tv_nickname_ta, "field 'tv_nickname_ta'", TextView.class);
    target.tv_time_12 = Utils.b(source, R.id.tv_time_12, "field 'tv_time_12'", TextView.class);
    target.tv_time_1 = Utils.b(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_time_3 = Utils.b(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.tv_time_6 = Utils.b(source, R.id.tv_time_6, "field 'tv_time_6'", TextView.class);
    target.tv_pay = Utils.b(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_buy = Utils.b(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_introduce = Utils.b(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_introduce_day = Utils.b(source, R.id.tv_introduce_day, "field 'tv_introduce_day'", TextView.class);
    target.tv_introduce_exp = Utils.b(source, R.id.tv_introduce_exp, "field 'tv_introduce_exp'", TextView.class);
    target.ll_ninety = Utils.b(source, R.id.ll_ninety, "field 'll_ninety'", LinearLayout.class);
    target.ll_180 = Utils.b(source, R.id.ll_180, "field 'll_180'", LinearLayout.class);
    target.ll_360 = Utils.b(source, R.id.ll_360, "field 'll_360'", LinearLayout.class);
  }
}
