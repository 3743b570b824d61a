/*
 * Keeps app-wide activity bookkeeping in one eagerly created singleton. It holds a counter that
 * callers raise and lower around activity starts and stops, and a list of activities in the order
 * they were added. The app counts as background when the counter is zero or below, and the most
 * recently added activity is treated as the top one. Nothing registers itself, so callers must
 * pair each increment with a decrement and each add with a remove.
 */
package com.welraro.android.sdk.util;

import android.app.Activity;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * activity 状态管理工具
 */
public class ActivityStatusManager {
    private static ActivityStatusManager instance = new ActivityStatusManager();
    private int startCount = 0;
    /**
     * Holds activities until removeActivity is called; add does not check for duplicates, and
     * remove drops only the first equal entry.
     */
    private List<Activity> activities = new ArrayList<>();

    private ActivityStatusManager() {
    }

    public static ActivityStatusManager getInstance() {
        return instance;
    }

    public boolean isBackground() {
        // Uses <= rather than == so an extra unmatched decrement still reads as background.
        return startCount <= 0;
    }

    public int getStartCount() {
        return startCount;
    }

    public void incrementStartCount() {
        startCount++;
    }

    public void decrementStartCount() {
        startCount--;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }

    public Activity getTopActivity() {
        if (ObjectUtils.isNotEmpty(activities)) {
            try {
                // Any exception here is printed and the method falls through to return null, the
                // same result as an empty list.
                return activities.get(activities.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean hasActivity(Class clazz) {
        if (ObjectUtils.isNotEmpty(activities)) {
            try {
                for (int i = 0; i < activities.size(); i++) {
                    // Compares the exact runtime class, so an instance of a subclass of clazz does
                    // not count as a match.
                    if (activities.get(i).getClass().equals(clazz))
                        return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
