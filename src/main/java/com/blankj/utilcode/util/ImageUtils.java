/*
 * Converts image data into Bitmap objects and saves bitmaps to the system photo album.
 * base64ToBitmap and getBitmap return null instead of throwing when the input cannot be decoded or
 * resolved, and saveToAlbum reports its outcome only through a toast posted to the UI thread.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;

/**
 * Description: 图片相关
 */
public class ImageUtils {

    /**
     * 网页传来的 base64 图片（可带 "data:image/png;base64," 前缀）转为 Bitmap，失败时为 null
     */
    public static Bitmap base64ToBitmap(String base64Image) {
        if (TextUtils.isEmpty(base64Image)) {
            return null;
        }
        try {
            // Everything after the first "base64," marker is treated as the payload, so a data-URL
            // header such as "data:image/png;base64," is dropped. Input without the marker is
            // decoded whole.
            int comma = base64Image.indexOf("base64,");
            String data = comma >= 0 ? base64Image.substring(comma + "base64,".length()) : base64Image;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray yields null when the bytes are not a supported image, and
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // turns into null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存图片到系统相册并提示结果
     */
    public static void saveToAlbum(final Activity activity, Bitmap bitmap, String title) {
        if (activity == null) {
            return;
        }
        String uri = null;
        if (bitmap != null) {
            try {
                // An empty title is replaced by the current time in milliseconds. insertImage
                // returns null on failure, and so do a null bitmap and a thrown exception, because
                // each leaves uri null and selects the failure toast.
                uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        TextUtils.isEmpty(title) ? String.valueOf(System.currentTimeMillis()) : title, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final boolean saved = uri != null;
        // Posting through runOnUiThread lets callers run the insert on a worker thread while the
        // toast still shows on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApplicationUtil.showResToast(saved ? R.string.function_save_photo_success : R.string.function_save_photo_fail);
            }
        });
    }

    /**
     * 资源图转为 Bitmap
     */
    public static Bitmap getBitmap(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(DobyApp.app(), resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, report -1. Clamping to 1
        // gives a 1x1 bitmap, because createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
