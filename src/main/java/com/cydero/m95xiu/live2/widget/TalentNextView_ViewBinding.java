/*
 * Connects TalentNextView's four annotated fields to their views in the inflated layout by id, and
 * clears them again on unbind.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.baselive.R;

public class TalentNextView_ViewBinding implements Unbinder {
    private TalentNextView target;

    /**
     * Each lookup is required: if an id is missing from source or the view has another type,
     * binding fails.
     */
    public TalentNextView_ViewBinding(TalentNextView target, View source) {
        this.target = target;
        target.imgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_head, "field 'imgvHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        TalentNextView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.imgvHead = null;
        target.tvName = null;
        target.tvLimit = null;
        target.tvTip = null;
    }
}
