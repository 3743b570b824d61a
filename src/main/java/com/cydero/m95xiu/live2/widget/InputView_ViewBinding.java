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

/**
 * Binds InputView's expression, image and broadcast buttons, edit text, send button, quick-chat
 * and broadcast lists and placeholders from source.
 */
public class InputView_ViewBinding implements Unbinder {
    private InputView target;

    public InputView_ViewBinding(InputView target, View source) {
        this.target = target;
        // Each binding names the expected view class, so the layout must declare a view of that
        // type at each id.
        target.mExpressionImgBtn = Utils.b(source, R.id.iv_show_expresstion, "field 'mExpressionImgBtn'", ImageButton.class);
        target.mSendImgImgBtn = Utils.b(source, R.id.iv_send_img, "field 'mSendImgImgBtn'", ImageButton.class);
        target.mExpressionView = Utils.b(source, R.id.rl_live_express, "field 'mExpressionView'", NewExpressionView.class);
        target.mEditText = Utils.b(source, R.id.et_chat_edit, "field 'mEditText'", LiveEditText.class);
        target.mSendTv = Utils.b(source, R.id.btn_send_chat, "field 'mSendTv'", TextView.class);
        target.mBroadCastImgBtn = Utils.b(source, R.id.iv_show_broadcast, "field 'mBroadCastImgBtn'", ImageButton.class);
        target.mQuickChatRv = Utils.b(source, R.id.rv_qucik_chat, "field 'mQuickChatRv'", RecyclerView.class);
        target.mQuickChatLl = Utils.b(source, R.id.ll_qucik_chat, "field 'mQuickChatLl'", LinearLayout.class);
        target.mPlaceHolderFl = Utils.b(source, R.id.place_holder, "field 'mPlaceHolderFl'", FrameLayout.class);
        target.mCleanImgView = Utils.b(source, R.id.iv_clean, "field 'mCleanImgView'", ImageView.class);
        target.mWordCountTv = Utils.b(source, R.id.input_word_count_tv, "field 'mWordCountTv'", TextView.class);
        target.mBroadcastTipsTv = Utils.b(source, R.id.input_broadcast_tips_tv, "field 'mBroadcastTipsTv'", TextView.class);
        target.mBroadcastSendTv = Utils.b(source, R.id.input_broadcast_send_tv, "field 'mBroadcastSendTv'", TextView.class);
        target.mBroadcastListCl = Utils.b(source, R.id.input_broadcast_list_cl, "field 'mBroadcastListCl'", ConstraintLayout.class);
        target.mBroadcastContentRv = Utils.b(source, R.id.input_broadcast_list_rv, "field 'mBroadcastContentRv'", RecyclerView.class);
        // This is bound without a class, so mBottomView stays a plain View.
        target.mBottomView = Utils.a(source, R.id.input_bottom_placeholder_view, "field 'mBottomView'");
        // This is looked up directly with findViewById, which gives null when the layout has no
        // input_bottom_line, so users of mBottomLine must allow null.
        target.mBottomLine = source.findViewById(R.id.input_bottom_line);
    }
}
