/*
 * Binds UserInfoFragment's view fields to its inflated layout and sends clicks on back_tv,
 * tv_attend, tv_chat and btn_go_living to the fragment's onClick. The constructor looks up each
 * required id, and ButterKnife throws with the given field description when a view is missing or
 * has the wrong type. The four clickable views are also kept in this class's own fields. unbind is
 * the one-time counterpart: it drops the target, nulls every bound field and detaches the click
 * listeners, and a second call throws.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydero.m95xiu.view.ConflictViewPager;

/**
 * The fragment is held only between construction and unbind; a null target marks bindings already
 * cleared.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View view_back_tv;

  private View view_tv_attend;

  private View view_tv_chat;

  private View view_btn_go_living;

  /**
   * Must run on the UI thread once source is inflated. Lookups run in order, so the first missing
   * id aborts the rest.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ConflictViewPager.class);
    target.iv_diamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'iv_diamond'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_anchor_name = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tv_anchor_name'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_wealth = Utils.findRequiredViewAsType(source, R.id.iv_wealth, "field 'iv_wealth'", ImageView.class);
    target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", LinearLayout.class);
    target.llytTab = Utils.findRequiredViewAsType(source, R.id.llyt_tab, "field 'llytTab'", LinearLayout.class);
    // findRequiredView and then castView, rather than one typed lookup, keeps the untyped View for
    // the listener field.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'back_tv' and method 'onClick'");
    target.back_tv = Utils.castView(view, R.id.back_tv, "field 'back_tv'", TextView.class);
    view_back_tv = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share target.onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tv_attend' and method 'onClick'");
    target.tv_attend = Utils.castView(view, R.id.tv_attend, "field 'tv_attend'", TextView.class);
    view_tv_attend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    view_tv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvAttendCount = Utils.findRequiredViewAsType(source, R.id.tv_attend_count, "field 'tvAttendCount'", TextView.class);
    target.show_number = Utils.findRequiredViewAsType(source, R.id.show_number, "field 'show_number'", TextView.class);
    target.llAnchorAction = Utils.findRequiredViewAsType(source, R.id.ll_anchor_action, "field 'llAnchorAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_living, "field 'btnGoLiving' and method 'onClick'");
    target.btnGoLiving = Utils.castView(view, R.id.btn_go_living, "field 'btnGoLiving'", ImageView.class);
    view_btn_go_living = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.iv_new_user_head_view_v2_bg = Utils.findRequiredViewAsType(source, R.id.iv_new_user_head_view_v2_bg, "field 'iv_new_user_head_view_v2_bg'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", TabLayout.class);
    // vHolder and vHolder2 are plain Views, so no type is checked.
    target.vHolder = Utils.findRequiredView(source, R.id.v_holder, "field 'vHolder'");
    target.vHolder2 = Utils.findRequiredView(source, R.id.v_holder2, "field 'vHolder2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytTitle = null;
    target.appBar = null;
    target.rl_title = null;
    target.mViewPager = null;
    target.iv_diamond = null;
    target.tv_user_name = null;
    target.tv_user_id = null;
    target.tv_anchor_name = null;
    target.iv_vip = null;
    target.iv_wealth = null;
    target.ivs = null;
    target.llytTab = null;
    target.back_tv = null;
    target.tv_attend = null;
    target.tv_chat = null;
    target.tvFansCount = null;
    target.tvAttendCount = null;
    target.show_number = null;
    target.llAnchorAction = null;
    target.btnGoLiving = null;
    target.iv_user_head = null;
    target.iv_new_user_head_view_v2_bg = null;
    target.magicIndicator = null;
    target.vHolder = null;
    target.vHolder2 = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    view_back_tv.setOnClickListener(null);
    view_back_tv = null;
    view_tv_attend.setOnClickListener(null);
    view_tv_attend = null;
    view_tv_chat.setOnClickListener(null);
    view_tv_chat = null;
    view_btn_go_living.setOnClickListener(null);
    view_btn_go_living = null;
  }
}
