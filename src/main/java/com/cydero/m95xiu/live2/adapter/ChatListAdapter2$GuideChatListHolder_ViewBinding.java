/*
 * Adds the follow text and image of guide rows to the base chat-row binding. The super constructor
 * binds tv_chat first, then this class binds tv_follow and iv_follow. Unbind clears this class's
 * fields before delegating, so the shared tv_chat is cleared last.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ChatListAdapter2$GuideChatListHolder_ViewBinding extends ChatListAdapter2$ChatListHolder_ViewBinding {
  private ChatListAdapter2.GuideChatListHolder target;

  public ChatListAdapter2$GuideChatListHolder_ViewBinding(ChatListAdapter2.GuideChatListHolder target,
      View source) {
    super(target, source);

    // Kept apart from the parent's private target so this class can clear its own fields; the
    // parent clears its copy in super.unbind().
    this.target = target;

    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatListAdapter2.GuideChatListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_follow = null;
    target.iv_follow = null;

    super.unbind();
  }
}
