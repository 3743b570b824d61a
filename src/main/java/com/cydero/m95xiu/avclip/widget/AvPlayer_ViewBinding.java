/*
 * Looks up AvPlayer's thumbnail, an AvPlayerImageView, and its switch image by ID and assigns them
 * to the target's fields, failing if either is absent or of the wrong type. unbind sets both
 * fields to null and throws IllegalStateException if called a second time.
 */
package com.cydero.m95xiu.avclip.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AvPlayer_ViewBinding implements Unbinder {

    private AvPlayer target;

    public AvPlayer_ViewBinding(AvPlayer target) {
        // With a single argument, the views are searched for inside the target itself.
        this(target, target);
    }

    public AvPlayer_ViewBinding(AvPlayer target, View source) {
        this.target = target;
        target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", AvPlayerImageView.class);
        target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    }

    public void unbind() {
        AvPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_thumbnail = null;
        target.iv_switch = null;
    }

}
