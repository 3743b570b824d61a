/*
 * Grid adapter for a user's videos: it reuses the VideoSubAdapter click contract but binds type 0
 * rows to its own layout. Each cover is one third of the screen width less a small gap, with a 3:4
 * or 4:3 height picked from the video's size or forced by keepRatio. The image loads from the
 * cover image path, falling back to the video path, and a tap reports the bean to the weakly held
 * listener.
 */
package com.cydero.m95xiu.avclip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.List;

public class UserInfoVideoAdapter extends VideoSubAdapter {

    /**
     * When true, every cover gets the portrait 3:4 height whatever the video's own size.
     */
    private boolean keepRatio;


    public UserInfoVideoAdapter(List<VideoMainBean> data, boolean isStaggered, boolean keepRatio) {
        super(data, isStaggered);
        this.keepRatio = keepRatio;
        // Registers type 0 again after the parent constructor, so this layout replaces the one the
        // parent mapped to 0.
        addItemType(0, R.layout.item_user_info_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoMainBean bean) {
        switch (helper.getItemViewType()) {
            case 0:
                View view = helper.getView(R.id.imgv_cover);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    int screenWidth = ScreenUtils.getScreenWidth(LokApp.app());
                    // Three covers across the full screen width minus ScreenUtils.dp2px(3).
                    params.width = (screenWidth - ScreenUtils.dp2px(3)) / 3;
                    int width = bean.getWidth();
                    int height = bean.getHeight();
                    // Worked: a 1080 px screen with dp2px(3) of 9 gives width 357, so portrait
                    // height is 357/3*4 = 476 and landscape 357/4*3 = 267; the division truncates
                    // first.
                    if (keepRatio || height > width) {
                        params.height = params.width / 3 * 4;
                    } else {
                        params.height = params.width / 4 * 3;
                    }
                    view.setLayoutParams(params);
                }
                // When isKumiBuild() is true the cover is loaded with 10dp rounded corners; the
                // non-empty image path wins over the video path.
                if (AppEnviron.isKumiBuild()) {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        ImageHelper.loadRoundImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }else{
                        ImageHelper.loadRoundImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }
                } else {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        // Other builds request the image at the computed cover size, so this path
                        // relies on params being non-null.
                        ImageHelper.loadImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, params.width, params.height);
                    }else{
                        ImageHelper.loadImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, params.width, params.height);
                    }

                }

                helper.getView(R.id.imgv_cover).setBackgroundResource(R.drawable.bg_video_img);
                // The listener is set again on every bind so the tap reports the bean this row
                // currently holds.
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
