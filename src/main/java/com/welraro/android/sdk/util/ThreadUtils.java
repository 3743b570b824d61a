/*
 * Holds static executors that are created at class load and shared across the process, plus a
 * main-thread check. Fixed pools of 16, 10 and 4 threads and a single-thread serial executor come
 * from Executors, whose queues are unbounded, so extra tasks wait instead of being rejected. Two
 * small Glide executors handle bitmap work within the package. None of them is shut down here.
 */
package com.welraro.android.sdk.util;

import android.os.Looper;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService largeThreadPool = Executors.newFixedThreadPool(16);
    private static ExecutorService smallThreadPool = Executors.newFixedThreadPool(4);
    private static ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService mediumThreadPool = Executors.newFixedThreadPool(10);

    public static ExecutorService getLargeThreadPool() {
        return largeThreadPool;
    }

    public static ExecutorService getSmallThreadPool() {
        return smallThreadPool;
    }

    /**
     * Glide disk-cache executor with 2 threads; a Throwable escaping a task is printed instead of
     * propagating.
     */
    private static GlideExecutor bitmapExecutor = GlideExecutor.newDiskCacheExecutor(2, "dealBmpExecutor",
            new GlideExecutor.UncaughtThrowableStrategy() {
                @Override
                public void handle(Throwable t) {
                    t.printStackTrace();
                }
            });

    static GlideExecutor getBitmapExecutor() {
        return bitmapExecutor;
    }

    /**
     * Glide source executor with 2 threads and the same print-only error handling.
     */
    private static GlideExecutor resizeExecutor = GlideExecutor.newSourceExecutor(2, "resizeExecutor",
            new GlideExecutor.UncaughtThrowableStrategy() {
                @Override
                public void handle(Throwable t) {
                    t.printStackTrace();
                }
            });

    static GlideExecutor getResizeExecutor() {
        return resizeExecutor;
    }

    /**
     * One thread, tasks run in the order given.
     */
    public static ExecutorService getExecutor() {
        return serialExecutor;
    }

    //中等线程池
    public static ExecutorService getMediumThreadPool() {
        return mediumThreadPool;
    }

    //判断当前线程是否为主线程
    public static boolean isMainThread() {
        // Compares loopers. A thread without a looper gets null, so it reads as not the main
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
