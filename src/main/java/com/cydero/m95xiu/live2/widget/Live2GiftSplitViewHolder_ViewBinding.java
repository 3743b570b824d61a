/*
 * Fills the icon, tip and name fields of a Live2GiftSplitViewHolder from its item view and sets
 * them back to null on unbind. A missing view, or one of the wrong type, makes the lookup throw
 * during binding.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class Live2GiftSplitViewHolder_ViewBinding implements Unbinder {
    private Live2GiftSplitViewHolder target;

    public Live2GiftSplitViewHolder_ViewBinding(Live2GiftSplitViewHolder target, View source) {
        this.target = target;

        target.iv_split_pk_backpack = Utils.findRequiredViewAsType(source, R.id.iv_split_pk_backpack, "field 'iv_split_pk_backpack'",
                ImageView.class);
        target.tv_tip_split_pk_backpack = Utils.findRequiredViewAsType(source, R.id.tv_tip_split_pk_backpack,
                "field 'tv_tip_split_pk_backpack'", TextView.class);
        target.tv_name_split_pk_backpack = Utils.findRequiredViewAsType(source, R.id.tv_name_split_pk_backpack,
                "field 'tv_name_split_pk_backpack'", TextView.class);
    }

    public void unbind() {
        Live2GiftSplitViewHolder target = this.target;
        // The target reference is cleared before the fields, and a repeat unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_split_pk_backpack = null;
        target.tv_tip_split_pk_backpack = null;
        target.tv_name_split_pk_backpack = null;
    }
}
