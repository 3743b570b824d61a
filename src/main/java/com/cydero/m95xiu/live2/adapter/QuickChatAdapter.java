/*
 * Shows each quick-chat phrase as the text of one list item. The adapter keeps no other state, and
 * each bind passes the string through unchanged.
 */
package com.cydero.m95xiu.live2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.baselive.R;

import java.util.List;

public class QuickChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuickChatAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.a(R.id.item_tv_quick_chat, item);
    }
}
