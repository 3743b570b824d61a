/*
 * Connects a HitEggView to the views inside a source view, sends clicks on the egg image and the
 * tip layout to the target's onClick, and undoes all of this in unbind. The constructor looks up
 * each required view by id and stores it in the matching target field. Butter Knife's Utils throws
 * if any of these views is missing or has the wrong type. The two clickable views are also kept
 * here so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class HitEggView_ViewBinding implements Unbinder {
    private HitEggView target;
    /**
     * Kept only so unbind can take off the click listener set in the constructor; the same applies
     * to ivEggView.
     */
    private View rlEggTipView;
    private View ivEggView;

    public HitEggView_ViewBinding(final HitEggView target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_egg, "field 'iv_egg' and method 'onClick'");
        target.iv_egg = Utils.castView(view, R.id.iv_egg, "field 'iv_egg'", ImageView.class);
        this.ivEggView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
        // not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
        target.tv_values = Utils.findRequiredViewAsType(source, R.id.tv_values, "field 'tv_values'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_egg_tip, "field 'rl_egg_tip' and method 'onClick'");
        target.rl_egg_tip = Utils.castView(view2, R.id.rl_egg_tip, "field 'rl_egg_tip'", RelativeLayout.class);
        this.rlEggTipView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_egg_name = Utils.findRequiredViewAsType(source, R.id.tv_egg_name, "field 'tv_egg_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HitEggView target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_egg = null;
        target.tv_price = null;
        target.tv_gift = null;
        target.tv_values = null;
        target.rl_egg_tip = null;
        target.tv_egg_name = null;
        target.tv_num = null;
        target.rl_tips = null;

        // The anonymous listeners capture the target, so clearing them stops these views from
        // holding the HitEggView after unbinding.
        rlEggTipView.setOnClickListener(null);
        rlEggTipView = null;
        ivEggView.setOnClickListener(null);
        ivEggView = null;
    }
}
