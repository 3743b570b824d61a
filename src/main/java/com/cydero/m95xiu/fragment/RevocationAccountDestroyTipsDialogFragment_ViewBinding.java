/*
 * Binds the dialog's tip text and request button from the inflated view at construction. On unbind
 * it nulls them and then delegates to the base binding's unbind.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class RevocationAccountDestroyTipsDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
    private RevocationAccountDestroyTipsDialogFragment target;


    public RevocationAccountDestroyTipsDialogFragment_ViewBinding(RevocationAccountDestroyTipsDialogFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or is not a TextView, naming the
        // quoted field in the error.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_revocation_account_destroy_tips, "field 'tvContent'", TextView.class);
        target.TvRequest = Utils.findRequiredViewAsType(source, R.id.tv_revocation_destroy_request, "field 'TvRequest'", TextView.class);
    }

    @Override
    public void unbind() {
        RevocationAccountDestroyTipsDialogFragment target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.TvRequest = null;

        super.unbind();
    }
}
