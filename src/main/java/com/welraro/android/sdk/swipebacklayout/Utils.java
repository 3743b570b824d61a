package com.welraro.android.sdk.swipebacklayout;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

/**
 * Window tricks for swipe back.
 */
public class Utils {

    /**
     * Makes the activity's window translucent, so the activity below shows while the content slides
     * out. Uses the framework's hidden Activity.convertToTranslucent; where it can't be reached the
     * window stays as it is.
     */
    public static void makeActivityTransparent(Activity activity) {
        try {
            Class<?> listenerClass = null;
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = clazz;
                }
            }
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(activity, null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
