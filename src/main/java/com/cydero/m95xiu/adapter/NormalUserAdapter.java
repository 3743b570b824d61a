/*
 * Binds AnchorBean rows for a list of users. Each row shows the head image, a VIP badge for levels
 * 1 to 3, the nickname, a wealth-level icon and an attend button. The button's text and background
 * depend on whether the current AppUser already follows that uid. attendVisible, true by default,
 * is passed with tv_attend on every convert, so calling setAttendVisible affects only rows bound
 * after the call.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.manager.VipManager;

import java.util.List;

public class NormalUserAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {
    public NormalUserAdapter(int layoutResId, List<AnchorBean> data) {
        super(layoutResId, data);
    }
    boolean attendVisible = true;

    public void setAttendVisible(boolean attendVisible) {
        this.attendVisible = attendVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        ImageHelper.loadImage(mContext, item.getHeadImage(), helper.getView(R.id.iv_head), R.drawable.img_user_icon);

        // VIP levels 1, 2 and 3 make the badge visible and pass that level to getVipIcon. Any
        // other value, such as 0, hides it with GONE.
        switch (item.getVip()) {
            case 1:
                helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip, VipManager.getInstance().getVipIcon(1));
                break;
            case 2:
                helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip, VipManager.getInstance().getVipIcon(2));
                break;
            case 3:
                helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                helper.b(R.id.iv_vip, VipManager.getInstance().getVipIcon(3));
                break;
            default:
                helper.getView(R.id.iv_vip).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_user_name, item.getNickname());
        // The wealth level is mapped to a drawable resource through LevelRes, and its resId is
        // passed with iv_wealth_level.
        helper.b(R.id.iv_wealth_level, LevelRes.getWealthByLevel(item.getWealthLevel()).resId);
        helper.a(R.id.tv_attend, attendVisible);

        // The uid is concatenated with an empty string to pass it as a String to isAttenId. A
        // match picks the followed text and background, and a non-match picks the follow ones.
        if (AppUser.getInstance().getUser().isAttenId(item.getUid() + "")) {
            helper.setText(R.id.tv_attend, LanguageUtils.getString(R.string.anchor_info_attentioned));
            helper.getView(R.id.tv_attend).setBackgroundResource(R.drawable.user_head_has_attention_btn);
            helper.a(R.id.tv_attend);
        } else {
            helper.setText(R.id.tv_attend, LanguageUtils.getString(R.string.anchor_info_attention));
            helper.getView(R.id.tv_attend).setBackgroundResource(R.drawable.user_head_attention_btn);
            helper.a(R.id.tv_attend);
        }
    }
}
