/*
 * SlideContentLayout calls onSlideEnd when a floating-view drag ends on touch-up or cancel.
 */
package com.cydero.m95xiu.live2.widget.slideview;

public interface ISlideListener {
    public void onSlideOffset(float scale);

    public void onSlideEnd();
}
