/*
 * ButterKnife binder for the three location-header views. It keeps references to the two clickable
 * views so unbind can detach their listeners, and routes taps on them through
 * DebouncingOnClickListener to target.onClick. unbind nulls the fragment fields and listener
 * holders, and a second call throws.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class LivingListViewFragment_ViewBinding implements Unbinder {
    private LivingListViewFragment target;

    private View locationView;
    private View selectCityView;

    /**
     * `target` is final because the anonymous click listeners below capture it.
     */
    public LivingListViewFragment_ViewBinding(final LivingListViewFragment target, View source) {
        this.target = target;

        target.clChangeArea = Utils.findRequiredViewAsType(source, R.id.layout_living_list_near_header_cl, "field 'clChangeArea'", ConstraintLayout.class);
        View view;
        // Throws if the view is missing; the message names both the field and the click method
        // that need it.
        view = Utils.findRequiredView(source, R.id.tv_layout_living_list_near_header_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_layout_living_list_near_header_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        // DebouncingOnClickListener ignores further clicks until the next main-thread frame after
        // one click is handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_layout_living_list_near_header_select_city, "field 'tvSelectCity' and method 'onClick'");
        target.tvSelectCity = Utils.castView(view, R.id.tv_layout_living_list_near_header_select_city, "field 'tvSelectCity'", TextView.class);
        selectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LivingListViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clChangeArea = null;
        target.tvLocation = null;
        target.tvSelectCity = null;

        // Removing the listeners drops their captured references to the fragment.
        locationView.setOnClickListener(null);
        locationView = null;
        selectCityView.setOnClickListener(null);
        selectCityView = null;
    }
}
