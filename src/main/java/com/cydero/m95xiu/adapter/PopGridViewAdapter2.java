/*
 * Shows a grid of TitleBean entries, each cell with the title name and a 55dp square image loaded
 * from a normal and a pressed URL.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.live2.db.bean.TitleBean;

import java.util.List;

public class PopGridViewAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * Kept as passed in, so changes to the caller's list show up only after the adapter is
	 * notified. A null list gives zero cells.
	 */
	private List<TitleBean> titles;
	private ViewHolder viewHolder;

	public PopGridViewAdapter2(Context context, List<TitleBean> titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles == null ? null : titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the cell's root layout parameters
			// are honored.
			convertView = LayoutInflater.from(context).inflate(R.layout.pop_live_title_item2, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(titles.get(position).getTitleName());
		// The size is recomputed per cell. For example, at a density of 3 it becomes 165 pixels
		// each way.
		int width = ScreenUtils.dp2px(55.0F);
		int height = ScreenUtils.dp2px(55.0F);
		// Both the normal and the clicked image URLs are handed to ImageHelper together with the
		// target size.
		ImageHelper.loadPressedImage(viewHolder.iv_pop_live_title_item, width, height,
				titles.get(position).getImgUrl(), titles.get(position).getClickImgUrl());
		return convertView;
	}

	static class ViewHolder extends BaseViewHolder{
		@BindView(R.id.tv_title_name)
		TextView textView;
		@BindView(R.id.iv_pop_live_title_item)
		ImageView iv_pop_live_title_item;
		public ViewHolder(View v) {
			super(v);
		}
	}
}
