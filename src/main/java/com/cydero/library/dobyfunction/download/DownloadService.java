/*
 * Runs each download as a foreground service, with one DownloadRunnable per versionCode on a small
 * thread pool. Each intent carries a DownloadBean whose downloadStatus picks the action in
 * handleTask: start, pause, cancel, clean up, or install. Runnables change the shared bean in
 * place and post it to the handler, which updates the notification keyed by versionCode. On status
 * 8 or 7 the handler calls handleTask again so the runnable leaves the static map, then broadcasts
 * the bean. Downloads resume by sending a Range header from the bean's byte count, and the
 * finished file is checked against an optional MD5 before success is reported.
 */
package com.cydero.library.dobyfunction.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NotificationsUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.DownloadBean;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class DownloadService extends Service {
    private NotificationManager notificationManager;

    private Notification notification;

    private NotificationCompat.Builder builder;
    /**
     * Static, so it outlives a single service instance; holding an entry for a versionCode is what
     * stops a second start for the same versionCode.
     */
    private static SparseArray<DownloadRunnable> runnables = new SparseArray<>();

    /**
     * Every runnable message uses what 0 and carries the bean, so only downloadStatus decides the
     * branch; progress notifications are only updated for beans with autoStart set.
     */
    private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            DownloadBean bean = (DownloadBean) msg.obj;
            if (bean.autoStart) {
                updateNotification(bean);
            }

            if (bean.downloadStatus == 8) {
                builder.setProgress(0, 0, false).setContentText("下载完成");
                notification = builder.build();
                notificationManager.notify(bean.versionCode, notification);
                // When deleteOnFinish is set, the finished apk goes straight to the installer and
                // its notification is removed.
                if (bean.deleteOnFinish) {
                    installApk(bean);
                    notificationManager.cancel(bean.versionCode);
                }
                // Calling handleTask with status 8 only removes the finished runnable from the
                // map, so a later start for this versionCode can create a new one.
                handleTask(bean);
                DownloadUtil.sendDownloadBroadcast(DownloadService.this, bean);
            } else if (bean.downloadStatus == 7) {
                // A failed download deletes its partial file, so the next attempt cannot resume it
                // on disk even though the bean's byte count may still be non-zero.
                File file = new File(bean.downloadUrl);
                if (file.exists()) {
                    file.delete();
                }
                handleTask(bean);
                DownloadUtil.sendDownloadBroadcast(DownloadService.this, bean);

                builder.setContentText("下载失败");
                notification = builder.build();
                notificationManager.notify(bean.versionCode, notification);
            }
            return false;
        }

        private void updateNotification(DownloadBean bean) {
            // Status 6 (cancel) removes the notification; every other status shows downloadType as
            // a percentage, e.g. 42 gives a bar at 42 of 100 with text "42%".
            if (bean.downloadStatus == 6) {
                notificationManager.cancel(bean.versionCode);
            } else {
                builder.setProgress(100, bean.downloadType, false).setContentText(bean.downloadType + "%");
                notification = builder.build();
                notificationManager.notify(bean.versionCode, notification);
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
    }

    /**
     * On Android O and later the builder uses the download channel when one is created; otherwise,
     * or on older versions, a builder without a channel is used. The service then goes foreground
     * with fixed id 1212, separate from the per-download notifications keyed by versionCode.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationsUtils.createDownloadChannel();
            if (channel != null) {
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(getApplicationContext(), channel.getId());
            }
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        notification = builder
                .setContentTitle(DobyApp.app().getString(R.string.download_service_title))
                .setContentText(DobyApp.app().getString(R.string.channel_desc_download))
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(DobyApp.app(), R.color.notification))
                .setAutoCancel(false).build();
        startForeground(1212, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            try {
                // A missing extras Bundle or bean ends up in the catch below, so a bad intent is
                // logged rather than crashing the service.
                DownloadBean bean = (DownloadBean) intent.getExtras().getParcelable("bean");
                handleTask(bean);
            } catch (Exception e) {
                XiuLog.error("Exception", "DownloadServiceOnStartCommandException： " + e.getMessage());
                e.printStackTrace();
            }
        }
        // Asks the system to recreate the service and redeliver the last intent if the process is
        // killed.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 处理下载任务
     */
    private void handleTask(DownloadBean bean) {
        DownloadRunnable runnable = runnables.get(bean.versionCode);
        switch (bean.downloadStatus) {
            //开启下载任务
            case 0:
                // A start for a versionCode that already has a runnable is ignored, so repeated
                // start intents do not open parallel downloads to the same file.
                if (runnable == null) {
                    handler.sendMessage(handler.obtainMessage(0, bean));
                    runnable = new DownloadRunnable(this, bean);
                    runnables.put(bean.versionCode, runnable);
                    ThreadUtils.getSmallThreadPool().execute(runnable);
                }
                break;
            //暂停下载任务
            case 4:
                // Removing the paused runnable lets a later status-0 intent create a new one,
                // which resumes from the bean's byte count.
                if (runnable != null) {
                    runnable.pause();
                    runnables.remove(bean.versionCode);
                }
                break;
            //取消下载任务
            case 6:
                // The bean is posted first so the cancel branch of updateNotification can remove
                // the notification; cancel() itself sends nothing.
                handler.sendMessage(handler.obtainMessage(0, bean));
                if (runnable != null) {
                    runnable.cancel();
                    runnables.delete(bean.versionCode);
                }
                break;
            //下载失败或成功
            case 7:
            case 8:
                if (runnable != null) {
                    runnables.remove(bean.versionCode);
                }
                break;
            //安装apk
            case 9:
                // Install only happens for beans with deleteOnFinish set; otherwise status 9 does
                // nothing.
                if (bean.deleteOnFinish) {
                    installApk(bean);
                }
                break;
        }
    }

    /**
     * 安装apk
     */
    private void installApk(DownloadBean bean) {
        File file = new File(bean.downloadUrl);
        IntentUtils.installApk(this, file);
    }

    /**
     * A null or blank expected hash counts as a match; otherwise the file is hashed in 10 KB
     * chunks and the lowercase hex digest is compared to the trimmed expected value, ignoring
     * case.
     */
    private static boolean md5Matches(File file, String expected) throws Exception {
        if (expected == null || expected.trim().length() == 0) {
            return true;
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024 * 10];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString().equalsIgnoreCase(expected.trim());
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The bean is shared with the handler and with broadcasts and is changed in place. isRunning
     * is the only stop signal: pause and cancel clear it, and the read loop checks it before each
     * chunk.
     */
    private class DownloadRunnable implements Runnable {
        private Context context;
        private DownloadBean bean;
        private boolean isRunning = true;
        private long downloaded = 0;

        public DownloadRunnable(Context context, DownloadBean bean) {
            this.context = context;
            this.bean = bean;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            RandomAccessFile randomAccessFile = null;

            // Status 2 is announced before any network work; status 3 follows once the content
            // length is known.
            bean.downloadStatus = 2;
            handler.sendMessage(handler.obtainMessage(0, bean));
            DownloadUtil.sendDownloadBroadcast(context, bean);
            try {
                URL url = new URL(bean.zipName);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(200000);
                connection.setReadTimeout(1000000);
                connection.setAllowUserInteraction(true);
                connection.setRequestProperty("User-Agent", "NetFox");
                // Resumes from the bytes already saved, e.g. totalSize 1000 sends "bytes=1000-"; a
                // fresh download sends "bytes=0-".
                connection.setRequestProperty("Range", "bytes=" + bean.totalSize + "-");

                // curSize becomes the expected full size: the reported length of the rest plus the
                // bytes already saved, e.g. 9000 + 1000 = 10000.
                bean.curSize = connection.getContentLength() + bean.totalSize;
                bean.downloadStatus = 3;
                DownloadUtil.sendDownloadBroadcast(context, bean);
                inputStream = connection.getInputStream();

                File file = new File(bean.downloadUrl);
                if (!file.exists()) {
                    FileUtils.createOrExistsFile(file);
                }
                randomAccessFile = new RandomAccessFile(file, "rw");
                // Writes are appended after the bytes already on disk, matching the Range offset.
                randomAccessFile.seek(bean.totalSize);
                byte buf[] = new byte[1024 * 10];
                downloaded = bean.totalSize;
                int len = -1;
                long lastProgressTime = System.currentTimeMillis();
                while (isRunning) {
                    len = inputStream.read(buf);
                    if (len == -1) {
                        bean.downloadStatus = md5Matches(new File(bean.downloadUrl), bean.md5) ? 8 : 7;
                        handler.sendMessage(handler.obtainMessage(0, bean));
                        break;
                    }
                    randomAccessFile.write(buf, 0, len);
                    downloaded += len;
                    bean.totalSize = downloaded;
                    // downloadType holds the percent done, e.g. 2500 of 10000 bytes gives 25.
                    bean.downloadType = (int) (downloaded * 100.0 / bean.curSize);
                    // Progress broadcasts and notifications are limited to one every 500 ms, and
                    // are only sent when wifiOnly is set.
                    if (bean.wifiOnly) {
                        if (System.currentTimeMillis() - lastProgressTime > 500) {
                            DownloadUtil.sendDownloadBroadcast(context, bean);
                            handler.sendMessage(handler.obtainMessage(0, bean));
                            lastProgressTime = System.currentTimeMillis();
                        }
                    }
                    // Finishes as soon as the expected size is reached, without waiting for end of
                    // stream; both exits check the MD5 to choose 8 (success) or 7 (failure).
                    if (downloaded == bean.curSize) {
                        bean.downloadStatus = md5Matches(new File(bean.downloadUrl), bean.md5) ? 8 : 7;
                        handler.sendMessage(handler.obtainMessage(0, bean));
                        break;
                    }
                }
            } catch (Exception e) {
                XiuLog.error("Exception", "DownloadTaskException: " + e.getMessage());
                // Any failure, including an MD5 read error, becomes status 7, which makes the
                // handler delete the partial file.
                bean.downloadStatus = 7;
                handler.sendMessage(handler.obtainMessage(0, bean));
                e.printStackTrace();
            } finally {
                // Clears the flag and releases the stream, file and connection on every exit path;
                // a close failure is only logged.
                isRunning = false;
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    XiuLog.error("Exception", "DownloadTaskIOException: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only stops the read loop; the caller has already posted the bean with status 6.
         */
        public void cancel() {
            isRunning = false;
        }

        /**
         * Stops the loop and announces status 4 through both the notification handler and a local
         * broadcast.
         */
        public void pause() {
            isRunning = false;
            bean.downloadStatus = 4;
            handler.sendMessage(handler.obtainMessage(0, bean));
            DownloadUtil.sendDownloadBroadcast(context, bean);
        }
    }
}
