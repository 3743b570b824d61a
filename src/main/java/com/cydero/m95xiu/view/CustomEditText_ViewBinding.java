/*
 * Binds CustomEditText's two view fields to the views with ids et_view and iv_clean under the
 * source view, using ButterKnife's required-view lookup, which fails if either view is absent or
 * of another type. unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class CustomEditText_ViewBinding implements Unbinder{
    private CustomEditText target;
    public CustomEditText_ViewBinding(CustomEditText target,View source) {
        this.target = target;
        target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", EditText.class);
        target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    }

    @Override public void unbind() {
        CustomEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_view = null;
        target.iv_clean = null;
    }
}
