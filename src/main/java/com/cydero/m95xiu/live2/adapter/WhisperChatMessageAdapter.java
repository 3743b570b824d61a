/*
 * Renders the messages of one whisper conversation in two layouts: type 0 for messages shown as
 * the user's own, and type 1 for the other party's, which also carry an avatar. Both turn the
 * message content into an expression spannable before binding.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableString;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.util.List;

public class WhisperChatMessageAdapter extends BaseMultiItemQuickAdapter<WhisperMessageBean.Message, BaseViewHolder> {
    public WhisperChatMessageAdapter(List<WhisperMessageBean.Message> data) {
        super(data);
        // These keys must match the item type each Message reports, because the multi-item adapter
        // picks the layout by that value.
        addItemType(0, R.layout.item_whisper_chat_message_myself);
        addItemType(1, R.layout.item_whisper_chat_message_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhisperMessageBean.Message item) {
        SpannableString mText = ExpressionUtil.createExpressionSpannable(DobyApp.app(), item.getContent());

        // Any type other than 0 falls to the other-party branch, which loads the avatar using the
        // message's title as the image source.
        if (helper.getItemViewType() == 0) {
            helper.a(R.id.tv_item_whisper_chat_message_myself,mText);
        } else {
            ImageHelper.loadImage(mContext, item.getTitle(), (ImageView) helper.getView(R.id.item_whisper_chat_message_other_header_civ), R.drawable.img_user_icon);
            helper.a(R.id.item_whisper_chat_message_other_content_tv,mText);
        }
    }
}
