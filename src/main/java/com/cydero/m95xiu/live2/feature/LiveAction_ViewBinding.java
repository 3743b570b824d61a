/*
 * ButterKnife binder: the constructor looks up the required flyt_action view in source and assigns
 * it to the target's flytAction; unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.Live2InterceptFrameLayout;

public class LiveAction_ViewBinding implements Unbinder {
    private LiveAction target;

    public LiveAction_ViewBinding(LiveAction target, View source) {
        this.target = target;

        target.flytAction = Utils.findRequiredViewAsType(source, R.id.flyt_action, "field 'flytAction'", Live2InterceptFrameLayout.class);
    }

    @Override
    public void unbind() {
        LiveAction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flytAction = null;
    }
}
