/*
 * Binds each conversation summary to one preview row: the other party's avatar and nickname, an
 * unread-count badge, and the newest message rendered through ExpressionUtil. Rows come from the
 * list given to the constructor, one WhisperMessageBean per row.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableString;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.util.List;

public class WhispePreviewAdapter extends BaseQuickAdapter<WhisperMessageBean, BaseViewHolder> {
    public WhispePreviewAdapter(List<WhisperMessageBean> data) {
        super(R.layout.item_whisper_preview, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WhisperMessageBean item) {
        // img_user_icon goes in as the default image for the avatar view.
        ImageHelper.loadImage(mContext, item.getChater().getAvatarUrl(), (ImageView) helper.getView(R.id.item_whisper_preview_header_civ), R.drawable.img_user_icon);
        // The badge view gets the count as a string, plus true, only for a positive count; zero or
        // less gets false and no new text.
        if (item.getUnreadCount() > 0) {
            helper.a(R.id.item_whisper_preview_tips_tv, item.getUnreadCount() + "");
            helper.a(R.id.item_whisper_preview_tips_tv, true);
        } else {
            helper.a(R.id.item_whisper_preview_tips_tv, false);
        }
        // Only the last message is previewed, so with 3 messages index 2 is used. An empty list
        // gives an empty string, so a recycled row drops the previous conversation's text.
        if (item.getMessages().size() > 0) {
            SpannableString mText = ExpressionUtil.createExpressionSpannable(DobyApp.app(), item.getMessages().get(item.getMessages().size() - 1).getContent());
            helper.a(R.id.item_whisper_preview_message_tv, mText);
        } else {
            helper.a(R.id.item_whisper_preview_message_tv, "");
        }
        helper.a(R.id.item_whisper_preview_name_tv, item.getChater().getNickName());
    }


}
