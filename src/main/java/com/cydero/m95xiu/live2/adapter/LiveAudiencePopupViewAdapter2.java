/*
 * Lists plain text lines in the live chat dialog layout, writing each string into tv_content.
 * view_line gets false on the last row and true on all the others.
 */
package com.cydero.m95xiu.live2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.baselive.R;

import java.util.List;

public class LiveAudiencePopupViewAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveAudiencePopupViewAdapter2(List<String> data) {
        super(R.layout.item_live_chat_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.a(R.id.view_line, false);
        } else {
            helper.a(R.id.view_line, true);
        }
        helper.a(R.id.tv_content,item);
    }

}
