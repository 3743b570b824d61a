/*
 * Finds an activity's content root view and computes one view's offset from another using their
 * on-screen positions.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

/**
 * Description: View 相关
 */
public class ViewUtils {

    /**
     * 页面的内容根 View（android.R.id.content）
     */
    public static View getContentView(Activity activity) {
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /**
     * child 相对 parent 左上角的位置，写入 location
     */
    public static void getLocationInParent(View parent, View child, int[] location) {
        // Both positions are screen coordinates, so the difference holds even when child is not a
        // direct child of parent; location needs at least two slots.
        int[] parentOnScreen = new int[2];
        int[] childOnScreen = new int[2];
        parent.getLocationOnScreen(parentOnScreen);
        child.getLocationOnScreen(childOnScreen);
        location[0] = childOnScreen[0] - parentOnScreen[0];
        location[1] = childOnScreen[1] - parentOnScreen[1];
    }
}
