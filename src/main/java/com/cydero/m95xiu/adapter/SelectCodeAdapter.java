/*
 * Lists country codes as the nation name followed by its code, and marks each row by its CodeBean
 * select flag. selectedPosition is written by setSelectedPosition and also during binding,
 * whenever a row whose item is selected is bound. It holds the last value written, so it points at
 * the selected item only once that row has been bound.
 */
package com.cydero.m95xiu.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.CodeBean;

import java.util.List;

public class SelectCodeAdapter extends BaseQuickAdapter<CodeBean,BaseViewHolder>{

	/**
	 * Stays 0 until a selected row is bound or a value is set directly.
	 */
	private int selectedPosition;

	public SelectCodeAdapter(@LayoutRes int layoutResId, @Nullable List<CodeBean> data) {
		super(layoutResId, data);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
    protected void convert(BaseViewHolder helper, CodeBean item) {
        if (item==null)
            return;
		helper.b(R.id.imgv_select,item.isSelect());
		// The nation and its code are joined by one space.
		helper.a(R.id.tv_code,item.getNation()+" "+item.getNation_code());
		if (item.isSelect())
			selectedPosition=helper.getAdapterPosition();
    }
}
