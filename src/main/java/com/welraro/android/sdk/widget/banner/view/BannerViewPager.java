/*
 * ViewPager whose swiping can be switched off with setScrollable. When it is off, both touch
 * callbacks return false, so the pager neither consumes nor intercepts gestures.
 */
package com.welraro.android.sdk.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    private boolean mScrollable = true;

    public void setScrollable(boolean value) {
        mScrollable = value;
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mScrollable) {
            // An empty pager still on item 0 also declines touches, so it never starts a drag with
            // no pages.
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.mScrollable) {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

}
