package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holder of the room's action icon. While the icon is being dragged (setHandleStatus(false)) it
 * keeps touches away from its children and lets its parents take them, so the slide layout can
 * move it; setHandleStatus(true) gives touches back to the children.
 */
public class Live2InterceptFrameLayout extends FrameLayout {
    private boolean handleStatus = true;

    public Live2InterceptFrameLayout(Context context) {
        super(context);
    }

    public Live2InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Live2InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandleStatus(boolean handleStatus) {
        this.handleStatus = handleStatus;
        if (!handleStatus && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !handleStatus || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleStatus && super.onTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A child's request would stop the parents from taking over the drag.
        if (handleStatus) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
