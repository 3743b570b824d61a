/*
 * Connects the game panel's views to a LiveGragonGame's fields. The constructor looks up ten views
 * by id in the given source view and assigns each one to the matching target field. unbind later
 * sets all of those fields back to null, and it works only once per binding.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.LiveDragonPricesLinearView;

public class LiveGragonGame_ViewBinding implements Unbinder {
    private LiveGragonGame target;

    public LiveGragonGame_ViewBinding(LiveGragonGame target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, if an id is missing or has another view
        // type, so the inflated layout must contain all ten views.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.ll_priceslist = Utils.findRequiredViewAsType(source, R.id.ll_priceslist, "field 'll_priceslist'", LiveDragonPricesLinearView.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        target.tv_wealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'tv_wealth'", TextView.class);
        target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
        target.rl_details = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
        target.fl_loading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'fl_loading'", FrameLayout.class);
        target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        LiveGragonGame target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null means the target no longer holds references to the panel's
        // views.
        target.iv_close = null;
        target.iv_help = null;
        target.iv_title = null;
        target.ll_priceslist = null;
        target.tv_coin = null;
        target.tv_wealth = null;
        target.tv_charge = null;
        target.rl_details = null;
        target.fl_loading = null;
        target.animation_view = null;
    }
}
