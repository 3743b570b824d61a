/*
 * Generated ButterKnife binder that looks up the three rank slots of NormalRankView2 and stores
 * them in its list field, in first, second, third order. unbind releases the list and may be
 * called only once.
 */
package com.cydero.m95xiu.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class NormalRankView2_ViewBinding implements Unbinder {
  private NormalRankView2 target;

  public NormalRankView2_ViewBinding(NormalRankView2 target, View source) {
    this.target = target;

    target.normalRankViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rank_first, "field 'normalRankViewList'", NormalRankViewItem2.class),
        Utils.findRequiredViewAsType(source, R.id.rank_second, "field 'normalRankViewList'", NormalRankViewItem2.class),
        Utils.findRequiredViewAsType(source, R.id.rank_third, "field 'normalRankViewList'", NormalRankViewItem2.class));
  }

  @Override
  public void unbind() {
    NormalRankView2 target = this.target;
    // Because target is cleared below, a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalRankViewList = null;
  }
}
