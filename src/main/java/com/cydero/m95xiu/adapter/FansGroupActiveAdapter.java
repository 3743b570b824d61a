/*
 * Binds an active member row of a fans group. The row shows a fans badge span built from the
 * member's fans level and badge name, the nickname, integral points, the wealth-level icon, the
 * avatar, and a VIP icon. The item and its level badge must be non-null, because they are read
 * without checks.
 */
package com.cydero.m95xiu.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.bean.FansClubInfo;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

import java.util.List;

/**
 * 粉丝团adapter
 */

public class FansGroupActiveAdapter extends BaseQuickAdapter<FansClubInfo.ActiveUsersBean, BaseViewHolder> {

    public FansGroupActiveAdapter(int layoutResId, List<FansClubInfo.ActiveUsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubInfo.ActiveUsersBean item) {
        // The badge span combines the fans level number and the badge name, sized with
        // AdapterUtil.iconSize15.
        SpannableString spannableString = SpannableUtil2.createFansBadgeSpan(mContext, item.getLevel_badge().getFans_lv() + "", item.getLevel_badge().getFans_badge_name(),
                AdapterUtil.iconSize15, 1);
        helper.setText(R.id.tv_item_fans_group_active_level, spannableString);
        helper.setText(R.id.tv_item_fans_group_active_name, item.getNickname());
        helper.setText(R.id.tv_item_fans_group_active_integral, item.getIntegral() + "");

        // A NumberFormatException raised while resolving the wealth level is printed and skipped.
        // The rest of the row still binds, and the wealth icon keeps its previous resource.
        try {
            helper.c(R.id.iv_item_fans_group_active_wealth_level, LevelRes.getWealthByLevel(item.getWealth_level()).resId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        ImageHelper.loadImage(mContext, item.getHead_image(), (ImageView) helper.getView(R.id.iv_item_fans_group_active_avatar), R.drawable.img_user_icon);
        // The VIP value is a string. "1", "2" and "3" pick their drawables, while null, empty or
        // any other value keeps vip0.
        int vipIconResId = R.drawable.vip0;
        if (!TextUtils.isEmpty(item.getVip())) {
            switch (item.getVip()) {
                case "1":
                    vipIconResId = R.drawable.vip1;
                    break;
                case "2":
                    vipIconResId = R.drawable.vip2;
                    break;
                case "3":
                    vipIconResId = R.drawable.vip3;
                    break;
            }
        }

        helper.c(R.id.iv_item_fans_group_active_vip_type, vipIconResId);
    }


}
