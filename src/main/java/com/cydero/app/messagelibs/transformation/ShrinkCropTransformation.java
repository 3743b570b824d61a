package com.cydero.app.messagelibs.transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for message pictures: the listener computes the display size from the
 * picture's own size, and the picture is scaled down and centre-cropped to it.
 */
public class ShrinkCropTransformation extends BitmapTransformation {

    private static final String ID = "com.cydero.app.messagelibs.transformation.ShrinkCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final TransformListener listener;

    public ShrinkCropTransformation(TransformListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = outWidth;
        int height = outHeight;
        if (listener != null) {
            int[] size = listener.computeSize(toTransform.getWidth(), toTransform.getHeight());
            if (size != null && size.length >= 2 && size[0] > 0 && size[1] > 0) {
                width = size[0];
                height = size[1];
            }
        }
        return TransformationUtils.centerCrop(pool, toTransform, width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShrinkCropTransformation && ((ShrinkCropTransformation) o).listener == listener;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * Gives the display size {width, height} for a picture of the given size.
     */
    public interface TransformListener {
        int[] computeSize(int srcWidth, int srcHeight);
    }
}
