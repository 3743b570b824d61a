/*
 * Renders AnchorBean entries as live-room cards or banner ads in one list through
 * BaseMultiItemQuickAdapter. Types 0, 111 and 112 share the card layout and type 120 uses the ad
 * layout, so convert only tells 120 apart from the rest. A card gets its sizes from
 * AppUtil.getCardSize in the legacy overlay environment, then shows the anchor image, an audience
 * count or resting text, the nickname, an optional hanging badge and a rank icon. Taps on its
 * cover go to the callback, which setCallback can replace at any time.
 */
package com.cydero.m95xiu.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.xinhai.show.pay.view.NewBannerView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.abs.OnLiveRoomOrUserCallback;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.util.AppUtil;

import java.util.List;

public class LiveShowAdapter extends BaseMultiItemQuickAdapter<AnchorBean, BaseViewHolder> {

    private OnLiveRoomOrUserCallback callback;

    public void setCallback(OnLiveRoomOrUserCallback callback) {
        this.callback = callback;
    }

    public LiveShowAdapter(List<AnchorBean> data, OnLiveRoomOrUserCallback callback) {
        super(data);
        // Every value returned by getItemType needs an entry here to be mapped to a layout.
        addItemType(0, R.layout.live_listview_item);
        addItemType(111, R.layout.live_listview_item);
        addItemType(120, R.layout.item_living_list_ad);
        addItemType(112, R.layout.live_listview_item);

        setCallback(callback);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorBean item) {
        // Ad rows carry their banner data as JSON and skip all of the card binding below.
        if (item.getItemType() == 120) {
            ((NewBannerView)holder.getView(R.id.banner)).update(item.getPicsJson());
        } else {
            Rect cardSize = AppUtil.getCardSize();
            // Only in the legacy overlay environment is the card width set from getCardSize, with
            // iv_anchor_img and iv_coverage given the same height so the two stay aligned.
            if (AppEnviron.isOverlayLegacy()) {
                LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(cardSize.width(), LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.getView(R.id.live_item_1).setLayoutParams(itemLayoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.getView(R.id.iv_anchor_img).getLayoutParams();
                layoutParams1.height = cardSize.height();
                holder.getView(R.id.iv_anchor_img).setLayoutParams(layoutParams1);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.getView(R.id.iv_coverage).getLayoutParams();
                layoutParams2.height = cardSize.height();
                holder.getView(R.id.iv_coverage).setLayoutParams(layoutParams2);
            }

            // These two builds get images with 5dp rounded corners; all other builds load the
            // image unrounded.
            if (AppEnviron.isKumiBuild() || AppEnviron.isHuaxiuBuild()) {
                ImageHelper.loadRoundImage(mContext, item.getAnchorNewImage(), (ImageView) holder.getView(R.id.iv_anchor_img), R.drawable.live_icon_default, ScreenUtils.dp2px(5.0f));
            } else {
                ImageHelper.loadImage(mContext, item.getAnchorNewImage(), (ImageView) holder.getView(R.id.iv_anchor_img), R.drawable.live_icon_default);
            }

            if (item.isPlaying()) {
                String liveNum;
                // At 10000 or more a fixed localized string replaces the number. Below that the
                // number is shown, with a " 人" suffix only in the legacy overlay environment, so
                // 532 becomes "532 人" there and "532" elsewhere.
                if (item.getLiveNum() >=  10000) {
                    liveNum = LanguageUtils.getString(AppEnviron.isOverlayLegacy() ? R.string.anchor_a_lot_of_people : R.string.anchor_a_lot_of);
                } else {
                    liveNum = item.getLiveNum() + (AppEnviron.isOverlayLegacy() ? " 人" : "");
                }
                holder.setText(R.id.tv_audience_num, liveNum);
            } else {
                holder.a(R.id.tv_audience_num, R.string.anchor_resting);
            }

            holder.setText(R.id.tv_anchor_name, item.getNicknameOrDefault(1));

            // The badge source and size depend on the environment. Legacy uses getHangingNewUrl
            // with a 39dp width and a 5dp top margin; other environments use getHangingUrlV3 with
            // a 44dp width. Carousel rooms are 64dp wide in both. Width and height are rewritten
            // on every bind, so a recycled view does not keep the previous item's size.
            if (AppEnviron.isOverlayLegacy()) {
                if (!TextUtils.isEmpty(item.getHangingNewUrl())) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.iv_moods).getLayoutParams();
                    layoutParams.height = ScreenUtils.dp2px(20.0f);
                    if (item.isCarouselRoom()) {
                        layoutParams.width = ScreenUtils.dp2px(64.0f);
                        layoutParams.setMargins(ScreenUtils.dp2px(5.0f), ScreenUtils.dp2px(5.0f), 0, 0);
                    } else {
                        layoutParams.width = ScreenUtils.dp2px(39.0f);
                        layoutParams.setMargins(0,ScreenUtils.dp2px(5.0f), 0, 0);
                    }
                    holder.getView(R.id.iv_moods).setLayoutParams(layoutParams);

                    ImageHelper.loadImage(mContext, item.getHangingNewUrl(), (ImageView) holder.getView(R.id.iv_moods), 0, Integer.MIN_VALUE, Integer.MIN_VALUE);
                    holder.a(R.id.iv_moods, true);
                } else {
                    holder.a(R.id.iv_moods, false);
                }
            } else {
                if (!TextUtils.isEmpty(item.getHangingUrlV3())) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.iv_moods).getLayoutParams();
                    layoutParams.height = ScreenUtils.dp2px(20.0f);
                    if (item.isCarouselRoom()) {
                        layoutParams.width = ScreenUtils.dp2px(64.0f);
                    } else {
                        layoutParams.width = ScreenUtils.dp2px(44.0f);
                    }
                    holder.getView(R.id.iv_moods).setLayoutParams(layoutParams);

                    ImageHelper.loadImage(mContext, item.getHangingUrlV3(), (ImageView) holder.getView(R.id.iv_moods), 0, Integer.MIN_VALUE, Integer.MIN_VALUE);
                    holder.a(R.id.iv_moods, true);
                } else {
                    holder.a(R.id.iv_moods, false);
                }
            }

            // Ranks 1 to 3 each choose their own drawable; every other value, including 0, falls
            // to the default branch.
            switch (item.getHotRank()) {
                case 1:
                    holder.a(R.id.iv_rankingLev, true);
                    holder.b(R.id.iv_rankingLev, R.drawable.live_ranking1);
                    break;
                case 2:
                    holder.a(R.id.iv_rankingLev, true);
                    holder.b(R.id.iv_rankingLev, R.drawable.live_ranking2);
                    break;
                case 3:
                    holder.a(R.id.iv_rankingLev, true);
                    holder.b(R.id.iv_rankingLev, R.drawable.live_ranking3);
                    break;
                default:
                    holder.a(R.id.iv_rankingLev, false);
                    break;
            }

            // The listener is set on every bind and captures this item, so a recycled view reports
            // the item it currently shows; if callback is null when the tap happens, nothing is
            // done.
            holder.getView(R.id.iv_coverage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onRoomOrUserClick(mContext, item);
                    }
                }
            });
        }
    }
}
