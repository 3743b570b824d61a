/*
 * Binds anchor records into grid cells. Each bind sizes the cover image and its overlay, loads the
 * cover, and shows an audience count or a resting label. It also sets the name, an optional
 * overlay image, a badge tied to live mode, and a rank badge for the top three, and attaches a
 * click that opens the anchor's room. The only state outside the view holder is itemHeight, which
 * every bind recomputes, so recycled cells always get fresh values.
 */
package com.cydero.m95xiu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

public class LivingGridViewAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {
    /**
     * Pixel height shared by the cover image and its overlay; it holds only the value from the
     * latest convert call.
     */
    private int itemHeight;


    /**
     * Passes null as the initial data list; rows come from data set on the adapter later.
     */
    protected LivingGridViewAdapter() {
        super(null);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final AnchorBean anchor) {
        // Height is half the screen width minus a 2.5dp gutter, divided by 1.1 so cells are a
        // little wider than tall. For example, on a 1080px screen where dp2px gives 8, (540 - 8) /
        // 1.1 = 483.6, which the cast truncates to 483.
        itemHeight = (int) ((ScreenUtils.getScreenWidth(mContext) / 2 - ScreenUtils.dp2px(2.5f)) / 1.1);
        // The cast requires both views to sit in a RelativeLayout. Giving the overlay the same
        // height lets it cover the image exactly, since the overlay also takes the click.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.iv_anchor_img).getLayoutParams();
        params.height = itemHeight;
        viewHolder.getView(R.id.iv_anchor_img).setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewHolder.getView(R.id.iv_coverage).getLayoutParams();
        params1.height = itemHeight;
        viewHolder.getView(R.id.iv_coverage).setLayoutParams(params1);
        // A placeholder of 0 means no placeholder drawable while the cover loads.
        ImageHelper.loadImage(mContext,anchor.getAnchorNewImage(), (ImageView) viewHolder.getView(R.id.iv_anchor_img),0);
        String audience = "";
        // The audience text appears only for anchors who are playing. From 10000 viewers up, a
        // fixed string resource replaces the number. Below that the count gets a literal suffix,
        // so 9999 viewers becomes "9999 人".
        if(anchor.isPlaying()){
            if(anchor.getLiveNum()>=10000){
                audience = LanguageUtils.getString(R.string.anchor_a_lot_of_people);
            }else{
                audience = anchor.getLiveNum()+" 人";
            }
            viewHolder.setText(R.id.tv_audience_num,audience);
        }else{
            viewHolder.setText(R.id.tv_audience_num,R.string.anchor_resting);
        }
        viewHolder.setText(R.id.tv_anchor_name, anchor.getNickname());
        // The overlay image is shown only when its URL is non-empty. Otherwise it is set to GONE
        // so a recycled cell does not keep the previous anchor's image. The transparent
        // placeholder keeps the slot blank while loading.
        if(!TextUtils.isEmpty(anchor.getHangingNewUrl())){
            viewHolder.getView(R.id.iv_moods).setVisibility(View.VISIBLE);
            ImageHelper.loadImage(mContext,anchor.getHangingNewUrl(),(ImageView)viewHolder.getView(R.id.iv_moods), R.drawable.transparent);
        }else {
            viewHolder.getView(R.id.iv_moods).setVisibility(View.GONE);
        }
        // The badge needs both live mode 2 and a playing anchor; either condition failing hides
        // it.
        if(anchor.getLiveMode()==2&&anchor.isPlaying()){
            viewHolder.getView(R.id.iv_phiving).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.iv_phiving).setVisibility(View.GONE);
        }
        // Hot ranks 1 to 3 each pick their own drawable. Any other value, including 0 or a
        // negative number, hides the rank view.
        int rankingLev = anchor.getHotRank();
        switch (rankingLev){
            case 1:
                viewHolder.getView(R.id.iv_rankingLev).setVisibility(View.VISIBLE);
                viewHolder.b(R.id.iv_rankingLev,R.drawable.live_ranking1);
                break;
            case 2:
                viewHolder.getView(R.id.iv_rankingLev).setVisibility(View.VISIBLE);
                viewHolder.b(R.id.iv_rankingLev,R.drawable.live_ranking2);
                break;
            case 3:
                viewHolder.getView(R.id.iv_rankingLev).setVisibility(View.VISIBLE);
                viewHolder.b(R.id.iv_rankingLev,R.drawable.live_ranking3);
                break;
            default:
                viewHolder.getView(R.id.iv_rankingLev).setVisibility(View.GONE);
                break;
        }


        // A new listener on every bind captures this call's anchor, so a recycled cell opens the
        // room of the anchor it now shows.
        viewHolder.getView(R.id.iv_coverage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAppUtil.openAnchorRoom(mContext,anchor);
            }
        });
    }


}
