/*
 * Binds AnchorBean rows for a BaseQuickAdapter list. Each row gets a rounded head image and a
 * star-level icon left of the nickname. Below that it shows either a guard-time label or a
 * fans-badge span, plus an icon chosen by live mode. The row's bottom line is switched on its
 * position, and a line-chat status can be shown. Three boolean fields choose which of these
 * branches run. Each one is read on every convert call, so a change shows up only in rows bound
 * after it.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;

public class NormalAnchorAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {
    private boolean useSpannableTime;
    private boolean showGuardTime;
    private boolean showLineChatStatus;

    protected NormalAnchorAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        // The head is loaded with a 12dp corner radius converted to pixels, and a default drawable
        // is used while it loads or if it fails.
        ImageHelper.loadRoundImage(mContext, item.getHeadImageOrDefault(1), helper.getView(R.id.iv_head), R.drawable.ic_default_coner_head, ScreenUtils.dp2px(12.0f));
        // Any exception while resolving or applying the star icon is printed and skipped, so the
        // nickname text below is still set.
        try {
            Drawable drawable = ContextCompat.getDrawable(LokApp.app(), LevelRes.getStarByLevel(item.getStarLevel()).resId);
            // setCompoundDrawables uses the drawable's bounds as they are, so they must be set to
            // the intrinsic size or the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ((TextView)helper.getView(R.id.tv_nick_name)).setCompoundDrawables(drawable, null, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        helper.setText(R.id.tv_nick_name, item.getNicknameOrDefault(1));
        // With useSpannableTime false, the guard label needs both a non-empty leftDays and
        // showGuardTime, and it shows leftDays after a fixed prefix. With it true, the same view
        // always shows a badge span built from the fans level, the badge name and the 15 icon
        // size.
        if (!useSpannableTime) {
            if (!TextUtils.isEmpty(item.getLeftDays()) && showGuardTime) {
                helper.b(R.id.tv_guard_time, true);
                helper.setText(R.id.tv_guard_time, "剩余" + item.getLeftDays());
            } else {
                helper.a(R.id.tv_guard_time, false);
            }
        } else {
            helper.b(R.id.tv_guard_time, true);
            CharSequence spannableString = SpannableUtil2.createFansBadgeSpan(LokApp.app(),
                    Integer.toString(item.getFansLevel()),
                    item.getFansBadgeName(), AdapterUtil.iconSize15, 1);
            helper.setText(R.id.tv_guard_time, spannableString);
        }
        // Live mode 1 picks the pc icon and any other mode picks the phone icon while playing. A
        // row that is not playing gets the offline icon whatever its mode.
        if (item.isPlaying()) {
            if (item.getLiveMode() == 1) {
                helper.b(R.id.iv_living, R.drawable.pc);
            } else {
                helper.b(R.id.iv_living, R.drawable.phone);
            }
        } else {
            helper.b(R.id.iv_living, R.drawable.pc_offine);
        }

        // With five items, only adapter position 4 takes the false branch for buttom_line.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.a(R.id.buttom_line, false);
        } else {
            helper.b(R.id.buttom_line, true);
        }

        if (showLineChatStatus) {
            // Live status 1 maps to online and 2 to busy. Any other value maps to offline, and the
            // text, colour and start icon are all chosen from that same mapping.
            int statusResId = item.getLiveStatus() == 1 ? R.string.line_chat_online
                    : item.getLiveStatus() == 2 ? R.string.line_chat_busy : R.string.line_chat_offline;
            int statusColorResId = item.getLiveStatus() == 1 ? R.color.c25E197 : item.getLiveStatus() == 2 ? R.color.cFD7975 : R.color.c9EA0AB;
            int statusEndResId = item.getLiveStatus() == 1 ? R.drawable.ic_line_chat_status_online
                    : item.getLiveStatus() == 2 ? R.drawable.ic_line_chat_status_busy : R.drawable.ic_line_chat_status_offline;
            // iv_living and iv_line_chat_status are each passed a flag here, so the status branch
            // also changes the live-icon view set just above.
            helper.a(R.id.iv_living, false);
            helper.b(R.id.iv_line_chat_status, true);
            helper.setText(R.id.iv_line_chat_status, mContext.getResources().getString(statusResId));
            helper.d(R.id.iv_line_chat_status, mContext.getResources().getColor(statusColorResId));
            ((TextView)helper.getView(R.id.iv_line_chat_status)).setCompoundDrawablesWithIntrinsicBounds(statusEndResId, 0, 0, 0);
        }
    }
}
