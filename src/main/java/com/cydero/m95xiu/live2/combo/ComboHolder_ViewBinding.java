/*
 * Looks up the five views a ComboHolder needs inside a given root view by resource id and stores
 * them in the holder's fields, then clears those fields again on unbind. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has another type, so a layout lacking any
 * of these ids fails when this binding is constructed.
 */
package com.cydero.m95xiu.live2.combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ComboHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which marks this binding as cleared.
     */
    private ComboHolder holder;

    public ComboHolder_ViewBinding(ComboHolder comboHolder, View view) {
        this.holder = comboHolder;
        comboHolder.rl_combo_bg = Utils.findRequiredViewAsType(view, R.id.rl_combo_bg, "field 'rl_combo_bg'", RelativeLayout.class);
        comboHolder.tv_whosendwhat = Utils.findRequiredViewAsType(view, R.id.tv_whosendwhat, "field 'tv_whosendwhat'", TextView.class);
        comboHolder.iv_gift = Utils.findRequiredViewAsType(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        comboHolder.tv_hit_count = Utils.findRequiredViewAsType(view, R.id.tv_hit_count, "field 'tv_hit_count'", TextView.class);
        comboHolder.iv_header = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    }

    public void unbind() {
        ComboHolder comboHolder = this.holder;
        // A second unbind finds holder null and throws here instead of clearing the fields twice.
        if (comboHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        comboHolder.rl_combo_bg = null;
        comboHolder.tv_whosendwhat = null;
        comboHolder.iv_gift = null;
        comboHolder.tv_hit_count = null;
        comboHolder.iv_header = null;
    }
}
