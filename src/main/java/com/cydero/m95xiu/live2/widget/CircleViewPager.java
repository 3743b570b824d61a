/*
 * Lets a ViewPager over a padded adapter be swiped endlessly. A listener added in the constructor
 * maps adapter positions to real ones and passes them on to the single listener set by
 * setPageChangeListener. When the pager settles on an end copy, that listener moves it to the
 * matching real page. Auto scroll is a self-reposting Runnable on a main-looper Handler, gated by
 * the autoScroll flag. stopAutoScroll, reset, touches and detachment cancel or reschedule it.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Endless pager over a padded page list: with more than one page the adapter holds
 * [last, p1 .. pn, first], and when a padding page settles the pager jumps, without animation, to
 * the real page it copies. The page listener hears the real index (0 .. n-1). Auto scroll turns
 * one page every AUTO_SCROLL_INTERVAL ms and pauses while a finger is down.
 */
public class CircleViewPager extends ViewPager {
    private static final long AUTO_SCROLL_INTERVAL = 4000;

    /**
     * Receives only translated positions; the pager's own listener list holds the translating
     * listener added in the constructor.
     */
    private OnPageChangeListener pageChangeListener;
    /**
     * Bound to the main looper, so scrollTask moves the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // The task stops, without reposting, when auto scroll is off, the adapter is missing
            // or it has fewer than two items.
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                // Stepping onto the trailing copy is expected: when that scroll settles,
                // jumpFromPadding moves the pager to item 1.
                setCurrentItem(getCurrentItem() + 1, true);
                handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public CircleViewPager(Context context) {
        this(context, null);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for SCROLL_STATE_IDLE so it does not cut into a running scroll,
                // and it happens before the outer listener hears idle.
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromPadding();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private boolean isPadded() {
        PagerAdapter adapter = getAdapter();
        // An adapter with more than 2 items is treated as padded; with 2 or fewer, positions pass
        // through unchanged.
        return adapter != null && adapter.getCount() > 2;
    }

    /**
     * With 3 real pages the adapter has 5 items, [p3, p1, p2, p3, p1]. Position 0 maps to 5 - 3 =
     * 2, position 4 maps to 0, and positions 1 to 3 map to 0 to 2.
     */
    private int toRealPosition(int position) {
        if (!isPadded()) {
            return position;
        }
        int count = getAdapter().getCount();
        if (position == 0) {
            return count - 3;
        }
        if (position == count - 1) {
            return 0;
        }
        return position - 1;
    }

    private void jumpFromPadding() {
        if (!isPadded()) {
            return;
        }
        int count = getAdapter().getCount();
        int current = getCurrentItem();
        // Position 0 copies the last real page, which sits at count - 2, and position count - 1
        // copies the first, which sits at 1. For count 5, 0 goes to 3 and 4 goes to 1.
        if (current == 0) {
            setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            setCurrentItem(1, false);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps at most one task pending, so repeated starts do not speed up the
        // scroll.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Back to the first page, auto scroll off.
     */
    public void reset() {
        stopAutoScroll();
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            // Index 1 is the first real page in a padded adapter.
            setCurrentItem(isPadded() ? 1 : 0, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger going down cancels the pending turn; lifting or cancelling reschedules it a
        // full interval later. Every touch still goes on to ViewPager.
        if (autoScroll) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(scrollTask);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(scrollTask);
                    handler.postDelayed(scrollTask, AUTO_SCROLL_INTERVAL);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn when the view leaves the window; autoScroll keeps its value.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
