/*
 * Binds SystemMessageActivity's tip banner by id and clears it on unbind, after which the
 * activity's tip methods return early.
 */
package com.cydero.m95xiu.activity.messages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity systemMessageActivity, View view) {
        this.target = systemMessageActivity;
        // Throws if the layout has no tv_tip view or that view is not a TextView.
        systemMessageActivity.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Once target is cleared, a repeated unbind returns here.
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvTip = null;
    }
}
