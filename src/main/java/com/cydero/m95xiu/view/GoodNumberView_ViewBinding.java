/*
 * Fills GoodNumberView's five child fields by id when ButterKnife binds it. Each lookup is
 * required and checked against the expected class, so a missing id or a view of another type in
 * good_number_item makes construction throw. unbind clears only the stored target and leaves the
 * view's fields set.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class GoodNumberView_ViewBinding implements Unbinder {
    private GoodNumberView target;

    public GoodNumberView_ViewBinding(GoodNumberView target, View source) {
        this.target = target;

        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
        target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
        target.left_logo = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'left_logo'", ImageView.class);
        target.right_logo = Utils.findRequiredViewAsType(source, R.id.right_logo, "field 'right_logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
