/*
 * Assigns FamilyRankFragment's five view fields from views looked up by ID in a source view, and
 * nulls them again on unbind.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FamilyRankFragment_ViewBinding implements Unbinder {
  private FamilyRankFragment target;

  /**
   * Each findRequiredView call throws if its ID is missing, and the AsType variants also check the
   * view's class, so a layout without any of these views fails here.
   */
  public FamilyRankFragment_ViewBinding(FamilyRankFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_about = Utils.findRequiredView(source, R.id.iv_about, "field 'iv_about'");
    target.iv_menu = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tpi, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target first makes a second unbind return at once instead of touching
    // the fragment again.
    FamilyRankFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.vp = null;
    target.iv_about = null;
    target.iv_menu = null;
    target.ll_bar = null;
    target.mMagicIndicator = null;
  }
}
