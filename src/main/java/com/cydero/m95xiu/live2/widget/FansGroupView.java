/*
 * Shows a fan club card with a name, a member count, an avatar, and a horizontal list of top
 * members, or a hint text when there is no top list. initView inflates the layout, binds the
 * fields with ButterKnife and sets up the rank list. Callers then style the card through the
 * margin, padding, color and visibility setters and supply data through setFansClubBean or
 * bindFansClub. bindFansClub pads the top list to three entries and reverses it inside the list
 * the adapter shares. setCrownShow moves several views down when crowns are on and passes the flag
 * to the adapter.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.m95xiu.live2.adapter.FansGroupRankAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 粉丝团
 */

public class FansGroupView extends FrameLayout
{
	/**
	 * 粉丝团提示（点击查看）
	 */
	@BindView(R2.id.tv_fans_group_hint)
	TextView tv_fans_group_hint;
	/**
	 * 粉丝团提箭头
	 */
	@BindView(R2.id.iv_fans_group_arrow)
	ImageView iv_fans_group_arrow;
	/**
	 * 粉丝团图标
	 */
	@BindView(R2.id.iv_fans_group)
	CircleImageView iv_fans_group;
	/**
	 * 粉丝团名称
	 */
	@BindView(R2.id.tv_fans_group_name)
	TextView tv_fans_group_name;
	/**
	 * 粉丝团成员数量
	 */
	@BindView(R2.id.tv_fans_group_name_count)
	TextView tv_fans_group_name_count;
	/**
	 * 暂无前三名（多的显示前三名）
	 */
	@BindView(R2.id.tv_fans_group_top)
	TextView tv_fans_group_top;
	/**
	 * 前三名金额
	 */
	@BindView(R2.id.rv_fans_group_top)
	RecyclerView rv_fans_group_top;
	/**
	 * 粉丝团信息
	 */
	private FansClubIntro clubIntro;
	/**
	 * The adapter is built over top3List itself, so bindFansClub edits that list in place and then
	 * calls notifyDataSetChanged.
	 */
	private FansGroupRankAdapter rankAdapter;
	/**
	 * Holds the rank items on screen, padded with empty beans to at least three entries and stored
	 * in reversed order.
	 */
	private List<FansClubIntro.Top3Bean> top3List = new ArrayList<>();

	/**
	 * Both constructors take XML attributes, and each calls initView after super.
	 */
	public FansGroupView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public FansGroupView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView()
	{
		// The layout is inflated with this view as its parent, so ButterKnife.bind(this, this)
		// finds the child views inside this view.
		inflate(getContext(), R.layout.layout_fans_group, this);
		// This must run before any bound field is used below, because the fields stay null until
		// binding.
		ButterKnife.bind(this, this);
		// Every item except position 0 gets a negative right offset of ScreenUtils.dp2px(10), so it
		// overlaps the item drawn to its right.
		rv_fans_group_top.addItemDecoration(new RecyclerView.ItemDecoration()
		{
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
			{
				// The item at position 0 keeps zero offsets.
				if (parent.getChildAdapterPosition(view) != 0)
				{
					outRect.right = -ScreenUtils.dp2px(10.0F);
				}
			}
		});
		// The hint stays visible until bindFansClub finds a non-empty top list.
		tv_fans_group_top.setVisibility(VISIBLE);
		rankAdapter = new FansGroupRankAdapter(R.layout.item_fans_group_rank, top3List);
		// reverseLayout is true, so adapter position 0 is placed at the end of the row, which is
		// the right side in a left-to-right layout.
		rv_fans_group_top.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
		rankAdapter.bindToRecyclerView(rv_fans_group_top);
		// Touches on the list go to this view's own onTouchEvent. When that returns true, the
		// RecyclerView's own touch handling is skipped.
		rv_fans_group_top.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return onTouchEvent(event);
			}
		});
		// The card starts with crowns off, so every crown offset is zero. rankAdapter is already
		// assigned at this point, which setCrownShow needs.
		setCrownShow(false);
	}

	/**
	 * 设置粉丝团名称
	 *
	 * @param name
	 */
	public void setFansGroupName(String name)
	{
		tv_fans_group_name.setText(name);
	}

	/**
	 * 设置粉丝团成员数量
	 *
	 * @param count
	 */
	public void setFansGroupCount(String count)
	{
		tv_fans_group_name_count.setText(count);
	}

	/**
	 * 设置粉丝团头像
	 *
	 * @param url
	 */
	public void setFansGroupImg(String url)
	{
		ImageHelper.loadImage(getContext(), url, iv_fans_group, R.drawable.img_user_icon);
	}

	/**
	 * 设置箭头可见
	 *
	 * @param visible
	 */
	public void setArrowVisibility(int visible)
	{
		iv_fans_group_arrow.setVisibility(visible);
	}

	/**
	 * 设置提示可见
	 *
	 * @param visible
	 */
	public void setHintVisibility(int visible)
	{
		tv_fans_group_hint.setVisibility(visible);
	}

	/**
	 * 设置图标可见
	 *
	 * @param visible
	 */
	public void setImgVisibility(int visible)
	{
		iv_fans_group.setVisibility(visible);
	}

	//是否显示皇冠
	public void setCrownShow(boolean isShowCrown)
	{
		// This cast requires the icon's parent in layout_fans_group to be a ConstraintLayout.
		ConstraintLayout.LayoutParams fImgParams = (ConstraintLayout.LayoutParams) iv_fans_group.getLayoutParams();
		fImgParams.setMargins(0, isShowCrown ? ScreenUtils.dp2px(10.0F) : 0, 0, 0);
		iv_fans_group.setLayoutParams(fImgParams);

		// With crowns on, the arrow gets a 7dp left margin and a 10dp top margin. With crowns off,
		// all four margins become 0, which also wipes margins set earlier through setArrowMargins.
		setArrowMargins(isShowCrown ? ScreenUtils.dp2px(7.0F) : 0, isShowCrown ? ScreenUtils.dp2px
				(10.0F) : 0, 0, 0);
		setTopMargins(0, isShowCrown ? ScreenUtils.dp2px(10.0F) : 0, 0, 0);
		// This runs after the icon margin set above, so with crowns on the icon ends with a 15dp
		// top margin.
		setImgMargins(0, isShowCrown ? ScreenUtils.dp2px(15.0F) : 0, 0, 0);
		rankAdapter.setShowCrown(isShowCrown);
	}

	/**
	 * 设置箭头边距
	 *
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setArrowMargins(int left, int top, int right, int bottom)
	{

		// This cast requires the arrow's parent to be a LinearLayout.
		LinearLayout.LayoutParams aLayoutParams = (LinearLayout.LayoutParams) iv_fans_group_arrow.getLayoutParams();
		aLayoutParams.setMargins(left, top, right, bottom);
		iv_fans_group_arrow.setLayoutParams(aLayoutParams);
	}

	/**
	 * 设置无前三时提示边距
	 *
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setTopMargins(int left, int top, int right, int bottom)
	{
		LinearLayout.LayoutParams tLayoutParams = (LinearLayout.LayoutParams) tv_fans_group_top.getLayoutParams();
		tLayoutParams.setMargins(left, top, right, bottom);
		tv_fans_group_top.setLayoutParams(tLayoutParams);
	}

	/**
	 * 设置图标边距
	 *
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setImgMargins(int left, int top, int right, int bottom)
	{
		ConstraintLayout.LayoutParams fImgParams = (ConstraintLayout.LayoutParams) iv_fans_group.getLayoutParams();
		fImgParams.setMargins(left, top, right, bottom);
		iv_fans_group.setLayoutParams(fImgParams);
	}

	/**
	 * 设置名字内边距
	 *
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setNamePadding(int left, int top, int right, int bottom)
	{
		tv_fans_group_name.setPadding(left, top, right, bottom);
	}

	/**
	 * 设置人数内边距
	 *
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setNameCountPadding(int left, int top, int right, int bottom)
	{
		tv_fans_group_name_count.setPadding(left, top, right, bottom);
	}

	/**
	 * 设置提示字体颜色
	 *
	 * @param res
	 */
	public void setHintTextColor(int res)
	{
		// res is a color resource id, and it is resolved to a color value before use.
		tv_fans_group_hint.setTextColor(ContextCompat.getColor(getContext(), res));
	}

	/**
	 * 设置名字颜色
	 *
	 * @param res
	 */
	public void setNameTextColor(int res)
	{
		tv_fans_group_name.setTextColor(ContextCompat.getColor(getContext(), res));
	}

	/**
	 * 设置名字字体大小
	 *
	 * @param textSize
	 */
	public void setNameTextSize(float textSize)
	{
		// The size is read in sp units.
		tv_fans_group_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}

	/**
	 * 设置人数字体颜色
	 *
	 * @param res
	 */
	public void setNameCountTextColor(int res)
	{
		tv_fans_group_name_count.setTextColor(ContextCompat.getColor(getContext(), res));
	}

	/**
	 * 设置无前三名字字体颜色
	 *
	 * @param res
	 */
	public void setTopTextColor(int res)
	{
		tv_fans_group_top.setTextColor(ContextCompat.getColor(getContext(), res));
	}

	/**
	 * 设置箭头资源
	 *
	 * @param res
	 */
	public void setArrowRes(int res)
	{
		iv_fans_group_arrow.setImageResource(res);
	}

	/**
	 * 设置粉丝团信息
	 *
	 * @param fansClubBean
	 */
	public void setFansClubBean(FansClubIntro fansClubBean)
	{
		// Works the same as bindFansClub with plusLive set to false, so crowns are off whenever a
		// top list exists.
		bindFansClub(fansClubBean, false);
	}

	/**
	 * 设置粉丝团信息
	 *
	 * @param fansClubBean
	 */
	public void bindFansClub(FansClubIntro fansClubBean, boolean plusLive)
	{
		// The bean is stored even when it is null. A null bean leaves every view as it was.
		clubIntro = fansClubBean;
		if (clubIntro != null) {
			//名字
			setFansGroupName(clubIntro.getName());
			//数量
			setFansGroupCount(clubIntro.getMember_counts() + "名成员");
			//头像
			setFansGroupImg(clubIntro.getAvatar_url());
			//前三名
			if (clubIntro.getTop3() != null && clubIntro.getTop3().size() > 0) {
				// The crown layout changes only when a top list exists. With no top list, the
				// previous crown state stays.
				setCrownShow(plusLive);
				tv_fans_group_top.setVisibility(GONE);
				rv_fans_group_top.setVisibility(VISIBLE);
				// The list is cleared in place because the adapter holds this same list.
				top3List.clear();
				top3List.addAll(clubIntro.getTop3());
				// For example, a top list [A, B] gets one empty Top3Bean and becomes [A, B,
				// empty]. A list of three or more entries gets no padding.
				if (clubIntro.getTop3().size() < 3) {
					for (int j = 0; j < (3 - clubIntro.getTop3().size()); j++) {
						top3List.add(new FansClubIntro.Top3Bean());
					}
				}
				// Continuing the example, the list becomes [empty, B, A]. Because the row is laid
				// out in reverse, the screen shows A, B, empty from left to right, with the top
				// entry leftmost.
				Collections.reverse(top3List);
				rankAdapter.notifyDataSetChanged();
			} else {
				// With no top list, the hint shows and the list hides, but top3List keeps its old
				// items.
				tv_fans_group_top.setVisibility(VISIBLE);
				rv_fans_group_top.setVisibility(GONE);
			}
		}
	}

}
