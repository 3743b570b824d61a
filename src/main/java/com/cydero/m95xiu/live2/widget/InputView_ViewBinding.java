/*
 * Connects an InputView to the chat input views inside a source view by id: the expression, image,
 * broadcast and send controls, the edit text, the quick-chat and broadcast lists, and the
 * placeholders. Every field except mBottomLine is required, and Butter Knife's Utils throws if the
 * view is missing or cannot be cast to the stated class. mBottomLine is looked up with a plain
 * findViewById, so layouts without it still bind. No listeners are attached here, so unbind only
 * nulls the fields. unbind may run once per binding.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class InputView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Doubles as the marker that unbinding has not
     * happened yet.
     */
    private InputView target;

    public InputView_ViewBinding(InputView target, View source) {
        this.target = target;
        target.mExpressionImgBtn = Utils.findRequiredViewAsType(source, R.id.iv_show_expresstion, "field 'mExpressionImgBtn'", ImageButton.class);
        target.mSendImgImgBtn = Utils.findRequiredViewAsType(source, R.id.iv_send_img, "field 'mSendImgImgBtn'", ImageButton.class);
        // The layout must declare these ids as NewExpressionView and LiveEditText (or subclasses),
        // otherwise the cast check throws while binding.
        target.mExpressionView = Utils.findRequiredViewAsType(source, R.id.rl_live_express, "field 'mExpressionView'", NewExpressionView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_chat_edit, "field 'mEditText'", LiveEditText.class);
        target.mSendTv = Utils.findRequiredViewAsType(source, R.id.btn_send_chat, "field 'mSendTv'", TextView.class);
        target.mBroadCastImgBtn = Utils.findRequiredViewAsType(source, R.id.iv_show_broadcast, "field 'mBroadCastImgBtn'", ImageButton.class);
        target.mQuickChatRv = Utils.findRequiredViewAsType(source, R.id.rv_qucik_chat, "field 'mQuickChatRv'", RecyclerView.class);
        target.mQuickChatLl = Utils.findRequiredViewAsType(source, R.id.ll_qucik_chat, "field 'mQuickChatLl'", LinearLayout.class);
        target.mPlaceHolderFl = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'mPlaceHolderFl'", FrameLayout.class);
        target.mCleanImgView = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'mCleanImgView'", ImageView.class);
        target.mWordCountTv = Utils.findRequiredViewAsType(source, R.id.input_word_count_tv, "field 'mWordCountTv'", TextView.class);
        target.mBroadcastTipsTv = Utils.findRequiredViewAsType(source, R.id.input_broadcast_tips_tv, "field 'mBroadcastTipsTv'", TextView.class);
        target.mBroadcastSendTv = Utils.findRequiredViewAsType(source, R.id.input_broadcast_send_tv, "field 'mBroadcastSendTv'", TextView.class);
        target.mBroadcastListCl = Utils.findRequiredViewAsType(source, R.id.input_broadcast_list_cl, "field 'mBroadcastListCl'", ConstraintLayout.class);
        target.mBroadcastContentRv = Utils.findRequiredViewAsType(source, R.id.input_broadcast_list_rv, "field 'mBroadcastContentRv'", RecyclerView.class);
        // Required, but kept as a plain View, so any view type with this id is accepted.
        target.mBottomView = Utils.findRequiredView(source, R.id.input_bottom_placeholder_view, "field 'mBottomView'");
        // Optional binding: the field is null when the layout has no view with this id, and the
        // code that uses it must allow for that.
        target.mBottomLine = source.findViewById(R.id.input_bottom_line);
    }

    @Override
    public void unbind() {
        InputView target = this.target;
        // A second unbind finds the target already null and throws instead of nulling fields on
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so the binding is marked finished even if
        // nulling a field were to throw.
        this.target = null;

        target.mExpressionImgBtn = null;
        target.mSendImgImgBtn = null;
        target.mExpressionView = null;
        target.mEditText = null;
        target.mSendTv = null;
        target.mBroadCastImgBtn = null;
        target.mQuickChatRv = null;
        target.mQuickChatLl = null;
        target.mPlaceHolderFl = null;
        target.mCleanImgView = null;
        target.mWordCountTv = null;
        target.mBroadcastTipsTv = null;
        target.mBroadcastSendTv = null;
        target.mBroadcastListCl = null;
        target.mBroadcastContentRv = null;
        target.mBottomView = null;
        target.mBottomLine = null;
    }
}
