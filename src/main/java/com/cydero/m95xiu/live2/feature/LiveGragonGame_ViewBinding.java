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

        target.iv_close = Utils.b(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_help = Utils.b(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
        target.iv_title = Utils.b(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.ll_priceslist = Utils.b(source, R.id.ll_priceslist, "field 'll_priceslist'", LiveDragonPricesLinearView.class);
        target.tv_coin = Utils.b(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        target.tv_wealth = Utils.b(source, R.id.tv_wealth, "field 'tv_wealth'", TextView.class);
        target.tv_charge = Utils.b(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
        target.rl_details = Utils.b(source, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
        target.fl_loading = Utils.b(source, R.id.fl_loading, "field 'fl_loading'", FrameLayout.class);
        target.animation_view = Utils.b(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    }
}
