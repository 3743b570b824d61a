/*
 * Binds badge rows, each with a lit or unlit image and a status line. A badge counts as owned only
 * when obtainedDate is non-empty and its id, as a string, is in ownedBadgeIds. Expiry is decided
 * by finding the id inside the expiredDate text. The status line falls through in order: remaining
 * days, obtained, expired, not obtained.
 */
package com.cydero.m95xiu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class BadgeAdapter extends BaseQuickAdapter<BadgeIconBean, BaseViewHolder> {

    private String obtainedDate;//已拥有的
    private String expiredDate;//已过期的
    private boolean showRemainDays;

    /**
     * 存放获得牌子的集合
     */
    private Set<String> ownedBadgeIds;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 构造函数
     */
    public BadgeAdapter(int layoutResId, List<BadgeIconBean> data, String obtainedDate, String expiredDate,
                        boolean showRemainDays, Set<String> badges) {
        super(layoutResId, data);
        this.obtainedDate = obtainedDate;
        this.expiredDate = expiredDate;
        this.showRemainDays = showRemainDays;
        this.ownedBadgeIds = badges;
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeIconBean item) {
        if (item != null) {
            helper.a(R.id.tv_name, item.getName());
            // If obtainedDate is empty, the short-circuit means the set is never consulted and the
            // unlit image is used.
            if (!TextUtils.isEmpty(obtainedDate) && ownedBadgeIds.contains(item.getId() + "")) {
                ImageHelper.loadImage(mContext, item.getIllumeImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.img_my_honor);
            } else {
                ImageHelper.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.img_my_honor);
            }

            // The remaining-day count comes from the item's tag and is coloured with
            // honor_remain_day. For example, a tag of 7 reads 剩余 7 天.
            if (showRemainDays && !TextUtils.isEmpty(obtainedDate) && ownedBadgeIds.contains(item.getId() + "")) {
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("剩余 ");
                SpannableString days = new SpannableString(item.getTag() + "");
                days.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.honor_remain_day)), 0, days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(days);
                style.append(" 天");
                ((TextView) helper.getView(R.id.tv_remain_day)).setText(style, TextView.BufferType.SPANNABLE);
                helper.b(R.id.tv_remain_day, true);
            } else if (!TextUtils.isEmpty(obtainedDate) && ownedBadgeIds.contains(item.getId() + "")) {
                ((TextView) helper.getView(R.id.tv_remain_day)).setText("已获得");
            } else if (!TextUtils.isEmpty(expiredDate) && containsId(expiredDate, item.getId() + "")) {
                ((TextView) helper.getView(R.id.tv_remain_day)).setText("已过期");
            } else {
                ((TextView) helper.getView(R.id.tv_remain_day)).setText("未获得");
            }
        }
    }

    /**
     * Matches the id as a whole number inside ids, whatever separators are used. With ids
     * "12,345", id "345" matches but "34" does not, because a digit follows it. Pattern.quote
     * keeps the id literal.
     */
    private static boolean containsId(String ids, String id) {
        return Pattern.compile("(?<![0-9])" + Pattern.quote(id) + "(?![0-9])").matcher(ids).find();
    }
}
