/*
 * Shows the host's GLES video surface and sizes it to the video rectangle that the hosting
 * LiveActivity reports. On construction the view joins the default EventBus and caches the
 * activity and the screen width; on detach it leaves the bus. Measuring reuses the cached
 * rectangle and fetches it only when it is missing or empty, while a LiveUiChange event always
 * fetches it again. The width is clamped to the screen width, and the height is taken as reported.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.example.liveview.ViEAndroidGLES20;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.Live2Location;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DobyViEAndroidGLES20 extends ViEAndroidGLES20 {

    /**
     * Null when the view's context is not a LiveActivity; in that case the location is never
     * fetched and measuring falls back to the parent's specs.
     */
    private LiveActivity liveActivity;
    private Rect location;
    private int screenWidth;

    public DobyViEAndroidGLES20(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);
        if (getContext() instanceof LiveActivity) {
            liveActivity = (LiveActivity) getContext();
        }
        screenWidth = ScreenUtils.getScreenWidth(DobyApp.app());
    }

    /**
     * Returns null unless the caller is the host and the device passes IsSupported, so callers
     * must null-check the result.
     */
    public static DobyViEAndroidGLES20 create(Context context, boolean isHost, AttributeSet attrs) {
        DobyViEAndroidGLES20 surface = null;
        if (isHost && IsSupported(context)) {
            XiuLog.info("a", "Create ");

            surface = new DobyViEAndroidGLES20(context, attrs);
        }
        return surface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fetches a new rectangle only when the cached one is null or has a non-positive side.
        refreshLocation();
        // An empty or missing rectangle leaves the parent's measure specs untouched.
        if (location != null && location.width() > 0 && location.height() > 0) {
            // For example, a 1200px-wide video rectangle on a 1080px screen measures 1080px wide,
            // while the height stays as reported.
            int width = location.width() <= screenWidth ? location.width() : screenWidth;

            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(location.height(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * EventBus delivers higher priorities first, so this subscriber runs ahead of default-priority
     * subscribers of the same event on the main thread.
     */
    @Subscribe(priority = 998, threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        // Forced, because the UI change may have moved the video even when the cached rectangle is
        // still valid.
        updateLocation(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
    }


    private void refreshLocation() {
        updateLocation(false);
    }

    private void updateLocation(boolean force) {
        if (liveActivity != null) {
            // Without force, a valid cached rectangle is kept.
            if (force || location == null || location.width() <= 0 || location.height() <= 0) {
                Live2Location mLocationBean = liveActivity.getLocation();
                // A null location bean leaves the previous rectangle in place.
                if (mLocationBean != null)
                    location = mLocationBean.getVideoRect();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Balances the register call in init; without it the bus would keep delivering events to,
        // and referencing, a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
