/*
 * Binds each member row of a family reward list. A row shows the avatar, wealth-level icon, name
 * and VIP icon. It also shows a position badge and cover derived from the member's position title,
 * an optional tips label, and a go icon whose drawable reflects the member's status and selection.
 * The divider is hidden on the last row only.
 */
package com.cydero.m95xiu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.bean.FamilyRewardMemberBean;

import java.util.List;

public class FamilyRewardAllMemberAdapter extends BaseQuickAdapter<FamilyRewardMemberBean.MemberBean, BaseViewHolder> {


    public FamilyRewardAllMemberAdapter(int layoutResId, List<FamilyRewardMemberBean.MemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyRewardMemberBean.MemberBean item) {
        if (item != null) {
            ImageHelper.loadImage(mContext, item.head_image, (ImageView) helper.getView(R.id.iv_head), R.drawable.img_user_icon);
            // The wealth-level icon is set only when the layout contains that view.
            if (helper.getView(R.id.iv_wealth_level) != null) {
                helper.b(R.id.iv_wealth_level, LevelRes.getWealthByLevel(item.wealth_level).resId);
            }
            helper.setText(R.id.tv_user_name, item.nickname);
            // VIP values 1 to 3 have their own drawables. Any other value, including 0 or
            // out-of-range numbers, uses vip0.
            switch (item.vip) {
                case 1:
                    helper.b(R.id.iv_vip, R.drawable.vip1);
                    break;
                case 2:
                    helper.b(R.id.iv_vip, R.drawable.vip2);
                    break;
                case 3:
                    helper.b(R.id.iv_vip, R.drawable.vip3);
                    break;
                default:
                    helper.b(R.id.iv_vip, R.drawable.vip0);
                    break;
            }

            // 0: no position, 1: master, 2: vice master, 3: other positions
            int familyPosition = 0;
            // The title is compared against fixed strings. "帮主" maps to 1 and "副帮主" maps to 2. The
            // three other titles all map to 3. A null or unknown title stays 0, because equals is
            // called on the constant.
            String positions = item.positions;
            if ("帮主".equals(positions)) {
                familyPosition = 1;
            } else if ("副帮主".equals(positions)) {
                familyPosition = 2;
            } else if ("舵主".equals(positions)) {
                familyPosition = 3;
            } else if ("坛主".equals(positions)) {
                familyPosition = 3;
            } else if ("香主".equals(positions)) {
                familyPosition = 3;
            }
            // Masters (1) and vice masters (2) hide the title text with INVISIBLE, which keeps its
            // space, and get their own cover. Other positions (3) show the raw title. Members with
            // no position lose the text view with GONE and get cover id 0.
            switch (familyPosition) {
                case 1:
                    helper.getView(R.id.tv_family_position).setVisibility(View.INVISIBLE);
                    helper.b(R.id.iv_cover, R.drawable.family_member_cover_master);
                    break;
                case 2:
                    helper.getView(R.id.tv_family_position).setVisibility(View.INVISIBLE);
                    helper.b(R.id.iv_cover, R.drawable.family_member_cover_last_master);
                    break;
                case 3:
                    helper.getView(R.id.tv_family_position).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_family_position, positions);
                    helper.b(R.id.iv_cover, R.drawable.family_member_cover_other);
                    break;
                default:
                    helper.getView(R.id.tv_family_position).setVisibility(View.GONE);
                    helper.b(R.id.iv_cover, 0);
                    break;
            }

            // The tips label is shown only for a non-null, non-empty string, and is otherwise
            // removed from layout.
            if (!TextUtils.isEmpty(item.tips)) {
                helper.getView(R.id.tv_red).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_red, item.tips);
            } else {
                helper.getView(R.id.tv_red).setVisibility(View.GONE);
            }

            // Status 0 always gets the go_x drawable regardless of isSelected. Only nonzero status
            // distinguishes selected (go_y) from unselected.
            if (item.status == 0) {
                helper.b(R.id.iv_go, R.drawable.family_reward_go_x);
            } else {
                if(item.isSelected){
                    helper.b(R.id.iv_go, R.drawable.family_reward_go_y);
                }else {
                    helper.b(R.id.iv_go, R.drawable.family_reward_go);
                }
            }

            // Compares the adapter position with the item count so only the final row hides its
            // divider.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.getView(R.id.line).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
            }

        }
    }

}
