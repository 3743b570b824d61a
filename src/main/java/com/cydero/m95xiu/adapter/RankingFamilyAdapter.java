/*
 * Shows the family ranking list with two row layouts: item type 1 uses the top layout with a crown
 * and a colored avatar border, and type 0 uses the normal layout with a numeric rank. Every row
 * shows avatar, name, level mark and a reputation line whose value is colored.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

import java.util.List;

public class RankingFamilyAdapter extends BaseMultiItemQuickAdapter<FamilyBean, BaseViewHolder> {

    public RankingFamilyAdapter(List<FamilyBean> data) {
        super(data);
        // Each FamilyBean's getItemType must return 1 or 0 to pick one of these two layouts.
        addItemType(1, R.layout.item_ranking_family_top);
        addItemType(0, R.layout.item_ranking_family_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyBean item) {
        CircleImageView ci = holder.getView(R.id.iv_avatar);
        ImageHelper.loadImage(mContext, item.getFamilyUrl(), ci, R.drawable.ic_default_head_new);
        TextView mTvName = holder.getView(R.id.tv_nickname);
        mTvName.setText(item.getFamilyName());
        ((FamilyMarkView)holder.getView(R.id.view_mark)).setMark(item.getFamilyLevel(), item.getBadgeName());
        // The fixed label is followed by the reputation value in color cf63977, e.g. a reputation
        // of 1200 shows the label and then 1200 in that color.
        SpannableStringBuilder builder = new SpannableStringBuilder("声望：");
        CharSequence span = SpannableUtil.createColorResSpan(mContext, item.getReputation() + "", R.color.cf63977);
        builder.append(span);
        TextView tvReputation = holder.getView(R.id.tv_reputation);
        tvReputation.setText(builder, TextView.BufferType.SPANNABLE);

        // Medal colors and crowns come from the adapter position, not the data. Positions 0, 1 and
        // 2 get gold, silver and copper, and any other type-1 row keeps a white border and image
        // resource 0.
        if (item.getItemType() == 1){
            int colorRes = Color.WHITE;
            int imgRes = 0;
            switch (holder.getAdapterPosition()){
                case 0:
                    colorRes = ContextCompat.getColor(LokApp.app(), R.color.ranking_gold);
                    imgRes = R.mipmap.ic_gold_crown;
                    break;
                case 1:
                    colorRes = ContextCompat.getColor(LokApp.app(), R.color.ranking_silver);
                    imgRes = R.mipmap.ic_silver_crown;
                    break;
                case 2:
                    colorRes = ContextCompat.getColor(LokApp.app(), R.color.ranking_copper);
                    imgRes = R.mipmap.ic_copper_crown;
                    break;
                default:
                    break;
            }
            ci.setBorderColor(colorRes);
            holder.b(R.id.iv_crown, imgRes);
        }else if (item.getItemType() == 0){
            ((TextView)holder.getView(R.id.tv_ranking)).setText(String.valueOf(holder.getAdapterPosition() + 1));
        }
    }
}
