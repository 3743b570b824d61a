/*
 * Binds StudioStartLayout's three view fields from the given source view and routes record-button
 * clicks through a debouncing listener to target.onClick. unbind clears those fields and the click
 * listener, and it can succeed only once.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.WaveView;

public class StudioStartLayout_ViewBinding implements Unbinder {
    private StudioStartLayout target;

    private View startRecordView;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type; the record button is
     * kept so unbind can detach its listener.
     */
    public StudioStartLayout_ViewBinding(StudioStartLayout target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_startRecord, "field 'iv_startRecord' and method 'onClick'");
        target.iv_startRecord = Utils.castView(view, R.id.iv_startRecord, "field 'iv_startRecord'", ImageView.class);
        startRecordView = view;
        // The debouncing listener filters out rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    }
    @Override
    public void unbind() {
        StudioStartLayout target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_startRecord = null;
        target.wave = null;
        target.tv_progress = null;

        startRecordView.setOnClickListener(null);
        startRecordView = null;
    }
}
