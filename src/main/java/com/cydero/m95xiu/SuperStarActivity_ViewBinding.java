/*
 * Looks up SuperStarActivity's ViewPager and MagicIndicator in the source view; both lookups are
 * required. unbind nulls these fields, and a second call to unbind throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuperStarActivity_ViewBinding implements Unbinder {
  private SuperStarActivity target;

  public SuperStarActivity_ViewBinding(SuperStarActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tpi, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    SuperStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.vp = null;
    target.magicIndicator = null;
  }
}
