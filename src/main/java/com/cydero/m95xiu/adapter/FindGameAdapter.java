/*
 * Backs a list or grid of game entry tiles for the find screen. getView inflates or recycles a
 * row, shows the tile image from a URL or a drawable resource, and stores the menu bean in the
 * image's tag. The adapter is itself the click listener and reads that tag back to choose which
 * live-room entry to open. The drawable resource id doubles as the key for that choice, and every
 * entry is opened through the application's main activity rather than the adapter's context.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.List;

/**
 * @Description 发现游戏列表
 */
public class FindGameAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;

    private List<NormalMenuBean> menuItems;
    /**
     * Shared across rows: getView points it at the current row's holder in the NORMAL case and
     * then uses it for the rest of that call.
     */
    private ViewHolder viewHolder;

    public FindGameAdapter(Context context, List<NormalMenuBean> items) {
        menuItems = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal serves as the view type, which stays within 0 to getViewTypeCount()-1
        // because that count is the number of ItemType constants.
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NormalMenuBean menuItemBean = menuItems.get(position);
        NormalMenuBean.ItemType itemType = menuItemBean.getItemType();
        switch (itemType) {
            case NORMAL:
                if (convertView == null) {
                    // Inflated without a parent; the holder is cached in the view's tag so
                    // recycled views skip the lookup.
                    convertView = LayoutInflater.from(context).inflate(R.layout.fragment_find_game_gv_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                break;
            default:
                break;
        }
        // A positive resource id marks a real tile; otherwise the image is disabled and its tag
        // and listener are cleared, so a recycled view cannot open the previous tile's target.
        if (menuItemBean.getMenuResId() > 0) {
            if (!TextUtils.isEmpty(menuItemBean.getMenuResUrl())) {
                // A remote URL takes precedence over the bundled resource and is requested at 157
                // by 80 dp.
                ImageHelper.loadPressedImage(viewHolder.iv_menu, ScreenUtils.dp2px(157.0F), ScreenUtils.dp2px(80.0F), menuItemBean.getMenuResUrl(), "");
            } else {
                viewHolder.iv_menu.setBackgroundResource(menuItemBean.getMenuResId());
            }
            viewHolder.iv_menu.setTag(menuItemBean);
            viewHolder.iv_menu.setEnabled(true);
            viewHolder.iv_menu.setOnClickListener(this);
        } else {
            viewHolder.iv_menu.setTag(null);
            viewHolder.iv_menu.setEnabled(false);
            viewHolder.iv_menu.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                // This is the bean stored by getView; it is null for placeholder tiles, which fall
                // through without action.
                NormalMenuBean normalMenu = (NormalMenuBean) v.getTag();
                if (normalMenu != null) {
                    // Each branch matches the tile by its drawable id and returns after starting
                    // one entry; an unmatched id does nothing.
                    if (normalMenu.getMenuResId() == R.drawable.find_luck_selector) {
                        UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_buy");
                        LiveAppUtil.enterWebRoom(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.box_animals_game_selector) {
                        LiveAppUtil.enterLiveRoomAndFinish(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.find_guess_egg_selector) {
                        LiveAppUtil.enterLiveRoom(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.pumpkin_game_selector) {
                        LiveAppUtil.enterLiveRoomSecond(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.gopher_game_selector) {
                        LiveAppUtil.enterLiveRoomFourth(getActivity());
                        return;
                    }
                    if (normalMenu.getMenuResId() == R.drawable.hide_and_seek_game_selector) {
                        LiveAppUtil.enterLiveRoomThird(getActivity());
                        return;
                    }
                }
                break;
        }
    }

    private Activity getActivity() {
        return LokApp.app().getXiuMainActivity();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_menu)
        public ImageView iv_menu;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
