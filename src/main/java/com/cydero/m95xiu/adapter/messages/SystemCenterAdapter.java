package com.cydero.m95xiu.adapter.messages;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.app.messagelibs.db.bean.MessageCenterBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 系统中心 
 */
public class SystemCenterAdapter extends BaseMultiItemQuickAdapter<MessageCenterBean, BaseViewHolder> {


    /**
     * The listener is held weakly so the adapter does not keep it alive. Once it is collected,
     * clicks do nothing until setListener is called again.
     */
    private WeakReference<IMessageCenterListener> listenerRef;

    public SystemCenterAdapter(List<MessageCenterBean> mData) {
        super(mData);
        // Only view type 0 is registered, and convert binds only that type.
        addItemType(0, R.layout.item_system_center);
    }

    public void setListener(IMessageCenterListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageCenterBean data) {
        if (data == null || helper == null) {
            return;
        }
        if (helper.getItemViewType() == 0) {

            helper.setText(R.id.tv_date, formatDate(data.getCreateTime()));
            helper.setText(R.id.tv_content, data.getTitle());
            helper.setText(R.id.tv_duration, data.getTimeRange());
            ImageHelper.loadRoundImage(mContext, data.getCoverImage(), (ImageView) helper.getView(R.id.imgv_pic), R.drawable.banner_default, ScreenUtils.dp2px(3f));

            // The listener is resolved at click time, so one set after binding still receives
            // clicks.
            helper.getView(R.id.llyt_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回调
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onItemClick(SystemCenterAdapter.this, v, data);
                    }
                }
            });

        }
    }

    /**
     * 格式化日期
     *
     * @param dateTime
     * @return
     */
    private String formatDate(long dateTime) {
        return TimeUtils.formatMessageTime(dateTime);
    }


    public interface IMessageCenterListener {
        void onItemClick(BaseQuickAdapter adapter, View view, MessageCenterBean data);
    }


}
