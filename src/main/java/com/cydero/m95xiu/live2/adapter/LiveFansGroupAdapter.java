/*
 * Binds one fan-group member record to one list row: wealth-level icon, nickname, fan points,
 * avatar, a fan badge built from fan level and badge name, and a VIP icon picked by VIP tier. The
 * adapter keeps no state of its own. Every value comes from the item passed to convert. Each bind
 * sets every view it touches again, so a recycled row does not show the previous member's data.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSAnchorFansBean;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

import java.util.List;

public class LiveFansGroupAdapter extends BaseQuickAdapter<WSAnchorFansBean, BaseViewHolder> {
    public LiveFansGroupAdapter(int layoutResId, List<WSAnchorFansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WSAnchorFansBean item) {

        helper.b(R.id.view_line).setVisibility(View.VISIBLE);
        helper.c(R.id.iv_class, LevelRes.getWealthByLevel(item.getWealthLevel()).resId);
        helper.a(R.id.tv_audience_name, item.getNickname());
        // Adding an empty string turns the integer points into a String, e.g. 1200 becomes "1200".
        helper.a(R.id.tv_coin, item.getFansIntegral() + "");
        ImageHelper.loadAvatar(f, item.getAvatarUrl(), (ImageView) helper.b(R.id.iv_audience), R.drawable.img_user_icon);

        // The builder is always passed to the badge view. When the span helper returns null, that
        // value is just an empty builder, so the row shows no badge text instead of keeping the
        // one from a recycled row.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The fan level is passed as its decimal text, e.g. level 7 as "7", together with the
        // member's badge name.
        SpannableString tigerString = SpannableUtil2.createFansBadgeSpan(f, Integer.toString(item.getFansLevel()), item.getFansBadgeName(), AdapterUtil.iconSize15, 1);
        if (tigerString != null) {
            ssb.append(tigerString);
        }
        helper.a(R.id.tv_live_fans_group_fans_badge, ssb);

        // Tiers 1 to 3 show the matching icon from VipManager. Any other value, including 0 or a
        // negative number, hides the view with GONE, so it takes no space and an earlier icon does
        // not linger.
        switch (item.getVip()) {
            case 1:
                helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(1));
                break;
            case 2:
                helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(2));
                break;
            case 3:
                helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(3));
                break;
            default:
                helper.b(R.id.iv_vip_type).setVisibility(View.GONE);
                break;
        }
    }
}
