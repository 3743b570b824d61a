/*
 * Binds one AnchorBean to a list row: a cropped anchor image, the nickname, a viewer count, up to
 * two tag labels and a follow button. The follow button's text and selected state come from
 * whether the current AppUser follows the anchor's uid. The tag labels are reset on every bind and
 * then styled by index through setImpressionStyle.
 */
package com.cydero.m95xiu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.util.List;

public class InterestAnchorAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {

    public InterestAnchorAdapter(int layoutResId, List<AnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        ImageHelper.loadImageCrop(mContext, item.getAnchorNewImage(), (ImageView) helper.getView(R.id.item_interest_anchor_iv), 0);
        helper.setText(R.id.item_interest_anchor_name_tv, item.getNickname());
        String liveNum;
        // A count of 10000 or more is replaced by a fixed localized string; 9999 is shown as
        // "9999".
        if (item.getLiveNum() >= 10000) {
            liveNum = LanguageUtils.getString(R.string.anchor_a_lot_of);
        } else {
            liveNum = "" + item.getLiveNum();
        }
        helper.setText(R.id.item_interest_anchor_hot_tv, liveNum);

        String[] anchorTags = item.getAnchorTags();
        TextView impression1Tv = helper.getView(R.id.item_interest_anchor_impression_1_tv);
        TextView impression2Tv = helper.getView(R.id.item_interest_anchor_impression_2_tv);
        // Both labels are cleared first because rows are recycled; without this, a row with fewer
        // tags would keep the labels of an earlier row.
        impression1Tv.setText("");
        impression1Tv.setBackgroundResource(0);
        impression2Tv.setText("");
        impression2Tv.setBackgroundResource(0);
        if (anchorTags != null && anchorTags.length > 0) {
            // Only the first two tags are shown, each with its own colour and background; a label
            // with no tag is left empty without a background.
            for (int i = 0; i < anchorTags.length; i++) {
                if (i == 0) {
                    TextView tv = helper.getView(R.id.item_interest_anchor_impression_1_tv);
                    setImpressionStyle(tv, i);
                    helper.setText(R.id.item_interest_anchor_impression_1_tv, anchorTags[i]);
                }
                if (i == 1) {
                    TextView tv = helper.getView(R.id.item_interest_anchor_impression_2_tv);
                    setImpressionStyle(tv, i);
                    helper.setText(R.id.item_interest_anchor_impression_2_tv, anchorTags[i]);
                }
            }
        }

        TextView attendTv = helper.getView(R.id.item_interest_anchor_attend_tv);
        // The uid is compared as a string against the current user's followed ids; both branches
        // set the selected state and the text, so a recycled button never keeps a stale state.
        if (AppUser.getInstance().getUser().isAttenId(String.valueOf(item.getUid()))) {
            attendTv.setSelected(true);
            attendTv.setText(R.string.common_already_attention);
        } else {
            attendTv.setSelected(false);
            attendTv.setText(R.string.common_attention);
        }
        helper.a(R.id.item_interest_anchor_attend_tv);
    }

    /**
     * Maps a tag index to its own text colour and background. Index 2 also has a style, but
     * convert only passes 0 and 1; any other index leaves the view unchanged.
     */
    private void setImpressionStyle(TextView tv, int i) {

        switch (i) {
            case 0:
                tv.setTextColor(tv.getResources().getColor(R.color.cFF4AB0));
                tv.setBackgroundResource(R.drawable.item_label_bg_1);
                break;
            case 1:
                tv.setTextColor(tv.getResources().getColor(R.color.c50A8F8));
                tv.setBackgroundResource(R.drawable.item_label_bg_2);
                break;
            case 2:
                tv.setTextColor(tv.getResources().getColor(R.color.c8876E9));
                tv.setBackgroundResource(R.drawable.item_label_bg_3);
                break;
            default:
                break;
        }
    }

}
