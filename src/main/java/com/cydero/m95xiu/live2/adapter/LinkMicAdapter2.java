/*
 * Binds the mic-link user list. Each non-null row shows the cropped avatar, the nickname, a
 * wealth-level badge as an inline image span, a VIP icon for tiers 1 to 3, and online status text
 * and colour. The divider is hidden under the last row. A null bean skips all binding, leaving the
 * recycled row as it was.
 */
package com.cydero.m95xiu.live2.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.message.CenteredImageSpan2;

import java.util.List;

public class LinkMicAdapter2 extends BaseQuickAdapter<LinkMicListBean.MlinkmicListBean, BaseViewHolder> {


    public LinkMicAdapter2(int layoutResId, List<LinkMicListBean.MlinkmicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkMicListBean.MlinkmicListBean bean) {
        if (bean != null) {
            ImageHelper.loadImageCrop(mContext, bean.getHeadimg(), (ImageView) helper.b(R.id.iv_avatar), R.drawable.img_user_icon);
            helper.a(R.id.tv_audience_name, bean.getNickname());
            //财富等级
            Drawable wealthDrawable =ContextCompat.getDrawable(DobyApp.app(), LevelRes.getWealthByLevel(bean.getWealth_level()).resId);
                // An ImageSpan draws its drawable at its bounds, so the bounds are set to the
                // intrinsic size; without them the badge would have zero size.
                wealthDrawable.setBounds(0, 0, wealthDrawable.getIntrinsicWidth(), wealthDrawable.getIntrinsicHeight());
            // The three-character text is fully covered by the span from 0 to 3, so only the badge
            // image appears in place of the letters.
            Spannable spannableString = new SpannableString("img");
            CenteredImageSpan2 imageSpan = new CenteredImageSpan2(wealthDrawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.a(R.id.iv_wealth_level,spannableString);
            // Tiers 1, 2 and 3 show the matching VipManager icon. Any other value, including 0,
            // hides the VIP view.
            switch (bean.getVip()) {
                case 1:
                    helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(1));
                    break;
                case 2:
                    helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(2));
                    break;
                case 3:
                    helper.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    helper.b(R.id.iv_vip_type, VipManager.getInstance().getVipIcon(3));
                    break;
                default:
                    helper.b(R.id.iv_vip_type).setVisibility(View.GONE);
                    break;
            }
            // Only 0 (offline, grey #999999) and 1 (online, #FED428) are handled. Any other value
            // leaves the status text and colour from the previous binding.
            switch (bean.getIsonline()) {
                case 0:
                    helper.a(R.id.tv_audience_status,"离线");
                    helper.d(R.id.tv_audience_status, Color.parseColor("#999999"));
                    break;
                case 1:
                    helper.a(R.id.tv_audience_status,"在线");
                    helper.d(R.id.tv_audience_status,Color.parseColor("#FED428"));
                    break;

            }
            // getItemCount() - 1 is the last adapter position; for example, with 5 items, position
            // 4 hides the divider. Every other row sets the divider visible again, because
            // recycled rows may have had it hidden.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.b(R.id.divider).setVisibility(View.GONE);
            } else {
                helper.b(R.id.divider).setVisibility(View.VISIBLE);
            }
        }
    }



}
