package com.cydero.m95xiu.live2.combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydero.m95xiu.live2.widget.combo.SweepView;

/**
 * Adds the sweep, gift count and firework views to the base combo views.
 */
public class ComposeHolder extends ComboHolder {
    @BindView
    protected SweepView sweepView;
    @BindView
    protected TextView tv_gift_count;
    @BindView
    protected ImageView iv_fire;

    public ComposeHolder (View itemView) {
        super(itemView);
    }
}
