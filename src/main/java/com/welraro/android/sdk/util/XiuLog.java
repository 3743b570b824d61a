/*
 * Routes log calls of five levels to two sinks: the Bugly crash-report log, which gets the
 * messages joined into one comma-separated string, and the LogUtils console log, which gets the
 * messages as passed. Two static flags pick the sinks, and both, either or neither may be on. When
 * LogUtils has its level switch on, tagged calls go through logWithLevel with the matching
 * android.util.Log priority; otherwise they use LogUtils' own tag methods. The Default variants
 * send Bugly the fixed tag "95xiu_log" and call LogUtils' untagged methods.
 */
package com.welraro.android.sdk.util;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.welraro.android.sdk.AppEnviron;
import com.tencent.bugly.crashreport.BuglyLog;

public class XiuLog {

	/**
	 * Public and mutable, and every method reads it on each call, so a change takes effect on the
	 * next log line.
	 */
	public static boolean logEnabled = AppEnviron.isDebugOrFile();
	/**
	 * Read from AppFlavor only once, when XiuLog is first loaded.
	 */
	public static boolean buglyEnabled = AppFlavor.getInstance().isBuglyLogEnable();

	public XiuLog() {
	}

	public static void info(String tag, Object... messages) {
		if (buglyEnabled) {
			BuglyLog.i(tag, joinArgs(messages));
		}

		if (logEnabled) {
			// With the level switch on, the priority is passed explicitly through logWithLevel
			// instead of going through infoTag.
			if (LogUtils.getConfig().isLevelLogSwitch()) {
				XiuLog.logWithLevel(Log.INFO, tag, messages);
			} else {
				LogUtils.infoTag(tag, messages);
			}
		}
	}

    public static void infoDefault(Object... messages) {
        if (buglyEnabled) {
            BuglyLog.i("95xiu_log", joinArgs(messages));
        }

        if (logEnabled) {
            LogUtils.debug(messages);
        }
    }

	public static void warn(String tag, Object... messages) {
		if (buglyEnabled) {
			BuglyLog.w(tag, joinArgs(messages));
		}

		if (logEnabled) {
			if (LogUtils.getConfig().isLevelLogSwitch()) {
				XiuLog.logWithLevel(Log.WARN, tag, messages);
			} else {
				LogUtils.warnTag(tag, messages);
			}
		}
	}

    public static void verbose(String tag, Object... messages) {
        if (buglyEnabled) {
            BuglyLog.v(tag, joinArgs(messages));
        }

        if (logEnabled) {
            if (LogUtils.getConfig().isLevelLogSwitch()) {
                XiuLog.logWithLevel(Log.VERBOSE, tag, messages);
            } else {
                LogUtils.verboseTag(tag, messages);
            }
        }
    }


    public static void debug(String tag, Object... messages) {
        if (buglyEnabled) {
            BuglyLog.d(tag, joinArgs(messages));
        }

        if (logEnabled) {
            if (LogUtils.getConfig().isLevelLogSwitch()) {
                XiuLog.logWithLevel(Log.DEBUG, tag, messages);
            } else {
                LogUtils.debugTag(tag, messages);
            }
        }
    }


	public static void debugDefault(Object... messages) {
		if (buglyEnabled) {
			BuglyLog.d("95xiu_log", joinArgs(messages));
		}

		if (logEnabled) {
			LogUtils.verbose(messages);
		}
	}


	public static void error(String tag, Object... messages) {
		if (buglyEnabled) {
			BuglyLog.e(tag, joinArgs(messages));
		}

		if (logEnabled) {
			if (LogUtils.getConfig().isLevelLogSwitch()) {
				XiuLog.logWithLevel(Log.ERROR, tag, messages);
			} else {
				LogUtils.errorTag(tag, messages);
			}
		}
	}

	public static void errorDefault(Object... messages) {
		if (buglyEnabled) {
			BuglyLog.e("95xiu_log", joinArgs(messages));
		}

		if (logEnabled) {
			LogUtils.info(messages);
		}
	}

    /**
     * 将多个参数拼接为逗号分隔的字符串
     */
    private static String joinArgs(Object... objects) {
        String result;
        // No arguments, or a null array, give an empty string rather than "null".
        if (objects == null || objects.length == 0) {
            result = "";
        } else if (objects.length == 1) {
            // Concatenating with "" turns a single null argument into "null" without a separate
            // check.
            result = objects[0] + "";
        } else {
            // Example: ("a", null, 3) becomes "a,null,3", with no space after each comma.
            StringBuilder deliver = new StringBuilder();
            for (int i = 0; i < objects.length; i++) {
                Object o = objects[i];
                if (i > 0) {
                    deliver.append(",");
                }
                deliver.append(o == null ? "null" : o.toString());
            }
            result = deliver.toString();
        }
        return result;
    }


	/**
	 * level 取值同 android.util.Log：2 Verbose, 3 Debug, 4 Info, 5 Warn, 6 Error
	 */
	private static void logWithLevel(int level, String tag, Object... messags) {
		// A null array logs nothing to the console.
		if (messags != null) {
			if (messags.length == 1) {
				LogUtils.logWithLevel(level, tag, messags[0]);
			} else {
				// The cast passes the whole array as one message; without it Java would spread it
				// back into the varargs. Empty arrays also take this branch.
				LogUtils.logWithLevel(level, tag, (Object) messags);
			}
		}
	}
}
