/*
 * Looks up the three views of a side-menu row by resource id and stores them on the holder, then
 * clears them again on unbind. Utils.findRequiredViewAsType throws with the field's description
 * when a view is absent or of the wrong type.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SideAdapter$SideViewHolder_ViewBinding implements Unbinder {
    private SideAdapter.SideViewHolder target;

    public SideAdapter$SideViewHolder_ViewBinding(SideAdapter.SideViewHolder target, View source) {
        this.target = target;

        target.imgvType = Utils.findRequiredViewAsType(source, R.id.imgv_type, "field 'imgvType'", ImageView.class);
        target.imgvTag = Utils.findRequiredViewAsType(source, R.id.imgv_tag, "field 'imgvTag'", ImageView.class);
        target.tvKeng = Utils.findRequiredViewAsType(source, R.id.tv_keng, "field 'tvKeng'", TextView.class);
    }

    @Override
    public void unbind() {
        SideAdapter.SideViewHolder target = this.target;
        // The first unbind nulls the target reference, so a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvType = null;
        target.imgvTag = null;
        target.tvKeng = null;
    }
}
