/*
 * Binds the vp and tpi views into ChartsPopularActivity's pager and indicator fields, and nulls
 * both on unbind. Either lookup fails when its view is absent, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.cydero.m95xiu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChartsPopularActivity_ViewBinding implements Unbinder {
  private ChartsPopularActivity target;

  public ChartsPopularActivity_ViewBinding(ChartsPopularActivity target, View source) {
    this.target = target;

    target.vp_charts = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp_charts'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tpi, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ChartsPopularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_charts = null;
    target.magicIndicator = null;
  }
}
