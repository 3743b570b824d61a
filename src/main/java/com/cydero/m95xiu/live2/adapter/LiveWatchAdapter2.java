/*
 * Binds viewer records to rows showing avatar, wealth icon, intimacy value and nickname, and
 * switches each row between two layouts by user type. For type 2 the contribution texts are
 * hidden, and the name and wealth icon are re-anchored to centre vertically. For other types a
 * guard badge is chosen and the saved anchor rules are put back. The two int fields are shared by
 * every row of the adapter. They hold anchor view ids taken from a row before it was centred, so a
 * row recycled from a type-2 bind can get its alignment back.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSKnightBean;

import java.util.List;

public class LiveWatchAdapter2 extends BaseQuickAdapter<WSKnightBean, BaseViewHolder> {

    /**
     * The ALIGN_TOP target of the name, saved in the type-2 branch. 0 means no non-zero target has
     * been seen yet.
     */
    private int mNameAlignTop;
    /**
     * The ALIGN_BOTTOM target of the wealth icon, saved the same way and with the same meaning for
     * 0.
     */
    private int mWealthAlignBottom;

    public LiveWatchAdapter2(int layoutResId, List<WSKnightBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WSKnightBean item) {
        ImageHelper.loadAvatar(f, item.getAvatarUrl(), (ImageView) helper.b(R.id.iv_head), R.drawable.img_user_icon);
        helper.c(R.id.iv_wealth, LevelRes.getWealthByLevel(item.getWealthLevel()).resId);
        helper.a(R.id.tv_contribute, "" + item.getIntimateValue());
        helper.a(R.id.tv_name, item.getNickname());

        if (item.getUserType() == 2) {
            helper.b(R.id.tv_contribute).setVisibility(View.GONE);
            helper.b(R.id.tv_contribute_tip).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.b(R.id.tv_name).getLayoutParams();
            // The saved id is overwritten only when the rule is non-zero. A row that was already
            // centred has ALIGN_TOP set to 0, and reading it would wipe the stored anchor.
            if (layoutParams.getRules()[RelativeLayout.ALIGN_TOP] != 0) {
                mNameAlignTop = layoutParams.getRules()[RelativeLayout.ALIGN_TOP];
            }
            // Setting ALIGN_TOP to anchor 0 clears the rule so it does not conflict with
            // CENTER_VERTICAL. setLayoutParams then applies the changed params.
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            helper.b(R.id.tv_name).setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.b(R.id.iv_wealth).getLayoutParams();
            if (params.getRules()[RelativeLayout.ALIGN_BOTTOM] != 0) {
                mWealthAlignBottom = params.getRules()[RelativeLayout.ALIGN_BOTTOM];
            }
            params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            helper.b(R.id.iv_wealth).setLayoutParams(params);
            // INVISIBLE rather than GONE keeps the guard badge's space in the row, so the name and
            // icon do not shift.
            helper.b(R.id.iv_guard).setVisibility(View.INVISIBLE);

            helper.b(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            // Guard values 1 and 2 pick different badge drawables. Any other value hides the badge
            // but keeps its space.
            if (item.getGuard() == 1) {
                helper.b(R.id.iv_guard).setVisibility(View.VISIBLE);
                helper.c(R.id.iv_guard, R.drawable.love_knight_bage);
            } else if (item.getGuard() == 2) {
                helper.b(R.id.iv_guard).setVisibility(View.VISIBLE);
                helper.c(R.id.iv_guard, R.drawable.prince_charming_bage);
            } else {
                helper.b(R.id.iv_guard).setVisibility(View.INVISIBLE);
            }
            helper.b(R.id.tv_contribute).setVisibility(View.VISIBLE);
            helper.b(R.id.tv_contribute_tip).setVisibility(View.VISIBLE);
            // The anchor is restored only once a non-zero id has been saved. CENTER_VERTICAL is
            // cleared before ALIGN_TOP is set again, so the two rules are not both active. While
            // the saved id is 0, the row's current rules stay as they are.
            if (mNameAlignTop != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.b(R.id.tv_name).getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, mNameAlignTop);
                helper.b(R.id.tv_name).setLayoutParams(layoutParams);
            }
            // Same restore for the wealth icon's bottom alignment, using the saved ALIGN_BOTTOM
            // target.
            if (mWealthAlignBottom != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.b(R.id.iv_wealth).getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, mWealthAlignBottom);
                helper.b(R.id.iv_wealth).setLayoutParams(params);
            }
            helper.b(R.id.divider).setVisibility(View.VISIBLE);
        }
    }
}
