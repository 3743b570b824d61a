/*
 * Holds typed references to the views of a public chat layout: the chat list, the unread counter,
 * a spacer view and a stub for a fast-chat panel. The stub is inflated later. A subclass supplies
 * the cast views through the constructor, and this class declares no bindable variables.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;
import com.cydero.m95xiu.live2.widget.SizeEventConstraintLayout;

public abstract class LayoutLivePlayingPublicChatBinding extends ViewDataBinding {
  public final RelativeLayout publicChatLayout;

  public final SizeEventConstraintLayout contentLayout;

  public final InterceptTouchRecyclerView chatRecyclerView;

  public final TextView unreadCountView;

  public final View contestSpaceView;

  /**
   * Wraps a ViewStub. Its binding stays null until the stub is inflated, so callers must check it
   * before use.
   */
  public final ViewStubProxy fastChatStub;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected LayoutLivePlayingPublicChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout publicChatLayout,
      SizeEventConstraintLayout contentLayout, InterceptTouchRecyclerView chatRecyclerView,
      TextView unreadCountView, View contestSpaceView, ViewStubProxy fastChatStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicChatLayout = publicChatLayout;
    this.contentLayout = contentLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.unreadCountView = unreadCountView;
    this.contestSpaceView = contestSpaceView;
    this.fastChatStub = fastChatStub;
  }

}
