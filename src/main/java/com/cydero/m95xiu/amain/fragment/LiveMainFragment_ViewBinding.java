/*
 * Binds LiveMainFragment's view fields by id from a root view and clears them on unbind. Required
 * lookups throw when the id is missing or the view has another type. Optional ones, here
 * iv_live_main_like, fl_live_main_right, mBannerView and tvNum, leave the field null instead.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.view.NewBannerView;
import com.fenretia.android.xiu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.cydero.m95xiu.view.StudioStartLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveMainFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a repeated call.
   */
  private LiveMainFragment target;

  /**
   * source must be the view inflated from the fragment's layout. Each description string names the
   * field in the exception thrown for a missing required view.
   */
  public LiveMainFragment_ViewBinding(LiveMainFragment target, View source) {
    this.target = target;

    target.iv_live_main_message = Utils.findRequiredViewAsType(source, R.id.iv_live_main_message, "field 'iv_live_main_message'", ImageView.class);
    target.iv_live_main_like = Utils.findOptionalViewAsType(source, R.id.iv_live_main_like, "field 'iv_live_main_like'", ImageView.class);
    target.fl_live_main_right = Utils.findOptionalViewAsType(source, R.id.fl_live_main_right, "field 'fl_live_main_right'", FrameLayout.class);
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.fragment_live_main_vp = Utils.findRequiredViewAsType(source, R.id.fragment_live_main_vp, "field 'fragment_live_main_vp'", ViewPager.class);
    target.iv_game = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'iv_game'", ImageView.class);
    target.iv_headlines_gift = Utils.findRequiredViewAsType(source, R.id.iv_headlines_gift, "field 'iv_headlines_gift'", ImageView.class);
    target.imgvLogin = Utils.findRequiredViewAsType(source, R.id.imgv_login, "field 'imgvLogin'", ImageView.class);
    target.imgvReward = Utils.findRequiredViewAsType(source, R.id.imgv_reward, "field 'imgvReward'", ImageView.class);
    target.mBannerView = Utils.findOptionalViewAsType(source, R.id.nbv, "field 'mBannerView'", NewBannerView.class);
    target.main_appbarlayout = Utils.findRequiredViewAsType(source, R.id.main_appbarlayout, "field 'main_appbarlayout'", AppBarLayout.class);
    target.ssl_start = Utils.findRequiredViewAsType(source, R.id.ssl_start, "field 'ssl_start'", StudioStartLayout.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.topMi = Utils.findRequiredViewAsType(source, R.id.fragment_live_main_top_mi, "field 'topMi'", MagicIndicator.class);
    target.titleHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
  }

  /**
   * Works only once: target is cleared before the fields, so a second call throws
   * IllegalStateException. Afterwards every bound field is null, so the fragment's null-checked
   * methods become no-ops.
   */
  @Override
  public void unbind() {
    LiveMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_main_message = null;
    target.iv_live_main_like = null;
    target.fl_live_main_right = null;
    target.iv_search = null;
    target.rl_title = null;
    target.fragment_live_main_vp = null;
    target.iv_game = null;
    target.iv_headlines_gift = null;
    target.imgvLogin = null;
    target.imgvReward = null;
    target.mBannerView = null;
    target.main_appbarlayout = null;
    target.ssl_start = null;
    target.tvNum = null;
    target.topMi = null;
    target.titleHolder = null;
  }
}
