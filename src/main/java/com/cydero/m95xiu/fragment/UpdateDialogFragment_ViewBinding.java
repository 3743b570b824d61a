/*
 * Binds UpdateDialogFragment's four view fields (the frame, the content text and both buttons) to
 * the views with matching ids inside the source view. Each lookup fails if its view is missing or
 * has the wrong type. unbind nulls all four fields and the fragment reference, so a second call
 * throws instead of clearing again.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
    private UpdateDialogFragment target;

    public UpdateDialogFragment_ViewBinding(UpdateDialogFragment target, View source) {
        this.target = target;

        target.llytFrame = Utils.findRequiredViewAsType(source, R.id.llyt_frame, "field 'llytFrame'", LinearLayout.class);
        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTV'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateDialogFragment target = this.target;
        // The check relies on target having been nulled by the first unbind, which makes repeated
        // unbinding an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llytFrame = null;
        target.mContentTV = null;
        target.btnCancel = null;
        target.btnUpdate = null;
    }
}
