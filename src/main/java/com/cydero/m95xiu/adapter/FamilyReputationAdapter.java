/*
 * Shows a family reputation ranking in which the first row holds the top three families and each
 * later row holds one family, starting from the fourth. getItemCount collapses the first three
 * entries of mData into that single row. convert ignores its item argument and maps row positions
 * back to mData indexes itself. Type 1 and type 0 layouts are chosen by each FamilyBean's item
 * type. The page name is passed to the top view for its own use.
 */
package com.cydero.m95xiu.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.view.NormalRankView2;

import java.util.List;

public class FamilyReputationAdapter extends BaseMultiItemQuickAdapter<FamilyBean, BaseViewHolder> {

    private String pageName;

    public FamilyReputationAdapter(List<FamilyBean> data, String pageName) {
        super(data);
        this.pageName = pageName;
        addItemType(1, R.layout.family_charts_item_top);
        addItemType(0, R.layout.family_charts_item);
    }

    @Override
    public int getItemCount() {
        // Row count: empty data gives 0 rows, and 1 to 3 families give only the top row. Otherwise
        // the count is size - 2. With 10 families that is 8 rows: row 0 for indexes 0 to 2, and
        // rows 1 to 7 for indexes 3 to 9.
        if (mData.size() < 1) {
            return 0;
        } else if (mData.size() < 4) {
            return 1;
        } else {
            return mData.size() - 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        if (helper.getAdapterPosition() == 0) {
            // the first row shows the top three families
            FamilyBean first = null, second = null, third = null;
            // Each lookup is guarded separately, so with fewer than three families the missing
            // places reach setRankData as null.
            try {
                first = mData.get(0);
            } catch (IndexOutOfBoundsException e) {
            }
            try {
                second = mData.get(1);
            } catch (IndexOutOfBoundsException e) {
            }
            try {
                third = mData.get(2);
            } catch (IndexOutOfBoundsException e) {
            }
            ((NormalRankView2) helper.getView(R.id.normalrankview)).setRankData(first, 0);
            ((NormalRankView2) helper.getView(R.id.normalrankview)).setRankData(second, 1);
            ((NormalRankView2) helper.getView(R.id.normalrankview)).setRankData(third, 2);
            ((NormalRankView2) helper.getView(R.id.normalrankview)).setPageName(pageName);
        } else {
            FamilyBean item1 = null;
            try {
                // Row p shows mData[p + 2] and rank p + 3. Row 1 shows index 3 as rank 4.
                item1 = mData.get(helper.getAdapterPosition() + 2);
            } catch (IndexOutOfBoundsException e) {
            }
            if (item1 != null) {
                ImageHelper.loadRoundImage(mContext, item1.getFamilyUrl(), ((ImageView) helper.getView(R.id.iv_head)), R.drawable.ic_default_coner_head, ScreenUtils.dp2px(12f));
                ((FamilyMarkView) helper.getView(R.id.view_mark)).setMark(item1.getFamilyLevel(), item1.getBadgeName());
                helper.setText(R.id.tv_name, item1.getFamilyName());
                helper.setText(R.id.tv_rank, "" + (helper.getAdapterPosition() + 3));
                SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder("声望：");
                spannableStringBuilder.append(SpannableUtil.createColorResSpan(mContext, item1.getReputation() + "", R.color.new_style_main_color2));
                ((TextView) helper.getView(R.id.tv_reputation)).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                // The row holding the final mData entry passes false for the bottom line and every
                // other row passes true.
                if (helper.getAdapterPosition() + 2 == mData.size() - 1) {
                    helper.b(R.id.buttom_line, false);
                } else {
                    helper.b(R.id.buttom_line, true);
                }
            }

        }
    }
}
