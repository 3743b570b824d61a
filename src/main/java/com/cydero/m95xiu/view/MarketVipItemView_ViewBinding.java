/*
 * Binds the two views of MarketVipItemView to its fields by id and clears them again on unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MarketVipItemView_ViewBinding implements Unbinder {
  private MarketVipItemView target;

  public MarketVipItemView_ViewBinding(MarketVipItemView target) {
    // The item view is also the root that is searched for its child views.
    this(target, target);
  }

  public MarketVipItemView_ViewBinding(MarketVipItemView target, View source) {
    this.target = target;

    // Throws if the id is missing or its view has another type; the quoted text names the field in
    // that message.
    target.fl_vip_bg = Utils.findRequiredViewAsType(source, R.id.fl_vip_bg, "field 'fl_vip_bg'", ViewGroup.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketVipItemView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_vip_bg = null;
    target.tv_vip_name = null;
  }
}
