/*
 * Binds MessageChatListActivity's views through Butter Knife: the constructor finds the input view
 * and the attention hint layout by id and sends attention-button clicks to the activity's onClick.
 * unbind later clears those references.
 */
package com.cydero.m95xiu.activity.messages;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.InputView;

public class MessageChatListActivity_ViewBinding implements Unbinder {
    private MessageChatListActivity target;
    /**
     * Kept only so that unbind can detach the click listener installed below.
     */
    private View attentionButton;

    public MessageChatListActivity_ViewBinding(final MessageChatListActivity messageChatListActivity, View view) {
        this.target = messageChatListActivity;
        messageChatListActivity.ivInput = Utils.findRequiredViewAsType(view, R.id.iv_input, "field 'ivInput'", InputView.class);
        messageChatListActivity.rlAttentionHint = Utils.findRequiredViewAsType(view, R.id.rl_attention_hint, "field 'rlAttentionHint'", RelativeLayout.class);
        // The required lookups throw if the layout lacks the id, so the layout must contain all
        // three views.
        View btnAttention = Utils.findRequiredView(view, R.id.btn_attention, "method 'onClick'");
        this.attentionButton = btnAttention;
        // The listener is debounced, so a rapid repeat click is dropped before it reaches the
        // activity.
        btnAttention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                messageChatListActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MessageChatListActivity target = this.target;
        // Once target is cleared, a second unbind returns here.
        if (target == null) {
            return;
        }
        this.target = null;
        target.ivInput = null;
        target.rlAttentionHint = null;
        attentionButton.setOnClickListener(null);
        attentionButton = null;
    }
}
