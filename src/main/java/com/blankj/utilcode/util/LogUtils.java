/*
 * Formats log calls and sends them to logcat, to a daily text file, or to both, as set in one
 * shared Config. Every public method ends in log. log checks the switches and level filters, then
 * finds the first stack frame outside the wrapper classes to use as the header and the fallback
 * tag. It turns the arguments into text, optionally draws a border, and then prints the message or
 * queues a file write. File writes run in call order on a single background thread created on
 * first use.
 */
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import com.welraro.android.sdk.application.DobyApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 日志。verbose/debug/info，带 tag 的为 verboseTag/debugTag/infoTag/warnTag/errorTag；配置见 {@link Config}。
 */
public class LogUtils {

    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String LEFT_BORDER = "│ ";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    /**
     * Stack frames from these classes and their inner classes are skipped when looking for the
     * caller, so the header and the default tag point at the code that asked for the log.
     */
    private static final String[] WRAPPER_CLASSES = {LogUtils.class.getName(),
            "com.welraro.android.sdk.util.XiuLog"};

    /**
     * One shared configuration read by every call; changes apply to later calls at once.
     */
    private static final Config CONFIG = new Config();
    private static ExecutorService fileExecutor;

    /**
     * 日志配置（单例，链式设置）
     */
    public static Config getConfig() {
        return CONFIG;
    }

    public static void verbose(Object... contents) {
        log(Log.VERBOSE, null, contents);
    }

    public static void verboseTag(String tag, Object... contents) {
        logTag(Log.VERBOSE, tag, contents);
    }

    public static void debug(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    public static void debugTag(String tag, Object... contents) {
        logTag(Log.DEBUG, tag, contents);
    }

    public static void info(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void infoTag(String tag, Object... contents) {
        logTag(Log.INFO, tag, contents);
    }

    public static void warnTag(String tag, Object... contents) {
        logTag(Log.WARN, tag, contents);
    }

    public static void errorTag(String tag, Object... contents) {
        logTag(Log.ERROR, tag, contents);
    }

    /**
     * 按级别（同 android.util.Log：2 verbose ... 6 error）输出
     */
    public static void logWithLevel(int type, String tag, Object content) {
        // content is statically an Object, so it reaches log as a single-element array and is
        // printed without an args[i] prefix.
        log(type, tag, content);
    }

    /**
     * 只给了一个字符串时，它是内容而不是 tag
     */
    private static void logTag(int type, String tag, Object... contents) {
        // Example: debugTag("hello") has no contents, so "hello" is logged as the message under
        // the global or caller-derived tag.
        if (contents == null || contents.length == 0) {
            log(type, null, tag);
        } else {
            log(type, tag, contents);
        }
    }

    private static void log(int type, String tag, Object... contents) {
        // Returning here, before the stack trace is taken, keeps disabled logging cheap.
        if (!CONFIG.logSwitch || !(CONFIG.consoleSwitch || CONFIG.log2FileSwitch)) {
            return;
        }
        // Each output has its own threshold. With consoleFilter at Log.INFO (4), a debug call (3)
        // skips the console but may still reach the file.
        boolean toConsole = CONFIG.consoleSwitch && type >= CONFIG.consoleFilter;
        boolean toFile = CONFIG.log2FileSwitch && type >= CONFIG.fileFilter;
        if (!toConsole && !toFile) {
            return;
        }
        // Taken before the tag is chosen, because the tag fallback uses the first caller frame.
        StackTraceElement[] callers = callers();
        String logTag = tag;
        // Tag order: the explicit tag, then the global tag, then the caller's simple class name,
        // then "LogUtils" if no caller frame remains.
        if (TextUtils.isEmpty(logTag)) {
            logTag = CONFIG.globalTag;
        }
        if (TextUtils.isEmpty(logTag)) {
            logTag = callers.length > 0 ? simpleName(callers[0].getClassName()) : "LogUtils";
        }
        StringBuilder text = new StringBuilder();
        if (CONFIG.logHeadSwitch) {
            // Writes up to stackDeep caller frames, the first one flush and the rest indented by
            // four spaces. With the default of 1, only the direct caller appears.
            for (int i = 0; i < Math.min(CONFIG.stackDeep, callers.length); i++) {
                text.append(i == 0 ? "" : "    ").append(callers[i].toString()).append('\n');
            }
        }
        text.append(body(contents));
        String message = CONFIG.borderSwitch ? border(text.toString()) : text.toString();
        if (toConsole) {
            // A single println keeps the message as one logcat entry with embedded newlines;
            // otherwise every line is printed separately under the same tag.
            if (CONFIG.singleTagSwitch) {
                Log.println(type, logTag, message);
            } else {
                for (String line : message.split("\n")) {
                    Log.println(type, logTag, line);
                }
            }
        }
        if (toFile) {
            writeToFile(type, logTag, message);
        }
    }

    private static String body(Object... contents) {
        if (contents == null) {
            return "null";
        }
        // A single argument is printed bare. Several arguments are numbered, so debug("a", 1)
        // gives "args[0] = a" and "args[1] = 1" on separate lines.
        if (contents.length == 1) {
            return toString(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            sb.append("args[").append(i).append("] = ").append(toString(contents[i]));
            if (i < contents.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    private static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        // Throwables are expanded to their full stack trace and object arrays to a nested listing,
        // instead of the default identity string.
        if (object instanceof Throwable) {
            StringWriter sw = new StringWriter();
            ((Throwable) object).printStackTrace(new PrintWriter(sw));
            return sw.toString();
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }

    private static String border(String text) {
        StringBuilder sb = new StringBuilder(TOP_BORDER).append('\n');
        for (String line : text.split("\n")) {
            sb.append(LEFT_BORDER).append(line).append('\n');
        }
        return sb.append(BOTTOM_BORDER).toString();
    }

    private static StackTraceElement[] callers() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int i = 0;
        // The Throwable is created inside callers, so the trace starts with LogUtils frames.
        // Skipping every leading wrapper frame leaves the caller at index 0, or an empty array if
        // only wrapper frames exist.
        while (i < trace.length && isWrapper(trace[i].getClassName())) {
            i++;
        }
        return Arrays.copyOfRange(trace, i, trace.length);
    }

    private static boolean isWrapper(String className) {
        for (String wrapper : WRAPPER_CLASSES) {
            if (className.equals(wrapper) || className.startsWith(wrapper + "$")) {
                return true;
            }
        }
        return false;
    }

    private static String simpleName(String className) {
        String name = className.substring(className.lastIndexOf('.') + 1);
        // Drops the package and any inner-class suffix, so "com.example.Foo$1" becomes "Foo". A
        // name starting with "$" is kept whole because inner must be above 0.
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    /**
     * synchronized guards the lazy creation of fileExecutor, so concurrent first calls share one
     * executor and entries keep their submission order.
     */
    private static synchronized void writeToFile(int type, final String tag, final String message) {
        if (fileExecutor == null) {
            fileExecutor = Executors.newSingleThreadExecutor();
        }
        // The time is taken now, on the caller's thread, so the file shows when the entry was
        // logged rather than when the queue reached it.
        final Date now = new Date();
        // Levels 2 to 7 map to one letter each. Log.INFO is 4, so substring(2, 3) gives "I"; other
        // values print "?".
        final String level = type >= Log.VERBOSE && type <= Log.ASSERT ? "VDIWEA".substring(type - 2, type - 1) : "?";
        fileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // dir and filePrefix are read when the task runs, so a Config change made after
                // the call can still affect queued entries.
                File dir = TextUtils.isEmpty(CONFIG.dir) ? logDir() : new File(CONFIG.dir);
                // If the directory is missing and cannot be created, the entry is dropped.
                if (dir == null || !dir.exists() && !dir.mkdirs()) {
                    return;
                }
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
                // One file per day, named prefix-yyyy-MM-dd.txt, using "util" when the prefix is
                // empty.
                File file = new File(dir, (TextUtils.isEmpty(CONFIG.filePrefix) ? "util" : CONFIG.filePrefix) + "-" + day + ".txt");
                FileWriter writer = null;
                try {
                    // The file is opened in append mode and closed after each entry. A multi-line
                    // message continues on the following lines after the time, level and tag of
                    // its first line.
                    writer = new FileWriter(file, true);
                    writer.write(time + " " + level + "/" + tag + " " + message + "\n");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private static File logDir() {
        // Prefers the app-specific external files directory and falls back to internal storage
        // when external storage is unavailable.
        File base = DobyApp.app().getExternalFilesDir(null);
        if (base == null) {
            base = DobyApp.app().getFilesDir();
        }
        return new File(base, "log");
    }

    /**
     * 日志配置
     */
    public static class Config {
        /**
         * Defaults: logging and console on, file off, header and border on, both filters at
         * verbose, one tag per entry, and a stack depth of 1.
         */
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = null;
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private String dir;
        private String filePrefix = "util";
        private boolean borderSwitch = true;
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private boolean singleTagSwitch = true;
        private boolean levelLogSwitch = false;
        private int stackDeep = 1;

        /** 总开关 */
        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        /** 输出到控制台 */
        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        /** 全局 tag，空时用调用处的类名 */
        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        /** 输出调用位置 */
        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        /** 写入文件 */
        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        /** 日志文件目录，空时为应用文件目录下的 log */
        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        /** 日志文件名前缀，空时为 util */
        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        /** 边框 */
        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        /** 控制台输出的最低级别 */
        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        /** 文件输出的最低级别 */
        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        /** 一条日志只输出一次 tag（整段输出），否则逐行输出 */
        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        /** 由调用方按级别输出（见 {@link #isLevelLogSwitch()}） */
        public Config setLevelLogSwitch(boolean levelLogSwitch) {
            this.levelLogSwitch = levelLogSwitch;
            return this;
        }

        /** 调用位置输出的栈深度 */
        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }

        public boolean isLevelLogSwitch() {
            return levelLogSwitch;
        }

        @Override
        public String toString() {
            return "logSwitch: " + logSwitch
                    + "\nconsoleSwitch: " + consoleSwitch
                    + "\nglobalTag: " + globalTag
                    + "\nlogHeadSwitch: " + logHeadSwitch
                    + "\nlog2FileSwitch: " + log2FileSwitch
                    + "\ndir: " + dir
                    + "\nfilePrefix: " + filePrefix
                    + "\nborderSwitch: " + borderSwitch
                    + "\nconsoleFilter: " + consoleFilter
                    + "\nfileFilter: " + fileFilter
                    + "\nsingleTagSwitch: " + singleTagSwitch
                    + "\nlevelLogSwitch: " + levelLogSwitch
                    + "\nstackDeep: " + stackDeep;
        }
    }
}
