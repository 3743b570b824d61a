/*
 * Resolves the single image view of an emoji grid cell by id onto its holder and nulls it on
 * unbind. A missing view raises an exception naming the field, and unbinding twice throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SpecialVipEmoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialVipEmoAdapter.ViewHolder target;

    public SpecialVipEmoAdapter$ViewHolder_ViewBinding(SpecialVipEmoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_shaizi, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SpecialVipEmoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
