/*
 * Binds AnchorBean rows of a star ranking into one of two layouts chosen by item type. Type 1 rows
 * load a plain avatar. Other rows are decorated by their adapter position: positions 1 and 2 get a
 * medal drawable in place of rank text, and later positions show their position plus one as text.
 * Every row then gets a live-mode icon, a star-level drawable left of the nickname, and a v_line
 * setting that depends on whether the row is last.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.util.List;

public class ChartsStarAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> {
    public ChartsStarAdapter(List<AnchorBean> data) {
        super(data);
        // Type 1 maps to the top layout and type 0 to the normal one, and convert branches on the
        // same values. Each AnchorBean's getItemType must therefore return 0 or 1, or no layout is
        // registered for it.
        addItemType(1, R.layout.charts_start_top_item);
        addItemType(0, R.layout.charts_start_normal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean grab) {
        if (grab.getItemType() == 1) {
            ImageHelper.loadAvatar(mContext, grab.getHeadImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.img_user_icon);
            helper.c(R.id.iv_head_cover,R.drawable.charts_rank_first_normal);
        } else {
            // The switch uses the adapter position rather than a rank field, so position 0 is
            // taken to be the type-1 top row. Cases 1 and 2 then cover second and third place, and
            // position 5 falls to the default branch and shows "6".
            switch (helper.getAdapterPosition()) {
                case 1:
                    helper.b(R.id.iv_head_cover, true);
                    helper.c(R.id.iv_head_cover,R.drawable.charts_rank_second_normal);
                    Drawable secedrable = ContextCompat.getDrawable(LokApp.app(), R.drawable.number_second);
                    secedrable.setBounds(0, 0, secedrable.getMinimumWidth(), secedrable.getMinimumHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(secedrable, null, null, null);
                    // The text is cleared so only the medal drawable shows. Holders are recycled,
                    // so every branch sets both the text and the compound drawable.
                    helper.setText(R.id.tv_rank, "");
                    break;
                case 2:
                    helper.b(R.id.iv_head_cover, true);
                    helper.c(R.id.iv_head_cover,R.drawable.charts_rank_third_normal);
                    Drawable thirddable = ContextCompat.getDrawable(LokApp.app(), R.drawable.number_third);
                    thirddable.setBounds(0, 0, thirddable.getMinimumWidth(), thirddable.getMinimumHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(thirddable, null, null, null);
                    helper.setText(R.id.tv_rank, "");
                    break;
                default:
                    helper.b(R.id.iv_head_cover, false);
                    helper.setText(R.id.tv_rank,"" + (helper.getAdapterPosition() + 1));
                    ((TextView) helper.getView(R.id.tv_rank)).setCompoundDrawables(null, null, null, null);
                    break;
            }

            // The padding is applied only to non-top rows; the top layout keeps its own nickname
            // spacing.
            helper.getView(R.id.tv_nick_name).setPadding(ScreenUtils.dp2px(5.0F), 0, 0, 0);
            ImageHelper.loadRoundImage(mContext, grab.getHeadImage(), (ImageView) helper.getView(R.id.iv_head), R.drawable.ic_default_coner_head,ScreenUtils.dp2px(12.0F));
        }
        // A playing anchor with live mode 1 gets the pc icon, and any other mode while playing
        // gets the phone icon. An anchor that is not playing gets the offline icon whatever its
        // mode.
        if (grab.isPlaying()) {  // 在线
            if (grab.getLiveMode() == 1) helper.b(R.id.iv_living, R.drawable.pc);
            else helper.b(R.id.iv_living, R.drawable.phone);
        } else {
            helper.b(R.id.iv_living, R.drawable.pc_offine);
        }
        // The star level is resolved through LevelRes to a resource id. The bounds use the
        // intrinsic size here, while the medals above use the minimum size.
        Drawable level = ContextCompat.getDrawable(LokApp.app(), LevelRes.getStarByLevel(grab.getStarLevel()).resId);
        level.setBounds(0, 0, level.getIntrinsicWidth(), level.getIntrinsicHeight());//最低要设置一个大小，要不然图片不会被绘制进来的
        ((TextView) helper.getView(R.id.tv_nick_name)).setCompoundDrawables(level, null, null, null);
        helper.setText(R.id.tv_nick_name, grab.getNickname());
        // Only the final row, where position equals item count minus one, passes false for v_line;
        // all others pass true.
        if (helper.getAdapterPosition()==getItemCount()-1) helper.b(R.id.v_line,false);
        else helper.b(R.id.v_line,true);
    }
}
