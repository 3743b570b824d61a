/*
 * Binds SplitPkLimitView's tvLimit by id when ButterKnife.bind runs, throwing if that view is
 * missing or not a TextView. unbind() nulls the field and fails on a second call.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SplitPkLimitView_ViewBinding implements Unbinder {
  private SplitPkLimitView target;

  public SplitPkLimitView_ViewBinding(SplitPkLimitView target, View source) {
    this.target = target;

    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_splitpk_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    SplitPkLimitView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
  }
}
