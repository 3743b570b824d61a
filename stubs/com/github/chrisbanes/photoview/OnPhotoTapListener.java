/*
 * Replacement written for this project (stubs/): a small stand-in for PhotoView
 * (com.github.chrisbanes.photoview), which no registry serves: an ImageView that fits its picture, zooms
 * by pinch or double tap, pans when zoomed, and reports taps on and beside the picture.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * A tap on the picture; x and y are fractions (0..1) of the picture's shown width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
