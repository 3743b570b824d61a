/*
 * Fills one white row of another user's profile with an icon, a title, a tip text and, depending
 * on the section, a family panel, a strip of four badge slots or a strip of three car slots. The
 * constructors inflate and bind the child views before any setter can run. Each section setter
 * (family, activity, badge, car) hides the panels it does not use. When there is content it shows
 * a right arrow and makes the row clickable; otherwise it shows an empty-state tip, no arrow, and
 * the row is not clickable. Rows can be rebound, so each setter resets arrows, padding and slot
 * visibility itself.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OtherBottomItemView extends RelativeLayout {
	
	@BindView(R.id.iv_tip)
	ImageView iv_tip;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.rl_bottomright)
	RelativeLayout rl_right;
	@BindView(R.id.tv_tip)
	TextView tv_tip;
	@BindView(R.id.ll_family)
	LinearLayout ll_family;
	@BindView(R.id.tv_name_bqt)
	TextView tv_name_bqt;
	@BindView(R.id.view_mark_bqt)
	FamilyMarkView view_mark_bqt;
	@BindView(R.id.iv_family_position)
	ImageView iv_family_position;
	@BindView(R.id.ll_badge)
	LinearLayout ll_badge;
	@BindView(R.id.ll_car)
	LinearLayout ll_car;

	@BindView(R.id.item_other_line)
	View item_other_line;

	@BindViews({R.id.badge_item1, R.id.badge_item2, R.id.badge_item3, R.id.badge_item4})
	List<CarItemView2> badge_list;

	@BindViews({R.id.car_item1, R.id.car_item2, R.id.car_item3})
	List<CarItemView2> car_list;
	
	private Context context;
	
	public OtherBottomItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public OtherBottomItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Adds the inflated children to this view so the binding below can find them by id; the
	 * annotated fields stay null until ButterKnife.bind fills them.
	 */
	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.other_item_layout, this);
		ButterKnife.bind(this, this);
		setBackgroundResource(R.color.white);
	}
	
	/**
	 * Leaves a part unchanged when its argument is 0 or empty, so passing "" does not clear an old
	 * tip; callers that need a blank tip call tv_tip.setText("") afterwards, as the section
	 * setters do.
	 */
	public void setItemInfo(String itemName, String tipStr, int imgResId) {
		if(imgResId != 0){
			iv_tip.setBackgroundResource(imgResId);
		}
		if (!TextUtils.isEmpty(itemName)) {
			tv_name.setText(itemName);
		}
		if(!TextUtils.isEmpty(tipStr)){
			tv_tip.setText(tipStr);
		}
	}
	
	/**
	 * Unlike setItemInfo, an empty string here does clear the field.
	 */
	public void setNameAndTip(String itemName, String tipStr){
		tv_name.setText(itemName);
		tv_tip.setText(tipStr);
	}
	
	/**
	 * The family panel appears only for a bean with a non-empty id, create status 2 and family
	 * status 1; a null bean or any other status takes the empty-state branch.
	 */
	public void setFamilyInfo(FamilyBean bean){
		
		// The badge and car strips share this row, so they are hidden before either branch runs.
		ll_badge.setVisibility(GONE);
		ll_car.setVisibility(GONE);
		
		if (bean != null && !TextUtils.isEmpty(bean.getId()) && bean.getCreateStatus() == 2
				&& bean.getFamilyStatus() == 1) {

			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(10));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_right, 0);
			ll_family.setVisibility(VISIBLE);

			setClickable(true);
			setItemInfo(LanguageUtils.getString(R.string.xiu_family), "", R.drawable.family_logo);
			tv_tip.setText("");
			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			view_mark_bqt.setMark(bean.getFamilyLevel(), bean.getBadgeName());
			tv_name_bqt.setText(bean.getFamilyName());
			// Made visible before the switch so a row last bound with role 0 shows the icon again
			// for roles 1 to 5.
			iv_family_position.setVisibility(VISIBLE);
			// Roles 1 to 5 each pick their own icon; 0 and any other value hide it with INVISIBLE,
			// which keeps its space, and remove the mark's padding.
			switch (bean.getMemberActor()) {
			case 1:
				iv_family_position.setImageResource(R.drawable.user_family_first);
				break;
			case 2:
				iv_family_position.setImageResource(R.drawable.user_family_second);
				break;
			case 3:
				iv_family_position.setImageResource(R.drawable.user_family_third);
				break;
			case 4:
				iv_family_position.setImageResource(R.drawable.user_family_fourth);
				break;
			case 5:
				iv_family_position.setImageResource(R.drawable.user_family_fifth);
				break;
			case 0:
				iv_family_position.setVisibility(INVISIBLE);
				view_mark_bqt.setPadding(0, 0, 0, 0);
				break;

			default:
				iv_family_position.setVisibility(INVISIBLE);
				view_mark_bqt.setPadding(0, 0, 0, 0);
				break;
			}
		}else{

			tv_tip.setVisibility(VISIBLE);
			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(0));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			ll_family.setVisibility(GONE);
			setItemInfo(LanguageUtils.getString(R.string.xiu_family), "Ta 还没有帮会哦~", R.drawable.family_logo);
			setClickable(false);
		}
	}
	
	/**
	 * bean must not be null. A live mode above 0 gives the clickable row with the arrow; 0 or
	 * below gives the empty tip.
	 */
	public void setActivte(UserDocumentBean bean){
		if (bean.getLiveMode() > 0) {

			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_dyanmic), "", R.drawable.other_bottom_dynamic_item);

			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(10));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_right, 0);
			tv_tip.setText("");
			rl_right.setVisibility(VISIBLE);
			ll_badge.setVisibility(GONE);
			ll_car.setVisibility(GONE);
			setClickable(true);
			
			iv_tip.setVisibility(VISIBLE);

			tv_name.setTextColor(getResources().getColor(R.color.c333333));
			tv_name.setTextSize(17f);

			// Insets the bottom divider by 15dp on each side; the other branch leaves its margins
			// unchanged.
			RelativeLayout.LayoutParams lp = (LayoutParams) item_other_line.getLayoutParams();
			lp.setMargins(ScreenUtils.dp2px(15), 0, ScreenUtils.dp2px(15), 0);
			item_other_line.setLayoutParams(lp);

		} else {

			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(0));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_dyanmic), "Ta 还没有动态~", R.drawable.other_bottom_dynamic_item);
			setClickable(false);
			iv_tip.setVisibility(VISIBLE);
			tv_name.setTextColor(getResources().getColor(R.color.c333333));
		}
	}
	
	public void setBottomLineVisibility(int visibility){
		if (item_other_line != null) item_other_line.setVisibility(visibility);
	}
	
	public void setBadgeInfo(UserDocumentBean bean){
		
		ll_car.setVisibility(GONE);
		
		// badge_list holds exactly four views, so toArray fills this array in place; every slot is
		// cleared first so badges from an earlier bind do not remain.
		CarItemView2[] carItemViews = new CarItemView2[4];
		badge_list.toArray(carItemViews);
		carItemViews[0].bindBadge(null, false, false);
		carItemViews[1].bindBadge(null, false, false);
		carItemViews[2].bindBadge(null, false, false);
		carItemViews[3].bindBadge(null, false, false);
		
		List<BadgeIconBean> arrayList = new ArrayList<BadgeIconBean>();
		HashSet<String> myHashSet = new HashSet<String>();

		// A non-numeric id makes Integer.valueOf throw, and the catch ends the loop there: for
		// "3,x,5" badge 3 may be kept but 5 is never looked up.
		try {
			if (!TextUtils.isEmpty(bean.getUserBadge())) {
				String[] allBadge = bean.getUserBadge().split(",");
				ll_badge.setVisibility(View.VISIBLE);
				for (String badgeId : allBadge) {
					// A repeated id is stored once in the set but added to the list each time, so
					// "3,3" fills two slots with the same badge.
					myHashSet.add(badgeId);
					BadgeIconBean obj = CarAessetManager2.getInstance().getBadgeIcons().get(Integer.valueOf(badgeId));
					if (obj != null && obj.isVisible()) {

						arrayList.add(obj);

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		int len = arrayList.size();
		// Reached for an empty id string or when no id has a visible icon; hides the strip the
		// loop may have shown.
		if (len < 1) {
			ll_badge.setVisibility(View.GONE);
			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_badge), "Ta 还没有徽章哦~", R.drawable.badge_logo);
			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(0));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			setClickable(false);
		} else {
			ll_badge.setVisibility(View.VISIBLE);

			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(10));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_right, 0);

			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_badge), "", R.drawable.badge_logo);
			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			tv_tip.setText("");
			setClickable(true);

			// Only slots that receive a badge are made visible; with two badges, slots 2 and 3
			// keep whatever visibility they had.
			for (int i = 0; i < Math.min(4, arrayList.size()); i++) {

				carItemViews[i].setVisibility(VISIBLE);
				BadgeIconBean car = arrayList.get(i);
				// The test compares text: an entry "07" finds key 7, but if getId() returns 7 the
				// text "7" is not in the set, so that slot binds with false.
				if (myHashSet.contains("" + car.getId())) {
					carItemViews[i].bindBadge(car, true, false);
				} else {
					carItemViews[i].bindBadge(car, false, false);
				}
			}
		}
	}
	
	/**
	 * getAllCarTime() must be non-null and have an entry at each position whose car is found,
	 * since times[i] pairs by position. A non-numeric id throws out of this method, as there is no
	 * catch here.
	 */
	public void setCarInfo(UserDocumentBean bean){
		ll_badge.setVisibility(GONE);
		CarItemView2[] carItemViews = new CarItemView2[3];
		car_list.toArray(carItemViews);
		
		String carIdStr = bean.getAllCar();
		if (!TextUtils.isEmpty(carIdStr)) {
			ll_car.setVisibility(VISIBLE);
			
			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(10));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mine_right, 0);

			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_car), "显示全部", R.drawable.mine_car_item);
			tv_tip.setText("");
			tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			setClickable(true);
			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			
			String[] times = bean.getAllCarTime().split(",");
			
			String[] allCar = carIdStr.split(",");
			// With ids "11,12,13,14", len is 3 and id 14 is ignored.
			int len = Math.min(allCar.length, 3);
			// All three slots are hidden first so cars from an earlier bind do not stay on screen.
			for (CarItemView2 itemView : carItemViews) {
				itemView.setVisibility(INVISIBLE);
			}
			for (int i = 0; i < len; i++) {
				String carId = allCar[i];

				CarBean car = CarAessetManager2.getInstance()
						.getCarMap().get(Integer.valueOf(carId));
				// An id missing from the car map leaves slot i hidden, and the next car does
				// not move up into it.
				if (car != null) {
					car.setExtra(times[i]);
					carItemViews[i].setVisibility(VISIBLE);
					carItemViews[i].bindCar(car, false);
				}
			}
		}else {
			ll_car.setVisibility(GONE);
			
			setItemInfo(LanguageUtils.getString(R.string.user_info_ta_car), "Ta 还没有座驾哦~", R.drawable.mine_car_item);
			tv_tip.setCompoundDrawablePadding(ScreenUtils.dp2px(0));
			tv_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tv_name.setTextColor(getResources().getColor(R.color.c999999));
			setClickable(false);
		}
		
	}
}
