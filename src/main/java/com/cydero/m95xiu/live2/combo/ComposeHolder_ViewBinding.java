/*
 * Extends the base combo binding with the three compose views. The base constructor first binds
 * the five shared fields. The sweep view, gift count and fire image are then looked up in the same
 * root view, and a missing id throws, as in the base.
 */
package com.cydero.m95xiu.live2.combo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.combo.SweepView;

public class ComposeHolder_ViewBinding extends ComboHolder_ViewBinding {
    private ComposeHolder holder;

    public ComposeHolder_ViewBinding(ComposeHolder composeHolder, View view) {
        super(composeHolder, view);
        this.holder = composeHolder;
        composeHolder.sweepView = Utils.findRequiredViewAsType(view, R.id.sv_sweep, "field 'sweepView'", SweepView.class);
        composeHolder.tv_gift_count = Utils.findRequiredViewAsType(view, R.id.tv_gift_count, "field 'tv_gift_count'", TextView.class);
        composeHolder.iv_fire = Utils.findRequiredViewAsType(view, R.id.iv_fire, "field 'iv_fire'", ImageView.class);
    }
}
