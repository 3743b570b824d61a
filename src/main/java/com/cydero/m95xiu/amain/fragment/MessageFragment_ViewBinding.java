/*
 * ButterKnife binder that assigns the pager and the indicator view to MessageFragment; unbind
 * nulls both and throws if called a second time.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_like, "field 'viewPager'", ViewPager.class);
    // Bound as a plain View; MessageFragment casts it to MagicIndicator when it sets up the
    // indicator.
    target.tpi = Utils.findRequiredView(source, R.id.tpi, "field 'tpi'");
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tpi = null;
  }
}
