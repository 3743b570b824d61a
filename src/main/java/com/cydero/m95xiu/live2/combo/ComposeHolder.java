/*
 * Holder for the compose combo row; it adds the sweep view, gift count text and fire image to the
 * base combo views, and ComposeHolder_ViewBinding fills them.
 */
package com.cydero.m95xiu.live2.combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydero.library.baselive.R;

import com.cydero.m95xiu.live2.widget.combo.SweepView;

public class ComposeHolder extends ComboHolder {
    @BindView(R.id.sv_sweep)
    protected SweepView sweepView;
    @BindView(R.id.tv_gift_count)
    protected TextView tv_gift_count;
    @BindView(R.id.iv_fire)
    protected ImageView iv_fire;

    public ComposeHolder (View itemView) {
        super(itemView);
    }
}
