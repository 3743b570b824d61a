/*
 * Shows a list of punishment subjects, one line of text per row. BaseQuickAdapter inflates the
 * given layout and calls convert for each item, which writes the subject's punish text into
 * tv_item_choose_punishment.
 */
package com.cydero.m95xiu.live2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.WSSplitPkPunishBean;

import java.util.List;

/**
 * 惩罚内容
 */
public class ChoosePunishmentAdapter extends BaseQuickAdapter<WSSplitPkPunishBean.WSPunishSubject, BaseViewHolder> {

    /**
     * The layout passed in must contain a TextView with id tv_item_choose_punishment.
     */
    public ChoosePunishmentAdapter(int layoutResId, List<WSSplitPkPunishBean.WSPunishSubject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WSSplitPkPunishBean.WSPunishSubject item) {
        helper.setText(R.id.tv_item_choose_punishment,item.getPunish());
    }
}
