package com.cydero.m95xiu.adapter.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.m95xiu.live2.util.XiuImageHelper;

import java.util.List;

/**
 * 私信聊天信息的adapter
 */
public class MessageChatListAdapter extends BaseMultiItemQuickAdapter<MessageChatListBean, BaseViewHolder> {

    /**
     * Item types 0, 1 and 2 use the sender, receiver and invite layouts. fromChatType 3 only swaps
     * the receiver layout, so type 1 rows in that chat use the friend receiver layout.
     */
    public MessageChatListAdapter(List<MessageChatListBean> mData, int fromChatType) {
        super(mData);
        // 0: 发送, 1: 接收, 2: 邀请
        addItemType(0, R.layout.item_message_chat_list_sender);
        if (fromChatType != 3)
            addItemType(1, R.layout.item_message_chat_list_receiver);
        else
            addItemType(1, R.layout.item_message_chat_list_friend_receiver);
        addItemType(2, R.layout.item_message_chat_list_invite);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MessageChatListBean item) {


        // tv_time shows only on items marked selected. An exception while formatting or binding is
        // printed and the rest of the row still binds.
        try {
            helper.setText(R.id.tv_time, TimeUtils.formatMessageTime(item.getCreateTime()))
                    .getView(R.id.tv_time).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.a(R.id.iv_header);


        if (item.getNewsType() == 2) {   // 图片类型
            // Image rows start from a 149 x 149 size, passed through ScreenUtils.dp2px. This default
            // is kept for loading when the bean has no dimensions or the calculated size has a
            // zero side.
            int width = ScreenUtils.dp2px(149f);

            int height = ScreenUtils.dp2px(149f);
            helper.a(R.id.iv_content);
            helper.getView(R.id.fl_content).setVisibility(View.GONE);
            // A zero width or height skips the calculation, and iv_content keeps whatever layout
            // params it already had.
            if (item.getImageHeight() != 0 && item.getImageWidth() != 0) {
                // 根据高度和宽度获取到图片长度和宽度
                int[] widtnHeights = ImageHelper.getDisplaySize(item.getImageWidth(), item.getImageHeight());
                if (widtnHeights[0] != 0 && widtnHeights[1] != 0) {
                    width = widtnHeights[0];
                    height = widtnHeights[1];
                    // The calculated size goes into the layout params and also into the load call
                    // below, so the view and the requested image match.
                    ViewGroup.LayoutParams layoutParams2 = helper.getView(R.id.iv_content).getLayoutParams();
                    layoutParams2.width = widtnHeights[0];
                    layoutParams2.height = widtnHeights[1];
                    helper.getView(R.id.iv_content).setLayoutParams(layoutParams2);
                }
            }


            XiuImageHelper.loadMessageImage(mContext,
                    item,
                    R.drawable.ic_message_chatlist_photo_error,
                    R.drawable.ic_message_chatlist_photo_default
                    , width, height, ((ImageView) helper.getView(R.id.iv_content)));

            // Image rows hide fl_content. Invite rows (type 2) also hide iv_content.
            if (helper.getItemViewType() != 2) {
                helper.getView(R.id.iv_content).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_content).setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_content, item.getSpannableText());
            // Text rows hide iv_content in every layout except the invite one, where it is left as
            // it is.
            if (helper.getItemViewType() != 2) {
                helper.getView(R.id.iv_content).setVisibility(View.GONE);
            }
            helper.getView(R.id.fl_content).setVisibility(View.VISIBLE);
        }


        ImageHelper.loadRoundImage(mContext, item.getSendHeadImage(), helper.getView(R.id.iv_header), R.drawable.ic_default_coner_head, ScreenUtils.dp2px(10f));

        switch (item.getItemType()) {
            case 0:
                helper.a(R.id.ib_msg_resend);

                // For sent items, unreadCount carries the send state: -1 failed (resend shown), 1
                // sending (progress shown), 0 sent. Any other value hides both.
                if (item.getUnreadCount() == -1) {
                    // 显示发送失败图标，隐藏发送进度
                    helper.getView(R.id.ib_msg_resend).setVisibility(View.VISIBLE);
                    helper.getView(R.id.pb_msg_loading).setVisibility(View.GONE);
                } else if (item.getUnreadCount() == 1) {
                    // 发送进度
                    helper.getView(R.id.ib_msg_resend).setVisibility(View.GONE);
                    helper.getView(R.id.pb_msg_loading).setVisibility(View.VISIBLE);
                } else if (item.getUnreadCount() == 0) {
                    // 发送成功，隐藏全部
                    helper.getView(R.id.ib_msg_resend).setVisibility(View.GONE);
                    helper.getView(R.id.pb_msg_loading).setVisibility(View.GONE);
                } else {
                    // 其他状态，隐藏全部
                    helper.getView(R.id.ib_msg_resend).setVisibility(View.GONE);
                    helper.getView(R.id.pb_msg_loading).setVisibility(View.GONE);
                }
                break;

            case 1:
                //昵称
                if (item.getType() != 3) {
                    helper.setText(R.id.tv_nick_name, item.getSendNickname());
                }
                break;
            case 2:
                helper.b(R.id.tv_jump, true);
                helper.a(R.id.tv_jump);
                break;
        }

    }


}
