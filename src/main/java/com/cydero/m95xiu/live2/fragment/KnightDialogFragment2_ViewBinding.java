/*
 * Connects the knight dialog's view fields to views in its inflated layout and releases them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type, and assigns it to the matching field of
 * target. unbind nulls every one of those fields and the stored target so the views can be freed.
 * It may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class KnightDialogFragment2_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private KnightDialogFragment2 target;

  /**
   * source is the dialog's root view, and every id looked up here must exist in that layout, or
   * binding stops with an exception.
   */
  public KnightDialogFragment2_ViewBinding(KnightDialogFragment2 target, View source) {
    this.target = target;

    target.iv_head_my = Utils.findRequiredViewAsType(source, R.id.iv_head_my, "field 'iv_head_my'", ImageView.class);
    target.iv_head_ta = Utils.findRequiredViewAsType(source, R.id.iv_head_ta, "field 'iv_head_ta'", ImageView.class);
    target.rl_lvie_watch_pay2 = Utils.findRequiredViewAsType(source, R.id.rl_lvie_watch_pay2, "field 'rl_lvie_watch_pay2'", RelativeLayout.class);
    target.tv_nickname_my = Utils.findRequiredViewAsType(source, R.id.tv_nickname_my, "field 'tv_nickname_my'", TextView.class);
    target.tv_nickname_ta = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ta, "field 'tv_nickname_ta'", TextView.class);
    target.tv_time_12 = Utils.findRequiredViewAsType(source, R.id.tv_time_12, "field 'tv_time_12'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.tv_time_6 = Utils.findRequiredViewAsType(source, R.id.tv_time_6, "field 'tv_time_6'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_introduce_day = Utils.findRequiredViewAsType(source, R.id.tv_introduce_day, "field 'tv_introduce_day'", TextView.class);
    target.tv_introduce_exp = Utils.findRequiredViewAsType(source, R.id.tv_introduce_exp, "field 'tv_introduce_exp'", TextView.class);
    target.ll_ninety = Utils.findRequiredViewAsType(source, R.id.ll_ninety, "field 'll_ninety'", LinearLayout.class);
    target.ll_180 = Utils.findRequiredViewAsType(source, R.id.ll_180, "field 'll_180'", LinearLayout.class);
    target.ll_360 = Utils.findRequiredViewAsType(source, R.id.ll_360, "field 'll_360'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is released.
        KnightDialogFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head_my = null;
        target.iv_head_ta = null;
        target.rl_lvie_watch_pay2 = null;
        target.tv_nickname_my = null;
        target.tv_nickname_ta = null;
        target.tv_time_12 = null;
        target.tv_time_1 = null;
        target.tv_time_3 = null;
        target.tv_time_6 = null;
        target.tv_pay = null;
        target.tv_buy = null;
        target.tv_introduce = null;
        target.tv_introduce_day = null;
        target.tv_introduce_exp = null;
        target.ll_ninety = null;
        target.ll_180 = null;
        target.ll_360 = null;
    }
}
