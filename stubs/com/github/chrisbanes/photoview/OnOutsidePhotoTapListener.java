/*
 * Replacement written for this project (stubs/): a small stand-in for PhotoView
 * (com.github.chrisbanes.photoview), which no registry serves: an ImageView that fits its picture, zooms
 * by pinch or double tap, pans when zoomed, and reports taps on and beside the picture.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * A tap on the view beside the picture.
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
