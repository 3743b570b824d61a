/*
 * Binds ExitDialog's two required text views after the base binding; the tv_title field is filled
 * from the tv_title22 id.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;

public class ExitDialog_ViewBinding extends FullDialogFragment_ViewBinding {
    private ExitDialog target;

    public ExitDialog_ViewBinding(ExitDialog target, View source) {
        super(target, source);

        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title22, "field 'tv_title'", TextView.class);
    }
}
