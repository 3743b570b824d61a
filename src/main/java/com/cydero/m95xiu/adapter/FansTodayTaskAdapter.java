/*
 * Binds each fans-club task row: an icon, HTML tips, an HTML title whose inline images load
 * asynchronously, and a status badge. The title's ImageGetter hands Html an empty
 * LevelListDrawable at once and fills it when Glide delivers the bitmap, so the title text is laid
 * out twice. The title view is tagged with the bound item, so an image that arrives after the row
 * was recycled is dropped. The content block's bottom margin grows only after an inline image
 * arrives.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.GlideApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.bean.FansClubInfo;

import java.util.List;

/**
 * @Description 粉丝任务
 */
public class FansTodayTaskAdapter extends BaseQuickAdapter<FansClubInfo.TodayTaskBean, BaseViewHolder> {

    public FansTodayTaskAdapter(int layoutResId, List<FansClubInfo.TodayTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubInfo.TodayTaskBean item) {
        ImageHelper.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_item_fans_today_task), 0);
        // Margins are reset to zero on every bind because rows are recycled; a row that earlier
        // got the 5dp image margin would otherwise keep it.
        final LinearLayout contentLayout = helper.getView(R.id.ll_item_fans_today_task_content);
        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.setMargins(0, 0, 0, 0);
        contentLayout.setLayoutParams(contentLayoutParams);
        helper.setText(R.id.tv_item_fans_today_task_tips, Html.fromHtml(item.getTips()));
        final TextView titleView = helper.getView(R.id.tv_item_fans_today_task_title);
        final FansClubInfo.TodayTaskBean boundItem = item;
        // The tag is keyed by the title's own view id and records which item this view currently
        // shows; the image callback compares it by reference to detect that the row was rebound
        // meanwhile.
        titleView.setTag(R.id.tv_item_fans_today_task_title, boundItem);
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            public Drawable getDrawable(final String source) {
                // Returned empty so Html can build its image span now; level 0 holds no drawable,
                // and the bitmap is added as level 1 once loaded.
                final LevelListDrawable drawable = new LevelListDrawable();
                GlideApp.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (titleView.getTag(R.id.tv_item_fans_today_task_title) != boundItem) {
                            return;
                        }
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(null, resource);
                        // Adding level 1 and then selecting it swaps the bitmap in, and the bounds
                        // take the bitmap's pixel size, e.g. a 48x48 bitmap yields a 48x48 span.
                        drawable.addLevel(1, 1, bitmapDrawable);
                        drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        drawable.setLevel(1);
                        titleView.invalidate();
                        // Setting the same text again makes the TextView measure the spans again,
                        // since the image span's size changed from empty to the bitmap's bounds.
                        titleView.setText(titleView.getText());
                        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
                        contentLayoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(5.0F));
                        contentLayout.setLayoutParams(contentLayoutParams);
                    }
                });
                return drawable;
            }
        };
        titleView.setText(Html.fromHtml(item.getTitle(), imgGetter, null));
        // Status 0 shows the not-completed badge with gray text; any other value shows the
        // completed style.
        if (item.getStatus() == 0) {
            helper.getView(R.id.tv_item_fans_today_task_status).setBackgroundResource(R.drawable.enable_today_task_btn_bg);
            helper.d(R.id.tv_item_fans_today_task_status, Color.parseColor("#999999"));
            helper.setText(R.id.tv_item_fans_today_task_status, "未完成");
        } else {
            helper.getView(R.id.tv_item_fans_today_task_status).setBackgroundResource(R.drawable.common_dialog_confirm_selector);
            helper.d(R.id.tv_item_fans_today_task_status, Color.parseColor("#333333"));
            helper.setText(R.id.tv_item_fans_today_task_status, "已完成");
        }
    }

}
