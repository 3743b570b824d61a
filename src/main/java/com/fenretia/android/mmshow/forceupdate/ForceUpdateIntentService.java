/*
 * Downloads an APK on the IntentService's worker thread and announces it for installation.
 * onHandleIntent reads the URL, package name, version and app name extras and maps them through
 * getApkFile to a file named <name>_<version>.apk in the download directory. It reuses that file
 * if the package manager can parse it, and otherwise streams the URL into it. Progress and
 * lifecycle events go to the static ForceUpdateSafeGuarder.listener, which onDestroy notifies and
 * then clears, so a listener must be set again before the next run. broadcastInstall sends a local
 * broadcast using the same type and path extra keys that ForceUpdateBroadcastReceiver reads.
 */
package com.fenretia.android.mmshow.forceupdate;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ForceUpdateIntentService extends IntentService {

    private static final String TAG = ForceUpdateIntentService.class.getSimpleName();

    public ForceUpdateIntentService() {
        super("ForceUpdateIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    static File getDownloadDir(Context context) {
        File dir = null;
        try {
            dir = new File(ForceUpdateSafeGuarder.getApkDir(context));
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Returns null when the directory is unavailable. For example, name "shop" and version 12 give
     * "shop_12.apk" in that directory. The file itself is not created here.
     */
    static File getApkFile(Context context, String packageName, int version, String name) {
        File apkFile = null;

        try {
            File downloadDir = getDownloadDir(context);
            if (downloadDir != null && downloadDir.exists()) {
                apkFile = new File(downloadDir.getPath() + "/" + name + "_" + version + ".apk");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apkFile;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        String url = bundle.getString("params_url", "");
        String packageName = bundle.getString("params_packagename", "");
        int version = bundle.getInt("params_version", 0);
        String name = bundle.getString("params_appname", "");
        // All four extras are required. A version of 0, which is also the default when the extra
        // is absent, aborts the download.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(name) || version == 0) {
            return;
        }
        HttpURLConnection connection = null;
        InputStream is = null;
        RandomAccessFile rar = null;
        File apkFile = null;
        try {
            apkFile = getApkFile(getApplicationContext(), packageName, version, name);
            if (apkFile == null) {
                return;
            }
            // A cached file is reused only if getPackageArchiveInfo can parse it; otherwise
            // ForceUpdateSafeGuarder.clearDownloadCache is called before downloading again.
            if (apkFile.exists()) {//已存在本地,但可能已经损坏
                if (isApkValid(getApplicationContext(), apkFile.getPath())) {
                    broadcastInstall(getApplicationContext(), apkFile);
                    return;
                } else {

                    ForceUpdateSafeGuarder.clearDownloadCache(this);
                }
            }
            // Ensures the target file exists, whether or not the cache clearing above removed it.
            if (!apkFile.exists()) {
                apkFile.createNewFile();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both setters take milliseconds, so this allows 200 seconds to connect and 1000
            // seconds between reads.
            connection.setConnectTimeout(200 * 1000);
            connection.setReadTimeout(1000 * 1000);
            connection.setAllowUserInteraction(true);
            connection.setRequestProperty("User-Agent", "NetFox"); // 请求用户代理
            // The Range header always asks from byte 0, and the file is written from offset 0, so
            // each download starts over rather than resuming.
            connection.setRequestProperty("Range", "bytes=" + 0 + "-");
            log("total len:" + connection.getContentLength());
            is = connection.getInputStream();
            rar = new RandomAccessFile(apkFile, "rw");
            rar.seek(0);
            byte[] b = new byte[10 * 1024];
            int temp;
            int total = 0;
            int bLen = connection.getContentLength();
            long now = System.currentTimeMillis();
            if (ForceUpdateSafeGuarder.listener != null) {
                ForceUpdateSafeGuarder.listener.onQueued(getApplicationContext(), url);
            }

            while ((temp = is.read(b)) != -1) {
                rar.write(b, 0, temp);
                total += temp;
                // Percentage of bytes so far over the reported content length. For example,
                // 5242880 of 10485760 bytes gives 50.
                int process = (int) ((((double) total) * 100) / bLen);

                // Progress callbacks are throttled to at most one per 500 ms, so 100 may never be
                // reported; onDownloadComplete marks the end instead.
                if (System.currentTimeMillis() - now > 500) {
                    if (ForceUpdateSafeGuarder.listener != null) {
                        ForceUpdateSafeGuarder.listener.onProgress(getApplicationContext(), url, process);
                    }
                    now = System.currentTimeMillis();
                }

            }
            if (ForceUpdateSafeGuarder.listener != null) {
                ForceUpdateSafeGuarder.listener.onDownloadComplete(getApplicationContext(), apkFile);
            }
            // Asks the media scanner to index the new file before the install broadcast goes out.
            scanFilePath(getApplicationContext(), apkFile.getPath());
            broadcastInstall(getApplicationContext(), apkFile);
            return;

        } catch (Exception e) {
            // Any failure, such as a malformed URL or a network error, is only logged. No install
            // broadcast is sent, and the partly written file stays in place.
            log("DownloadTaskException: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return for a valid cached file, where all
            // three resources are still null.
            try {
                if (is != null) {
                    is.close();
                }
                if (rar != null) {
                    rar.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                log("DownloadTaskIOException: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires once the service stops after its queued intents. The static listener is then
        // cleared so it does not outlive this run.
        if (ForceUpdateSafeGuarder.listener != null) {
            ForceUpdateSafeGuarder.listener.onFinished(getApplicationContext());
        }

        ForceUpdateSafeGuarder.listener = null;
    }

    private void log(String msg) {
        Log.i(TAG, msg);
    }

    static boolean isApkValid(Context ctx, String apkFile) {
        boolean isSuccess = false;
        try {
            // Any null result or exception from parsing the archive counts as invalid.
            PackageInfo packageInfo = ctx.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                isSuccess = true;
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 发送本地安装广播
     */
    static void broadcastInstall(Context context, File file) {
        try {
            // onStartInstall runs before the broadcast is sent, and an exception from either is
            // swallowed.
            if (ForceUpdateSafeGuarder.listener != null) {
                ForceUpdateSafeGuarder.listener.onStartInstall(context, file);
            }
            Intent intent = new Intent("com.forceupdate.broadcast.compat");
            intent.putExtra("forceupdate_compat_type", 1);
            intent.putExtra("forceupdate_compat_apk", file.getAbsolutePath());
            // LocalBroadcastManager delivers only within this process, to receivers registered
            // with it for this action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void scanFile(Context context, File file) {
        // A null file is ignored.
        if (file != null) {
            scanFilePath(context, file.getPath());
        }
    }

    static void scanFilePath(Context context, String path) {
        try {
            Uri localUri = Uri.parse("file://" + path);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
