/*
 * A RecyclerView that declines all touches while it is not VISIBLE. onTouchEvent and
 * onInterceptTouchEvent both return false when it is INVISIBLE or GONE, so events pass to other
 * views. While it is visible, both defer to RecyclerView.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class AvClipRecyclerView extends RecyclerView {
    public AvClipRecyclerView(Context context) {
        super(context);
    }

    public AvClipRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvClipRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getVisibility() != VISIBLE) return false;
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false here also leaves the children's own handling of the touch untouched.
        if (getVisibility() != VISIBLE) return false;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
