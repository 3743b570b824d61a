/*
 * Lists the gifts won from an egg hit. Each row looks up the gift by id in LiveGiftManager2 to get
 * its image and name, and shows the won count from the hit bean. Rows are inflated from
 * item_hit_egg_result and reused through a ViewHolder kept in the view tag.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.HitEggBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.widget.SkewTextView;

import java.util.List;

public class HitEggResultAdapter2 extends BaseAdapter {

	private Context context;

	private ViewHolder viewHolder;
	private List<HitEggBean> hitEggs;

	public HitEggResultAdapter2(Context context, List<HitEggBean> hitEggs) {
		this.context = context;
		this.hitEggs = hitEggs;
	}

	@Override
	public int getCount() {
		// hitEggs must not be null, since size() is called without a check. The size is logged on
		// every call.
		XiuLog.info("hit_test", "---------mList.size()--" + hitEggs.size());
		return hitEggs.size();
	}

	@Override
	public Object getItem(int position) {
		return hitEggs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hit_egg_result, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		HitEggBean hitEggBean = hitEggs.get(position);
		// A null bean, or a gift id that LiveGiftManager2 does not know, returns the row
		// untouched. A reused row then keeps the previous gift's icon, count and name.
		if(null == hitEggBean){
			return convertView;
		}
		GiftBean giftBean = LiveGiftManager2.getInstance().getGift(hitEggBean.getGiftId());

		if (null == giftBean) {
			return convertView;
		}

		ImageHelper.loadImage(context, giftBean.getImage(), viewHolder.iv_gift_icon, R.drawable.show_result_gift_default);
		// Concatenating with an empty string turns the count into text, and a null gift name would
		// show as the word null.
		viewHolder.stv_count.setText(hitEggBean.getCount() + "");
		viewHolder.tv_gift_name.setText(giftBean.getName() + "");
		return convertView;
	}


	static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.iv_gift_icon) ImageView iv_gift_icon;
		@BindView(R.id.stv_count) SkewTextView stv_count;
		@BindView(R.id.tv_gift_name) TextView tv_gift_name;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
