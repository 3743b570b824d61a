/*
 * Fills the fragment's tvTip field from the root view and nulls it on unbind. A second unbind
 * throws, because the first one drops the target.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveFansRankingFragment_ViewBinding implements Unbinder {
  private LiveFansRankingFragment target;

  public LiveFansRankingFragment_ViewBinding(LiveFansRankingFragment target, View source) {
    this.target = target;

    // This is a required lookup: a missing id or a view of another type throws at bind time.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFansRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
