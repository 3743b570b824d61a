/*
 * Fills a list of side-menu entries, each with a main image, a tag icon and a caption, and reports
 * taps through a callback that carries the entry's item id. The nested decoration adds horizontal
 * gaps: 10dp before the first entry and after the last, and a set spacing after the others. The
 * same item id serves two purposes: it is the drawable resource shown when there is no subtitle,
 * and it is the value sent to the callback.
 */
package com.cydero.m95xiu.live2.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.SideUiItem;

import java.util.List;

public class LiveMoreAdapter extends BaseQuickAdapter<SideUiItem, BaseViewHolder> {
    public static class LiveMoreSpace extends RecyclerView.ItemDecoration {
        private int itemCount;

        private int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // If itemCount is not positive, every item gets the 10dp right inset. Otherwise only
            // position itemCount - 1 gets it and the rest get spacing. E.g. with itemCount 4,
            // positions 0 to 2 get spacing and position 3 gets 10dp.
            if (itemCount <= 0 || parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.right = ScreenUtils.dp2px(10f);

            } else {
                outRect.right = spacing;
            }
            // Only position 0 gets a 10dp left inset, so the first entry does not sit flush
            // against the list's start. The others keep a left inset of 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = ScreenUtils.dp2px(10f);
            }
        }
    }

    private CallBack<Integer> callback;

    public LiveMoreAdapter(int layoutResId, List<SideUiItem> data, CallBack<Integer> callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SideUiItem item) {
        // A null holder makes the bind do nothing, so it does not throw.
        if (helper == null) {
            return;
        }
        ImageView imgvType = (ImageView) helper.b(R.id.imgv_type);
        ImageView imgvTag = (ImageView) helper.b(R.id.imgv_tag);
        TextView tvDes = (TextView) helper.b(R.id.tv_des);
        // A null or empty subtitle makes the item id act as a drawable resource for the main
        // image. Otherwise the subtitle is handed to ImageHelper to load into the same view.
        if (TextUtils.isEmpty(item.getSubtitle())) {
            imgvType.setImageResource(item.getItemId());
        } else {
            ImageHelper.loadImage(f, item.getSubtitle(), imgvType);
        }
        imgvTag.setImageResource(item.getIconRes());
        tvDes.setText(item.getText());
        // The listener is set again on every bind, so a recycled row reports the id of the item it
        // now shows. A null callback makes the tap do nothing.
        helper.b(R.id.rlyt_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSuccess(item.getItemId());
                }
            }
        });
    }

}
