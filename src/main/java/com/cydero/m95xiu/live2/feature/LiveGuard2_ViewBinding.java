/*
 * Assigns LiveGuard2's four bound view fields by looking up each id under the source view and
 * checking its type; a missing or wrongly typed view fails with a message naming the field. unbind
 * clears the same fields.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveGuard2_ViewBinding implements Unbinder {
  private LiveGuard2 target;

  public LiveGuard2_ViewBinding(LiveGuard2 target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_live_guard_title, "field 'mTitleTv'", TextView.class);
    target.mTitleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title_content, "field 'mTitleContentTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_guard_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.live_guard_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    LiveGuard2 target = this.target;
    // A second unbind returns here, because the first one cleared target.
    if (target == null) {
      return;
    }
    this.target = null;

    target.mTitleTv = null;
    target.mTitleContentTv = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
