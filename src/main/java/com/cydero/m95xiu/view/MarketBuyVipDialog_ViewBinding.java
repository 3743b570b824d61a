/*
 * Binds MarketBuyVipDialog's four TextViews with ButterKnife after the base dialog binding runs,
 * finding each one by id in source and casting it to TextView. findRequiredViewAsType throws if a
 * view is missing or has another type, and names the field in its message.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;

public class MarketBuyVipDialog_ViewBinding extends FullDialogFragment_ViewBinding {
    private MarketBuyVipDialog target;

    public MarketBuyVipDialog_ViewBinding(MarketBuyVipDialog target, View source) {
        super(target, source);

        this.target = target;

        target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
        target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    }
}
