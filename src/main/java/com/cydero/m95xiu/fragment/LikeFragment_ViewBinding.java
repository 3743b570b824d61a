/*
 * Binds LikeFragment's five view fields by id from a source view and clears them on unbind. Each
 * lookup is required, so a layout missing any of these ids fails at bind time, naming the field in
 * the message. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_like_tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_like, "field 'viewPager'", ViewPager.class);
    target.tv_like_title = Utils.findRequiredViewAsType(source, R.id.tv_like_title, "field 'tv_like_title'", TextView.class);
    target.v_find = Utils.findRequiredView(source, R.id.v_find, "field 'v_find'");
    target.doby_statusbar_title_holder_id = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'doby_statusbar_title_holder_id'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_like_title = null;
    target.v_find = null;
    target.doby_statusbar_title_holder_id = null;
  }
}
