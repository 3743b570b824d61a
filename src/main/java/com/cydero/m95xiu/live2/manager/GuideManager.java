/*
 * Shows a full-screen guide layout as a panel window over an activity and advances through
 * numbered steps on each tap. showView adds the view to the activity's WindowManager and reports
 * step 1 at once. The click listener then reports the remaining steps, and on the tap after the
 * last one it calls onGuideFinished and removes the view. currentStep and totalSteps live on the
 * singleton, so starting another guide resets the count of any guide still on screen.
 */
package com.cydero.m95xiu.live2.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * <pre>
 *  指导管理器
 * </pre>
 */

public class GuideManager {
    private int currentStep;
    private int totalSteps;
    private static GuideManager instance;

    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        return instance;
    }

    private GuideManager() {
    }

    public void show(Activity activity, int layoutId) {
        // Uses no listener and a step count of 0, which showView treats as a single step, so the
        // first tap removes the guide.
        show(activity, layoutId, 0, null);
    }

    public void show(Activity activity, int layoutId, int steps, final OnGuideListener listener) {
        if (activity == null) return;
        final View guideView = LayoutInflater.from(activity).inflate(layoutId, null);
        showView(activity, guideView, steps, listener);
    }

    public void showView(Activity activity, final View guideView, int steps, final OnGuideListener listener) {
        // A negative step count is rejected and 0 becomes 1. For example, with steps 3, step 1 is
        // reported on show, steps 2 and 3 on the next two taps, and the fourth tap finishes the
        // guide.
        if (activity == null || guideView == null || steps < 0) return;
        currentStep = 1;
        totalSteps = steps > 0? steps : 1;
        final WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSPARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.token = guideView.getWindowToken();

        // The listener can change the window parameters before the view is added.
        if (listener != null) {
            listener.onConfigureParams(guideView, params);
        }
        try {
            // If addView throws, currentStep stays at 1, so the first tap reports step 1.
            windowManager.addView(guideView, params);
            if (listener != null) {
                listener.onGuideStep(guideView, currentStep);
            }
            currentStep++;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds the visible status bar height to the existing top padding so the content starts
            // below the status bar.
            guideView.setPadding(guideView.getPaddingLeft(), guideView.getPaddingTop() + ScreenUtils.getVisibleStatusBarHeight(activity)
                    , guideView.getPaddingRight(), guideView.getPaddingBottom());
        }
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep <= totalSteps) {
                    if (listener != null) {
                        listener.onGuideStep(guideView, currentStep);
                    }
                    currentStep++;
                } else {
                    try {
                        // The listener is told before the view is removed; an exception from
                        // either call is caught and printed.
                        if (listener != null) {
                            listener.onGuideFinished(v);
                        }
                        windowManager.removeView(guideView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface OnGuideListener {
        void onGuideStep(View view, int step);

        void onGuideFinished(View v);

        void onConfigureParams(View v, WindowManager.LayoutParams params);
    }
}
