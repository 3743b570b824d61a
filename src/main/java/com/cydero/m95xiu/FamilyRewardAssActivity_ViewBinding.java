/*
 * ButterKnife binding for FamilyRewardAssActivity. It looks up the three title views, the three
 * recycler views and the scroll root by id and assigns them to the activity's package-private
 * fields; findRequiredViewAsType fails when a view is missing or of another type. No click
 * listeners are bound here, so the activity sets its own in setupClickListeners. unbind nulls all
 * seven fields, and a second call throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.FamilyRewardTitleView;

public class FamilyRewardAssActivity_ViewBinding implements Unbinder {
  private FamilyRewardAssActivity target;

  public FamilyRewardAssActivity_ViewBinding(FamilyRewardAssActivity target, View source) {
    this.target = target;

    target.itemSvip = Utils.findRequiredViewAsType(source, R.id.item_svip, "field 'itemSvip'", FamilyRewardTitleView.class);
    target.rcSvip = Utils.findRequiredViewAsType(source, R.id.rc_svip, "field 'rcSvip'", RecyclerView.class);
    target.itemDvip = Utils.findRequiredViewAsType(source, R.id.item_dvip, "field 'itemDvip'", FamilyRewardTitleView.class);
    target.rcDvip = Utils.findRequiredViewAsType(source, R.id.rc_dvip, "field 'rcDvip'", RecyclerView.class);
    target.itemWealth = Utils.findRequiredViewAsType(source, R.id.item_wealth, "field 'itemWealth'", FamilyRewardTitleView.class);
    target.rcWealth = Utils.findRequiredViewAsType(source, R.id.rc_wealth, "field 'rcWealth'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FamilyRewardAssActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the already-cleared
    // check.
    this.target = null;

    target.itemSvip = null;
    target.rcSvip = null;
    target.itemDvip = null;
    target.rcDvip = null;
    target.itemWealth = null;
    target.rcWealth = null;
    target.root = null;
  }
}
