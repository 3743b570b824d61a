/*
 * Forwards log calls to an optional delegate and drops them when none is set.
 */
package com.welraro.android.sdk.util.statusbar;

public class DobyStatusBarLog {

    private static QMUILogDelegate logDelegate;

    public interface QMUILogDelegate {
        void log(String tag, Throwable e, String msg, Object... args);
    }

    public static void log(String tag, Throwable e, String msg, Object... args) {
        // Read once into a local before the null check.
        QMUILogDelegate delegate = logDelegate;
        if (delegate != null) {
            delegate.log(tag, e, msg, args);
        }
    }
}
