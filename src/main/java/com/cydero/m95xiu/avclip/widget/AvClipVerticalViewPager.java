/*
 * A vertical pager from the castorflex library that neither intercepts nor handles any gesture
 * during which the current player page's comment or input feature is showing. It uses a
 * per-gesture latch keyed on the time of ACTION_DOWN. The current page arrives as an
 * AvPlayerCurView event, filtered by activity. The view registers with EventBus in its
 * constructor, registers again on attach if it is not already registered, and unregisters on
 * detach.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.bean.NormalEvent;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AvClipVerticalViewPager extends VerticalViewPager {

    // 当前child是否是点播view或者其他
    private IAvPlayerView curFragment;
    private long simulateRecordTime;
    private long actionTime;   //actionDown开始检测

    public AvClipVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public AvClipVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registering here as well as in onAttachedToWindow is safe only because the attach path
        // checks isRegistered first, since EventBus throws on a second registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // onTouchEvent relies on the actionTime set by onInterceptTouchEvent, which sees each
        // ACTION_DOWN first.
        if (isTouchOnSimulate(e)) return false;//模拟功能点击不处理
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            actionTime = System.currentTimeMillis();
        }

        if (isTouchOnSimulate(ev)
        ) return false;

        return super.onInterceptTouchEvent(ev);
    }

    private boolean isTouchOnSimulate(MotionEvent event) {
        // The latch works as in the horizontal pager: once the feature is seen showing during a
        // gesture, every remaining event of that gesture returns true.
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
        if (event != null && event.fragment != null
                && getContext() == event.activity) {
            this.curFragment = event.fragment;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registration is restored in onAttachedToWindow when the view is attached again.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
