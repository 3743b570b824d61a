/*
 * Shows TitleBean titles as tabs. The selected title gets selected state, a left tip drawable,
 * 15sp text and a disabled row. Every other title gets 13sp text, no drawable and an enabled row.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.db.bean.TitleBean;

import java.util.List;

public class TitleBaseAdapter extends BaseAdapter {
	private Activity activity;
	private List<TitleBean> titles;
	
	public TitleBaseAdapter(Activity activity, List<TitleBean> titles) {
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder h;
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_car_title, parent, false);
			h = new ViewHolder(convertView);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		TitleBean t = titles.get(position);
		if(t != null) {
			h.tv_title.setText(t.getTitleName());
			h.tv_title.setSelected(t.isSelect());
			// Enablement always mirrors selection: the selected row is disabled and every other
			// row is enabled.
			convertView.setEnabled(!t.isSelect());
			if(t.isSelect()) {
				Drawable drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.car_left_tip);
				if (drawable != null) {
					// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					// 设置Drawable对象直接给我们的TextView对象填充
					h.tv_title.setCompoundDrawables(drawable, null, null, null);
				}
				// Size and drawable are set in both branches because a recycled row may still
				// carry the other state from its previous title.
				h.tv_title.setTextSize(15);
			} else {
				h.tv_title.setTextSize(13);
				h.tv_title.setCompoundDrawables(null, null, null, null);
			}
		}
		return convertView;
	}
	
	static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_title)
		TextView tv_title;

		public ViewHolder(View view) {
			super(view);
		}
		
	}

}
