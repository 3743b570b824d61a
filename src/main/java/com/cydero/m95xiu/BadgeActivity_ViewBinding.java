/*
 * Binds the magic_indicator_badge view into BadgeActivity's mMagicIndicator field and clears it on
 * unbind. The required-view lookup fails when the view is absent, and a second unbind throws
 * IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BadgeActivity_ViewBinding implements Unbinder {
  private BadgeActivity target;

  public BadgeActivity_ViewBinding(BadgeActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_badge, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BadgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
  }
}
