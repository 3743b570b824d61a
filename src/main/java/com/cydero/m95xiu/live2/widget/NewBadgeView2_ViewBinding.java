/*
 * Links NewBadgeView2's two view fields to views found by id under the given root, failing if
 * either is missing or of the wrong type. unbind clears them.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class NewBadgeView2_ViewBinding implements Unbinder {
    private NewBadgeView2 target;

    public NewBadgeView2_ViewBinding(NewBadgeView2 target, View source) {
        this.target = target;

        target.ll_badge_content = Utils.findRequiredViewAsType(source, R.id.ll_badge_content, "field 'll_badge_content'", LinearLayout.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    }

    @Override
    public void unbind() {
        NewBadgeView2 target = this.target;
        if (target == null) {
            return;
        }
        // Clearing the target first makes any later unbind return at once.
        this.target = null;
        target.ll_badge_content = null;
        target.tv_more = null;
    }
}
