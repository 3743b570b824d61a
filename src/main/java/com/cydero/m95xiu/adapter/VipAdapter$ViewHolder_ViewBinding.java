/*
 * Binds the five views of a VIP list row into a VipAdapter.ViewHolder and clears them again. The
 * constructor looks up each view by id in the row and stores it in the matching holder field.
 * unbind drops those references and may run only once.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VipAdapter.ViewHolder target;

    public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the row lacks the id or
        // the view has another type.
        target.rl_buy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rl_buy'", RelativeLayout.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    }

    @Override
    public void unbind() {
        VipAdapter.ViewHolder target = this.target;
        // target is nulled before the holder fields, so a second unbind throws here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_buy = null;
        target.tv_save = null;
        target.tv_price = null;
        target.tv_month = null;
        target.tv_buy = null;
    }
}
