/*
 * Binds LivePlayingActivity's view fields to views found by id under a source view, and releases
 * them again. The constructor keeps the activity and assigns each field. unbind may then run only
 * once: it nulls the stored target and afterwards every bound field.
 */
package com.cydero.m95xiu.live2.view;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.liveplaying.R;
import com.cydero.m95xiu.live2.widget.ConnectingTextview;
import com.cydero.m95xiu.live2.widget.LivePlayingPagerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivePlayingActivity_ViewBinding implements Unbinder {
    private LivePlayingActivity target;

    public LivePlayingActivity_ViewBinding(LivePlayingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted string names the field in that error.
        target.vsSplitPk = Utils.findRequiredViewAsType(source, R.id.vs_split_pk, "field 'vsSplitPk'", ViewStub.class);
        target.vsChair = Utils.findRequiredViewAsType(source, R.id.vs_chair, "field 'vsChair'", ViewStub.class);

        target.vsMenu = Utils.findRequiredViewAsType(source, R.id.vs_menu, "field 'vsMenu'", ViewStub.class);
        target.vsHeartRain = Utils.findRequiredViewAsType(source, R.id.vs_heart_rain, "field 'vsHeartRain'", ViewStub.class);
        target.vsCombo = Utils.findRequiredViewAsType(source, R.id.vs_combo, "field 'vsCombo'", ViewStub.class);

        target.mPagerLayout = Utils.findRequiredViewAsType(source, R.id.fl_playingpager, "field 'mPagerLayout'", LivePlayingPagerLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // tvConnecting is the only optional binding, so a missing tv_connecting leaves the field
        // null instead of throwing.
        target.tvConnecting = Utils.findOptionalViewAsType(source, R.id.tv_connecting, "field 'tvConnecting'", ConnectingTextview.class);
    }

    @Override
    public void unbind() {
        LivePlayingActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.vsSplitPk = null;
        target.vsChair = null;
        target.vsMenu = null;
        target.vsHeartRain = null;
        target.vsCombo = null;
        target.mPagerLayout = null;
        target.mSmartRefreshLayout = null;
        target.tvConnecting = null;
    }
}
