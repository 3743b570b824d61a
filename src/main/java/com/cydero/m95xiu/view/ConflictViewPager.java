/*
 * A ViewPager that drops a touch gesture once the finger has moved more vertically than
 * horizontally since the down event. dispatchTouchEvent clears the flag and records the down point
 * at the start of every gesture. onTouchEvent then returns false for the rest of that gesture once
 * the flag is set.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ConflictViewPager extends ViewPager {

    private boolean intercepted = false;
    private float downY;
    private float downX;

    public ConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                downY = ev.getRawY();
                downX = ev.getRawX();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // a mostly vertical move is left to the parent
                float num=Math.abs(event.getRawY() - downY) - Math.abs(event.getRawX() - downX);
                // Uses raw screen offsets. Example: down at (100,100), move to (110,130) gives 30
                // - 10 = 20 > 0, so the gesture is dropped. An exact diagonal gives 0 and keeps
                // paging.
                if (num > 0) {
                    intercepted = true;

                }
                break;
        }
        if(intercepted) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
