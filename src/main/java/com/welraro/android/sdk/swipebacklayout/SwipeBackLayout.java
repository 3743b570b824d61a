/*
 * Wraps an activity's content view and drags it right from the left screen edge, finishing the
 * activity once the content has fully slid out. attachToActivity must run first: it moves the
 * decor view's first child into this layout, and until then contentView is null and every touch is
 * ignored. ViewDragHelper reads the touches and calls DragCallback. The callback keeps contentLeft
 * and scrollPercent, which onLayout and the listeners read. A release or scrollToFinish starts a
 * settle that computeScroll drives frame by frame until the content stops.
 */
package com.welraro.android.sdk.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it to the right from the left edge; let go
 * past a third of the width (or flung right) the content slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;

    /**
     * Fraction of the width that matters twice: crossing it while dragging fires
     * onScrollOverThreshold, and a release with no horizontal velocity beyond it slides the
     * content out; on a 1080 px wide view that is 324 px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /**
     * Told of the drag: its state with how far the content has moved (0..1), a touch on the edge,
     * and once per drag when it passes the threshold.
     */
    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    /**
     * The activity's say in swiping back.
     */
    public interface SwipeBackLayoutListener {
        /**
         * Called when a swipe starts, before the content moves.
         */
        void preActivitySwipeBack();

        /**
         * True turns the swipe off for the activity.
         */
        boolean isForbidActivitySwipeBack();

        /**
         * True keeps the activity open when its content has slid out.
         */
        boolean isSwipeBackKeepActivity();
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private SwipeBackLayoutListener swipeBackLayoutListener;
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private boolean inLayout;
    private float scrollPercent;
    /**
     * Left offset in pixels set by the drag callback; onLayout places the content there, so a
     * layout pass during a drag keeps the dragged position instead of snapping back to 0.
     */
    private int contentLeft;
    /**
     * Makes onScrollOverThreshold fire once per drag; it is cleared when a new edge touch is
     * captured.
     */
    private boolean overThresholdNotified;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // 400 dp/s converted to pixels, e.g. 1200 px/s at density 3.
        dragHelper.setMinVelocity(getResources().getDisplayMetrics().density * 400);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        // Null and duplicate listeners are dropped, so each listener is told once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setSwipeBackLayoutListener(SwipeBackLayoutListener listener) {
        this.swipeBackLayoutListener = listener;
    }

    /**
     * Moves the activity's content into this layout and puts the layout in its place in the decor
     * view. The content keeps the theme's window background, which the helper made transparent.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is the content root; when there is none, contentView stays null
        // and isSwipeAllowed stays false.
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        if (decorChild == null) {
            return;
        }
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, because a view with a parent cannot be
        // added to another one.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /**
     * Slides the content out to the right; the activity finishes when it is gone.
     */
    public void scrollToFinish() {
        if (contentView == null) {
            return;
        }
        overThresholdNotified = false;
        // The content settles to its full width; onViewPositionChanged then sees a scrollPercent
        // of 1 and finishes the activity.
        dragHelper.smoothSlideViewTo(contentView, contentView.getWidth(), 0);
        invalidate();
    }

    private boolean isSwipeAllowed() {
        // Checked on every touch event, so a listener can turn swiping off or on at any moment.
        return enable && contentView != null && (swipeBackLayoutListener == null || !swipeBackLayoutListener.isForbidActivitySwipeBack());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isSwipeAllowed()) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSwipeAllowed()) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Set while the content is laid out, so requestLayout calls this triggers do not schedule
        // yet another layout pass.
        inLayout = true;
        if (contentView != null) {
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling content one step; while it is still moving another frame
        // is posted.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            boolean edgeTouched = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edgeTouched) {
                overThresholdNotified = false;
                // Iterates over a copy, so a listener may add listeners from inside the callback.
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
                if (swipeBackLayoutListener != null) {
                    swipeBackLayoutListener.preActivitySwipeBack();
                }
            }
            return child == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Any range above zero lets the helper take a horizontal drag that starts over
            // clickable children.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between its own origin and its width: on a 1080 px view, -20
            // becomes 0 and 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // A drag to 540 of 1080 px gives 0.5.
            scrollPercent = Math.abs((float) left / contentView.getWidth());
            invalidate();
            // Only a finger drag notifies; settling slides after a release do not.
            if (scrollPercent >= SCROLL_THRESHOLD && !overThresholdNotified && dragHelper.getViewDragState() == STATE_DRAGGING) {
                overThresholdNotified = true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            // Reaches 1 only when the content sits at its full width. isFinishing keeps later
            // position callbacks from finishing the activity again; a zero transition is used
            // because the content is already off screen.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                if (swipeBackLayoutListener == null || !swipeBackLayoutListener.isSwipeBackKeepActivity()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // The helper reports velocities under the constructor's minimum as 0. Any rightward
            // fling slides out and a leftward one slides back; at rest, a release at 400 of 1080
            // px (0.37) slides out, while 300 px (0.28) slides back.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            // The helper accepts settleCapturedViewAt only from within onViewReleased.
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                // The last known position comes with the state, so on STATE_IDLE listeners learn
                // whether the content ended at 0 or 1.
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
