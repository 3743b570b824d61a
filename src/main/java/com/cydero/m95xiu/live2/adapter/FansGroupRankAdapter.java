/*
 * Binds the top three fan-club entries into a list. Each row loads the member's head image with
 * img_user_icon as the placeholder and picks a rank drawable from its position. The avatar margins
 * depend on a showCrown flag shared by all rows, and changing that flag through setShowCrown
 * rebinds every row.
 */
package com.cydero.m95xiu.live2.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.bean.FansClubIntro;

import java.util.List;

public class FansGroupRankAdapter extends BaseQuickAdapter<FansClubIntro.Top3Bean, BaseViewHolder> {

    /**
     * Read by every convert call. It defaults to false, so avatars start with zero margins until
     * setShowCrown(true) is called.
     */
    private boolean showCrown;

    public FansGroupRankAdapter(int layoutResId, List<FansClubIntro.Top3Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubIntro.Top3Bean item) {
        ImageHelper.loadImage(mContext, item.getHead_image(), (ImageView) helper.b(R.id.civ_item_fans_group_rank_avatar), R.drawable.img_user_icon);
        // Position 0 gets the top3 drawable and position 2 gets the top1 drawable. No rank
        // drawable is set for positions beyond 2.
        if (helper.getAdapterPosition() == 0) {
            helper.c(R.id.iv_item_fans_group_rank_crown, R.drawable.icon_item_fans_group_top3);
        } else if (helper.getAdapterPosition() == 1) {
            helper.c(R.id.iv_item_fans_group_rank_crown, R.drawable.icon_item_fans_group_top2);
        } else if (helper.getAdapterPosition() == 2) {
            helper.c(R.id.iv_item_fans_group_rank_crown, R.drawable.icon_item_fans_group_top1);
        }

        helper.b(R.id.iv_item_fans_group_rank_crown, showCrown);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) helper.b(R.id.civ_item_fans_group_rank_avatar).getLayoutParams();
        // With the crown shown, the avatar moves 3dp right and 14dp down; otherwise both margins
        // are 0. The right and bottom margins are 0 in both cases.
        lp.setMargins(showCrown ? ScreenUtils.dp2px(3f) : 0, showCrown ? ScreenUtils.dp2px(14f) : 0, 0, 0);
        helper.b(R.id.civ_item_fans_group_rank_avatar).setLayoutParams(lp);
    }

    public void setShowCrown(boolean showCrown) {
        this.showCrown = showCrown;
        // The flag is not part of the item data, so without this call the rows already on screen
        // would keep their old margins.
        notifyDataSetChanged();
    }


}
