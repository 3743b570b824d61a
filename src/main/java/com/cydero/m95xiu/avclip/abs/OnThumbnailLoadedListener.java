/*
 * Receives the bitmap once a video thumbnail has finished loading.
 */
package com.cydero.m95xiu.avclip.abs;

import android.graphics.Bitmap;

public interface OnThumbnailLoadedListener {
    void thumbnailLoaded(Bitmap bitmap);
}
