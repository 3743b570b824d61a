/*
 * Binds the rows of a wealth ranking list of AnchorBean items, using a top layout for item type 1
 * and a normal layout for item type 0. Each row shows the avatar, the nickname, a wealth-level
 * icon from LevelRes and a VIP icon from VipManager. Top rows get a gold, silver or copper avatar
 * border and crown by adapter position, and normal rows show their 1-based rank. The adapter
 * handles no clicks.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.manager.VipManager;

import java.util.List;

/**
 * 财富排行适配器
 *
 */
public class RankingWealthAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> {

    public RankingWealthAdapter(List<AnchorBean> data) {
        super(data);
        // The keys 1 and 0 must match AnchorBean.getItemType(), which convert checks to pick the
        // top or normal branch.
        addItemType(1, R.layout.item_ranking_wealth_top);
        addItemType(0, R.layout.item_ranking_wealth_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        CircleImageView civAvatar = helper.b(R.id.iv_avatar);
        ImageHelper.loadImage(mContext, item.getHeadImage(), civAvatar, R.drawable.ic_default_head_new);
        TextView tvNickname = helper.b(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());

        helper.b(R.id.iv_wealth, LevelRes.getWealthByLevel(item.getWealthLevel()).resId);

        helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(item.getVip()));

        if (item.getItemType() == 1) {
            // Top-type rows outside positions 0 to 2 keep a white border and crown value 0.
            int color = Color.WHITE, crown = 0;
            int position = helper.getAdapterPosition();
            switch (position) {
                case 0:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_gold);
                    crown = R.mipmap.ic_gold_crown;
                    break;
                case 1:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_silver);
                    crown = R.mipmap.ic_silver_crown;
                    break;
                case 2:
                    color = ContextCompat.getColor(LokApp.app(), R.color.ranking_copper);
                    crown = R.mipmap.ic_copper_crown;
                    break;
            }

            civAvatar.setBorderColor(color);
            helper.b(R.id.iv_crown, crown);
        } else if (item.getItemType() == 0) {
            TextView tvRanking = helper.b(R.id.tv_ranking);
            // Adapter position plus one gives the rank, so position 3 prints "4".
            tvRanking.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
    }

}
