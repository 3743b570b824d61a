/*
 * Binds RedPackView2's annotated view fields. The constructor, reached through
 * ButterKnife.bind(this, this) in init, looks up each id under source and assigns the matching
 * view into the target's package-visible field. findRequiredViewAsType fails when an id is absent
 * or has the wrong type. unbind nulls the same fourteen fields and may run only once per binding.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class RedPackView2_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; nulled on unbind to mark the binding as cleared.
   */
  private RedPackView2 target;

  public RedPackView2_ViewBinding(RedPackView2 target, View source) {
    this.target = target;

    // The field names given in the description strings appear in the error raised when a view is
    // missing or of the wrong type.
    target.iv_red_pack_star = Utils.findRequiredViewAsType(source, R.id.iv_red_pack_star, "field 'iv_red_pack_star'", ImageView.class);
    target.pb_rotation_icon = Utils.findRequiredViewAsType(source, R.id.pb_rotation_icon, "field 'pb_rotation_icon'", ProgressBar.class);
    target.rl_content_bg = Utils.findRequiredViewAsType(source, R.id.rl_content_bg, "field 'rl_content_bg'", RelativeLayout.class);
    target.imgvLoot = Utils.findRequiredViewAsType(source, R.id.imgv_loot, "field 'imgvLoot'", ImageView.class);
    target.tv_rod = Utils.findRequiredViewAsType(source, R.id.tv_rod, "field 'tv_rod'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_sad = Utils.findRequiredViewAsType(source, R.id.iv_sad, "field 'iv_sad'", ImageView.class);
    target.iv_gold_top = Utils.findRequiredViewAsType(source, R.id.iv_gold_top, "field 'iv_gold_top'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_congratulate = Utils.findRequiredViewAsType(source, R.id.tv_congratulate, "field 'tv_congratulate'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.tv_get_coin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tv_get_coin'", TextView.class);
    target.imgv_open = Utils.findRequiredViewAsType(source, R.id.imgv_open, "field 'imgv_open'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedPackView2 target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order matches the constructor, so every field bound there is released here.
    target.iv_red_pack_star = null;
    target.pb_rotation_icon = null;
    target.rl_content_bg = null;
    target.imgvLoot = null;
    target.tv_rod = null;
    target.tv_user = null;
    target.tv_tips = null;
    target.iv_sad = null;
    target.iv_gold_top = null;
    target.iv_head = null;
    target.tv_congratulate = null;
    target.tv_fail = null;
    target.tv_get_coin = null;
    target.imgv_open = null;
  }
}
