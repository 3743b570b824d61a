/*
 * Fills each row of an anchor list with the nickname and head image, falling back to the default
 * user icon while the image loads or if it fails. Null items leave the recycled row untouched, and
 * the disagree and agree views are wired on every non-null row.
 */
package com.cydero.m95xiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;

import java.util.List;

public class FamilyApplyManageAdapter extends BaseQuickAdapter<BaseAnchorBean,BaseViewHolder> {

    public FamilyApplyManageAdapter(int layoutResId, List<BaseAnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAnchorBean item) {
        // A null item skips all binding, so a recycled row keeps the previous item's text and
        // image.
        if (item != null){
            helper.setText(R.id.tv_name, item.getNickname());
            ImageHelper.loadImage(mContext, item.getHeadImage(), ((ImageView) helper.getView(R.id.iv_head)), R.drawable.img_user_icon);
            helper
                    .a(R.id.tv_disagree)
                    .a(R.id.tv_agree);
        }

    }
}
