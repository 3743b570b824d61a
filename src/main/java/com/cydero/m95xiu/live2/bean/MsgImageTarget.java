/*
 * Glide target for a ShapedImageView. Before a loaded bitmap is shown, it trims any bitmap whose
 * long side is more than three times its short side.
 */
package com.cydero.m95xiu.live2.bean;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welraro.android.sdk.img.ImageCompress;
import com.cydero.m95xiu.live2.widget.ShapedImageView;

public class MsgImageTarget extends BitmapImageViewTarget {
    public static int maxRatio = 3;

    public MsgImageTarget(ShapedImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap goes through compressExtremeRatio first, and the base class then displays the
        // result.
        super.onResourceReady(compressExtremeRatio(resource), transition);
    }

    /**
     * 调整极限长短比例
     */
    private Bitmap compressExtremeRatio(Bitmap bx) {

        try {
            int width = bx.getWidth(), height = bx.getHeight();

            // Example: a 1200x300 bitmap has ratio 4, above the literal 3.0F, so cropScaleBitmap
            // gets width 300 * maxRatio = 900 and height 300. maxRatio sets only the output size,
            // not the threshold. Any exception, such as one from a null bitmap, is logged and the
            // input is returned.
            if (width > height) {
                float ratio = (float) width / height;
                if (ratio > 3.0F) {
                    return ImageCompress.cropScaleBitmap(bx, 0, 0, height * maxRatio, height);
                }
            } else {
                float ratio = (float) height / width;
                if (ratio > 3.0F) {
                    return ImageCompress.cropScaleBitmap(bx, 0, 0, width, width * maxRatio);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return bx;
    }
}
