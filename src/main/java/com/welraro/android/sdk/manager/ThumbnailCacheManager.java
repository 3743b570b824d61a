/*
 * Downloads thumbnail images one at a time in list order, and only while Wi-Fi is connected.
 * startSerialDownload submits the head entry's URL to a new single-thread executor. Each completed
 * load's listener removes that head and submits the next URL to the same executor, so the chain
 * shares and consumes the LinkedList passed in. The executor is shut down once the list is empty.
 */
package com.welraro.android.sdk.manager;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * @Description 必须保证缩略图按指定顺序逐个缓存的特殊缓存类
 */

public class ThumbnailCacheManager {

    /**
     * 启动一个单线程串行下载
     */
    public static void startSerialDownload(LinkedList<ThumbnailDispatcher> groups) {
        if(!NetworkUtils.isWifiConnected(DobyApp.app())){//wifi未连接时，不缓存
            return;
        }
        if(groups == null || groups.isEmpty() || !ObjectUtils.isNotEmpty(groups)) {
            return;
        }
        // The head is only read here, not removed; it is removed after its own load completes, so
        // the list's first entry is always the one being loaded.
        ThumbnailDispatcher dispatcher = groups.getFirst();
        if (dispatcher != null) {
            // One worker thread per call keeps the submitted loads in order, and the same executor
            // is handed to every listener in the chain.
            ExecutorService exec = Executors.newSingleThreadExecutor();
            exec.submit(new DownLoadImageService(dispatcher.getUrl(), new SerialImageLoadingListener(exec, groups)));
        }
    }

    private static class DownLoadImageService implements Runnable {
        private String url;
        private SerialImageLoadingListener listener;

        public DownLoadImageService(String url, SerialImageLoadingListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            ImageHelper.loadImage(DobyApp.app(), url, listener, false);
        }
    }

    private static class SerialImageLoadingListener extends ImageHelper.ImageLoadingListener {
        private ExecutorService executor;
        private LinkedList<ThumbnailDispatcher> groups;


        public SerialImageLoadingListener(ExecutorService exec, LinkedList<ThumbnailDispatcher> groups) {
            this.executor = exec;
            this.groups = groups;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (!ObjectUtils.isNotEmpty(groups)) {
                shutdownExecutor();
                return;
            }
            // Drops the entry whose load just completed; for a list [a, b], completing a leaves
            // [b] and submits b, and completing b empties the list and shuts the executor down.
            groups.removeFirst();
            if(!groups.isEmpty()) {
                ThumbnailDispatcher dispatcher = groups.getFirst();
                if (dispatcher != null && executor != null) {
                    executor.submit(new DownLoadImageService(dispatcher.getUrl(), new SerialImageLoadingListener(executor, groups)));
                }
            }else{
                groups.clear();
                //结束执行的线程
                shutdownExecutor();
            }
        }

        private void shutdownExecutor() {
            if(executor != null) {
                try {
                    executor.shutdown();
                    // Waits up to five seconds for queued work before forcing the shutdown.
                    if (!executor.awaitTermination(5000, TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    executor.shutdownNow();
                }
                // Nulling the field makes later calls on this listener skip the shutdown steps.
                executor = null;
            }
        }
    }

    /**
     * Supplies the URL for one queue entry.
     */
    public interface ThumbnailDispatcher{
        String getUrl();
    }
}
