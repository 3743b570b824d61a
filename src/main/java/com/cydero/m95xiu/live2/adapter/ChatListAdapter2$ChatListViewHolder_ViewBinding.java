/*
 * Finds the outer chat list's RecyclerView and unread-count label inside a content view, assigns
 * both to the holder, and releases them on unbind. Unbind may run only once. The target is set to
 * null before the fields are cleared, so a repeat call throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ChatListAdapter2$ChatListViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter2.ChatListViewHolder target;

  public ChatListAdapter2$ChatListViewHolder_ViewBinding(ChatListAdapter2.ChatListViewHolder target,
      View source) {
    this.target = target;

    // The field named rv_recyclerview maps to the rv_public_chat id, not to an id of the same
    // name, so the content view must contain that RecyclerView.
    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_public_chat, "field 'rv_recyclerview'", RecyclerView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListAdapter2.ChatListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recyclerview = null;
    target.tv_unread = null;
  }
}
