/*
 * Builds the family management popup menu for the user's role and shows each entry as a row with
 * an icon label and a tips indicator. loadMenus runs once in the constructor from the AppUser
 * family. applyCount and treasureCount, passed at construction, decide whether the tips mark shows
 * on the review and reward rows. Row clicks dismiss the popup set through setPopupWindow and pass
 * the row's NormalMenuBean to the FamilyMenuClickListener, which decides what each entry does.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.bean.NormalMenuBean;

import java.util.ArrayList;
import java.util.List;

public class PopFamilyManagerAdpater extends BaseAdapter implements View.OnClickListener {

	private Activity activity;
	private ViewHolder viewHolder;
	private DobyPopupWindow popupWindow;
	/**
	 * Pending join applications; above zero turns on the tips mark for the review entry.
	 */
	private int applyCount;
	/**
	 * Above zero makes the reward entry eligible for a tips mark, subject to the stored click
	 * flag.
	 */
	private int treasureCount;
	private List<NormalMenuBean> menuList;
	private FamilyMenuClickListener clickListener;

	public void setClickListener(FamilyMenuClickListener clickListener) {
		this.clickListener = clickListener;
	}
	public PopFamilyManagerAdpater(Activity activity, int applyCount, int treasureCount) {
		this.applyCount = applyCount;
		this.treasureCount = treasureCount;
		this.activity = activity;
		menuList = new ArrayList<>();
		loadMenus();
		XiuLog.info("dev", "++++++申请加入人数" + applyCount);
	}

	/**
	 * No family leaves the menu empty. memberType 1 gives four entries (reward, review, manage,
	 * settings), memberType 2 gives those four plus exit, and any other value gives reward and
	 * exit.
	 */
	private void loadMenus() {
		FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
		if (familyBean != null) {
			menuList.add(new NormalMenuBean("帮会奖励", R.drawable.family_reward));
			if (familyBean.getMemberType() == 1) {
				menuList.add(new NormalMenuBean("审核申请", R.drawable.family_check));
				menuList.add(new NormalMenuBean("成员管理", R.drawable.family_manage));
				menuList.add(new NormalMenuBean("帮会设置", R.drawable.family_setting_icon));
			} else if (familyBean.getMemberType() == 2) {
				menuList.add(new NormalMenuBean("审核申请", R.drawable.family_check));
				menuList.add(new NormalMenuBean("成员管理", R.drawable.family_manage));
				menuList.add(new NormalMenuBean("帮会设置", R.drawable.family_setting_icon));
				menuList.add(new NormalMenuBean("退出帮会", R.drawable.family_exit_icon));
			} else {
				menuList.add(new NormalMenuBean("退出帮会", R.drawable.family_exit_icon));
			}
		}
	}

	public void setPopupWindow(DobyPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public int getCount() {
		return menuList == null ? 0 : menuList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuList == null ? null : menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_family_manager, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		NormalMenuBean menuBean = menuList.get(position);
		if (menuBean != null) {
			viewHolder.tv_menu.setText(menuBean.getMenuName());
			viewHolder.tv_menu.setCompoundDrawablesWithIntrinsicBounds(menuBean.getMenuResId(), 0, 0, 0);
			// Tag and listener go on the RelativeLayout, not the TextView, because onClick only
			// acts on views whose id is rl_menu.
			viewHolder.rl_menu.setTag(menuBean);
			viewHolder.rl_menu.setOnClickListener(this);
			// Every branch sets tv_tips visibility explicitly, because a recycled row keeps
			// whatever visibility it had for the entry it showed before.
			if (menuBean.getMenuResId() == R.drawable.family_check && applyCount > 0) {
				XiuLog.info("dev", "++++++有人申请");
				viewHolder.tv_tips.setVisibility(View.VISIBLE);
			} else if (menuBean.getMenuResId() == R.drawable.family_reward && treasureCount > 0) {
				XiuLog.info("dev", "++++++有宝盒");
				// Reads the boolean hasClick from the tips preferences, defaulting to false, so
				// the reward mark shows until that flag is set.
				boolean hasClick = SharePreUtils.getBoolean4("tips", "hasClick", false);
				if (!hasClick) {
					viewHolder.tv_tips.setVisibility(View.VISIBLE);
					XiuLog.info("dev", "++++++宝盒还没点击");
				} else {
					viewHolder.tv_tips.setVisibility(View.INVISIBLE);
					XiuLog.info("dev", "++++++宝盒已点击");
				}
			} else {
				viewHolder.tv_tips.setVisibility(View.INVISIBLE);
			}
		} else {
			viewHolder.tv_tips.setVisibility(View.INVISIBLE);
		}
		// Same positional backgrounds as the other popup menus: the first row gets top, the last
		// gets bottom, and a single row gets top.
		if (position == 0) {
			viewHolder.rl_menu.setBackgroundResource(R.drawable.list_item_selector_top);
		} else if (position == menuList.size() - 1) {
			viewHolder.rl_menu.setBackgroundResource(R.drawable.list_item_selector_buttom);
		} else {
			viewHolder.rl_menu.setBackgroundResource(R.drawable.list_item_selector_center);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the id check, so any click closes it, even one not
		// forwarded.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if (v.getId() == R.id.rl_menu) {
			NormalMenuBean menuBean = (NormalMenuBean) v.getTag();
			// Without a listener the click only closes the popup.
			if (menuBean != null && clickListener != null) {
				clickListener.onMenuClick(menuBean);
			}
		}
	}

	/**
	 * The three fields are package-private and are assigned by
	 * PopFamilyManagerAdpater$ViewHolder_ViewBinding.
	 */
	static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_menu)
		TextView tv_menu;
		@BindView(R.id.rl_menu)
		RelativeLayout rl_menu;
		@BindView(R.id.tv_tips)
		TextView tv_tips;

		public ViewHolder(View v) {
			super(v);
		}
	}

	/**
	 * Receives the tapped entry. Callers tell entries apart by its name or drawable id.
	 */
	public interface FamilyMenuClickListener {
		void onMenuClick(NormalMenuBean menuBean);
	}
}
