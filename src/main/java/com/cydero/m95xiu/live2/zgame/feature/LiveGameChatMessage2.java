/*
 * Chat message feature for the game room binding: after the base chat view is lazily set up, it
 * calls initGameFruitBet on a fruit game activity.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.view.View;

import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.feature.LiveChatMessage2;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;

public class LiveGameChatMessage2 extends LiveChatMessage2<ActivityLiveZgameBinding> {

    public LiveGameChatMessage2(LiveActivity liveActivity, ActivityLiveZgameBinding activityBinding, View mParent) {
        super(liveActivity, activityBinding, mParent);
    }

    @Override
    protected void lazyInitView() {
        super.lazyInitView();
        // initGameFruitBet runs only when the activity is a Live2GameFruitActivity, and only after
        // super.lazyInitView has built the chat views.
        if (activity instanceof Live2GameFruitActivity) {
            ((Live2GameFruitActivity) activity).initGameFruitBet();
        }
    }
}
