/*
 * Builds the family popup menu for the current user and shows each entry as a tappable TextView
 * row in a list. loadMenus runs once in the constructor and reads the user's family from AppUser,
 * so the rows reflect that state at construction time. getView fills each row and attaches the
 * row's NormalMenuBean as the view tag. onClick reads that tag back, dismisses the popup passed to
 * setPopupWindow, and picks an action from the entry's drawable resource id. Search and about are
 * appended last in every case.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.util.FamilyManager;

import java.util.ArrayList;
import java.util.List;

public class PopFamilyControlAdapter extends BaseAdapter implements View.OnClickListener {

	private Activity activity;
	/**
	 * Shared across calls: each getView overwrites it, so it only ever refers to the row being
	 * bound at that moment.
	 */
	private ViewHolder viewHolder;
	private DobyPopupWindow popupWindow;
	private List<NormalMenuBean> menuList;
	/**
	 * When false, loadMenus skips every family-dependent entry and the menu holds only search and
	 * about.
	 */
	private boolean showFamilyItems;

	public PopFamilyControlAdapter(Activity activity, boolean showFamilyItems) {
		this.activity = activity;
		menuList = new ArrayList<>();
		this.showFamilyItems = showFamilyItems;
		loadMenus();
	}

	/**
	 * Example: memberType 2, familyStatus 1, createStatus 2 gives create, mine, search, about.
	 * memberType 1 with createStatus 2 adds nothing in the first check and mine in the second.
	 * memberType 1 with createStatus 1 gives mine, then join, because the second check fails.
	 */
	private void loadMenus() {
		FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
		if (showFamilyItems) {
			if (familyBean != null) {
				if (familyBean.getMemberType() != 1) {
					menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_creat), R.drawable.family_create));
				} else if (familyBean.getCreateStatus() == 1 || familyBean.getCreateStatus() == 3 || familyBean.getCreateStatus() == 0) {
					menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_mine), R.drawable.family_mine));
				}
				// Independent of the check above, so a family user always gets exactly one of mine
				// or join here, and possibly a second entry from the first check.
				if (familyBean.getFamilyStatus() == 1 && familyBean.getCreateStatus() == 2) {
					menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_mine), R.drawable.family_mine));
				} else {
					menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_add), R.drawable.family_add_icon));
				}
			} else {
				// With no family at all, both create and join are offered.
				menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_creat), R.drawable.family_create));
				menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_add), R.drawable.family_add_icon));
			}
		}
		menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_search), R.drawable.family_search));
		menuList.add(new NormalMenuBean(activity.getString(R.string.family_pop_about), R.drawable.family_about));
	}

	public void setPopupWindow(DobyPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public int getCount() {
		// menuList is assigned in the constructor, so the null guard only matters if that ever
		// changes.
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
			// Inflated with a null parent, so layout parameters declared on the item's root are
			// not applied to the row.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_family_control, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		NormalMenuBean menuBean = menuList.get(position);
		if (menuBean != null) {
			viewHolder.tv_menu.setText(menuBean.getMenuName());
			viewHolder.tv_menu.setCompoundDrawablesWithIntrinsicBounds(menuBean.getMenuResId(), 0, 0, 0);
			// The bean is stored on the TextView itself because onClick receives that view and
			// reads its tag to decide the action.
			viewHolder.tv_menu.setTag(menuBean);
			viewHolder.tv_menu.setOnClickListener(this);
		}
		// A list with one row gets the top background, because position 0 is tested first. With
		// showFamilyItems false there are two rows, so one gets top and the other bottom, and none
		// gets center.
		if (position == 0) {
			viewHolder.tv_menu.setBackgroundResource(R.drawable.list_item_selector_top);
		} else if (position == menuList.size() - 1) {
			viewHolder.tv_menu.setBackgroundResource(R.drawable.list_item_selector_buttom);
		} else {
			viewHolder.tv_menu.setBackgroundResource(R.drawable.list_item_selector_center);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Dispatch compares drawable ids, not names, so entries that share an icon trigger the
		// same action.
		NormalMenuBean normalMenuBean = (NormalMenuBean) v.getTag();
		if (normalMenuBean != null) {
			if (normalMenuBean.getMenuResId() == R.drawable.family_create) {
				new FamilyManager(activity).openFamilyEntry();
			} else if (normalMenuBean.getMenuResId() == R.drawable.family_add_icon) {
				Go.familyJoinActivity(activity).navigation();
			} else if (normalMenuBean.getMenuResId() == R.drawable.family_search) {
				Go.familySearchActivity(activity).navigation();
			} else if (normalMenuBean.getMenuResId() == R.drawable.family_about) {
				Bundle bundle = new Bundle();
				bundle.putString("web_url", "https://api.example/web/active.php?id=107");
				// When activity is null, a fixed literal title is used instead of the localized
				// string.
				bundle.putString("web_title", (activity == null? "帮会简介": LanguageUtils.getString(R.string.family_pop_about)));
				FunctionUtils.openWebActivity(activity, bundle);
			} else if (normalMenuBean.getMenuResId() == R.drawable.family_mine) {
				// The family is read again at click time, so it may differ from the state used
				// when the menu was built.
				FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
				if (familyBean != null) {
					// createStatus 2 opens the family detail screen with the family id. Otherwise
					// memberType 1 reopens the family entry flow, and any other member gets a
					// toast.
					if (familyBean.getCreateStatus() == 2) {
						Go.familyDetailActivity(activity).withExtra("family_id", AppUser.getInstance().getUser().getUserFamily().getId()).navigation();
					} else if (familyBean.getMemberType() == 1) {
						new FamilyManager(activity).openFamilyEntry();
					} else {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_join_family));
					}
				} else {
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_join_family));
				}
			}
		}
	}

	/**
	 * Holds the row's only view, which the matching _ViewBinding class assigns.
	 */
	public static class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_menu)
		public TextView tv_menu;

		public ViewHolder(View v) {
			super(v);
		}
	}
}
