/*
 * Fills the picture, count and tip fields of a LiveDragonPriceItemView and nulls them on unbind;
 * the tip is looked up as a plain View. Each lookup throws if its id is missing, and unbind throws
 * if called twice.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveDragonPriceItemView_ViewBinding implements Unbinder {
    private LiveDragonPriceItemView target;

    public LiveDragonPriceItemView_ViewBinding(LiveDragonPriceItemView target, View source) {
        this.target = target;

        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.v_tips = Utils.findRequiredView(source, R.id.v_tips, "field 'v_tips'");
    }

    public void unbind() {
        LiveDragonPriceItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_picture = null;
        target.tv_count = null;
        target.v_tips = null;
    }
}
