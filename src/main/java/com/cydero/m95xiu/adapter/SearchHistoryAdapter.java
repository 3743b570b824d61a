/*
 * Shows the keyword of each stored search history entry in a row layout supplied by the caller; a
 * null entry is not bound.
 */
package com.cydero.m95xiu.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.db.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public SearchHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<SearchHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // A null entry returns early, so a recycled row keeps whatever keyword it showed before.
        if (item==null)
            return;
        helper.a(R.id.tv_item_search_history,item.getKeyword());
    }
}
