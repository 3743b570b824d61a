/*
 * Connects the activity's vp_charts and magicIndicator fields to the views with ids vp and tpi
 * inside source, and clears them again on unbind.
 */
package com.cydero.m95xiu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChartsStarActivity_ViewBinding implements Unbinder {
  private ChartsStarActivity target;

  public ChartsStarActivity_ViewBinding(ChartsStarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.vp_charts = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp_charts'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tpi, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ChartsStarActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_charts = null;
    target.magicIndicator = null;
  }
}
