/*
 * Binds AnchorBean rows of the wealth ranking into a top or normal layout by item type, using the
 * same position-based medal and rank logic as the star chart. It differs in the nickname
 * decoration and an added icon. The nickname gets a VIP drawable looked up through VipManager, and
 * iv_wealth receives a wealth-level resource from LevelRes. The last row passes false for v_line.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.manager.VipManager;

import java.util.List;

/**
 * 财富榜
 */

public class ChartsWealthAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> {
    public ChartsWealthAdapter(List<AnchorBean> data) {
        super(data);
        // Type 1 is the top layout and type 0 the normal layout. The convert branch relies on
        // getItemType returning exactly these values.
        addItemType(1, R.layout.charts_wealth_top_item);
        addItemType(0, R.layout.charts_wealth_normal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean grab) {
        if (grab.getItemType() == 1) {
            ImageHelper.loadAvatar(mContext, grab.getHeadImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.img_user_icon);
            helper.c(R.id.iv_head_cover,R.drawable.charts_rank_first_normal);
        } else {
            // Adapter positions 1 and 2 are treated as second and third place, with position 0
            // expected to hold the type-1 top row. Position 4 falls to the default branch and
            // shows "5".
            switch (helper.getAdapterPosition()) {
                case 1:
                    helper.b(R.id.iv_head_cover, true);
                    helper.c(R.id.iv_head_cover,R.drawable.charts_rank_second_normal);
                    Drawable secedrable = ContextCompat.getDrawable(LokApp.app(), R.drawable.number_second);
                    secedrable.setBounds(0, 0, secedrable.getMinimumWidth(), secedrable.getMinimumHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(secedrable, null, null, null);
                    // The rank text is emptied so only the medal drawable is visible. The default
                    // branch undoes this for recycled holders.
                    helper.setText(R.id.tv_rank, "");
                    break;
                case 2:
                    helper.b(R.id.iv_head_cover, true);
                    helper.c(R.id.iv_head_cover,R.drawable.charts_rank_third_normal);
                    Drawable thirddable = ContextCompat.getDrawable(LokApp.app(), R.drawable.number_third);
                    thirddable.setBounds(0, 0, thirddable.getMinimumWidth(), thirddable.getMinimumHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(thirddable, null, null, null);
                    helper.setText(R.id.tv_rank, "");
                    break;
                default:
                    helper.b(R.id.iv_head_cover, false);
                    helper.setText(R.id.tv_rank,"" + (helper.getAdapterPosition() + 1));
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(null, null, null, null);
                    break;
            }

            helper.getView(R.id.tv_nick_name).setPadding(ScreenUtils.dp2px(5.0F), 0, 0, 0);
            ImageHelper.loadRoundImage(mContext, grab.getHeadImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.ic_default_coner_head,ScreenUtils.dp2px(12.0F));
        }

        //VIP
        Drawable level = ContextCompat.getDrawable(LokApp.app(), VipManager.getInstance().getVipIcon(grab.getVip()));
        // The VIP drawable is sized by its intrinsic dimensions before it is attached to the left
        // of the nickname.
        level.setBounds(0, 0, level.getIntrinsicWidth(), level.getIntrinsicHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
        ((TextView) helper.getView(R.id.tv_nick_name)).setCompoundDrawables(level, null, null, null);

        helper.setText(R.id.tv_nick_name, grab.getNickname());//昵称
        // The wealth level goes through LevelRes.getWealthByLevel, and the resulting resource id
        // is passed for iv_wealth on every row type.
        helper.b(R.id.iv_wealth, LevelRes.getWealthByLevel(grab.getWealthLevel()).resId);//财富等级

        if (helper.getAdapterPosition()==getItemCount()-1) helper.b(R.id.v_line,false);
        else helper.b(R.id.v_line,true);
    }
}
