/*
 * Cover feature for the live activity that sets up no views of its own. It only adds a guard to
 * the base show/hide animation so that repeated show or hide requests are ignored.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;

public class LiveCover<T extends ViewDataBinding> extends LiveBaseFeature<T> {
    protected LiveActivity activity;

    public LiveCover(LiveActivity activity, T t, View rootView) {
        super(activity, t, rootView);

        this.activity = activity;
        initViews(t);
    }

    @Override
    protected void initViews(T t) {
    }

    // type: 2 显示，3 隐藏
    @Override
    public void setVisibleAnim(int type, int anim, Object obj, long animationDuration) {
        // Type 2 is ignored while already showing and type 3 while already hidden; otherwise the
        // base class handles the animation.
        if ((type == 2 && isOnShowing()) || (type == 3 && !isOnShowing()))
            return;
        super.setVisibleAnim(type, anim, obj, animationDuration);
    }
}
