/*
 * Binds recommended anchor cards: a viewer count or resting label, the signature, and the cover
 * image; the legacy overlay build changes both the count text and how the image is drawn.
 */
package com.cydero.m95xiu.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {
    public GuessLikeAdapter(int layoutResId, List<AnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        if (item != null) {

            if (item.isPlaying()) {
                // Counts of 10000 or more show a fixed string resource; smaller counts show the
                // number, with a person suffix only in the legacy build, e.g. 2500 becomes "2500
                // 人" there and "2500" elsewhere.
                String onLineCount = item.getLiveNum() >= 10000 ? LanguageUtils.getString(AppEnviron.isOverlayLegacy() ? R.string.anchor_a_lot_of_people : R.string.anchor_a_lot_of) : item.getLiveNum() + (AppEnviron.isOverlayLegacy() ? " 人" : "");
                helper.setText(R.id.tv_count, onLineCount);
            } else {
                helper.a(R.id.tv_count, R.string.anchor_resting);
            }

            helper.setText(R.id.tv_des, item.getSignature());
            if (AppEnviron.isOverlayLegacy()) {
                // The legacy build loads the image unrounded with a default placeholder; other
                // builds pass 0 as placeholder and round the corners by 10dp.
                ImageHelper.loadImage(mContext, item.getAnchorNewImage(),
                        (ImageView) helper.getView(R.id.imgv_anchor),
                        R.drawable.live_icon_default);
            } else {
                ImageHelper.loadRoundImage(mContext, item.getAnchorNewImage(),
                        (ImageView) helper.getView(R.id.imgv_anchor),
                        0,
                        ScreenUtils.dp2px(10.0F));
            }
        }
    }
}
