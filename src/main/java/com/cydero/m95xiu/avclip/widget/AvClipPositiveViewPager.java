/*
 * A horizontal ViewPager that treats each touch gesture as keyed by the time of its ACTION_DOWN.
 * It intercepts a move only once the move passes the touch slop and is more horizontal than
 * vertical, and it stands aside for the rest of any gesture during which the current player page's
 * comment or input feature is showing. On the first or last page, a long enough swipe past the
 * edge calls the OnSideListener once per gesture. Reflection swaps in a scroller that settles
 * pages in a fixed 260 ms. The current player page arrives over EventBus while the view is
 * attached.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.bean.NormalEvent;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点播 ViewPager
 */
public class AvClipPositiveViewPager extends ViewPager {

    private float preX, preY;
    /**
     * Touch slop in pixels. A move counts only once its X or Y distance from the down point
     * exceeds this value.
     */
    private int S_GAP;
    private boolean isIntercept;

    /**
     * Set to actionTime after the first move in a gesture that passes the slop, which locks the
     * intercept decision for the rest of that gesture.
     */
    private long interceptTime;
    private long actionTime;   //actionDown开始检测

    //left-right slide listener
    private OnSideListener mOnSideListener;
    /**
     * Set to actionTime after a side callback fires, so each gesture fires at most one side
     * callback.
     */
    private long sideRecordTime;

    // 当前child是否是点播view或者其他
    private IAvPlayerView curFragment;
    private long simulateRecordTime;

    private Runnable checkPositionRunnable;
    private boolean isOnPosition = true;
    private boolean downPositionFlag;

    public AvClipPositiveViewPager(Context context) {
        super(context);
        init(context);
    }

    public AvClipPositiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        S_GAP = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        try {
            Field mScroller;
            // mScroller is a private field of ViewPager. If the lookup or the assignment fails,
            // the exception is printed and the default scroller stays in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(context);
            scroller.setmDuration(260);
            mScroller.set(this, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageSelected(int position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (downPositionFlag) {
                // After an ACTION_DOWN intercepted because isOnPosition was false, the whole
                // gesture is consumed here without any paging.
                return true;
            }
            if (isTouchOnSimulate(event)) return false;

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves still within the slop are consumed without reaching ViewPager, so small
                // jitters never start a drag.
                if (!moveValid(event)) return true;

                try {
                    int curItem = getCurrentItem();
                    if (mOnSideListener != null
                            && isLeftRight(event)
                            && sideRecordTime != actionTime
                            ) {
                        //left
                        if (event.getX() > preX
                                && curItem == 0
                                && (preX < ScreenUtils.getScreenWidth(getContext()) / 3)
                                && Math.abs(event.getX() - preX) > ScreenUtils.dp2px(80)) {
                            mOnSideListener.onLeftSide();
                            sideRecordTime = actionTime;
                        }
                        //right
                        else if (event.getX() < preX
                                && Math.abs(event.getX() - preX) > S_GAP
                                && curItem == getAdapter().getCount() - 1) {
                            mOnSideListener.onRightSide();
                            sideRecordTime = actionTime;
                        }
                    }
                } catch (Exception e) {
                    // An exception here, such as from a null adapter, is only printed, and the
                    // event still reaches ViewPager below.
                    e.printStackTrace();
                }
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // False is returned only when an exception escapes from the code above.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN the gesture key and the origin are reset before any other check, so
            // every later move measures from this point.
            actionTime = System.currentTimeMillis();

            preX = event.getX();
            preY = event.getY();
        }

        if (isTouchOnSimulate(event)) return false;

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (interceptTime != actionTime) {
                if (moveValid(event)) {
                    interceptTime = actionTime;
                }
                // The assignment stores the result, so later moves in the same gesture repeat it.
                // For example, with a slop of 24, a move of dx 30 and dy 10 intercepts, while dx
                // 10 and dy 30 leaves the gesture to the children.
                if (isIntercept = isLeftRight(event)) {
                    XiuLog.info("positiveviewpager_intercept", "isIntercept:" + isIntercept);
                    return true;
                }
            } else if (isIntercept) {
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When the pager is not on a page position, the down is intercepted and onTouchEvent
            // then consumes the whole gesture.
            downPositionFlag = !isOnPosition;
            if (downPositionFlag) {
                interceptTime = actionTime;
                isIntercept = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isLeftRight(MotionEvent event) {
        // True only when the X distance is strictly larger than the Y distance and the move has
        // passed the slop. An exact diagonal does not count as a horizontal move.
        return (Math.abs(event.getX() - preX) > Math.abs(event.getY() - preY))
                && moveValid(event);
    }

    private boolean isUpdown(MotionEvent event) {
        return (Math.abs(event.getX() - preX) < Math.abs(event.getY() - preY))
                && moveValid(event);
    }

    private boolean isEqualXY(MotionEvent event) {
        return (Math.abs(event.getX() - preX) == Math.abs(event.getY() - preY))
                && moveValid(event);
    }

    private boolean moveValid(MotionEvent event) {
        return Math.abs(event.getX() - preX) > S_GAP
                || Math.abs(event.getY() - preY) > S_GAP;
    }

    private boolean isTouchOnSimulate(MotionEvent event) {
        // When the feature is showing at any event of a gesture, simulateRecordTime records that
        // gesture's key. Every later event of the same gesture then returns true, even if the
        // feature has closed in the meantime.
        boolean flag = curFragment != null
                && (curFragment.getCommentFeature() != null && curFragment.getCommentFeature().isOnShowing()
                || curFragment.getInputFeature() != null && curFragment.getInputFeature().isOnShowing());
        if (flag && simulateRecordTime != actionTime) {
            simulateRecordTime = actionTime;
            return flag;
        }

        if (simulateRecordTime == actionTime)
            return true; //同一次

        return flag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAvPlayerCurView(NormalEvent.AvPlayerCurView event) {
        // Only events whose activity is this view's context are taken, so pagers in other
        // activities ignore them.
        if (event != null && event.fragment != null
                && getContext() == event.activity) {
            this.curFragment = event.fragment;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check avoids a second registration, because EventBus throws on
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registration happens on attach, so a view attached again after detaching keeps
        // getting events.
        EventBus.getDefault().unregister(this);
        if (checkPositionRunnable != null)
            removeCallbacks(checkPositionRunnable);
        super.onDetachedFromWindow();
    }

    public void setOnSideListener(OnSideListener onSideListener) {
        mOnSideListener = onSideListener;
    }

    public void transformPage(View page, float position) {
    }

    public static interface OnSideListener {
        /**
         * this side is left
         */
        void onLeftSide();

        /**
         * this side is right
         */
        void onRightSide();
    }

    /**
     * item滚动时间控制
     */
    static class FixedSpeedScroller extends Scroller {

        /**
         * Used until setmDuration changes it; init sets it to 260.
         */
        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Both overloads use mDuration, so every page scroll ViewPager starts takes the same
            // fixed time.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }

    }
}
