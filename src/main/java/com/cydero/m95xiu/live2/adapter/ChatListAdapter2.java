/*
 * Drives the live room's public chat list. It holds a list of parsed messages, builds a row for
 * each view type, and tracks whether the user is parked at the bottom, so a new message either
 * scrolls into view or raises a new-message count on a label. The constructor pulls the
 * RecyclerView, its LinearLayoutManager and the unread label out of the outer content view. The
 * scroll-state callback keeps atBottom current on idle, drag and settle events. atBottom and
 * unreadCount are the shared state that addMessage, refresh, scrollToBottom and
 * onScrollStateChange read and write. addMessage can collapse back-to-back entrance messages from
 * low-level users by replacing the last row instead of appending.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.viewholder.BaseRecyclerViewHolder;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.manager.LiveChatLayoutManager;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.util.ChatConfigManager;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.widget.ChatMessageGuideLinearLayout;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameBetWinBean;

import java.util.List;

public class ChatListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LiveChatLayoutManager.OnScrollStateChanged {
    //region ****************************变量申明****************************
    private boolean atBottom = true;
    /**
     * Public and set from the constructor; selects the PC variants of the chat layouts and,
     * together with room orientation, the whisper-guide background.
     */
    public boolean pcMode = false;
    /**
     * Raw count of messages appended while away from the bottom. Only its clamped value is
     * displayed, and scrollToBottom resets it to 0.
     */
    private int unreadCount;//未读消息数目
    private LiveActivity liveActivity;
    /**
     * Stored by reference, not copied. Every change made through this adapter is followed by an
     * item notification so the RecyclerView stays in step.
     */
    private List<ParseResult2> messages;
    private LayoutInflater inflater;
    /**
     * Wraps the content view given to the constructor; it supplies the RecyclerView whose layout
     * manager drives every position check, and the unread label.
     */
    private ChatListViewHolder listViewHolder;
    private LinearLayoutManager layoutManager;
    //endregion

    public ChatListAdapter2(LiveActivity activity, List<ParseResult2> data, View contentView, boolean pcMode) {
        liveActivity = activity;
        messages = data;
        listViewHolder = new ChatListViewHolder(contentView);
        // The RecyclerView must already have a LinearLayoutManager or subclass attached, because
        // isLastItemVisible, scrollToBottom and clampUnreadCount all call through this reference.
        layoutManager = (LinearLayoutManager) listViewHolder.rv_recyclerview.getLayoutManager();
        this.pcMode = pcMode;
        inflater = LayoutInflater.from(activity);

        // Tapping the unread label jumps to the newest message and clears the count.
        listViewHolder.tv_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToBottom(true);
            }
        });
    }

    /**
     * 更新未读消息提示
     *
     * @param action 0:更新为0个未读，1:更新未读数+1,-1:更新未读
     */
    private void updateUnreadHint(int action) {
        // Any action other than 0, 1 or -1 does nothing. Only action 1 changes the count upward;
        // -1 redisplays it after the visible range has moved.
        if (action == 0) {
            unreadCount = 0;
            // 清零并隐藏未读提示
            if (listViewHolder != null && listViewHolder.tv_unread.isShown()) {
                // INVISIBLE keeps the label's layout space, so showing it again does not shift
                // neighbouring views.
                listViewHolder.tv_unread.setVisibility(View.INVISIBLE);
            }
        } else if (action == 1) {
            // Pre-increment: the stored count rises before clamping, so the first unseen message
            // already shows 1.
            int realCount = clampUnreadCount(++unreadCount);
            // 未读消息递增，这种情况下一定要显示未读通知。
            if (listViewHolder != null) {
                listViewHolder.tv_unread.setText(realCount + "条新消息");
                if (!listViewHolder.tv_unread.isShown()) {
                    listViewHolder.tv_unread.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == -1) {
            int realCount = clampUnreadCount(unreadCount);
            // 只刷新未读数文字
            if (listViewHolder != null) {
                listViewHolder.tv_unread.setText(realCount + "条新消息");
            }
        }
    }

    /**
     * 添加新消息
     */
    public void addMessage(ParseResult2 message) {
        // The merge check runs only on a non-empty list. Any exception inside it, such as a
        // payload that is not a WSChater, is printed, and the message falls through to a plain
        // append.
        if (ObjectUtils.isNotEmpty(messages)) {
            try {
                // 最后一条消息的位置
                int lastPosition = messages.size() - 1;
                ParseResult2 lastMessage = messages.get(lastPosition);
                // 新消息和最后一条消息都为入场消息时，满足条件则替换旧消息
                if (lastMessage.chatBean.getItemType() == 2 && message.chatBean.getItemType() == 2) {
                    WSChater LastChater = (WSChater) lastMessage.chatBean.getPayload();
                    WSChater NewChater = (WSChater) message.chatBean.getPayload();
                    // 都不是自己、都无排名、等级都低于3且距上条消息不足3秒时执行替换
                    if (isNotSelfChat(AppUser.getInstance().getUser().getuId(), LastChater, NewChater) && hasNoRank(LastChater, NewChater) && isLowLevel(LastChater, NewChater) && isRecentMessage(message.chatBean)) {
                        XiuLog.info("addItemFreeze", "入场消息替换开始执行");
                        // 替换掉原消息
                        messages.remove(lastMessage);
                        // 原消息移除
                        notifyRemoved(lastPosition);
                        // 添加新消息
                        messages.add(message);
                        // 通知加入新的消息
                        notifyInserted(messages.size() - 1);
                        // Returns before the bottom/unread handling below, so a replacement never
                        // scrolls the list or raises the unread count.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Normal path: append, notify the new last index, then either follow to the bottom or
        // count the message as unread.
        messages.add(message);
        notifyInserted(messages.size() - 1);

        // atBottom is not recomputed here; it is the value last written by the scroll callback or
        // scrollToBottom.
        if (isAtBottom()) {//用户在底部 滚动到底部显示最新消息
            scrollToBottom(true);
        }else {
            updateUnreadHint(1);//刷新显示未读消息内容
        }
    }

    /**
     * Removes index 0 and notifies that position; does nothing on an empty list and leaves
     * unreadCount untouched.
     */
    public void removeOldest() {
        if (!messages.isEmpty()) {
            messages.remove(0);
            notifyRemoved(0);
        }
    }

    /**
     * Rebinds every row, then takes the same bottom/unread branch as addMessage, but with -1 so
     * the count is only redisplayed and not raised.
     */
    public void refresh() {
        notifyDataSetChanged();
        if (isAtBottom()) {
            scrollToBottom(true);
        } else {
            updateUnreadHint(-1);
        }
    }

    private void notifyInserted(int i) {
        notifyItemInserted(i);
    }

    private void notifyRemoved(int i) {
        notifyItemRemoved(i);
    }

    /**
     * 最后一项是否可见
     */
    private boolean isLastItemVisible() {
        // Example: with 40 items and last visible position 39, 39 >= 39 gives true. On an empty
        // list, -1 (RecyclerView.NO_POSITION) >= -1 also gives true.
        return layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
    }

    /**
     * 清除未读并标记在底部，anim为true时滚动到最后一项
     */
    public void scrollToBottom(boolean anim) {
        updateUnreadHint(0);//清除未读消息
        this.atBottom = true;//更新滑动状态
        // With anim false, only the count and state are reset. The idle scroll callback calls it
        // that way because the last row is already on screen.
        if (anim) {
            layoutManager.scrollToPosition(getItemCount() - 1);
        }
    }

    //未读数不超过未显示的条数，且限制在1到50之间
    private int clampUnreadCount(int unreadcount) {
        // The limit is item count minus last visible position, one more than the number of rows
        // below the viewport. Example: 100 items with position 89 last visible gives 11, so an
        // unread count of 30 shows as 11.
        int limit = layoutManager.getItemCount() - layoutManager.findLastVisibleItemPosition();
        int realCount = Math.min(limit, unreadcount);
        //定义最大显示50条
        if (realCount >= 50 + 1) {
            realCount = 50;
        } else if (realCount <= 0) {
            realCount = 1;
        }
        return realCount;
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    //当前房间竖屏Or横屏
    private boolean isVerticalRoom() {
        return liveActivity.vm().isVerticalRoom();
    }

    /**
     * Both wealth levels must be below 3, and a null on either side gives false. Example: levels 2
     * and 3 give false.
     */
    private boolean isLowLevel(WSChater oldChater, WSChater newChater) {
        if (oldChater != null && newChater != null) {
            boolean isLowLevel = oldChater.getWealthLevel() < 3;
            if (isLowLevel) {
                isLowLevel = newChater.getWealthLevel() < 3;
            }
            return isLowLevel;
        }
        return false;
    }

    /**
     * Both ranks must be 0. A null on either side gives true here, but isLowLevel and
     * isNotSelfChat return false for nulls, so the replacement still does not happen.
     */
    private boolean hasNoRank(WSChater oldChater, WSChater newChater) {
        if (oldChater != null && newChater != null) {
            boolean hasNoRank = oldChater.getRank() == 0;
            if (hasNoRank) {
                hasNoRank = newChater.getRank() == 0;
            }
            return hasNoRank;
        }
        return true;
    }

    /**
     * The current user's id must differ from both uids; a null chater on either side gives false.
     */
    private boolean isNotSelfChat(int userId, WSChater oldChater, WSChater newChater) {
        if (oldChater == null || newChater == null) {
            return false;
        }
        return userId != oldChater.getUid() && userId != newChater.getUid();
    }

    private boolean isRecentMessage(ChatAdapterBean chatAdapterBean) {
        if (chatAdapterBean != null && liveActivity != null) {
            // 根据频率对新旧消息进行替换
            long timeInterval = System.currentTimeMillis() - liveActivity.getLiveChatMessage().getLastChatTime();
            return timeInterval < 3000L;
        } else {
            return false;
        }
    }

    //region ****************************RecyclerView重写方法****************************
    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of failing.
        if (messages == null) {
            return 0;
        }
        return messages.size();
    }

    @Override
    public void onScrollStateChange(int recyclerViewState) {
        // On idle, bottom state is recomputed from the last visible position and either the count
        // is reset or the label refreshed. Dragging or settling clears atBottom at once, so
        // messages arriving mid-scroll count as unread.
        if (recyclerViewState == RecyclerView.SCROLL_STATE_IDLE) {
            atBottom = isLastItemVisible();
            if (atBottom) {
                scrollToBottom(false);
            } else {
                updateUnreadHint(-1);//更新未读消息
            }
        } else if (recyclerViewState == RecyclerView.SCROLL_STATE_DRAGGING ||
                recyclerViewState == RecyclerView.SCROLL_STATE_SETTLING) {
            atBottom = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each message's state field is its view type; onCreateViewHolder maps it to a layout and
        // stores it on the holder.
        return messages.get(position).state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatListHolder holder = null;
        // Types 3 and 4 build a GuideChatListHolder, whose item view must be a
        // ChatMessageGuideLinearLayout. Every other value, including unlisted ones that reach
        // default, builds a plain ChatListHolder. Default, 7, 8 and 9 pick layouts by room
        // orientation, and default and 9 also by pcMode.
        switch (viewType) {
            default://普通聊天消息
                holder = new ChatListHolder(inflater.inflate(ThemeController.getChatMsgLayout(null, isVerticalRoom(), pcMode), parent, false), viewType);
                break;

            case 7://粉丝消息
                holder = new ChatListHolder(inflater.inflate(ThemeController.getFansChatLayout(null, isVerticalRoom()), parent, false), viewType);
                break;
            case 8://粉丝入场消息
                holder = new ChatListHolder(inflater.inflate(ThemeController.getFansComeInLayout(null, isVerticalRoom()), parent, false), viewType);
                break;
            case 5://lv26聊天消息
                holder = new ChatListHolder(inflater.inflate(R.layout.item_chat_msg_lv26_chat, parent, false), viewType);
                break;
            case 6://lv27入场消息
                holder = new ChatListHolder(inflater.inflate(R.layout.item_chat_msg_lv27_comein, parent, false), viewType);
                break;
            case 2://PC礼物自定义消息
                holder = new ChatListHolder(inflater.inflate(R.layout.item_chat_msg_pc_gift_custom, parent, false), viewType);
                break;
            case 3://关注提示
                holder = new GuideChatListHolder(inflater.inflate(R.layout.item_chat_msg_guide_follow, parent, false), viewType);
                break;
            case 4://私信
                holder = new GuideChatListHolder(inflater.inflate(R.layout.item_chat_msg_guide_whisper, parent, false), viewType);
                break;
            case 9:
                holder = new ChatListHolder(inflater.inflate(ThemeController.getChatMsgNewLayout(null, isVerticalRoom(), pcMode), parent, false), viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder onCreateViewHolder returns is a ChatListHolder, so this cast holds. The
        // switch uses the type stored at creation.
        ChatListHolder viewHolder = (ChatListHolder) holder;
        ParseResult2 result = messages.get(position);
        viewHolder.message = result;
        switch (viewHolder.viewType) {
            // Prepends 已 to the configured link text when the current user already follows the uid
            // returned by getAnchor().getAnchorUid().
            case 3://关注引导
                ((GuideChatListHolder) viewHolder).tv_follow.setText((liveActivity != null && AppUser.getInstance().getUser().isAttenId(liveActivity.vm().getAnchor().getAnchorUid()) ? "已" : "") + ChatConfigManager.getInstance().getFollowToastLinkText());
                break;
            case 4://私信引导
                GuideChatListHolder holder1 = (GuideChatListHolder) viewHolder;
                // Uses the holder's own activity, which is null when the item's context is not a
                // LiveActivity; in that case the avatar stays as the layout inflated it.
                if (holder1.liveActivity != null) {
                    ImageHelper.loadImage(holder1.liveActivity, holder1.liveActivity.vm().getAnchor().getHeadImage(), holder1.iv_follow, R.drawable.img_user_icon);
                }
                break;
            case 1://水果游戏中奖消息
                // Type 1 expects a FruitGameBetWinBean extra. The header is appended only for a
                // nonzero winner count with a non-empty nickname list, and this must happen before
                // setText below reads result.builder.
                FruitGameBetWinBean bean = (FruitGameBetWinBean) viewHolder.message.chatBean.getExtra();
                if (bean != null && bean.getWinnersCounts() != 0) {
                    if (!TextUtils.isEmpty(bean.getNicknameList())) {
                        result.appendHeader();
                    }
                }
                break;
            case 7://粉丝消息
                if (viewHolder.message.chatBean != null) {
                    WSChatBean payload = (WSChatBean) viewHolder.message.chatBean.getPayload();
                    if (payload != null) {
                        // Sets the background drawable's level from the sender's fans level, so
                        // the tv_chat background only changes per level if it is a level-aware
                        // drawable.
                        viewHolder.tv_chat.getBackground().setLevel(payload.getSender().getFansLevel());
                    }
                }
                break;
            case 8://粉丝入场消息
                ChatAdapterBean chatAdapterBean = viewHolder.message.chatBean;
                if(chatAdapterBean != null) {
                    // Type 8 casts the payload to WSChater and reads its own fans level, whereas
                    // type 7 casts to WSChatBean and reads the sender's.
                    WSChater payload = (WSChater) chatAdapterBean.getPayload();
                    if (payload != null){
                        viewHolder.tv_chat.getBackground().setLevel(payload.getFansLevel());
                    }
                }
                break;
        }
        // Every row gets 14sp text and the message's builder. LinkMovementMethod makes clickable
        // spans in the builder respond to taps.
        viewHolder.tv_chat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        viewHolder.tv_chat.setText(result.builder);

        viewHolder.tv_chat.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //endregion
    //region ****************************嵌套holder****************************
    static class ChatListViewHolder extends BaseViewHolder {
        /**
         * Fields are assigned through ChatListAdapter2$ChatListViewHolder_ViewBinding, which maps
         * rv_recyclerview to rv_public_chat.
         */
        @BindView(R2.id.rv_public_chat)
        RecyclerView rv_recyclerview;
        @BindView(R2.id.tv_unread)
        TextView tv_unread;

        public ChatListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Non-static so the constructor can read the adapter's pcMode and isVerticalRoom.
     */
    class GuideChatListHolder extends ChatListHolder {
        public LiveActivity liveActivity;
        public ChatMessageGuideLinearLayout guideLayout;
        @BindView(R2.id.tv_follow)
        public TextView tv_follow;
        @BindView(R2.id.iv_follow)
        public ImageView iv_follow;

        public GuideChatListHolder(View itemView, int viewType) {
            super(itemView, viewType);
            // Null when the item view's context is not a LiveActivity; then no click listener is
            // attached to tv_follow.
            liveActivity = itemView.getContext() instanceof LiveActivity ? (LiveActivity) itemView.getContext() : null;
            // The inflated root must be a ChatMessageGuideLinearLayout, or this cast throws while
            // onCreateViewHolder runs.
            guideLayout = (ChatMessageGuideLinearLayout) itemView;
            switch (viewType) {
                case 3:
                    guideLayout.setViewType(1);
                    if (liveActivity != null) {
                        // The tag tells the shared listener which action was tapped; the follow
                        // and whisper rows register the same getLiveChatMessage() object.
                        tv_follow.setTag("95xiu_follow");
                        tv_follow.setOnClickListener(liveActivity.getLiveChatMessage());
                    }
                    break;
                case 4:
                    guideLayout.setViewType(2);
                    // Uses the phone background when pcMode is set or the room is vertical, and
                    // the PC background otherwise.
                    guideLayout.setBackgroundResource(pcMode || isVerticalRoom() ? R.drawable.bg_txt_chat_guide_whisper_phone : R.drawable.bg_txt_chat_guide_whisper_pc);
                    tv_follow.setText(ChatConfigManager.getInstance().getWhisperToastLinkText());
                    tv_chat.setTextColor(ThemeController.getDefaultTextColor(null, isVerticalRoom(), pcMode));
                    if (liveActivity != null) {
                        tv_follow.setTag("95xiu_private_chat");
                        tv_follow.setOnClickListener(liveActivity.getLiveChatMessage());
                    }
                    break;
            }
        }
    }

    static class ChatListHolder extends BaseRecyclerViewHolder {
        /**
         * Stored at creation so onBindViewHolder can switch on it without looking up the type
         * again; message holds the last result bound to this row.
         */
        public int viewType;
        public ParseResult2 message;

        @BindView(R2.id.tv_chat)
        public TextView tv_chat;

        public ChatListHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }
    }

    //endregion
}
