/*
 * Two-column variant of VideoSubAdapter that sizes each cover from the screen width minus the
 * RecyclerView's horizontal padding and the item's own margins. It applies the cover height to the
 * row's layout params too, and loads the image at the computed size. Binding, click reporting and
 * listener handling otherwise follow the parent.
 */
package com.cydero.m95xiu.avclip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.List;

public class VideoSubAdapterV2 extends VideoSubAdapter {

    /**
     * Kept here because the parent's isStaggered field is private and cannot be read.
     */
    private final boolean staggered;

    public VideoSubAdapterV2(List<VideoMainBean> data, boolean isStaggered) {
        super(data, isStaggered);
        this.staggered = isStaggered;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoMainBean bean) {
        switch (helper.getItemViewType()) {
            case 0:
                RecyclerView recyclerView = getRecyclerView();
                // Before the adapter is attached getRecyclerView() can be null, so the padding
                // counts as 0.
                int padding = recyclerView == null ? 0 : (recyclerView.getPaddingLeft() + recyclerView.getPaddingRight());
                // The cast requires the row's params to be RecyclerView.LayoutParams, as they are
                // for views inside a RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                int margin = params.leftMargin + params.rightMargin;
                View view = helper.getView(R.id.imgv_cover);
                ViewGroup.LayoutParams p = view.getLayoutParams();
                if (p != null) {
                    int screenWidth = ScreenUtils.getScreenWidth(LokApp.app());
                    // Worked: screen 1080, padding 30+30 and margins 5+5 give (1080 - 60) / 2 - 10
                    // = 500 px.
                    p.width = (screenWidth - padding) / 2 - margin;
                    int width = bean.getWidth();
                    int height = bean.getHeight();
                    // Non-staggered, or a taller video, gives 500/3*4 = 664; a wide video in
                    // staggered mode gives 500/4*3 = 375.
                    if (!staggered || height > width) {
                        p.height = p.width / 3 * 4;
                    } else {
                        p.height = p.width / 4 * 3;
                    }
                    // Sets the row's height on the same params object so the whole item matches
                    // the cover; this happens only when the cover had params.
                    params.height = p.height;
                    view.setLayoutParams(p);
                }
                ((TextView) helper.getView(R.id.tv_name)).setText(bean.getNickName());
                ((TextView) helper.getView(R.id.tv_like)).setText(bean.getDing() + "");
                if (AppEnviron.isKumiBuild()) {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        ImageHelper.loadRoundImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }else{
                        ImageHelper.loadRoundImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }
                } else {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        // Other builds request the image at the computed cover size, so p must be
                        // non-null here.
                        ImageHelper.loadImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, p.width, p.height);
                    }else{
                        ImageHelper.loadImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, p.width, p.height);
                    }
                }

                helper.getView(R.id.imgv_cover).setBackgroundResource(R.drawable.bg_video_img);
                helper.getView(R.id.imgv_cover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onVideoClick(bean);
                        }
                    }
                });
                break;
        }
    }
}
