/*
 * Binds LastCountDownView's imgvCountDown to R.id.imgv_count on construction and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LastCountDownView_ViewBinding implements Unbinder {
    private LastCountDownView target;

    public LastCountDownView_ViewBinding(LastCountDownView target, View source) {
        this.target = target;

        // Throws if source has no such id or the view found is not an ImageView.
        target.imgvCountDown = Utils.findRequiredViewAsType(source, R.id.imgv_count, "field 'imgvCountDown'", ImageView.class);
    }

    @Override
    public void unbind() {
        LastCountDownView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvCountDown = null;
    }
}
