/*
 * Shows at most four spannable chat lines as list rows, inflating item_fast_chat and reusing rows
 * through a ViewHolder stored as the view tag. Each row's background depends on where it sits: top
 * for the first row, bottom for the last counted row, and center for the rest.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.baselive.R;

import java.util.List;

public class FastListAdpater extends BaseAdapter {

	private Context context;
	/**
	 * Holds only the holder from the most recent getView call, not state for each row.
	 */
	private ViewHolder viewHolder;
	private List<SpannableStringBuilder> items;
	
	public FastListAdpater(Context context, List<SpannableStringBuilder> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// Caps the list at 4 rows even when more items exist. A null list counts as empty.
		return items == null ? 0 : Math.min(items.size(), 4);
	}

	@Override
	public Object getItem(int position) {
		return items == null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fast_chat, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Position 0 is checked first, so a one-row list gets the top background. With 4 rows,
		// positions 1 and 2 get center and position 3 gets bottom.
		if (position == 0) {
			viewHolder.tv.setBackgroundResource(R.drawable.list_item_selector_top);
		} else if (position == getCount() - 1) {
			viewHolder.tv.setBackgroundResource(R.drawable.list_item_selector_buttom);
		} else {
			viewHolder.tv.setBackgroundResource(R.drawable.list_item_selector_center);
		}
		
		viewHolder.tv.setText(items.get(position), TextView.BufferType.SPANNABLE);
		return convertView;
	}

	public static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_item_talker)
		public TextView tv;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
