/*
 * Event types posted on the event bus: progress of zip downloads and unzips, register and
 * unregister requests, app restart, and foreground or background switches. Each event carries only
 * public or read-only fields and has no behaviour beyond small helpers.
 */
package com.welraro.android.sdk.bean;

import android.app.Activity;

import com.welraro.android.sdk.db.bean.ZipBean;

public class BusEvent {

    public static class ZipFileProgressEvent extends BusEvent{
        /**
         * The number of units done so far, out of total.
         */
        public long length;
        public long total;
        public boolean skipUnzip;
        public boolean unzipSuccess;
        public ZipBean zipBean;
        public ZipFileProgressEvent(ZipBean zipBean, long length, long total, boolean skipUnzip, boolean unzipSuccess) {
            this.zipBean = zipBean;
            this.length = length;
            this.total = total;
            this.skipUnzip = skipUnzip;
            this.unzipSuccess = unzipSuccess;
        }

        @Override
        public String toString() {
            return "ZipFileProgressEvent{" +
                    "zipBean=" + zipBean +
                    ", length=" + length +
                    ", total=" + total +
                    ", isSkipUnzip=" + skipUnzip +
                    ", isUnzipSuccess=" + unzipSuccess +
                    '}';
        }
    }

    public static class Register extends BusEvent {
        public boolean register;
        public boolean unregister;

        /**
         * The factory methods below set exactly one of the two flags.
         */
        public Register(boolean register, boolean unregister) {
            this.register = register;
            this.unregister = unregister;
        }

        public static Register forRegister() {
            return new Register(true, false);
        }

        public static Register forUnregister() {
            return new Register(false, true);
        }
    }

    public static class RestartAppEvent extends BusEvent {
    }

    /**
     * Unlike its siblings, this class does not extend BusEvent. DobyApp posts it with false when
     * the app comes to the foreground and with true when it goes to the background.
     */
    public static class BackgroundEvent{
        private Activity activity;
        private boolean isBackground;

        public BackgroundEvent(Activity activity, boolean isBackground) {
            this.activity = activity;
            this.isBackground = isBackground;
        }

        /**
         * Compares references, not equality; a null argument returns false.
         */
        public boolean isSameActivity(Activity pre) {
            if (pre == null){
                return  false;
            }

            return pre == activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public boolean isBackground() {
            return isBackground;
        }
    }



}
