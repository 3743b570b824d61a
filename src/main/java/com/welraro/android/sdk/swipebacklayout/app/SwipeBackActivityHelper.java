package com.welraro.android.sdk.swipebacklayout.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.welraro.android.sdk.swipebacklayout.SwipeBackLayout;

/**
 * Gives an activity swipe back: init in onCreate (transparent window, the layout made), then
 * onPostCreate (the content moved into the layout).
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    /**
     * Views outside the content, in the swipe layout.
     */
    public <T extends View> T findViewById(int id) {
        return swipeBackLayout != null ? swipeBackLayout.<T>findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
