/*
 * Binds system-message rows of a RecyclerView list, turning each MessageChatListBean into one row
 * layout whose visible parts, texts and tap targets depend on the item's news type and, for some
 * types, its activate sub-state. Each bind rebuilds the row: convert first resets listeners,
 * optional views and clickable flags, then one switch branch turns on what that type needs. Taps
 * never act inside the adapter; they are forwarded to an ISystemMessageListener held only weakly,
 * so a listener that was never set or has been collected makes taps do nothing. Small helpers
 * build two-colored spans and format the row's timestamp.
 */
package com.cydero.m95xiu.adapter.messages;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.app.messagelibs.transformation.ShrinkCropTransformation;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.ExpressionUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class SystemRecycleViewAdapter extends BaseMultiItemQuickAdapter<MessageChatListBean, BaseViewHolder> {
    /**
     * Held as a weak reference so the adapter does not keep the listener alive; every click
     * handler re-reads it and checks both the reference and its target for null before calling.
     */
    private WeakReference<ISystemMessageListener> listener;

    /**
     * Each call replaces the previous reference; until this is called the field stays null and all
     * row taps are ignored.
     */
    public void setListener(ISystemMessageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public SystemRecycleViewAdapter(List<MessageChatListBean> data) {
        super(data);
        // Registers the single row layout under view type 0; convert binds nothing for a holder of
        // any other view type.
        addItemType(0, R.layout.item_system_message_content);
    }

    /**
     * Binds one row. Because holders are recycled, the steps before the switch restore a neutral
     * state (content row listener removed, optional views hidden, text and content block not
     * clickable, avatar clickable with the profile handler), so nothing from a previous item leaks
     * in. Each case then shows only its own parts. A null item or holder returns without touching
     * the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, final MessageChatListBean item) {
        if (null == item || null == holder) {
            return;
        }
        if (holder.getItemViewType() == 0) {

            ImageHelper.loadAvatar(mContext, item.getSendHeadImage(), (ImageView) holder.getView(R.id.imgv_head), R.drawable.img_user_icon);
            // Default avatar handler reports the sender uid and the fixed value 2 to
            // onAvatarClick; some branches below remove, replace or disable it.
            holder.getView(R.id.imgv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.get() != null) {
                        listener.get().onAvatarClick(item.getSendUid(), 2);
                    }
                }
            });
            // Only types 4 and 5 set a listener on rlyt_content again below; clearing it here
            // stops a recycled row of another type from firing onContentClick.
            holder.getView(R.id.rlyt_content).setOnClickListener(null);
            holder.setText(R.id.tv_time, formatTime(item.getCreateTime()));
            // Hides the thumbnail, preview text, state label and action bar; a branch that needs
            // one of them makes it visible again, so no branch may rely on their old visibility.
            hideOptionalViews(holder);
            // A view that is not clickable does not turn a tap into a click, so these flags keep
            // listeners left from an earlier binding of a recycled row from reacting; type 7 and
            // the linked HTML sub-state turn them back on.
            holder.getView(R.id.tv_content).setClickable(false);
            holder.getView(R.id.imgv_head).setClickable(true);
            holder.getView(R.id.llyt_content).setClickable(false);
            // tv_name and tv_handler visibility are not reset above, so each outer branch and each
            // listed activate value sets them itself.
            switch (item.getNewsType()) {
                case 1:
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_name, item.getSendNickname());
                    holder.setText(R.id.tv_content, item.getContent());
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    // Type 1 drops the avatar listener that was set above, so taps on this row's
                    // avatar do nothing.
                    holder.getView(R.id.imgv_head).setOnClickListener(null);
                    break;
                // Type 2 shows the name and raw content and keeps the shared avatar handler.
                case 2:
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_name, item.getSendNickname());
                    holder.setText(R.id.tv_content, item.getContent());
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    break;
                case 7:
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_name, item.getSendNickname());
                    holder.setText(R.id.tv_content, item.getContent());
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    // Type 7 moves the tap target from the avatar to the whole content block: the
                    // avatar keeps its listener but is marked not clickable, and llyt_content
                    // reports onContentClick.
                    holder.getView(R.id.imgv_head).setClickable(false);
                    holder.getView(R.id.llyt_content).setClickable(true);
                    holder.getView(R.id.llyt_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && listener.get() != null) {
                                listener.get().onContentClick(item);
                            }
                        }
                    });
                    break;
                // Type 3 covers group membership events; activate selects the sub-state, and the
                // content text is a fixed label rather than the item's content, except for
                // sub-state 7.
                case 3:
                    holder.d(R.id.tv_content, ContextCompat.getColor(LokApp.app(), R.color.c666666));
                    switch (item.getActivate()) {
                        // Pending request: both action buttons are shown and wired, the accept
                        // button to onAcceptRequest and the reject button to onRejectRequest.
                        case 1:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                            holder.getView(R.id.llyt_oper).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_content, "申请加入你的帮会");
                            holder.getView(R.id.tv_sure).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_sure, "接受");
                            holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null && listener.get() != null) {
                                        listener.get().onAcceptRequest(item);
                                    }
                                }
                            });
                            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_cancel, "拒绝");
                            holder.getView(R.id.tv_cancel).setEnabled(true);
                            holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null && listener.get() != null) {
                                        listener.get().onRejectRequest(item);
                                    }
                                }
                            });
                            break;
                        // Processed requests (2 and 3) show who handled them through getProcessing
                        // plus a fixed state label; sub-state 4 shows a state label without a
                        // handler line.
                        case 2:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.getView(R.id.tv_handler).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_handler, "处理人：" + item.getProcessing());
                            holder.setText(R.id.tv_content, "申请加入你的帮会");
                            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_state, "已接受");
                            break;
                        case 3:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.getView(R.id.tv_handler).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_handler, "处理人：" + item.getProcessing());
                            holder.setText(R.id.tv_content, "申请加入你的帮会");
                            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_state, "已拒绝");
                            break;
                        case 4:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                            holder.setText(R.id.tv_content, "申请加入你的帮会");
                            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_state, "已取消");
                            break;
                        // Sub-states 5 and 6 are notices with no buttons or state label; only 5
                        // names a handler.
                        case 5:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.getView(R.id.tv_handler).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_handler, "处理人：" + item.getProcessing());
                            holder.setText(R.id.tv_content, "已被移出你的帮会");
                            break;
                        case 6:
                            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_name, item.getSendNickname());
                            holder.setText(R.id.tv_content, "已退出你的帮会");
                            holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                            break;
                        // Sub-state 7 renders the content as HTML. With a URL, the name is shown,
                        // tapping the text calls onContentClick and the avatar is made
                        // unclickable; without one, the avatar becomes the tap target and calls
                        // onItemClick instead of onAvatarClick.
                        case 7:
                            holder.getView(R.id.tv_name).setVisibility(View.GONE);
                            holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                            holder.setText(R.id.tv_content, Html.fromHtml(item.getContent()));

                            if (!TextUtils.isEmpty(item.getUrl())) {
                                holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_name, item.getSendNickname());
                                holder.getView(R.id.tv_content).setClickable(true);
                                holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null && listener.get() != null) {
                                            listener.get().onContentClick(item);
                                        }
                                    }
                                });
                                holder.getView(R.id.imgv_head).setClickable(false);
                            } else {
                                holder.getView(R.id.imgv_head).setClickable(true);
                                holder.getView(R.id.imgv_head).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null && listener.get() != null) {
                                            listener.get().onItemClick(item);
                                        }
                                    }
                                });
                            }

                            break;
                    }
                    break;
                // Types 4 and 5 share the same preview logic: the whole content row calls
                // onContentClick, and activate picks the preview. 1 shows getSpannableText in
                // tv_dynamic, 2 passes getContent to loadImage for the thumbnail with the video
                // flag hidden, 3 does the same with the flag shown, and any other value leaves
                // every preview hidden.
                case 4:
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_name, item.getSendNickname());
                    holder.setText(R.id.tv_content, "赞了你的动态");
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    holder.getView(R.id.rlyt_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && listener.get() != null) {
                                listener.get().onContentClick(item);
                            }
                        }
                    });
                    holder.d(R.id.tv_content, ContextCompat.getColor(LokApp.app(), R.color.c666666));
                    switch (item.getActivate()) {
                        case 1:
                            holder.getView(R.id.tv_dynamic).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_dynamic, item.getSpannableText());
                            break;
                        case 2:
                            holder.getView(R.id.rlyt_thumb).setVisibility(View.VISIBLE);
                            ImageHelper.loadImage(mContext, item.getContent(), (ImageView) holder.getView(R.id.imgv_thumb), 0);
                            holder.getView(R.id.imgv_video_flag).setVisibility(View.GONE);
                            break;
                        case 3:
                            holder.getView(R.id.rlyt_thumb).setVisibility(View.VISIBLE);
                            ImageHelper.loadImage(mContext, item.getContent(), (ImageView) holder.getView(R.id.imgv_thumb), 0);
                            holder.getView(R.id.imgv_video_flag).setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                // Type 5 puts the commenter's name and a fixed suffix into tv_name, while the body
                // comes from getComment through ExpressionUtil; getContent still feeds the image
                // preview below.
                case 5:
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    // Example: nickname "Ann" gives "Ann#评论"; buildCommentText splits at index 3
                    // and yields "Ann " in the first color followed by the suffix in the second.
                    holder.setText(R.id.tv_name, buildCommentText(item.getSendNickname() + "#评论", 0xff5b6a92, 0xff666666));

                    SpannableString sbContent = ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getComment());
                    holder.setText(R.id.tv_content, sbContent);

                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    holder.getView(R.id.rlyt_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && listener.get() != null) {
                                listener.get().onContentClick(item);
                            }
                        }
                    });
                    holder.d(R.id.tv_content, ContextCompat.getColor(LokApp.app(), R.color.c000000));
                    switch (item.getActivate()) {
                        case 1:
                            holder.getView(R.id.tv_dynamic).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_dynamic, item.getSpannableText());
                            break;
                        case 2:
                            holder.getView(R.id.rlyt_thumb).setVisibility(View.VISIBLE);
                            ImageHelper.loadImage(mContext, item.getContent(), (ImageView) holder.getView(R.id.imgv_thumb), 0);
                            holder.getView(R.id.imgv_video_flag).setVisibility(View.GONE);
                            break;
                        case 3:
                            holder.getView(R.id.rlyt_thumb).setVisibility(View.VISIBLE);
                            ImageHelper.loadImage(mContext, item.getContent(), (ImageView) holder.getView(R.id.imgv_thumb), 0);
                            holder.getView(R.id.imgv_video_flag).setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                // Type 6 shows the follow notice in tv_content with tv_name hidden; the action bar
                // depends on whether the current user already follows the sender, checked by
                // passing the sender uid as a string to isAttenId.
                case 6:
                    holder.getView(R.id.tv_name).setVisibility(View.GONE);
                    holder.setText(R.id.tv_content, buildCommentText(item.getSendNickname() + "#关注了你", 0xff5b6a92, 0xff666666));
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    if (!AppUser.getInstance().getUser().isAttenId(String.valueOf(item.getSendUid()))) {
                        // Not yet followed: only the accept-side button is shown, relabeled as a
                        // follow action and wired to onFollowRequest, while the cancel button
                        // stays hidden.
                        holder.getView(R.id.llyt_oper).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_sure).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_sure, "关注");
                        holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
                        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null && listener.get() != null) {
                                    listener.get().onFollowRequest(item);
                                }
                            }
                        });
                    } else {
                        // Already followed: the action bar and its button are hidden and a fixed
                        // state label is shown instead.
                        holder.getView(R.id.llyt_oper).setVisibility(View.GONE);
                        holder.getView(R.id.tv_sure).setVisibility(View.GONE);
                        holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_state, "已关注");
                    }
                    break;
                default:
                    // Unknown types show name and raw content like type 2, but the avatar is made
                    // unclickable so its profile listener does not react to taps.
                    holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_name, item.getSendNickname());
                    holder.setText(R.id.tv_content, item.getContent());
                    holder.getView(R.id.tv_handler).setVisibility(View.GONE);
                    holder.getView(R.id.imgv_head).setClickable(false);
                    break;
            }

        }
    }

    /**
     * Hides the four optional parts that only some types use; convert calls it once per bind
     * before the switch.
     */
    private void hideOptionalViews(BaseViewHolder holder) {
        holder.getView(R.id.rlyt_thumb).setVisibility(View.GONE);
        holder.getView(R.id.tv_dynamic).setVisibility(View.GONE);
        holder.getView(R.id.tv_state).setVisibility(View.GONE);
        holder.getView(R.id.llyt_oper).setVisibility(View.GONE);
    }

    // Splits the text at the first '#' and colors the part before it with colorA, the rest with colorB.
    private SpannableStringBuilder buildCommentText(String wholeText, int colorA, int colorB) {
        // Only the first '#' splits, so a nickname that itself contains '#' breaks there and the
        // rest of the nickname goes into the second color. With no '#' the builder is returned
        // empty; both callers append a '#' suffix, so they always get text.
        int index = wholeText.indexOf("#");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (index >= 0) {
            String textA = wholeText.substring(0, wholeText.indexOf("#"));
            String textB = wholeText.substring(wholeText.indexOf("#") + 1, wholeText.length());
            // The '#' itself is dropped, so the added space is what separates the name from the
            // suffix in the output.
            SpannableString sA = applyColorSpan(textA + " ", colorA);
            SpannableString sB = applyColorSpan(textB, colorB);
            stringBuilder.append(sA).append(sB);
        }
        return stringBuilder;
    }

    private SpannableString applyColorSpan(String text, int color) {
        // One foreground span covers the whole text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // later at either end uncolored, and an empty text gets a zero-length span.
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private String formatTime(long createTime) {
        // The timestamp is passed unchanged to TimeUtils, which produces the row's time label.
        return TimeUtils.formatMessageTime(createTime);
    }

    /**
     * Callbacks for every tap the rows support; each receives the bound item, except
     * onAvatarClick, which gets the sender uid and a fixed type value. They run from view click
     * handlers, so on the UI thread.
     */
    public interface ISystemMessageListener {
        void onAvatarClick(int userId, int utype);

        void onItemClick(MessageChatListBean item);

        void onAcceptRequest(MessageChatListBean item);

        void onRejectRequest(MessageChatListBean item);

        void onFollowRequest(MessageChatListBean item);

        void onContentClick(MessageChatListBean item);
    }

    /**
     * Supplies target sizes to ShrinkCropTransformation by asking ApplicationUtil.calcImageSize
     * with the application context, returning the int array that helper computes from the source
     * width and height.
     */
    private ShrinkCropTransformation.TransformListener transformListener
            = new ShrinkCropTransformation.TransformListener() {

        @Override
        public int[] computeSize(int srcWidth, int srcHeight) {
            return ApplicationUtil.calcImageSize(LokApp.app(), srcWidth, srcHeight);
        }
    };
}
