/*
 * Static helpers for slide detection: a fixed pixel distance threshold, a view's on-screen
 * position and a strict point-in-rectangle test.
 */
package com.cydero.m95xiu.live2.widget.slideview;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;

public class SlideUtils {
    public static boolean isDistanceOverThreshold(float actionDownX, float actionUpX) {
        int distance = (int) (actionDownX - actionUpX);
        // The difference is truncated before comparing, so 66.9 counts as 66 and fails; direction
        // is ignored.
        return Math.abs(distance) > 66;
    }

    public static int[] getScreenLocation(View view) {
        int location[] = null;
        try {
            location = new int[2];
            view.getLocationOnScreen(location);
            // Below Lollipop the status bar height is subtracted from y.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                location[1] = location[1] - ScreenUtils.getStatusBarHeight(DobyApp.app());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    public static boolean isPointInRect(float x, float y, float leftTopX, float leftTopY, float rightBottomX, float rightBottomY) {
        // Bounds are exclusive, so a point exactly on an edge counts as outside.
        if (x > leftTopX && x < rightBottomX && y > leftTopY && y < rightBottomY) {
            return true;
        } else {
            return false;
        }
    }

}
