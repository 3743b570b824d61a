/*
 * Finds the three views MicrophoneOrderFragment2 needs in a given view by id, stores them in its
 * fields, and clears those fields again on unbind.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.baselive.R;

public class MicrophoneOrderFragment2_ViewBinding implements Unbinder {
    private MicrophoneOrderFragment2 target;

    public MicrophoneOrderFragment2_ViewBinding(MicrophoneOrderFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.smart_header, "field 'mClassicsHeader'", IRefreshView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MicrophoneOrderFragment2 target = this.target;
        // A second unbind returns quietly, since the first one already set target to null.
        if (target == null) return;
        this.target = null;

        target.mRecyclerView = null;
        target.mClassicsHeader = null;
        target.mSmartRefreshLayout = null;
    }
}
