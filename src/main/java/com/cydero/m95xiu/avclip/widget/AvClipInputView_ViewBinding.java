/*
 * Looks up the two required child views of AvClipInputView by their IDs and assigns them to its
 * package-visible fields, failing if either view is absent or of the wrong type. unbind sets both
 * fields to null and may run only once; a second call throws IllegalStateException.
 */
package com.cydero.m95xiu.avclip.widget;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.InputView;

public class AvClipInputView_ViewBinding implements Unbinder {

    private AvClipInputView target;

    public AvClipInputView_ViewBinding(AvClipInputView target) {
        // With a single argument, the views are searched for inside the target view itself.
        this(target, target);
    }

    public AvClipInputView_ViewBinding(AvClipInputView target, View source) {
        this.target = target;
        target.iv_input = Utils.findRequiredViewAsType(source, R.id.iv_input, "field 'iv_input'", InputView.class);
        target.ff_input = Utils.findRequiredViewAsType(source, R.id.ff_input, "field 'ff_input'", FrameLayout.class);
    }

    public void unbind() {
        AvClipInputView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_input = null;
        target.ff_input = null;
    }

}
