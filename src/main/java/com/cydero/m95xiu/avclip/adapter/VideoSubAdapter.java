/*
 * Base two-column adapter for video covers, shared by the subclasses in this package. Type 0 rows
 * get a cover sized from the screen width and a height from the video's shape, the nickname, the
 * like count and a click that reports the bean. The click listener is held through a WeakReference
 * set by setListener, and subclasses read it from listenerRef.
 */
package com.cydero.m95xiu.avclip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoSubAdapter extends BaseMultiItemQuickAdapter<VideoMainBean, BaseViewHolder> {
    /**
     * Chooses between a height taken from each video's shape and a fixed portrait 3:4 height.
     */
    private boolean isStaggered;
    /**
     * Null until setListener is called, and weak, so the adapter does not keep the listener alive;
     * callers must check both before use.
     */
    protected WeakReference<IVideoMainListener> listenerRef;

    public void setListener(IVideoMainListener listener) {
        this.listenerRef = new WeakReference<IVideoMainListener>(listener);
    }

    public interface IVideoMainListener{
        public void onVideoClick(VideoMainBean bean);
    }

    public VideoSubAdapter(List<VideoMainBean> data,boolean isStaggered) {
        super(data);
        this.isStaggered = isStaggered;
        // Maps type 0 to this layout; the subclass constructor may later replace it.
        addItemType(0, R.layout.item_fragment_video_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoMainBean bean) {
        // Only type 0 rows are bound; other types are left as inflated.
        switch (helper.getItemViewType()) {
            case 0:
                View view = helper.getView(R.id.imgv_cover);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    int screenWidth = ScreenUtils.getScreenWidth(LokApp.app());
                    // When isKumiBuild() is true, width is (1080 - 135) / 2 = 472 px on a 1080 px
                    // screen with dp2px(45) of 135; otherwise it is 1080 / 2 - 2 = 538 px.
                    params.width = AppEnviron.isKumiBuild() ? (screenWidth - ScreenUtils.dp2px(45)) / 2 : ScreenUtils.getScreenWidth(LokApp.app()) / 2 - 2;
                    // Staggered mode follows the bean: a taller-than-wide video gets 538/3*4 =
                    // 716, anything else 538/4*3 = 402, truncating first.
                    if (isStaggered) {
                        int width = bean.getWidth();
                        int height = bean.getHeight();
                        if (height > width) {
                            params.height = params.width / 3 * 4;
                        } else {
                            params.height = params.width / 4 * 3;
                        }
                    } else {
                        // Non-staggered grids give every cover the same portrait height, so the
                        // rows line up.
                        params.height = params.width / 3 * 4;
                    }
                    view.setLayoutParams(params);
                }
                ((TextView) helper.getView(R.id.tv_name)).setText(bean.getNickName());
                ((TextView) helper.getView(R.id.tv_like)).setText(bean.getDing() + "");
                // When isKumiBuild() is true the cover loads with 10dp rounded corners, preferring
                // the image path and falling back to the video path when it is empty.
                if (AppEnviron.isKumiBuild()) {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        ImageHelper.loadRoundImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }else{
                        ImageHelper.loadRoundImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(10));
                    }
                } else {
                    if(!TextUtils.isEmpty(bean.getPathImage())){
                        // Outside feature K the image is requested at a fixed ScreenUtils.dp2px(149)
                        // square, not the computed cover size.
                        ImageHelper.loadImage(f, bean.getPathImage(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(149), ScreenUtils.dp2px(149));
                    }else{
                        ImageHelper.loadImage(f, bean.getPath(), helper.getView(R.id.imgv_cover), 0, ScreenUtils.dp2px(149), ScreenUtils.dp2px(149));
                    }
                }

                helper.getView(R.id.imgv_cover).setBackgroundResource(R.drawable.bg_video_img);
                helper.getView(R.id.imgv_cover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The weak reference may be cleared once the listener is collected, so
                        // both checks are needed before the call.
                        if(listenerRef != null && listenerRef.get() != null){
                            listenerRef.get().onVideoClick(bean);
                        }
                    }
                });
                break;
        }
    }


}
