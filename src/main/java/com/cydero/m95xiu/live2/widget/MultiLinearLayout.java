package com.cydero.m95xiu.live2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.welraro.android.sdk.core.Chunk;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls the adapter's items across the layout on one or more lines (broadcasts, danmu). Each
 * line takes a new item once the previous one has moved itemGap clear of the edge; the adapter
 * creates at most cacheCount item views, which are reused.
 */
public class MultiLinearLayout extends FrameLayout {
    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 80f;

    private int cacheCount = 3;
    private int itemGap;
    private int itemHeigh;
    private int line = 1;
    private boolean revers;

    private Adapter adapter;
    private OnMultiLinearListener onMultiLinearListener;

    private final List<View> itemViews = new ArrayList<>();
    private final List<View> idleViews = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();
    private boolean[] busyLines = new boolean[1];
    private int runningCount;

    public MultiLinearLayout(Context context) {
        super(context);
    }

    public MultiLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = Math.max(1, cacheCount);
    }

    public void setItemGap(int itemGap) {
        this.itemGap = itemGap;
    }

    public void setItemHeigh(int itemHeigh) {
        this.itemHeigh = itemHeigh;
    }

    public void setLine(int line) {
        this.line = Math.max(1, line);
        busyLines = new boolean[this.line];
    }

    /**
     * false: items enter on the right and leave on the left; true: the other way round.
     */
    public void setRevers(boolean revers) {
        this.revers = revers;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.layout = this;
            startNext();
        }
    }

    public void setOnMultiLinearListener(OnMultiLinearListener onMultiLinearListener) {
        this.onMultiLinearListener = onMultiLinearListener;
    }

    /**
     * True while an item is on its way across or more wait in the adapter.
     */
    public boolean isRunning() {
        return runningCount > 0 || (adapter != null && adapter.hasNext());
    }

    /**
     * Starts as many waiting items as there are free lines and free item views.
     */
    void startNext() {
        if (adapter == null) {
            return;
        }
        if (getWidth() == 0) {
            // Not laid out yet: try again once it has a size.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        startNext();
                    }
                }
            });
            return;
        }
        while (adapter != null && adapter.hasNext()) {
            int freeLine = -1;
            for (int i = 0; i < busyLines.length; i++) {
                if (!busyLines[i]) {
                    freeLine = i;
                    break;
                }
            }
            if (freeLine < 0) {
                return;
            }
            View view = obtainView();
            if (view == null) {
                return;
            }
            Object item = adapter.nextItem();
            if (item == null) {
                idleViews.add(view);
                continue;
            }
            adapter.bindView(item, view);
            startItem(view, freeLine);
        }
    }

    private View obtainView() {
        if (!idleViews.isEmpty()) {
            return idleViews.remove(0);
        }
        if (itemViews.size() < cacheCount) {
            View view = adapter.createView(this);
            if (view != null) {
                if (view.getParent() == null) {
                    addView(view);
                }
                itemViews.add(view);
            }
            return view;
        }
        return null;
    }

    private void startItem(final View view, final int lineIndex) {
        if (runningCount == 0 && onMultiLinearListener != null) {
            onMultiLinearListener.start();
        }
        runningCount++;
        busyLines[lineIndex] = true;

        int viewWidth = view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : view.getWidth();
        int width = getWidth();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).topMargin = lineIndex * itemHeigh;
            view.setLayoutParams(lp);
        } else {
            view.setTranslationY(lineIndex * itemHeigh);
        }
        view.setX(revers ? -viewWidth : width);
        view.setVisibility(View.VISIBLE);

        float from = revers ? -viewWidth : width;
        float to = revers ? width : -viewWidth;
        float pxPerMs = SPEED_DP * getResources().getDisplayMetrics().density / 1000f;
        long duration = (long) ((width + viewWidth) / pxPerMs);

        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                if (cancelled) {
                    return;
                }
                view.setVisibility(View.GONE);
                if (itemViews.contains(view)) {
                    idleViews.add(view);
                }
                runningCount--;
                if (runningCount <= 0) {
                    runningCount = 0;
                    if ((adapter == null || !adapter.hasNext()) && onMultiLinearListener != null) {
                        onMultiLinearListener.end();
                    }
                }
                startNext();
            }
        });
        animators.add(animator);
        animator.start();

        // The line is free again once the item has moved its own width plus the gap.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lineIndex < busyLines.length) {
                    busyLines[lineIndex] = false;
                }
                startNext();
            }
        }, (long) ((viewWidth + itemGap) / pxPerMs));
    }

    /**
     * Stops every running item and hides the item views.
     */
    private void stopAll() {
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        idleViews.clear();
        for (View view : itemViews) {
            view.setVisibility(View.GONE);
            idleViews.add(view);
        }
        for (int i = 0; i < busyLines.length; i++) {
            busyLines[i] = false;
        }
        runningCount = 0;
    }

    /**
     * Drops the item views so that the adapter creates them anew (e.g. with the colours of a new
     * theme). Items already on screen finish as they are.
     */
    void recreateViews() {
        for (View view : idleViews) {
            removeView(view);
            itemViews.remove(view);
        }
        idleViews.clear();
        startNext();
    }

    void clearItems() {
        stopAll();
        if (onMultiLinearListener != null) {
            onMultiLinearListener.end();
        }
    }

    public void release() {
        stopAll();
        removeAllViews();
        itemViews.clear();
        idleViews.clear();
        if (adapter != null) {
            Adapter old = adapter;
            adapter = null;
            old.clear();
            old.release();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
    }

    public interface OnMultiLinearListener {
        /** The first item starts scrolling. */
        void start();

        /** The last item has left and nothing waits. */
        void end();
    }

    /**
     * Feeds items to the layout. Runs its posts on the main looper (Chunk) until released.
     */
    public static abstract class Adapter extends Chunk {
        MultiLinearLayout layout;

        /** Creates one item view; it may add it to the parent itself. */
        public abstract View createView(ViewGroup viewGroup);

        public abstract void bindView(Object item, View view);

        /** The next item to show, or null. */
        public abstract Object nextItem();

        public abstract boolean hasNext();

        /** New items wait: the layout starts them on free lines. */
        public void notifyDataChanged() {
            if (layout != null) {
                layout.startNext();
            }
        }

        /** The layout is not attached or not shown. */
        public boolean isRestricted() {
            return layout == null || layout.getVisibility() != View.VISIBLE;
        }

        /** The item views are made again by createView. */
        public void refresh() {
            if (layout != null) {
                layout.recreateViews();
            }
        }

        /** Stops the items on screen. */
        public void clear() {
            if (layout != null) {
                layout.clearItems();
            }
        }

        @Override
        public void release() {
            super.release();
            layout = null;
        }
    }
}
