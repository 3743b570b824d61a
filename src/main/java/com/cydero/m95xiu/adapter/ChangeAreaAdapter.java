/*
 * Shows each CityBean's city name in item_change_area_tv, which must exist in the layout passed
 * in. The adapter keeps no state beyond the base adapter's data.
 */
package com.cydero.m95xiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.CityBean;

import java.util.List;

public class ChangeAreaAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    /**
     * 构造函数
     * @param layoutResId item布局
     * @param data 数据
     */
    public ChangeAreaAdapter(int layoutResId, List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.a(R.id.item_change_area_tv,item.getCityName());
    }
}
