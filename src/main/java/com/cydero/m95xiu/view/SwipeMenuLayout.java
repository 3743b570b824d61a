/*
 * Lays out a swipe-to-reveal row: the first child is the content that sets the row's size, and the
 * later children form a menu placed beside it, outside the bounds. Dragging scrolls the row
 * sideways within the menu width. On release, open or close animates the scroll to the full menu
 * width or back to 0, chosen by fling speed or by a 40% threshold. Two static fields are shared by
 * all rows: openedLayout marks the one open row so another row's press closes it, and touchActive
 * refuses new presses during a gesture.
 */
package com.cydero.m95xiu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.fenretia.android.xiu.R;

/**
 * 滑动菜单
 */

public class SwipeMenuLayout extends ViewGroup {
    /**
     * The single open row across all instances. It is set at the start of open and cleared by
     * close, resetImmediately or detaching, and it is null when no row is open.
     */
    private static SwipeMenuLayout openedLayout;
    /**
     * True from a row's ACTION_DOWN until its ACTION_UP or ACTION_CANCEL; while it is set, any
     * later ACTION_DOWN on any row is refused.
     */
    private static boolean touchActive;

    private ValueAnimator closeAnimator;
    private ValueAnimator openAnimator;
    private View contentView;
    private ISwipeListener swipeListener;

    /**
     * Raw screen coordinates of the previous move and of the initial press; raw values are used
     * because scrolling this view would shift local coordinates.
     */
    private PointF lastPoint = new PointF();
    private PointF downPoint;
    private VelocityTracker velocityTracker;

    /**
     * Pointer of the initial press, used to read its velocity on release.
     */
    private int pointerId;
    /**
     * Sum of the measured widths of the visible children after the first one; it is also the
     * scroll limit in either direction.
     */
    private int menuWidth;
    private int maxFlingVelocity;
    private int maxChildHeight;
    /**
     * 40% of menuWidth; a slow release scrolled past it opens the menu.
     */
    private int swipeThreshold;
    private int touchSlop;

    /**
     * Stays true until a single move exceeds touchSlop; a release on an open row's content closes
     * the row only while this is still true.
     */
    private boolean clickPending = true;
    /**
     * Set on release when the horizontal travel from the press exceeds touchSlop; it makes
     * onInterceptTouchEvent take the ACTION_UP away from children.
     */
    private boolean hasMoved;
    /**
     * When true, a press that closes another open row blocks swiping for the rest of that gesture.
     */
    private boolean iosStyle;
    private boolean leftSwipe;
    /**
     * Set per gesture; while true, moves do not scroll, release neither opens nor closes, and
     * onInterceptTouchEvent takes every event.
     */
    private boolean swipeBlocked;
    private boolean swipeEnable;

    private boolean isOpen;
    /**
     * Reset on each ACTION_DOWN; it is false for the rest of a gesture whose press was used to
     * close another row.
     */
    private boolean touchEnabled;

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        downPoint = new PointF();
        touchEnabled = true;
        initAttrs(context, attrs, defStyleAttr);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public SwipeMenuLayout setIosStyle(boolean iosStyle) {
        this.iosStyle = iosStyle;
        return this;
    }

    public static SwipeMenuLayout getViewCache() {
        return openedLayout;
    }

    /**
     * Defaults all three flags to true, then overrides each one with its XML attribute when that
     * attribute is present.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        swipeEnable = true;
        iosStyle = true;
        leftSwipe = true;

        TypedArray ar = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0);
        int attrSize = ar.getIndexCount();
        for (int i = 0; i < attrSize; i++) {
            int attr = ar.getIndex(i);
            if (attr == R.styleable.SwipeMenuLayout_swipeEnable) {
                swipeEnable = ar.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_ios) {
                iosStyle = ar.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_leftSwipe) {
                leftSwipe = ar.getBoolean(attr, true);
            }
        }

        ar.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Making this view and each child clickable lets them consume ACTION_DOWN, so the rest of
        // the gesture keeps reaching dispatchTouchEvent.
        setClickable(true);
        this.menuWidth = 0;
        this.maxChildHeight = 0;
        int childCount = this.getChildCount();
        boolean matchParentChildren = false;
        // The mode is compared with MeasureSpec.EXACTLY (1 << 30); only when the height is not
        // fixed do MATCH_PARENT children need a second pass.
        boolean measureMatchParentChildren = MeasureSpec.getMode(heightMeasureSpec) != 1073741824;

        int contentWidth = 0;

        for (int i = 0; i < childCount; ++i) {
            View childView = getChildAt(i);
            childView.setClickable(true);
            if (childView.getVisibility() != View.GONE) {
                this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams layoutParams1 = (MarginLayoutParams) childView.getLayoutParams();

                this.maxChildHeight = Math.max(this.maxChildHeight, childView.getMeasuredHeight());
                if (measureMatchParentChildren && layoutParams1.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    matchParentChildren = true;
                }

                // Child 0 is the content; each later visible child is part of the menu.
                if (i > 0) {
                    this.menuWidth += childView.getMeasuredWidth();
                } else {
                    contentView = childView;
                    contentWidth = childView.getMeasuredWidth();
                }
            }
        }

        // The measured size covers only the content plus padding, so the menu lies outside the
        // bounds until it is scrolled in. For example, content 300 with menus 80 and 120 gives
        // width 300, menuWidth 200 and threshold 80.
        int w = contentWidth + getPaddingLeft() + getPaddingRight();
        int h = maxChildHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w, h);
        swipeThreshold = this.menuWidth * 4 / 10;

        if (matchParentChildren) {
            this.measureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(this.getContext(), attrs);
        return layoutParams;
    }

    /**
     * Remeasures each MATCH_PARENT-height child at this view's measured height with EXACTLY mode.
     * Its layout width is pinned to its measured width during the call and restored afterwards.
     */
    private void measureMatchParentChildren(int childCount, int parentWidthMeasureSpec) {
        int parentWidthSize = getMeasuredHeight();
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parentWidthSize, MeasureSpec.EXACTLY);

        for (int i = 0; i < childCount; ++i) {
            View childView = this.getChildAt(i);
            if (childView.getVisibility() != GONE) {
                android.view.ViewGroup.MarginLayoutParams childLayoutParams = (android.view.ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                if (childLayoutParams.height == -1) {
                    int oldWidth = childLayoutParams.width;
                    childLayoutParams.width = childView.getMeasuredWidth();
                    this.measureChildWithMargins(childView, parentWidthMeasureSpec, 0, heightSpec, 0);
                    childLayoutParams.width = oldWidth;
                }
            }
        }

    }

    /**
     * Places the content at the left padding. With leftSwipe each menu follows to its right;
     * otherwise the menus stack leftward from the left padding into negative x, which a negative
     * scrollX reveals.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int x = 0 + getPaddingLeft();
        int right = 0 + getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                if (i == 0) {
                    childView.layout(x, getPaddingTop(), x + childView.getMeasuredWidth(), getPaddingTop() + childView.getMeasuredHeight());
                    x += childView.getMeasuredWidth();
                } else {
                    if (!leftSwipe) {
                        childView.layout(right - childView.getMeasuredWidth(), getPaddingTop(), right, getPaddingTop() + childView.getMeasuredHeight());
                        right -= childView.getMeasuredWidth();
                    } else {
                        childView.layout(x, getPaddingTop(), x + childView.getMeasuredWidth(), getPaddingTop() + childView.getMeasuredHeight());
                        x += childView.getMeasuredWidth();
                    }
                }

            }
        }
    }

    /**
     * Handles the swipe before the normal dispatch: it tracks velocity, scrolls on moves and
     * settles on release. Every event still reaches super except a refused press or a press used
     * to close another row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchEnabled = true;
        }

        // A press on another row while one is open only closes that row; the press is consumed,
        // and the rest of the gesture skips the swipe logic.
        if (closeOpenedOnTouch(event)) {
            touchEnabled = false;
            return true;
        }

        if ((!swipeEnable) || (!touchEnabled)) {
            return super.dispatchTouchEvent(event);
        }

        trackVelocity(event);
        VelocityTracker tracker = velocityTracker;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Travel is measured from the press, so a drag that returns near its start leaves
                // hasMoved false.
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    hasMoved = true;
                }

                if (!swipeBlocked) {
                    // Velocity is in pixels per second, capped at the system maximum, and more
                    // than 1000 counts as a fling. A leftward (negative) fling opens a leftSwipe
                    // row and closes the other kind; a rightward fling does the opposite.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float xVelocity = tracker.getXVelocity(pointerId);
                    if (Math.abs(xVelocity) > 1000) {
                        if (xVelocity < -1000) {
                            if (leftSwipe) {
                                open();
                            } else {
                                close();
                            }
                        } else {
                            if (leftSwipe) {
                                close();
                            } else {
                                open();
                            }
                        }
                    } else {
                        // A slow release decides by distance: with menuWidth 200 the threshold is
                        // 80, so a scroll of 90 opens and 60 closes.
                        if (Math.abs(getScrollX()) > swipeThreshold) {
                            open();
                        } else {
                            close();
                        }
                    }
                }

                recycleVelocityTracker();
                // Ends the shared gesture so that any row can accept the next press.
                touchActive = false;
                break;

            case MotionEvent.ACTION_DOWN:
                hasMoved = false;
                clickPending = true;
                swipeBlocked = false;

                // Another gesture is still marked active, so this press is refused and the row
                // receives no further events from this gesture.
                if (touchActive) {
                    return false;
                }

                touchActive = true;
                lastPoint.set(event.getRawX(), event.getRawY());
                downPoint.set(event.getRawX(), event.getRawY());

                // If any row is open, this press stops the parent from intercepting. When the open
                // row is another one it is closed, and with iosStyle this gesture then cannot
                // swipe.
                if ((openedLayout != null)) {
                    if (openedLayout != this) {
                        openedLayout.close();
                        swipeBlocked = iosStyle;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                pointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE:
                if (swipeBlocked) {
                    return super.dispatchTouchEvent(event);
                }

                // dx is positive when the finger moves left; leftward moves over 5 px stop the
                // parent from intercepting, and other movements leave the parent free to
                // intercept.
                float dx = lastPoint.x - event.getRawX();
                if (dx > 5) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (Math.abs(dx) > touchSlop) {
                    clickPending = false;
                }

                // Scrolls by the finger's movement, then clamps: leftSwipe keeps scrollX within
                // 0..menuWidth, otherwise within -menuWidth..0.
                scrollBy((int) dx, 0);
                if (leftSwipe) {
                    if (getScrollX() < 0) {
                        scrollTo(0, 0);
                    }

                    if (getScrollX() > menuWidth) {
                        scrollTo(menuWidth, 0);
                    }
                } else {
                    if (getScrollX() < -menuWidth) {
                        scrollTo(-menuWidth, 0);
                    }

                    if (getScrollX() > 0) {
                        scrollTo(0, 0);
                    }
                }

                lastPoint.set(event.getRawX(), event.getRawY());
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true for a press on a row other than the open one when the press x lies left of
     * getWidth() - getScrollX(); the open row is closed and the parent stops intercepting.
     */
    private boolean closeOpenedOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && openedLayout != null && openedLayout != this
                && event.getX() < getWidth() - getScrollX()) {
            openedLayout.close();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    /**
     * Takes events away from children for a drag past touchSlop, a release on the visible content
     * of an open row, a release after movement, or any event while swiping is blocked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downPoint.x) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (leftSwipe) {
                    // Release on the content part of an open row: the row closes if the gesture
                    // was a tap, and the event is intercepted either way so the content gets no
                    // click.
                    if (getScrollX() > touchSlop && event.getX() < getWidth() - getScrollX()) {
                        if (clickPending) {
                            close();
                        }
                        return true;
                    }
                } else {
                    if (-getScrollX() > touchSlop && event.getX() > -getScrollX()) {
                        if (clickPending) {
                            close();
                        }
                        return true;
                    }
                }
                if (hasMoved) {
                    return true;
                }

            default:
                break;
        }

        if (swipeBlocked) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Marks this row open at once, so other rows close it on their next press, and disables long
     * click on the content. It then animates scrollX to the full menu width in 100 ms, negative
     * when leftSwipe is false.
     */
    public void open() {
        openedLayout = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }
        // Stops any running open or close animation so that two animators never drive scrollTo at
        // the same time.
        cancelAnimations();

        int finalX = leftSwipe ? this.menuWidth : -menuWidth;

        openAnimator = ValueAnimator.ofInt(getScrollX(), finalX);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentX = (Integer) animation.getAnimatedValue();
                scrollTo(currentX, 0);
            }
        });

        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isOpen = true;
            }
        });

        openAnimator.setDuration(100).start();
    }

    private void cancelAnimations() {
        if ((closeAnimator != null) && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }

        if ((openAnimator != null) && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    /**
     * Clears openedLayout at once, restores long click on the content and animates scrollX back to
     * 0 in 100 ms; isOpen and onClosed follow when the animation ends.
     */
    public void close() {
        openedLayout = null;
        if (contentView != null) {
            contentView.setLongClickable(true);
        }
        cancelAnimations();

        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentX = (Integer) animation.getAnimatedValue();
                scrollTo(currentX, 0);
            }
        });

        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isOpen = false;
                if (swipeListener != null) {
                    swipeListener.onClosed();
                }
            }
        });

        closeAnimator.setDuration(100).start();
    }

    /**
     * Obtains a pooled tracker on first use in a gesture; recycleVelocityTracker hands it back on
     * release.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Snaps the open row closed and clears the static reference on removal, so openedLayout does
     * not keep this detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (this == openedLayout) {
            openedLayout.resetImmediately();
            openedLayout = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Blocks long clicks while the row is scrolled more than touchSlop in either direction.
     */
    @Override
    public boolean performLongClick() {
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    /**
     * Closes without animation, and only when this row is the open one; other rows are left
     * untouched.
     */
    public void resetImmediately() {
        if (this == openedLayout) {
            cancelAnimations();
            openedLayout.scrollTo(0, 0);
            openedLayout = null;
        }
    }

    public void setmSwipeListener(ISwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Callback run when a close animation ends.
     */
    public interface ISwipeListener {
        void onClosed();
    }
}
