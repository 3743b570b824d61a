/*
 * Binds the chat feature's three views with ButterKnife. The constructor looks up the required
 * views in source by id and stores them in the target's fields. unbind clears those fields and
 * releases the target, and a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;

public class LiveChatMessage2_ViewBinding implements Unbinder {
    private LiveChatMessage2 target;

    public LiveChatMessage2_ViewBinding(LiveChatMessage2 target, View source) {
        this.target = target;
        target.parent = Utils.findRequiredView(source, R.id.rl_public_chat, "field 'parent'");
        target.rvPublicChat = Utils.findRequiredViewAsType(source, R.id.rv_public_chat, "field 'rvPublicChat'", InterceptTouchRecyclerView.class);
        target.mContestSpace = Utils.findRequiredView(source, R.id.v_contest_space, "field 'mContestSpace'");
    }

    @Override
    public void unbind() {
        LiveChatMessage2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.parent = null;
        target.rvPublicChat = null;
        target.mContestSpace = null;
        this.target = null;
    }
}
