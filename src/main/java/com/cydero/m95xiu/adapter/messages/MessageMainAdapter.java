package com.cydero.m95xiu.adapter.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.ExpressionUtil;
import com.cydero.m95xiu.view.SwipeMenuLayout;

import java.text.ParseException;
import java.util.List;

/**
 * 消息主页的adapter
 *
 */
public class MessageMainAdapter extends BaseMultiItemQuickAdapter<MessageMainBean, BaseViewHolder> {

    /**
     * Set from outside and may be null. While it is null, row clicks and delete clicks do nothing.
     */
    private ISwipeMenuListener swipeMenuListener;

    public void setSwipeMenuListener(ISwipeMenuListener swipeMenuListener) {
        this.swipeMenuListener = swipeMenuListener;
    }

    /**
     * Types 1, 2 and 5 share the system layout and differ only in how convert styles them. Type 4
     * is a followed conversation and type 3 an anchor entry.
     */
    public MessageMainAdapter(List<MessageMainBean> mData) {
        super(mData);
        addItemType(1, R.layout.item_message_main_system);
        addItemType(2, R.layout.item_message_main_system);
        addItemType(5, R.layout.item_message_main_system);
        addItemType(4, R.layout.item_message_content);
        addItemType(3, R.layout.item_message_friend);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MessageMainBean item) {
        if (holder == null || item == null) {
            return;
        }

        // Common views are bound first so each type branch can override them. For example, type 4
        // then clears the tv_num text.
        bindCommonViews(holder, item);
        switch (holder.getItemViewType()) {
            case 1:   // 系统消息

                ((SwipeMenuLayout) holder.getView(R.id.smlt_item)).setIosStyle(true)
                        .setSwipeEnable(false);

                ((TextView) holder.getView(R.id.tv_content)).setText(item.getLastContent() != null
                        && !TextUtils.isEmpty(item.getLastContent()) ? item.getLastContent() : "暂无消息");
                holder.getView(R.id.v_top).setVisibility(View.GONE);
                holder.getView(R.id.v_sep).setVisibility(View.GONE);
                holder.getView(R.id.v_bottom).setVisibility(View.GONE);
                break;
            case 2:    // 消息中心

                ((SwipeMenuLayout) holder.getView(R.id.smlt_item)).setIosStyle(true)
                        .setSwipeEnable(false);

                ((TextView) holder.getView(R.id.tv_content)).setText(item.getLastContent() != null
                        && !TextUtils.isEmpty(item.getLastContent()) ?
                        ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getLastContent()) : "暂无消息");
                holder.getView(R.id.v_top).setVisibility(View.GONE);
                holder.getView(R.id.v_sep).setVisibility(View.VISIBLE);
                // The bottom divider shows only when the adapter holds more than 3 items. With 3
                // items it is gone; with 4 it is visible.
                holder.getView(R.id.v_bottom).setVisibility(
                        getData() == null || getData().size() <= 3 ? View.GONE : View.VISIBLE);
                break;
            case 5:    // 公告

                ((SwipeMenuLayout) holder.getView(R.id.smlt_item)).setIosStyle(true)
                        .setSwipeEnable(false);

                ((TextView) holder.getView(R.id.tv_content)).setText(item.getLastContent() != null
                        && !TextUtils.isEmpty(item.getLastContent()) ?
                        ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getLastContent()) : "暂无消息");
                holder.getView(R.id.v_top).setVisibility(View.GONE);
                holder.getView(R.id.v_sep).setVisibility(View.VISIBLE);
                holder.getView(R.id.v_bottom).setVisibility(View.GONE);
                break;
            case 4:    // 关注

                // Type 4 rows never show the count number. Visibility still comes from
                // bindCommonViews, so a nonzero count leaves tv_num visible but empty.
                holder.setText(R.id.tv_num, "");
                ((SwipeMenuLayout) holder.getView(R.id.smlt_item)).setIosStyle(true)
                        .setSwipeEnable(true);
                holder.getView(R.id.btnDelete).setVisibility(View.VISIBLE);//显示删除按钮
                holder.getView(R.id.btn_sure_delete).setVisibility(View.GONE);//确认删除按钮隐藏

                holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != swipeMenuListener) {
                            // The position is read at click time, so it reflects moves since
                            // binding. It can be RecyclerView.NO_POSITION (-1) while the row is
                            // being removed.
                            swipeMenuListener.onDeleteClick(holder.getAdapterPosition());
                        }
                    }
                });
                ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getLastContent());
                ((TextView) holder.getView(R.id.tv_content)).setText(item.getLastContent() != null
                        && !TextUtils.isEmpty(item.getLastContent()) ?
                        ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getLastContent()) : "暂无消息");
                holder.getView(R.id.tv_online).setVisibility(View.GONE);
                break;
            case 3:    // 主播

                // The first row has no separator above it.
                if (holder.getAdapterPosition() == 0) {
                    holder.getView(R.id.v_sep).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_sep).setVisibility(View.VISIBLE);
                }

                ((SwipeMenuLayout) holder.getView(R.id.smlt_item)).setIosStyle(true)
                        .setSwipeEnable(false);

                ((TextView) holder.getView(R.id.tv_content)).setText(item.getLastContent() != null
                        && !TextUtils.isEmpty(item.getLastContent()) ?
                        ExpressionUtil.createExpressionSpannable(LokApp.app(), item.getLastContent()) : "暂无消息");
                break;
        }

    }

    /**
     * 绑定通用的View
     *
     * @param holder
     */
    private void bindCommonViews(BaseViewHolder holder, MessageMainBean item) {


        holder.getView(R.id.rlyt_content)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通知外部
                        if (swipeMenuListener != null) {
                            // Passes the bean captured when this row was last bound.
                            swipeMenuListener.onItemClick(MessageMainAdapter.this, v, item);
                        }
                    }
                });

        holder.setText(R.id.tv_name, item.getNickname());

        ImageHelper.loadAvatar(mContext, item.getHeadImage(), (ImageView) holder.getView(R.id.imgv_head), R.drawable.ic_default_head_new);
        // Type 3 rows format the time with TimeUtils.formatListTime and all others with TimeUtils.formatMessageTime. On
        // ParseException, tv_time keeps its previous text.
        try {
            ((TextView)holder.getView(R.id.tv_time)).setText(formatTime(holder.getItemViewType() == 3,item.getNewMessageTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // A count of 0 hides the badge. Any other value, negative included, is shown as a number.
        if (item.getCalculate() != 0) {
            holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_num, "" + item.getCalculate());
        } else {
            holder.getView(R.id.tv_num).setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks for row clicks and for the swipe delete button, which is used only by type 4 rows.
     */
    public interface ISwipeMenuListener {
        void onItemClick(BaseQuickAdapter adapter, View view, MessageMainBean data);

        void onDeleteClick(int position);
    }

    /**
     * 将毫秒 时间戳转化为日期时间，
     *
     * @param isFriends       是否是主播列表时间
     * @param millisecondstr
     */
    private String formatTime(boolean isFriends, long millisecondstr) throws ParseException {

        // isFriends is true only for type 3 rows.
        if (isFriends) {
            return TimeUtils.formatListTime(millisecondstr);
        } else {
            return TimeUtils.formatMessageTime(millisecondstr);
        }

    }
}
