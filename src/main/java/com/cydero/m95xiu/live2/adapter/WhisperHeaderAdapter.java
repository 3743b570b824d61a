/*
 * Shows one avatar per conversation in a header strip, highlights the row at the selected index
 * and marks unread conversations with a flag view.
 */
package com.cydero.m95xiu.live2.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;

public class WhisperHeaderAdapter extends BaseQuickAdapter<WhisperMessageBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; 0 highlights the first row until it is changed.
     */
    private int selectedPosition = 0;

    protected WhisperHeaderAdapter() {
            super(null);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WhisperMessageBean whisperMessages) {

        ImageHelper.loadImage(mContext, whisperMessages.getChater().getAvatarUrl(), (ImageView) baseViewHolder.getView(R.id.item_iv_chart_header), R.drawable.img_user_icon);
        // The check is against the holder's current adapter position, so the highlight follows the
        // bound slot. Other rows get 0 so they lose a color left over from recycling.
        if(selectedPosition == baseViewHolder.getAdapterPosition()){
            baseViewHolder.c(R.id.item_fl_root,R.color.c3C2C42);
        }else {
            baseViewHolder.c(R.id.item_fl_root,0);
        }
        if(whisperMessages.isRead()){
            baseViewHolder.a(R.id.item_iv_chat_flag,false);
        }else {
            baseViewHolder.a(R.id.item_iv_chat_flag,true);
        }
    }
    /**
     * Only stores the index; rows show the new highlight once the adapter is notified to re-bind
     * them.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;

    }
}
