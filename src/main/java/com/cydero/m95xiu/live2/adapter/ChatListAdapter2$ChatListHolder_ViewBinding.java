/*
 * Binds the chat row holder's tv_chat field to its view when constructed and sets it back to null
 * on unbind. Unbind runs once: the target reference is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ChatListAdapter2$ChatListHolder_ViewBinding implements Unbinder {
  private ChatListAdapter2.ChatListHolder target;

  public ChatListAdapter2$ChatListHolder_ViewBinding(ChatListAdapter2.ChatListHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated row has no TextView with id tv_chat, so every layout a ChatListHolder
    // is built from must contain one.
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListAdapter2.ChatListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chat = null;
  }
}
