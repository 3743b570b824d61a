/*
 * Row holder for one combo channel. The ButterKnife fields are the parts a Channel fills in,
 * channel is the back reference that bind sets and release clears, and views lists every view in
 * the row so release can reset them all.
 */
package com.cydero.m95xiu.live2.combo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.viewholder.BaseRecyclerViewHolder;
import com.cydero.library.baselive.R;

import java.util.ArrayList;
import java.util.List;

public class ComboHolder extends BaseRecyclerViewHolder {

	protected RelativeLayout root;

	@BindView(R.id.rl_combo_bg)
	protected RelativeLayout rl_combo_bg;
	@BindView(R.id.tv_hit_count)
	protected TextView tv_hit_count;
	@BindView(R.id.tv_whosendwhat)
	protected TextView tv_whosendwhat;
	@BindView(R.id.iv_gift)
	protected ImageView iv_gift;
	@BindView(R.id.iv_header)
	protected ImageView iv_header;

	protected Channel channel;

	protected Context context;

	protected List<View> views;

	public ComboHolder(View itemView) {
		super(itemView);

		views = new ArrayList<>();

		// root and context stay null when the row's top view is not a RelativeLayout.
		if (itemView instanceof RelativeLayout) {
			root = (RelativeLayout) itemView;
			context = itemView.getContext();
		}

		// The list is collected once here, so views added to the row later are not in it.
		collectViews(itemView);
	}

	// 递归收集所有子View（子View在前，自身在后）
	protected void collectViews(View itemView){
		// For example, a RelativeLayout holding one TextView yields [TextView, RelativeLayout].
		if (itemView != null){
			if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() > 0){
				for (int i = 0; i < ((ViewGroup)itemView).getChildCount(); i++){
					collectViews(((ViewGroup)itemView).getChildAt(i));
				}
			}
			views.add(itemView);
		}
	}

	public void setChannel(Channel channel){
		this.channel = channel;
	}

	public Channel getChannel(){
		return channel;
	}

	public List<View> getViews(){
		return views;
	}
}
