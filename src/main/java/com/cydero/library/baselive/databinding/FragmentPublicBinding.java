/*
 * Holds the two views of the room's public chat: a RelativeLayout container and an
 * InterceptTouchRecyclerView. FragmentPublicBindingImpl hands both over through the protected
 * constructor.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;

/**
 * Binding for the room's public chat (fragment_public). No variables.
 */
public abstract class FragmentPublicBinding extends ViewDataBinding {
  public final RelativeLayout rlPublicChat;

  public final InterceptTouchRecyclerView rvPublicChat;

  /**
   * rlPublicChat comes from slot 1 and rvPublicChat from slot 2 of the subclass's array.
   */
  protected FragmentPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlPublicChat,
      InterceptTouchRecyclerView rvPublicChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPublicChat = rlPublicChat;
    this.rvPublicChat = rvPublicChat;
  }
}
