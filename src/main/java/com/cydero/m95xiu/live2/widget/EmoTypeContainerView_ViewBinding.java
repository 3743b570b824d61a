/*
 * Links the open button found inside the inflated VIP panel to the container's onClick through a
 * debouncing click listener; unbind drops the stored references and throws if it is called a
 * second time.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class EmoTypeContainerView_ViewBinding implements Unbinder {
    private EmoTypeContainerView target;

    private View openDvipView;

    public EmoTypeContainerView_ViewBinding(final EmoTypeContainerView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open_dvip, "method 'onClick'");
        openDvipView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmoTypeContainerView target = this.target;
        // Clearing target first makes a second unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        openDvipView = null;
    }
}
