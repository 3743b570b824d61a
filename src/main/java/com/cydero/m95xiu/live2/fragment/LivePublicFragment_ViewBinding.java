/*
 * Binds the chat container and the chat list of LivePublicFragment by id, and both lookups are
 * required. unbind nulls those two fields and its own target, so a second call throws. No click
 * listener is attached here, so unbind has nothing to detach.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;

public class LivePublicFragment_ViewBinding implements Unbinder {
  private LivePublicFragment target;

  public LivePublicFragment_ViewBinding(LivePublicFragment target, View source) {
    this.target = target;

    target.mChatMessagegParent = Utils.findRequiredViewAsType(source, R.id.rl_public_chat, "field 'mChatMessagegParent'", RelativeLayout.class);
    target.mChatMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_public_chat, "field 'mChatMessageRv'", InterceptTouchRecyclerView.class);
  }

  @Override
  public void unbind() {
    LivePublicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatMessagegParent = null;
    target.mChatMessageRv = null;
  }
}
