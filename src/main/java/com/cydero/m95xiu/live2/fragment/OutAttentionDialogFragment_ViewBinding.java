/*
 * Finds the six views OutAttentionDialogFragment needs in a given view by id, stores them in its
 * fields, and sets them back to null on unbind.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class OutAttentionDialogFragment_ViewBinding implements Unbinder {
    private OutAttentionDialogFragment target;

    public OutAttentionDialogFragment_ViewBinding(OutAttentionDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type, so the layout must contain all six ids.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head_out_attention_dialog, "field 'mHeadIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_out_attention_dialog, "field 'mNameTv'", TextView.class);
        target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.btn_out_attention_dialog, "field 'mAttentionTv'", TextView.class);
        target.mCancleIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel_out_attention_dialog, "field 'mCancleIv'", ImageView.class);
        target.mOutTv = Utils.findRequiredViewAsType(source, R.id.tv_out_out_attention_dialog, "field 'mOutTv'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_out_attention_dialog_root, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OutAttentionDialogFragment target = this.target;
        // Unlike MicrophoneOrderFragment2_ViewBinding, a second unbind throws
        // IllegalStateException instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mNameTv = null;
        target.mAttentionTv = null;
        target.mCancleIv = null;
        target.mOutTv = null;
        target.mFrameLayout = null;
    }
}
