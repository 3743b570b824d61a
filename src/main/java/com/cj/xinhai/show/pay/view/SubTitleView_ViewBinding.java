/*
 * Sets SubTitleView's two CheckedTextView fields by id from a source view and clears them on
 * unbind. The one-argument constructor searches the target itself.
 */
package com.cj.xinhai.show.pay.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class SubTitleView_ViewBinding implements Unbinder {
    private SubTitleView target;

    public SubTitleView_ViewBinding(SubTitleView target) {
        this(target, target);
    }

    public SubTitleView_ViewBinding(SubTitleView target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CheckedTextView.class);
        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        SubTitleView target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_sub_title = null;
    }
}
