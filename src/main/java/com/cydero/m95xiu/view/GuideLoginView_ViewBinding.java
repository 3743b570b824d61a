/*
 * ButterKnife binder for GuideLoginView: it finds tv_login, rlyt_tip and tv_tip in the source view
 * and stores them in the target's fields. It also routes tv_login clicks through a debouncing
 * listener to the target's onClick. unbind reverses this by clearing the fields and removing the
 * click listener.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class GuideLoginView_ViewBinding implements Unbinder {
    private GuideLoginView target;

    private View loginClickView;

    public GuideLoginView_ViewBinding(final GuideLoginView target, View source) {
        this.target = target;
        // Required lookups throw if the id is not in the inflated layout, so a layout missing any
        // of these three views fails at bind time.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlytTip = Utils.findRequiredViewAsType(source, R.id.rlyt_tip, "field 'rlytTip'",
                RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip,"field 'tvTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideLoginView target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogin = null;
        target.rlytTip = null;
        target.tvTip = null;

        loginClickView.setOnClickListener(null);
        loginClickView = null;
    }
}
