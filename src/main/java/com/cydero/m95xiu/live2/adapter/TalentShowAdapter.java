/*
 * Lists talent-show entries and runs a live countdown for an entry whose time window contains
 * currentTime, which callers set before binding. Entries outside the window get their start-end
 * text for the time view and an invisible live indicator. One XCountDownTimer field is shared by
 * all rows. Binding any active row cancels the previous timer and starts a new one. Its ticks
 * format the remaining time as mm:ss and report seconds to the listener, and its finish removes
 * the item from the data. Each row also gets follow-button styling, avatar, nickname and wealth
 * level.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.abs.OnTalentTimeListener;
import com.cydero.m95xiu.live2.data.WSTalentRoomListItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TalentShowAdapter extends BaseQuickAdapter<WSTalentRoomListItem, BaseViewHolder> {

    private OnTalentTimeListener timeListener;
    private XCountDownTimer countDownTimer;
    private DateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Items bound before this is set are compared against 0.
     */
    private long currentTime;

    public TalentShowAdapter(int layoutResId, List<WSTalentRoomListItem> data, OnTalentTimeListener timeListener) {
        super(layoutResId, data);
        this.timeListener = timeListener;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final WSTalentRoomListItem item) {
        holder.a(R.id.btn_item_talent_show_attention);
        // The item is tagged on the row so timer callbacks can check whether this recycled row
        // still shows the same item before writing to it.
        holder.itemView.setTag(R.id.tv_item_talent_show_time, item);
        if (item.getStartTime()<=currentTime && item.getEndTime()>currentTime) {
            // The remaining span becomes the timer's count; a tick value of 125 prints 02:05
            // through second / 60 and second % 60.
            final int seconds = (int)(item.getEndTime()-currentTime);
            holder.getView(R.id.aclv_item_talent_show).setVisibility(View.VISIBLE);
            holder.d(R.id.tv_item_talent_show_time, ContextCompat.getColor(DobyApp.app(), R.color.cfed428));
            // Only one countdown runs at a time, so an earlier row's timer stops here even if that
            // row is still on screen.
            if (countDownTimer!=null) {
                countDownTimer.cancel();
            }
            (countDownTimer = new XCountDownTimer(seconds, 1000) {
                @Override
                public void onTick(final int second) {
                    // 避免出现秒数为0
                    if (second >= 1 && holder.itemView.getTag(R.id.tv_item_talent_show_time) == item) {
                        try {
                            holder.a(R.id.tv_item_talent_show_time, "剩余: " + String.format(Locale.US, "%02d:%02d", second / 60, second % 60));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    if (timeListener != null) {
                        timeListener.onTalentTimeSecondsSet(second);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // 时间到了之后直接删除该item
                        remove(getData().indexOf(item));
                        if (timeListener != null) {
                            timeListener.onTalentTimeMillisSet(item.getEndTime());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            //开始时间>currentTime或结束时间<=currentTime，显示开始-结束时间
            holder.a(R.id.tv_item_talent_show_time, item.getStartTimeText()+"-"+item.getEndTimeText());
            holder.getView(R.id.aclv_item_talent_show).setVisibility(View.INVISIBLE);
            holder.d(R.id.tv_item_talent_show_time, ContextCompat.getColor(DobyApp.app(), R.color.cb3b3b3));
        }

        // The logged-in user's followed ids decide between two sets of drawable, colour and label
        // string for the button.
        if (AppUser.getInstance().getUser().isAttenId(item.getUid())) {
            holder.c(R.id.btn_item_talent_show_attention, R.drawable.quick_chat_bg_selector);
            holder.d(R.id.btn_item_talent_show_attention, ContextCompat.getColor(DobyApp.app(), R.color.c999999));
            holder.a(R.id.btn_item_talent_show_attention, LanguageUtils.getString(R.string.anchor_info_attentioned));
        } else {
            holder.c(R.id.btn_item_talent_show_attention, R.drawable.talent_show_attention_btn);
            holder.d(R.id.btn_item_talent_show_attention, ContextCompat.getColor(DobyApp.app(), R.color.c333333));
            holder.a(R.id.btn_item_talent_show_attention, LanguageUtils.getString(R.string.anchor_info_attention));
        }
        ImageHelper.loadAvatar(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.iv_item_talent_show_avatar), R.drawable.img_user_icon);
        holder.a(R.id.tv_item_talent_show_audience_name, item.getNickname());
        holder.c(R.id.iv_item_talent_show_wealth_level, LevelRes.getStarByLevel(item.getWealthLevel()).resId);
    }

    /**
     * 释放计数器
     */
    public void release() {
        // After release the listener is gone, so a later rebind still runs timers but reports to
        // no one; cancelCountDown stops only the timer and keeps the listener.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timeListener!=null) {
            timeListener = null;
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
