/*
 * Shows a week's gift ranking. For each item with a non-zero gift id, it sets up the gift, name
 * and rank views, looks the gift up in the gift manager for its picture and name, and writes a
 * count line. Rank "1" shows only how many were received. Other ranks also show how many more are
 * needed to pass first place. The rank number is shown as a Chinese numeral through toChineseRank.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.WeekGiftRankBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.SpannableUtil;

import java.util.List;

public class WeekRankAdapter extends BaseQuickAdapter<WeekGiftRankBean, BaseViewHolder> {

    /**
     * Holds numerals for ranks 1 to 10, read at index rank minus one.
     */
    private String[] rankNames = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public WeekRankAdapter(int layoutResId, List<WeekGiftRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WeekGiftRankBean weekGiftRankBean) {
        //giftId为0时不显示
        if(weekGiftRankBean.getGiftId() != 0) {
            // The first adapter position passes true for v_view_top and every other position
            // passes false.
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.b(R.id.v_view_top, true);
            } else {
                baseViewHolder.b(R.id.v_view_top, false);
            }
            baseViewHolder.b(R.id.iv_gift, true);
            baseViewHolder.b(R.id.tv_gift_name, true);
            baseViewHolder.b(R.id.tv_current_rank, true);
            GiftBean giftBean = LiveGiftManager2.getInstance().getGift(weekGiftRankBean.getGiftId());
            // When the manager has no gift for this id, the image and name calls are skipped.
            if(giftBean != null) {
                ImageHelper.loadImage(mContext,giftBean.getImage(), (ImageView) baseViewHolder.getView(R.id.iv_gift), R.drawable.live_gift_thumb_default);
                baseViewHolder.a(R.id.tv_gift_name,giftBean.getName());
            }

            // Ranking is compared as a string, so "1" matches but a value such as "01" takes the
            // other branch.
            if (weekGiftRankBean.getRanking().equals("1")) {
                String rankStr = "第" + toChineseRank(weekGiftRankBean.getRanking()) + "名";
                ((TextView) baseViewHolder.getView(R.id.tv_current_rank)).setText(rankStr);
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
                ssbuilder.append("本周收到 ");
                // The gift count is wrapped in a colour-resource span and placed between plain
                // text parts.
                ssbuilder.append(SpannableUtil.createColorResSpan(mContext, weekGiftRankBean.getGiftCount(), R.color.cfffed428));
                ssbuilder.append(" 个");
                ((TextView) baseViewHolder.getView(R.id.tv_receive_count)).setText(ssbuilder, TextView.BufferType.SPANNABLE);
            } else {
                String rankStr = "第" + toChineseRank(weekGiftRankBean.getRanking()) + "名";
                ((TextView) baseViewHolder.getView(R.id.tv_current_rank)).setText(rankStr, TextView.BufferType.SPANNABLE);
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
                ssbuilder.append("本周收到 ");
                ssbuilder.append(SpannableUtil.createColorResSpan(mContext, weekGiftRankBean.getGiftCount(), R.color.cfffed428));
                ssbuilder.append(" 个，超越第一名还差 ");
                ssbuilder.append(SpannableUtil.createColorResSpan(mContext, weekGiftRankBean.getGiftGap(), R.color.cfffed428));
                ssbuilder.append(" 个");
                ((TextView) baseViewHolder.getView(R.id.tv_receive_count)).setText(ssbuilder, TextView.BufferType.SPANNABLE);

            }
        }
    }

    /**
     * Parses the ranking and maps 1 to 10 to a numeral. Anything else, including 0, 11 or text
     * that is not a number, yields "N". Example: "3" gives rankNames[2], while "12" gives "N", so
     * the rank text reads 第N名.
     */
    private String toChineseRank(String number) {
        String result;
        try {
            int n = Integer.parseInt(number);
            if (n > 0 && n <= 10 && rankNames != null && rankNames.length >= 10) {
                result = rankNames[n - 1];
            } else {
                result = "N";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "N";
        }
        return result;
    }
}
