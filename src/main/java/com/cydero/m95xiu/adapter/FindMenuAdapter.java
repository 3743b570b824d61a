/*
 * Backs the find screen's menu list, where each entry is a NormalMenuBean showing a selector
 * drawable and a name. getView recycles rows through a cached ViewHolder, lays out the icon
 * differently for the Kumi build, and stores the bean in the text view's tag. onClick reads that
 * bean back, either directly or through the row's ViewHolder, and opens the matching screen
 * through Go or LiveAppUtil. The menu drawable's resource id is the key both for the icon and for
 * the destination.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.ShareData;

import java.util.List;

public class FindMenuAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;

    private List<NormalMenuBean> menuItems;
    /**
     * Points at the holder of the row being bound; it is reassigned at the start of each getView
     * call and read only within it.
     */
    private ViewHolder viewHolder;

    public FindMenuAdapter(Context context, List<NormalMenuBean> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemViewType(int position) {
        return menuItems.get(position).getItemType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return NormalMenuBean.ItemType.class.getEnumConstants().length;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NormalMenuBean menuItemBean = menuItems.get(position);
        NormalMenuBean.ItemType itemType = menuItemBean.getItemType();
        // NORMAL and DOWNLOAD inflate the same layout and cache the holder the same way.
        switch (itemType) {
            case NORMAL:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.fragment_find_gv_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                break;
            case DOWNLOAD:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.fragment_find_gv_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                break;
        }

        if (!TextUtils.isEmpty(menuItemBean.getMenuName())) {
            // The cast requires the menu resource to be a selector; a plain drawable would throw
            // ClassCastException here.
            StateListDrawable drawable = (StateListDrawable) viewHolder.tv_menu.getContext().getResources().getDrawable(menuItemBean.getMenuResId());
            if (AppEnviron.isKumiBuild()) {
                // In the Kumi build the icon is the selector's current state image, drawn left of
                // the text with 12dp padding, and the text view is made inert so taps reach the
                // row instead.
                Drawable capDrawable = drawable.getCurrent();
                viewHolder.tv_menu.setCompoundDrawablePadding(ScreenUtils.dp2px(12.0F));
                viewHolder.tv_menu.setCompoundDrawablesWithIntrinsicBounds(capDrawable, null, null, null);
                viewHolder.tv_menu.setEnabled(false);
                viewHolder.tv_menu.setFocusable(false);
                viewHolder.tv_menu.setClickable(false);
                viewHolder.tv_menu.setFocusableInTouchMode(false);
            } else {
                // Other builds draw the whole selector above the text, so the icon follows the
                // text view's pressed state.
                viewHolder.tv_menu.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                viewHolder.tv_menu.setEnabled(true);
            }
            // The bean goes into tv_menu's tag in both builds; onClick depends on it.
            viewHolder.tv_menu.setText(menuItemBean.getMenuName());
            viewHolder.tv_menu.setTag(menuItemBean);

            if (AppEnviron.isKumiBuild()) {
                // The click target matches the branch above: the whole row in the Kumi build, the
                // text view otherwise.
                convertView.setOnClickListener(this);
            } else {
                viewHolder.tv_menu.setOnClickListener(this);
            }
        } else {
            // An entry without a name is blanked: tag, listeners, icon and text are cleared, so a
            // recycled row shows nothing and ignores taps.
            viewHolder.tv_menu.setTag(null);
            viewHolder.tv_menu.setEnabled(false);
            viewHolder.tv_menu.setOnClickListener(null);
            convertView.setOnClickListener(null);
            viewHolder.tv_menu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.tv_menu.setText("");
        }
        // v_divider is checked for null because the binding looks it up optionally.
        if (viewHolder.v_divider != null) {
            viewHolder.v_divider.setVisibility(position == (getCount() - 1) ? View.GONE : View.VISIBLE); // 最后一个不显示分割线
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu:
            case R.id.rl_container:
                NormalMenuBean normalMenu = null;
                // A tap on tv_menu carries the bean as its tag; a tap on the row carries the
                // ViewHolder, whose tv_menu tag holds the bean.
                if (v.getTag() instanceof NormalMenuBean) {
                    normalMenu = (NormalMenuBean) v.getTag();
                } else if (v.getTag() instanceof ViewHolder) {
                    normalMenu = (NormalMenuBean) ((ViewHolder) v.getTag()).tv_menu.getTag();
                }
                if (normalMenu != null) { // tv_menu 中的 tag 对象才是 NormalMenuBean 对象
                    // Destinations are chosen by the drawable id set in getView; each match starts
                    // one screen and returns, and an unmatched id does nothing.
                    if (normalMenu.getMenuResId() == R.drawable.find_start_selector) {
                        Go.chartsStarActivity(context).withBoolean("fromBangDan", false).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_super_star_selector) {
                        Go.superStarActivity(context).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_knight_selector) {
                        Go.knightActivity(context).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_wealth_selector) {
                        Go.chartsWealthActivity(context).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_popular_selector) {
                        Go.chartsPopularActivity(context).withBoolean("fromBangdan", false).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_week_gift_selector) {
                        Go.chartsWeekActivity(context).withBoolean("fromBangdan", false).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_week_rich_selector) {
                        Go.chartsWeekActivity(context).withBoolean("isAnchor", false).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_family_top20_selector) {
                        // The family rank screen gets a bundle with param_no_tile set to true.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("param_no_tile", true);
                        Go.familyRankActivity(context).withBundle(bundle).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_luck_selector) {
                        LiveAppUtil.enterWebRoom(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_dynamic_selector) {
                        // The shared find data's page is reset to 0 before the dynamic screen
                        // opens.
                        ShareData.getInstance().getFindShareData().setPage(0);
                        Go.dynamicV2Activity(context).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_shop_selector) {
                        Go.marketActivity(context).start();
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_family_selector) {
                        Go.familyActivity(context).start();
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Live room entries use the application's main activity rather than the adapter's context.
     */
    private Activity getActivity() {
        return LokApp.app().getXiuMainActivity();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_menu)
        public TextView tv_menu;
        @BindView(R.id.v_divider)
        public View v_divider;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
