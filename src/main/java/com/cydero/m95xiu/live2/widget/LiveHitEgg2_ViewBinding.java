/*
 * Fills the view fields of a LiveHitEgg2 with views found by id under a source view, and releases
 * them again in unbind, following ButterKnife's Unbinder contract. The constructor fills every
 * field at once, and unbind nulls the same set of fields; unbind can succeed only once.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveHitEgg2_ViewBinding implements Unbinder {
  private LiveHitEgg2 target;

  /**
   * Each lookup throws an IllegalStateException if the id is missing or the view has another type,
   * and the quoted field name appears in that error. A layout lacking any of these ids therefore
   * cannot be bound.
   */
  public LiveHitEgg2_ViewBinding(LiveHitEgg2 target, View source) {
    this.target = target;

    // Results go straight into the target's fields, so those fields cannot be private in
    // LiveHitEgg2.
    target.gv_result = Utils.findRequiredViewAsType(source, R.id.gv_result, "field 'gv_result'", GridView.class);
    target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", RelativeLayout.class);
    target.rl_hit_egg = Utils.findRequiredViewAsType(source, R.id.rl_hit_egg, "field 'rl_hit_egg'", RelativeLayout.class);
    target.rl_select_count = Utils.findRequiredViewAsType(source, R.id.rl_select_count, "field 'rl_select_count'", RelativeLayout.class);
    target.rl_hit_next = Utils.findRequiredViewAsType(source, R.id.rl_hit_next, "field 'rl_hit_next'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.iv_next_one = Utils.findRequiredViewAsType(source, R.id.iv_next_one, "field 'iv_next_one'", ImageView.class);
    target.iv_next_ten = Utils.findRequiredViewAsType(source, R.id.iv_next_ten, "field 'iv_next_ten'", ImageView.class);
    target.iv_hit_one = Utils.findRequiredViewAsType(source, R.id.iv_hit_one, "field 'iv_hit_one'", ImageView.class);
    target.iv_hit_ten = Utils.findRequiredViewAsType(source, R.id.iv_hit_ten, "field 'iv_hit_ten'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_tool_first = Utils.findRequiredViewAsType(source, R.id.iv_tool_first, "field 'iv_tool_first'", ImageView.class);
    target.iv_result_gift = Utils.findRequiredViewAsType(source, R.id.iv_result_gift, "field 'iv_result_gift'", ImageView.class);
    target.tv_result_name = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tv_result_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // This field is filled from the view with id tv_count, not from an id matching its name.
    target.skewTextView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'skewTextView'", SkewTextView.class);
    target.tv_add_wealth = Utils.findRequiredViewAsType(source, R.id.tv_add_wealth, "field 'tv_add_wealth'", TextView.class);
    // The three egg views must be HitEggView instances in the layout, or the type check fails.
    target.egg_free = Utils.findRequiredViewAsType(source, R.id.egg_free, "field 'egg_free'", HitEggView.class);
    target.egg_first = Utils.findRequiredViewAsType(source, R.id.egg_first, "field 'egg_first'", HitEggView.class);
    target.egg_second = Utils.findRequiredViewAsType(source, R.id.egg_second, "field 'egg_second'", HitEggView.class);
  }

  @Override
  public void unbind() {
    LiveHitEgg2 target = this.target;
    // A second call throws, because the first call set target to null before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the LiveHitEgg2 object lives on. Code
    // reading these fields after unbind gets null.
    target.gv_result = null;
    target.rl_result = null;
    target.rl_hit_egg = null;
    target.rl_select_count = null;
    target.rl_hit_next = null;
    target.iv_close = null;
    target.iv_title = null;
    target.iv_next_one = null;
    target.iv_next_ten = null;
    target.iv_hit_one = null;
    target.iv_hit_ten = null;
    target.tv_back = null;
    target.iv_tool_first = null;
    target.iv_result_gift = null;
    target.tv_result_name = null;
    target.tv_tips = null;
    target.skewTextView = null;
    target.tv_add_wealth = null;
    target.egg_free = null;
    target.egg_first = null;
    target.egg_second = null;
  }
}
