package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Holds the room's video: LiveVideo2 adds the render view at index 0 with
 * ShareConstraintLayout.LayoutParams, and listens to touches on it (id vl_vedio).
 */
public class VideoLayout extends ShareConstraintLayout {

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
