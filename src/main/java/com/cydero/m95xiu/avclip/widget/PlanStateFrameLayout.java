/*
 * A FrameLayout that decides at the start of each touch gesture whether actions are valid. An
 * action is valid only when a player page has been set and neither its comment feature nor its
 * input feature is showing. dispatchTouchEvent makes this decision once per gesture, keyed on the
 * time of ACTION_DOWN, and isActionValid hands it to callers. The player page is supplied by
 * callers and cleared on detach.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cydero.m95xiu.avclip.abs.IAvPlayerView;

/**
 * 方案界面
 */

public class PlanStateFrameLayout extends FrameLayout {
    private IAvPlayerView curPlayerFragment;
    private boolean actionDownState;
    private long actionDownTimeRecord, actionDownTime;

    public PlanStateFrameLayout(Context context) {
        super(context);
        init();
    }

    public PlanStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            actionDownTime = System.currentTimeMillis();
        }
        // The first event after a new down makes the two times differ, so the state is computed
        // once per gesture. Later moves reuse it even if a feature opens mid-gesture.
        if (actionDownTimeRecord != actionDownTime) {
            actionDownState = isActionValidBySimulate();
            actionDownTimeRecord = actionDownTime;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isActionValid() {
        // This recomputes only when no decision exists yet for the current gesture. Before any
        // touch, both times are 0, so the default false is returned.
        if (actionDownTimeRecord != actionDownTime) {
            return isActionValidBySimulate();
        }
        return actionDownState;
    }

    private boolean isActionValidBySimulate() {
        // Requires both features to be non-null whenever a page is set, since neither is checked
        // here.
        return curPlayerFragment != null
                && !curPlayerFragment.getCommentFeature().isOnShowing()
                && !curPlayerFragment.getInputFeature().isOnShowing();
    }

    public void setCurPlayerFragment(IAvPlayerView playerView) {
        this.curPlayerFragment = playerView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the page after detach makes isActionValid return false for any new gesture
        // until the page is set again.
        curPlayerFragment = null;
    }
}
