/*
 * Binds a paged fan contribution ranking in which each page holds ten rows. A row's rank within
 * its page picks a medal resource for places one to three or a number for the rest. Placeholder
 * beans render as an empty slot; real fans get a wealth level, name, contribution value, avatar,
 * an optional fans badge and a VIP icon.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSFansBean;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

import java.util.List;

/**
 * 直播间-粉丝排行
 */

public class LiveFansContributionAdapter2 extends BaseQuickAdapter<WSFansBean, BaseViewHolder> {

    /**
     * Only indices 0 to 2 are ever read, because convert uses this array only when the in-page
     * rank is below 3.
     */
    private int[] rankingIcons = {
            R.drawable.ranking_one,
            R.drawable.ranking_two,
            R.drawable.ranking_three,
            4, 5, 6, 7, 8, 9, 10};

    public LiveFansContributionAdapter2(List<WSFansBean> data) {
        super(R.layout.item_live_fans_contribution, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WSFansBean bean) {
        // Layout position modulo 10 gives the rank inside a page. For example, position 13 gives
        // rank 3, shown as 4, and position 21 gives rank 1, which uses ranking_two.
        int rankInPage = getRankInPage(helper.getLayoutPosition());
        if (rankInPage < 3) {
            helper.a(R.id.txt_ranking, "");
            helper.c(R.id.txt_ranking, rankingIcons[rankInPage]);
        } else {
            // Ranks from four up show rankInPage + 1 as text, with 0 passed in place of a medal
            // resource.
            helper.a(R.id.txt_ranking, String.valueOf(rankInPage + 1));
            helper.c(R.id.txt_ranking, 0);
        }
        helper.b(R.id.view_line).setVisibility(View.VISIBLE);
        // isPlaceholder marks an empty slot. The user group and fans badge are hidden, the no-people
        // text shows, and the avatar loads with an empty url and img_user_icon as placeholder.
        if (bean.isPlaceholder()) {
            helper.b(R.id.group_phive_gift_ranking_item).setVisibility(View.GONE);
            helper.b(R.id.tv_group_phive_gift_ranking_item_fans_level).setVisibility(View.GONE);
            helper.b(R.id.tv_no_people).setVisibility(View.VISIBLE);
            ImageHelper.loadImageCrop(mContext, "", (ImageView) helper.b(R.id.iv_audience), R.drawable.img_user_icon);
        } else {
            helper.b(R.id.group_phive_gift_ranking_item).setVisibility(View.VISIBLE);
            helper.b(R.id.tv_no_people).setVisibility(View.GONE);
            helper.c(R.id.iv_class, LevelRes.getWealthByLevel(bean.getWealthLevel()).resId);
            helper.a(R.id.tv_audience_name, bean.getNickname());
            helper.a(R.id.tv_coin, bean.getContributionVal());
            ImageHelper.loadImageCrop(mContext, bean.getAvatarUrl(), (ImageView) helper.b(R.id.iv_audience), R.drawable.img_user_icon);
            // A fans level of 0 or below hides the badge and gives the name 4dp of left padding. A
            // positive level shows a badge built from the level and the badge name, and the
            // padding shrinks to 1dp.
            if (bean.getFansLevel() <= 0){
                helper.b(R.id.tv_audience_name).setPadding(ScreenUtils.dp2px(4f), 0,0,0);
                helper.b(R.id.tv_group_phive_gift_ranking_item_fans_level).setVisibility(View.GONE);

            }else{
                helper.b(R.id.tv_audience_name).setPadding(ScreenUtils.dp2px(1f), 0,0,0);
                helper.b(R.id.tv_group_phive_gift_ranking_item_fans_level).setVisibility(View.VISIBLE);
                // The level is passed as decimal text, so 12 becomes "12", and the icon size comes
                // from AdapterUtil.iconSize15.
                SpannableString clanMedalSpan = SpannableUtil2.createFansBadgeSpan(DobyApp.app(), Integer.toString(bean.getFansLevel()), bean.getFansBadgeName(), AdapterUtil.iconSize15, 1);
                helper.a(R.id.tv_group_phive_gift_ranking_item_fans_level, clanMedalSpan);
            }

            // VIP tiers 1 to 3 show the matching VipManager icon; any other value hides the view.
            switch (bean.getVip()) {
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

    /**
     * Maps an adapter position to its 0-based rank within a page of ten, giving 0 to 9 for
     * non-negative positions.
     */
    private int getRankInPage(int position) {
        return position % 10;
    }

}
