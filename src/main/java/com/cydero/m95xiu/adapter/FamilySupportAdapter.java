/*
 * Binds each supporter row with the nickname, avatar, a live or offline icon, and a contribution
 * value coloured with the main colour. The bottom line differs on the last row.
 */
package com.cydero.m95xiu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.live2.bean.HonerUserBean;

import java.util.List;

public class FamilySupportAdapter extends BaseQuickAdapter<HonerUserBean, BaseViewHolder> {


    public FamilySupportAdapter(int layoutResId, List<HonerUserBean> oldData) {
        super(layoutResId,oldData);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonerUserBean item) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getNickname());
            ImageHelper.loadImage(mContext, item.getHeadImage(), ((ImageView) helper.getView(R.id.iv_head)), R.drawable.img_user_icon);
            // isPlaying chooses between the live drawable and the offline drawable.
            if (item.isPlaying()){
                helper.b(R.id.iv_living, R.drawable.pc);
            }else {
                helper.b(R.id.iv_living, R.drawable.pc_offine);
            }
            SpannableStringBuilder builder=new SpannableStringBuilder("贡献值：");
            // The contribution is wrapped as its own SpannableString so the colour span covers
            // exactly its full length, after the uncoloured "贡献值：" prefix.
            SpannableString s2 = new SpannableString(item.getContribution() );
            s2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_color)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s2);
            ((TextView) helper.getView(R.id.tv_contribution)).setText(builder, TextView.BufferType.SPANNABLE);
            // The final row passes false for line_bottom, and every other row passes true.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.b(R.id.line_bottom, false);
            } else {
                helper.b(R.id.line_bottom, true);
            }
        }else {
            // For a null item only the avatar is reset, by loading an empty URL so the placeholder
            // shows. Name, icon and contribution keep their recycled values.
            ImageHelper.loadImage(mContext, "", ((ImageView) helper.getView(R.id.iv_head)), R.drawable.img_user_icon);
        }
    }
}
