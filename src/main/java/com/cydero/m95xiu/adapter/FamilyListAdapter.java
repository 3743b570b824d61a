/*
 * Binds a ranked list of families. Each row shows its position-based rank, image, level mark,
 * name, and manager name with a coloured reputation value. When the adapter was created with
 * showJoinButton and the family has fewer than 30 members, the row shows a join area. The area's
 * state comes from comparing the row with the current user's own family from AppUser. All other
 * rows show a plain arrow. The divider is hidden on the last row only.
 */
package com.cydero.m95xiu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

import java.util.List;

public class FamilyListAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {

    private boolean showJoinButton;

    public FamilyListAdapter(int layoutResId, List<FamilyBean> data, boolean showJoinButton) {
        super(layoutResId, data);
        this.showJoinButton = showJoinButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        if (item != null) {
            // The rank is display order, not a server value: adapter position 0 shows "1".
            helper.setText(R.id.tv_rank, "" + (helper.getAdapterPosition() + 1));
            ImageHelper.loadImage(mContext, item.getFamilyUrl(), ((ImageView) helper.getView(R.id.iv_head)), R.drawable.img_user_icon);
            ((FamilyMarkView) helper.getView(R.id.view_mark)).setMark(item.getFamilyLevel(), item.getBadgeName());
            helper.setText(R.id.tv_group_name, item.getFamilyName());

            // This plain text is immediately replaced by the span built below. Only the later
            // setText is visible.
            helper.setText(R.id.tv_group_manager, "帮主：" + item.getFamilyManager());
            SpannableStringBuilder spanStr = new SpannableStringBuilder("帮主：" + item.getFamilyManager() + " 声望:");
            SpannableString s1 = new SpannableString("" + item.getReputation());
            // Only the reputation number is coloured. The prefix "帮主：name 声望:" keeps the default
            // text colour.
            s1.setSpan(new ForegroundColorSpan((mContext.getResources().getColor(R.color.family_level_color))), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.append(s1);
            helper.setText(R.id.tv_group_manager, spanStr);

            // The limit of 30 is hard-coded here and in the "/30" label. A full family (30 or
            // more) falls to the arrow branch even when showJoinButton is true.
            if (showJoinButton && item.getFamilyMemberCount() < 30) {
                helper.getView(R.id.rl_group_list).setBackgroundResource(R.color.white);
                helper.getView(R.id.ll_join).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_go).setVisibility(View.GONE);
                helper.setText(R.id.tv_group_number, "成员(" + item.getFamilyMemberCount() + "/30)");
                helper.a(R.id.tv_join_group);
                // The user's family is read at bind time. Rows reflect a change to it only after
                // they are rebound.
                FamilyBean userFamily = AppUser.getInstance().getUser().getUserFamily();

                if (userFamily != null) {
                    // This applies only when the row is the user's own family. Status 2 disables
                    // the button and shows "申请中" (applying). Status 1 swaps the join area for the
                    // arrow. Any other status leaves "加入" (join) enabled. Rows for other families,
                    // and users with no family, always get an enabled "加入".
                    int familyStatus = userFamily.getFamilyStatus();
                    if (userFamily.getId().equals(item.getId())) {
                        if (familyStatus == 2) {
                            helper.getView(R.id.tv_join_group).setEnabled(false);
                            helper.setText(R.id.tv_join_group, "申请中");
                        } else {
                            if (familyStatus == 1) {
                                helper.getView(R.id.ll_join).setVisibility(View.GONE);
                                helper.getView(R.id.iv_go).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.tv_join_group).setEnabled(true);
                                helper.setText(R.id.tv_join_group, "加入");
                            }
                        }
                    } else {
                        helper.getView(R.id.tv_join_group).setEnabled(true);
                        helper.setText(R.id.tv_join_group, "加入");
                    }
                } else {
                    helper.getView(R.id.tv_join_group).setEnabled(true);
                    helper.setText(R.id.tv_join_group, "加入");
                }

            } else {
                // The else branch also resets the background and visibility that the join branch
                // sets. Without it, recycled rows would keep the join layout.
                helper.getView(R.id.rl_group_list).setBackgroundResource(R.drawable.normal_item_selector_no_line);
                helper.getView(R.id.ll_join).setVisibility(View.GONE);
                helper.getView(R.id.iv_go).setVisibility(View.VISIBLE);
            }
        }
        // This runs even for a null item, so the divider of the final row is hidden regardless of
        // its data.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }


    }


}
