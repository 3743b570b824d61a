/*
 * Tracks activities on a static stack so they can be finished from the top, individually, or all
 * together. Entries exist only after push; finishTop and finishAll do nothing when the stack was
 * never created.
 */
package com.welraro.android.sdk.util;

import android.app.Activity;

import java.util.Stack;

public class AppManager {
    /**
     * Static, so it is shared by every AppManager instance. It is created lazily on the first
     * push.
     */
    private static Stack<Activity> activityStack;// Activity栈
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void finishTop() {
        try {
            // The most recently pushed activity. finishActivity both removes it from the stack and
            // finishes it.
            Activity activity = activityStack.lastElement();
            this.finishActivity(activity);

        } catch (Exception e) {
            // stack not created yet or empty: nothing to finish
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first equal entry, so an activity pushed twice stays
            // listed once.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        if (null != activityStack) {
            // The size is read once before the loop. Entries are finished without being removed,
            // so indices stay valid, and the whole stack is cleared afterwards.
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 清空activity栈
     */
    public void clearStack() {
        if (null != activityStack && activityStack.size() > 0) {
            activityStack.clear();
        }
    }
}
