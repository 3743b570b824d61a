/*
 * Binds anchor search results into a row layout supplied by the caller. convert shows the live
 * status (a viewer count with a hot icon, or a resting label), the name, the signature, a
 * star-level icon and a rounded avatar. It then shows an attention label and a fans-level badge,
 * each governed by a flag. Both flags default to false and are read on every bind, so a change
 * only affects rows bound after it.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

import java.util.List;

public class SearchAnchorAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {
    private boolean showAttend;
    private boolean showFansLevel;

    public SearchAnchorAdapter(@LayoutRes int layoutResId, @Nullable List<AnchorBean> data) {
        super(layoutResId, data);
    }

    public void setShowAttend(boolean showAttend) {
        this.showAttend = showAttend;
    }

    public void setShowFansLevel(boolean showFansLevel) {
        this.showFansLevel = showFansLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        TextView tvCount = helper.b(R.id.item_search_anchor_count_tv);
        // INVISIBLE keeps the live indicator's space, so the layout does not shift between live
        // and resting anchors.
        helper.b(R.id.item_search_anchor_aclv).setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        if (item.isPlaying()) {
            Drawable drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.icon_live_listview_grey_hot);
            // The bounds must be set for setCompoundDrawables to draw the icon; here the minimum
            // width and height are used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCount.setCompoundDrawables(drawable, null, null, null);
            // Counts of 10000 or more are replaced by a text label: 9999 shows as "9999", while
            // 10000 shows the anchor_a_lot_of string.
            String liveNum = item.getLiveNum() >= 10000 ? LanguageUtils.getString(R.string.anchor_a_lot_of) : item.getLiveNum() + "";
            helper.a(R.id.item_search_anchor_count_tv, liveNum);
        } else {
            // The icon is cleared because a recycled view may still carry it from a live row.
            tvCount.setCompoundDrawables(null, null, null, null);
            helper.a(R.id.item_search_anchor_count_tv, R.string.anchor_resting);
        }

        helper.a(R.id.item_search_anchor_name_tv, item.getNickname());
        helper.a(R.id.item_search_anchor_tv, item.getSignature());
        helper.c(R.id.item_search_anchor_level_iv, LevelRes.getStarByLevel(item.getStarLevel()).resId);
        ImageView ivAvatar = helper.b(R.id.item_search_anchor_iv);
        ImageHelper.loadRoundImage(mContext, item.getAnchorNewImage(), ivAvatar, 0, ScreenUtils.dp2px(10));

        TextView tvAttend = helper.b(R.id.item_search_anchor_attend_tv);
        if (showAttend) {
            // A carousel room with crUid 0 hides the attention label but keeps its space.
            if (item.isCarouselRoom() && item.getCrUid() == 0) {
                tvAttend.setVisibility(View.INVISIBLE);
            } else {
                // Looks up the follow state by the anchor uid as a string.
                boolean isAttend = AppUser.getInstance().getUser().isAttenId(item.getAnchorUid() + "");
                if (isAttend) {
                    tvAttend.setSelected(true);
                    tvAttend.setText(R.string.common_already_attention);
                    // Anchors the user already follows have the label removed with GONE;
                    // unfollowed anchors show it.
                    tvAttend.setVisibility(View.GONE);
                } else {
                    tvAttend.setSelected(false);
                    tvAttend.setText(R.string.common_attention);
                    tvAttend.setVisibility(View.VISIBLE);
                }
                helper.a(R.id.item_search_anchor_attend_tv);
            }
        } else {
            tvAttend.setVisibility(View.INVISIBLE);
        }

        TextView tvFansLevel = helper.b(R.id.item_search_anchor_fans_level_tv);
        if (showFansLevel) {
            // The badge is built from the fans level as text and the badge name, at the icon size
            // AdapterUtil.iconSize15.
            SpannableString fansLevelSpannable = SpannableUtil2.createFansBadgeSpan(mContext, item.getFansLevel() + "", item.getFansBadgeName(), AdapterUtil.iconSize15, 1);
            helper.a(R.id.item_search_anchor_fans_level_tv, fansLevelSpannable);
            // The 4dp left padding applies only while a badge is shown; the else branch resets it
            // to 0 for recycled views.
            tvFansLevel.setPadding(ScreenUtils.dp2px(4), 0, 0, 0);
        } else {
            tvFansLevel.setPadding(0, 0, 0, 0);
        }
    }
}
