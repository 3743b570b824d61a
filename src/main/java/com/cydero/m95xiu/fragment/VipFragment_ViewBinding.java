/*
 * Binds VipFragment's annotated view fields. The constructor looks up each view by id in the
 * inflated layout and casts it to the field's type. unbind drops those references along with its
 * own link to the fragment. Construction has to happen before the fragment's onViewCreated code
 * touches these fields, and unbind can succeed only once.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.m95xiu.view.MarketVipItemView;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails here instead of leaving a null field.
    target.gv_vip = Utils.findRequiredViewAsType(source, R.id.gv_vip, "field 'gv_vip'", NestedGridView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.ll_vip_market = Utils.findRequiredViewAsType(source, R.id.ll_vip_market, "field 'll_vip_market'", ViewGroup.class);
    target.market_vip = Utils.findRequiredViewAsType(source, R.id.market_vip, "field 'market_vip'", MarketVipItemView.class);
    target.market_svip = Utils.findRequiredViewAsType(source, R.id.market_svip, "field 'market_svip'", MarketVipItemView.class);
    target.market_dvip = Utils.findRequiredViewAsType(source, R.id.market_dvip, "field 'market_dvip'", MarketVipItemView.class);
    target.slvVip = Utils.findRequiredViewAsType(source, R.id.slv_vip, "field 'slvVip'", ScrollView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // Clearing target right after this check makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_vip = null;
    target.tv_vip_time = null;
    target.ll_vip_market = null;
    target.market_vip = null;
    target.market_svip = null;
    target.market_dvip = null;
    target.slvVip = null;
    target.tvIntroduce = null;
  }
}
