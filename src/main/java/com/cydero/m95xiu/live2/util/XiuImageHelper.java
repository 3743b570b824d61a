/*
 * Loads a chat-list entry's image with Glide as a bitmap at a fixed width and height, with
 * placeholder and error drawables, and hands the bitmap to a MsgImageTarget wrapping the view.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.welraro.android.sdk.util.GlideApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.m95xiu.live2.bean.MsgImageTarget;
import com.cydero.m95xiu.live2.widget.ShapedImageView;

/**
 * Description: 直播间内定制化处理
 */

public class XiuImageHelper extends ImageHelper {

    /**
     * @Description  聊天消息列表 定制加载方案
     */
    public static void loadMessageImage(Context context, MessageChatListBean bean, int loading, int fallback, int w, int h, ImageView imageView){
        // A non-zero unread count makes the bean's content the URL; otherwise its image URL is
        // used. For example, unread 3 loads getContent().
        String url = bean.getUnreadCount() != 0 ? bean.getContent() : bean.getImageUrl();
        // dontAnimate turns off Glide's fade, and the ImageView passed in must be a
        // ShapedImageView, or the cast below throws ClassCastException.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(loading)
                .error(fallback)
                .dontAnimate()
                .override(w, h);
        //自定义Target
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(myOptions)
                .into(new MsgImageTarget((ShapedImageView) imageView));
    }

}
