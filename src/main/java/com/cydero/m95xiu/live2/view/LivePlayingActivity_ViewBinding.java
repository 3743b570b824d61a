package com.cydero.m95xiu.live2.view;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.liveplaying.R;
import com.cydero.m95xiu.live2.widget.ConnectingTextview;
import com.cydero.m95xiu.live2.widget.LivePlayingPagerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds LivePlayingActivity fields from source. Every id used here must exist in the activity's
 * layout.
 */
public class LivePlayingActivity_ViewBinding implements Unbinder {
    private LivePlayingActivity target;

    public LivePlayingActivity_ViewBinding(LivePlayingActivity target, View source) {
        this.target = target;
        // The vs* fields hold ViewStubs, so the activity must inflate a stub before it can reach
        // the views inside it.
        target.vsSplitPk = Utils.b(source, R.id.vs_split_pk, "field 'vsSplitPk'", ViewStub.class);
        target.vsChair = Utils.b(source, R.id.vs_chair, "field 'vsChair'", ViewStub.class);

        target.vsMenu = Utils.b(source, R.id.vs_menu, "field 'vsMenu'", ViewStub.class);
        target.vsHeartRain = Utils.b(source, R.id.vs_heart_rain, "field 'vsHeartRain'", ViewStub.class);
        target.vsCombo = Utils.b(source, R.id.vs_combo, "field 'vsCombo'", ViewStub.class);

        target.mPagerLayout = Utils.b(source, R.id.fl_playingpager, "field 'mPagerLayout'", LivePlayingPagerLayout.class);
        target.mSmartRefreshLayout = Utils.b(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // tvConnecting is bound through a different helper from the fields above.
        target.tvConnecting = Utils.a(source, R.id.tv_connecting, "field 'tvConnecting'", ConnectingTextview.class);
    }
}
