/*
 * After the base binding runs, binds the dialog's countdown text, two tip texts and close button,
 * throwing if any required view is missing or has the wrong type.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class SplitPkLimitDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
    private SplitPkLimitDialogFragment target;

    public SplitPkLimitDialogFragment_ViewBinding(SplitPkLimitDialogFragment target, View source) {
        // The base binding runs first, so the fields inherited from BaseFullDialogFragment are set
        // before these four.
        super(target, source);
        this.target = target;

        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    }
}
