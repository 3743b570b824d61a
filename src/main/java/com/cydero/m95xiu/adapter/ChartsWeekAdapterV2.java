/*
 * Binds each weekly-star entry in two parts. The gift's image, name and a coloured count come from
 * the gift manager, and up to three anchors go into three WeekStarView slots. Each slot keeps its
 * anchor, or null, as a view tag and sends clicks to this adapter. onClick opens that anchor's
 * room, or shows a toast when the slot is empty. isBaseReward is fixed at construction; it picks
 * the label prefix and the toast text and is passed into each slot.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.WeekStarAnchorBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.view.WeekStarView;

import java.util.List;

public class ChartsWeekAdapterV2 extends BaseQuickAdapter<WeekStarAnchorBean, BaseViewHolder> implements View.OnClickListener{

    private Context context;
    private boolean isBaseReward;//true:获奖基数；false:冠军奖励
    public ChartsWeekAdapterV2(Context context, List<WeekStarAnchorBean> data,boolean isBaseReward) {
        super(R.layout.item_week_star, data);
        this.context = context;
        this.isBaseReward = isBaseReward;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekStarAnchorBean item) {
        //礼物
        GiftBean giftBean = LiveGiftManager2.getInstance().getGift(Integer.parseInt(item.giftId));
        // giftId is parsed with Integer.parseInt before the lookup, so a non-numeric id throws.
        // When the manager has no gift for the id, the whole gift block is skipped.
        if (giftBean != null) {
            ImageHelper.loadImage(context, giftBean.getImage(), (ImageView) helper.getView(R.id.iv_gift),R.drawable.top_gift_default);
            helper.setText(R.id.tv_gift_name,giftBean.getName());

            //get base number
            SpannableStringBuilder baseValueBuilder = new SpannableStringBuilder();
            // isBaseReward chooses which of the two prefixes is used. The count follows in colour
            // cf63977 with the suffix 个; for example, giftCardinalNum 10 appends a coloured "10个".
            if (isBaseReward) baseValueBuilder.append("获奖基数：");
            else baseValueBuilder.append("冠军奖励：");
            baseValueBuilder.append(SpannableUtil.createColorResSpan(context,item.giftCardinalNum+"个",R.color.cf63977));
            ((TextView)helper.getView(R.id.tv_base_number)).setText(baseValueBuilder, TextView.BufferType.SPANNABLE);
        }


        //头像
        AnchorBean firstStar = null;
        AnchorBean secondStar = null;
        AnchorBean thirdStar = null;
        // anchors must be non-null. Slots past the list size stay null, so a list of two anchors
        // leaves the third slot empty.
        List<AnchorBean> list = item.anchors;
        if (list.size() > 0)
            firstStar = list.get(0);
        if (list.size() > 1)
            secondStar = list.get(1);
        if (list.size() > 2)
            thirdStar = list.get(2);

        ((WeekStarView)helper.getView(R.id.vw_week_star1)).updateView(isBaseReward,1,firstStar);
        // The tag is the only link between a slot and its anchor; onClick reads it back. A null
        // tag marks an empty slot.
        helper.getView(R.id.vw_week_star1).setTag(firstStar);
        // All three slots share this adapter as listener, and onClick tells them apart by view id.
        helper.getView(R.id.vw_week_star1).setOnClickListener(this);
        ((WeekStarView)helper.getView(R.id.vw_week_star2)).updateView(isBaseReward,2,secondStar);
        helper.getView(R.id.vw_week_star2).setTag(secondStar);
        helper.getView(R.id.vw_week_star2).setOnClickListener(this);
        ((WeekStarView)helper.getView(R.id.vw_week_star3)).updateView(isBaseReward,3,thirdStar);
        helper.getView(R.id.vw_week_star3).setTag(thirdStar);
        helper.getView(R.id.vw_week_star3).setOnClickListener(this);




    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than the three slot ids are ignored.
        if (id == R.id.vw_week_star1 || id == R.id.vw_week_star2 || id == R.id.vw_week_star3) {
                // A null tag means the slot had no anchor, so the toast branch runs instead of
                // opening a room.
                if (view.getTag() != null) {
                    // The cast and room opening are wrapped so that any exception is only printed
                    // and does not propagate from the click.
                    try{
                        AnchorBean anchorBean= (AnchorBean) view.getTag();
                        if(anchorBean!=null){
                            // The analytics event is sent before the room is opened, once per
                            // click on a filled slot.
                            UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_week");
                            LiveAppUtil.openAnchorRoom(context, anchorBean);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    if (isBaseReward)
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_send_gift_anchor));
                    else ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_send_gift_seat));
                }
        }
    }
}
