/*
 * Fills the four view fields of a Live2GiftItemViewHolder from its item view and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type, so a layout that
 * drops one of these views fails at bind time.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class Live2GiftItemViewHolder_ViewBinding implements Unbinder {
    private Live2GiftItemViewHolder target;

    public Live2GiftItemViewHolder_ViewBinding(Live2GiftItemViewHolder target, View source) {
        this.target = target;

        target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift_icon, "field 'iv_gift'", ImageView.class);
        target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
        target.tv_gift_moneys = Utils.findRequiredViewAsType(source, R.id.tv_gift_money, "field 'tv_gift_moneys'", TextView.class);
        target.ll_corner = Utils.findRequiredViewAsType(source, R.id.ll_corner, "field 'll_corner'", LinearLayout.class);
    }

    public void unbind() {
        Live2GiftItemViewHolder target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_gift = null;
        target.tv_gift_name = null;
        target.tv_gift_moneys = null;
        target.ll_corner = null;
    }
}
