/*
 * Binds EditableDialogFragment's own views after the base binding has filled the inherited ones.
 * Each lookup is required, so a layout lacking tv_explain, et_content or iv_clean makes
 * construction throw. None of these views gets a listener here.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;

public class EditableDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
    private EditableDialogFragment target;

    public EditableDialogFragment_ViewBinding(EditableDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    }
}
