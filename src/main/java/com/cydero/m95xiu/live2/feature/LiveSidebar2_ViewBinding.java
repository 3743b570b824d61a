/*
 * Copies LiveSidebar2's bound views from an inflated root into its fields, and nulls them again on
 * unbind. Utils.findRequiredViewAsType throws when a required view is missing, while the
 * status-bar holder uses plain findViewById and may stay null. unbind clears its target reference
 * first, so a second call throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.baselive.R;

public class LiveSidebar2_ViewBinding implements Unbinder {
    private LiveSidebar2 target;

    public LiveSidebar2_ViewBinding(LiveSidebar2 target, View source) {
        this.target = target;

        target.rlytSide = Utils.findRequiredViewAsType(source, R.id.rlyt_side, "field 'rlytSide'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", MySmartRefreshLayout.class);
        target.vHolder = source.findViewById(R.id.view_sidebar_holder);
    }

    @Override
    public void unbind() {
        LiveSidebar2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytSide = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.vHolder = null;
    }
}
