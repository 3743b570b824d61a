/*
 * Assigns LivePkView's bound fields from the inflated layout by view id, and nulls them again on
 * unbind.
 */
package com.cydero.m95xiu.live2.widget.pkview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.StrokeTextView;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.CircleCornerProgressBar;

public class LivePkView_ViewBinding implements Unbinder {
    private LivePkView target;

    /**
     * Utils.findRequiredViewAsType fails with an exception naming the field when a view is missing
     * or of another type, so the pk_view layout must contain every id listed here.
     */
    public LivePkView_ViewBinding(LivePkView target, View source) {
        this.target = target;

        target.imgvTop = Utils.findRequiredViewAsType(source, R.id.imgv_top, "field 'imgvTop'", ImageView.class);
        target.imgvBottom = Utils.findRequiredViewAsType(source, R.id.imgv_bottom, "field 'imgvBottom'", ImageView.class);
        target.imgvTopWin = Utils.findRequiredViewAsType(source, R.id.imgv_top_win, "field 'imgvTopWin'", ImageView.class);
        target.imgvBottomWin = Utils.findRequiredViewAsType(source, R.id.imgv_bottom_win, "field 'imgvBottomWin'", ImageView.class);
        target.pbTop = Utils.findRequiredViewAsType(source, R.id.pb_top, "field 'pbTop'", CircleCornerProgressBar.class);
        target.pbBottom = Utils.findRequiredViewAsType(source, R.id.pb_bottom, "field 'pbBottom'", CircleCornerProgressBar.class);
        target.tvFireTop = Utils.findRequiredViewAsType(source, R.id.tv_fire_top, "field 'tvFireTop'", TextView.class);
        target.tvFireBottom = Utils.findRequiredViewAsType(source, R.id.tv_fire_bottom, "field 'tvFireBottom'", TextView.class);
        target.tv_fire_add_left = Utils.findRequiredViewAsType(source, R.id.tv_fire_add_left, "field 'tv_fire_add_left'", StrokeTextView.class);
        target.tv_fire_add_right = Utils.findRequiredViewAsType(source, R.id.tv_fire_add_right, "field 'tv_fire_add_right'", StrokeTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and returns, so unbinding more than once does
        // nothing.
        LivePkView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        // After this, the bound fields are null. Code in LivePkView that null-checks them, such as
        // the progress bars and "+n" texts in setmLiveActivity, then skips that work.
        target.imgvTop = null;
        target.imgvBottom = null;
        target.imgvTopWin = null;
        target.imgvBottomWin = null;
        target.pbTop = null;
        target.pbBottom = null;
        target.tvFireTop = null;
        target.tvFireBottom = null;
        target.tv_fire_add_left = null;
        target.tv_fire_add_right = null;
        target.tv_time = null;
    }
}
