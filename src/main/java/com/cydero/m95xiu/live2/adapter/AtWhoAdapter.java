/*
 * Lists chat participants one row per WSChater: each row hands the nick name to the name view, and
 * passes true for the top line view only at adapter position 0 and false for every other row.
 */
package com.cydero.m95xiu.live2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.WSChater;

public class AtWhoAdapter extends BaseQuickAdapter<WSChater, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder item, WSChater wsChater) {
        item.a(R.id.item_at_who_name_tv,wsChater.getNickName());
        if(item.getAdapterPosition()==0){
            item.b(R.id.item_at_who_top_line,true);
        }else {
            item.b(R.id.item_at_who_top_line,false);
        }
    }

    protected AtWhoAdapter() {
        super(null);
    }
}
