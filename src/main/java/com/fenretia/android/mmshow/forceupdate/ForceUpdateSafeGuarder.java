/*
 * Stores force-update settings parsed from a JSON object in one private SharedPreferences file,
 * reads them back, and on the main thread decides whether to show a non-cancelable upgrade dialog.
 * Confirming the dialog clears the old download directory, checks storage and internet permissions
 * and Wi-Fi, then hands the URL, version code, package name and app label to
 * ForceUpdateIntentService. The static downloading flag blocks a second dialog while one flow is
 * open, and a saved timestamp suppresses the dialog for the rest of the same day unless the
 * ignore-date setting is on. parseForceUpdate or saveForceUpdateInfo must store data first, or
 * tryShowUpdateDialog finds no flag and resets everything.
 */
package com.fenretia.android.mmshow.forceupdate;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenretia.android.mmshow.forceupdate.utils.Utils;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

public class ForceUpdateSafeGuarder {
    /**
     * Set true as soon as the dialog is shown, not only while a download runs; cleared by the
     * permission and non-Wi-Fi branches, by every second button, by exceptions and by
     * resetUpdateState. It is only checked in tryShowUpdateDialog.
     */
    static boolean downloading = false;
    /**
     * Can become null after resetUpdateState, so showToast recreates it before posting.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 从json中解析强更数据，并存储
     * @param apkCacheDir 缓存路径
     */
    public static boolean parseForceUpdate(final Context context, JSONObject json, String apkCacheDir) {
        // Stays false if json is null or parsing throws; in that case nothing is saved either.
        boolean needforceupdate = false;
        try {
            // Any positive integer counts as forced, e.g. 2 gives true, while a missing key or 0
            // gives false.
            needforceupdate = json.optInt("is_force_update", 0) > 0;
            String urlLatest = json.optString("force_update_file", "");
            String des = json.optString("force_update_des", "客户端版本过低，请升级到最新版");
            boolean isIgnoreDate = json.optBoolean("force_update_igndate", false);
            // Saved even when the flag is false, so each parse overwrites whatever the previous
            // response stored.
            saveForceUpdateInfo(context, needforceupdate, urlLatest, des, isIgnoreDate, apkCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needforceupdate;
    }

    /**
     * All five values go into one editor and are written together by a synchronous commit on the
     * calling thread.
     */
    public static void saveForceUpdateInfo(final Context context, boolean flag, String url, String des, boolean isIgnoreDate, String apkCacheDir) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            if (editor != null) {
                editor.putBoolean("force_update_flag", flag);
                editor.putString("force_update_url", url);
                editor.putString("force_update_des", des);
                editor.putBoolean("force_update_igndate", isIgnoreDate);
                editor.putString("force_update_apkdir", apkCacheDir);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing, which is why every writer checks the editor before use.
     */
    private static SharedPreferences.Editor getEditor(final Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            return prefs.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every reader and writer here uses this single file, so the keys must stay in step across
     * methods.
     */
    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences("force_update_sp_name", Context.MODE_PRIVATE);
    }

    public static boolean isForceUpdate(final Context context) {
        boolean needForceUpdate = false;
        try {
            needForceUpdate = getPrefs(context).getBoolean("force_update_flag", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needForceUpdate;
    }

    public static String getUpdateUrl(final Context context) {
        String url = "";
        try {
            url = getPrefs(context).getString("force_update_url", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getUpdateDes(final Context context) {
        String des = "";
        try {
            des = getPrefs(context).getString("force_update_des", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return des;
    }

    /**
     * 某些情况下，用户可以忽略日期，进行强更
     */
    public static boolean isIgnoreDate(final Context context) {
        boolean isIgnoreDate = false;
        try {
            isIgnoreDate = getPrefs(context).getBoolean("force_update_igndate", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isIgnoreDate;
    }

    /**
     * Only update_date_time is written; resetUpdateState never clears it, so a recorded skip
     * survives a reset.
     */
    private static void saveUpdateDate(final Context context) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            if (editor != null) {
                editor.putLong("update_date_time", System.currentTimeMillis());
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 今天已经强更过了
     */
    public static boolean isRecentlyUpdated(final Context context) {
        boolean isRecentlyUpdated = false;
        // Zero means no date was ever recorded, which is treated as not updated.
        long updateMillon = getPrefs(context).getLong("update_date_time", 0);
        if (updateMillon != 0) {
            Date now = new Date();
            Date oldUpdate = new Date(updateMillon);
            // The decision is delegated to Utils.isSameDay with the current time and the stored
            // time.
            isRecentlyUpdated = Utils.isSameDay(now, oldUpdate);
        }
        return isRecentlyUpdated;
    }

    /**
     * 强更缓存路径
     */
    public static String getApkDir(final Context context) {
        // Default location under the app's internal files directory; the mkdirs result is not
        // checked.
        File apkDir = new File(context.getFilesDir(), "/other/forceupdate/");
        try {
            boolean isExist = apkDir.exists();
            if(!isExist){
                apkDir.mkdirs();
            }
            // A stored non-empty path wins; the empty string written by resetUpdateState falls
            // back to the default directory.
            String cacheDir = getPrefs(context).getString("force_update_apkdir", apkDir.getAbsolutePath());
            return TextUtils.isEmpty(cacheDir) ? apkDir.getAbsolutePath() : cacheDir;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apkDir.getAbsolutePath();
    }

    /**
     * 尝试弹出强更对话框
     * @return 是否执行
     */
    public static boolean tryShowUpdateDialog(final Context context) {
        // Dialogs are built here, so a call from another thread throws before the try block and is
        // not caught.
        if(Looper.getMainLooper() != Looper.myLooper()){
            throw new IllegalStateException("execte this method in mainthread!");
        }

        if (downloading) {
            // 正在下载新包，不应该再检查
            return false;
        }

        // Example: if the user tapped the second button earlier the same day and igndate is false,
        // this returns false; with igndate true the dialog is shown again.
        if (isRecentlyUpdated(context) && !isIgnoreDate(context)) {
            // 当天已经更新过，不再弹出更新对话框
            return false;
        }

        // Set before the dialog appears so repeated calls, for example from several screens
        // resuming, return false until a button path clears it.
        downloading = true;

        try {
            final String packagename = getAppPackageName(context);

            boolean isforceupdate = isForceUpdate(context);

            final String apkUrl = getUpdateUrl(context);

            String updateDes = getUpdateDes(context);

            // Both a true flag and a non-empty URL are required; a flag with an empty URL takes
            // the reset branch.
            if (isforceupdate && !TextUtils.isEmpty(apkUrl)) {
                Dialog dialog = createAlertDialog(context, updateDes, "马上升级", "下次", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs when the upgrade button is pressed; each early-exit branch clears
                        // downloading so a later call can show the upgrade dialog again.
                        try {
                            // 每次覆安装之前，清空之前的安装缓存文件
                            clearDownloadCache(context);

                            // Without write permission a tip dialog appears; its cancel button,
                            // like every second button here, records today's date.
                            if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // sdcard无写入权限，提示用户去打开
                                Dialog tipDialog = createAlertDialog(context, "请开启SD卡权限，以便进行更新", "去设置", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The settings request is passed on as a local broadcast
                                        // for whatever receiver the app registered.
                                        sendCompatBroadcast(context);
                                    }
                                }, null);
                                if (tipDialog != null) tipDialog.show();
                                downloading = false;
                                return;
                            }

                            if (!hasPermission(context, Manifest.permission.INTERNET)) {
                                // 无网络权限，提示去打开网络权限
                                Dialog tipDialog = createAlertDialog(context, "无可用网络，请开启网络权限", "去设置", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendCompatBroadcast(context);
                                    }
                                }, null);
                                if (tipDialog != null) tipDialog.show();
                                downloading = false;
                                return;
                            }

                            // Off Wi-Fi, downloading is cleared while the confirm dialog is still
                            // open; confirming calls startDownloadService, which sets it true
                            // again.
                            if (!isWifiConnected(context)) {
                                // 非wifi情况，再次提示确认
                                Dialog tipDialog = createConfirmDialog(context, "非wifi环境，确定要下载吗？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 用户确认后开始下载
                                        startDownloadService(context, apkUrl, packagename);
                                    }
                                });
                                if (tipDialog != null) tipDialog.show();
                                downloading = false;
                                return;
                            }

                            // 有权限且为wifi，开始下载
                            startDownloadService(context, apkUrl, packagename);
                        } catch (Exception e) {
                            // Any failure in the click path reopens the gate so the dialog can be
                            // offered again.
                            e.printStackTrace();
                            downloading = false;
                        }
                    }
                }, null);
                if (dialog != null) dialog.show();
                // True means the show branch was taken, even when createAlertDialog returned null
                // and nothing appeared.
                return true;
            } else {
                // 非强更状态
                resetUpdateState(context);
                // Not forced: stored settings and flags are wiped and leftover download files
                // deleted.
                clearDownloadCache(context);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloading = false;
        }

        return false;
    }

    /**
     * Re-sets downloading because the non-Wi-Fi path cleared it before the user confirmed, and
     * replaces the shared listener with a fresh instance for this download.
     */
    private static void startDownloadService(final Context context, String apkUrl, String packagename) {
        try {
            downloading = true;

            listener = new SafeGuarderListener();

            // Falls back to 1097 when the package lookup fails, per getVersionCode.
            int versionCode = getVersionCode(context);

            // 交给服务去下载
            Intent intent = new Intent(context, ForceUpdateIntentService.class);
            // These extra keys must match what ForceUpdateIntentService reads.
            intent.putExtra("params_url", apkUrl);
            intent.putExtra("params_version", versionCode);
            intent.putExtra("params_packagename", packagename);
            intent.putExtra("params_appname", getAppLabel(context));
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            downloading = false;
        }
    }

    /**
     * Passes no negative handler, so cancelling here also records the skip date.
     */
    private static Dialog createConfirmDialog(final Context context, String des, DialogInterface.OnClickListener confirmed) {
        return createAlertDialog(context, des, "确认", "取消", confirmed, null);
    }

    /**
     * Returns null if building fails; every caller checks for null before show.
     */
    private static Dialog createAlertDialog(final Context context, String des, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,
                    android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

            Drawable icon = getAppIcon(context);
            if (icon != null) {
                builder.setIcon(icon);
            }

            builder.setTitle("温馨提示");
            builder.setMessage(des);
            builder.setPositiveButton(positiveText, positiveClick);
            // Every caller in this class passes null, so each dialog's second button records
            // today's date and clears downloading, postponing the prompt to another day.
            builder.setNegativeButton(negativeText, negativeClick != null ? negativeClick : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 记录本次跳过的时间，之后再来提醒
                    try {
                        saveUpdateDate(context);
                        downloading = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Non-cancelable so back press or an outside tap cannot dismiss it without running one
            // of the button handlers.
            builder.setCancelable(false);
            return builder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes files, recurses into subdirectories, then removes the emptied directory; a root that
     * is a plain file is left in place.
     */
    private static void deleteRecursively(File root) {
        try {
            if(root != null && root.exists()) {
                if(root.isDirectory()) {
                    File[] children = root.listFiles();
                    for (File child:children) {
                        if (child.isFile()) {
                            child.delete();
                        } else if (child.isDirectory()) {
                            deleteRecursively(child);
                        }
                    }
                    root.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting through the main-looper handler lets the toast be shown from any thread; the handler
     * is recreated because resetUpdateState sets it to null.
     */
    private static void showToast(final Context context, final String text) {
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if(mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * A null context or a failed check both count as not granted.
     */
    private static boolean hasPermission(final Context context, final String permission) {
        boolean hasPermission = false;
        try {
            if(context != null) {
                int permissionat = ActivityCompat.checkSelfPermission(context, permission);
                if(permissionat == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * True only when the active network is of Wi-Fi type; no network or an error gives false,
     * which leads to the confirm prompt.
     */
    private static boolean isWifiConnected(final Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connManager.getActiveNetworkInfo();
            boolean isWifiActive = wifiInfo != null && wifiInfo.getType() == ConnectivityManager.TYPE_WIFI;

            if(isWifiActive) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the label resource id from the package's application info; only NameNotFoundException
     * falls through to the fixed name.
     */
    private static String getAppLabel(final Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packagename = context.getPackageName();
            PackageInfo packageinfo = null;
            packageinfo = pm.getPackageInfo(packagename, 0);
            if(packageinfo != null) {
                int labelRes = packageinfo.applicationInfo.labelRes;
                return context.getResources().getString(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "sample_app";
    }

    /**
     * Same fixed fallback name as getAppLabel if the package name cannot be read.
     */
    private static String getAppPackageName(final Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sample_app";
    }

    /**
     * Uses the installed package's versionCode and falls back to the fixed number when the lookup
     * fails.
     */
    private static int getVersionCode(final Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packagename = context.getPackageName();
            PackageInfo packageinfo = null;
            packageinfo = pm.getPackageInfo(packagename, 0);
            if(packageinfo != null) {
                return packageinfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 1097;// 如果没有取到版本号，则填一个特定的版本号
    }

    /**
     * A null result just makes createAlertDialog build the dialog without an icon.
     */
    private static Drawable getAppIcon(final Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packagename = context.getPackageName();
            ApplicationInfo app = pm.getApplicationInfo(packagename, 0);
            Drawable icon = app.loadIcon(pm);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process with that
     * manager see it; type 2 is set by both permission tip dialogs.
     */
    static void sendCompatBroadcast(final Context context) {
        try {
            // 指定动作名称
            Intent intent = new Intent("com.forceupdate.broadcast.compat");
            intent.putExtra("forceupdate_compat_type", 2);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The directory comes from ForceUpdateIntentService; after deletion the same path is passed to
     * its scanFile.
     */
    static void clearDownloadCache(final Context context) {
        File downloadCache = ForceUpdateIntentService.getDownloadDir(context);
        if (downloadCache != null) {
            deleteRecursively(downloadCache);
            ForceUpdateIntentService.scanFile(context, ForceUpdateIntentService.getDownloadDir(context));
        }
    }

    /**
     * Writes empty defaults for all five keys, so getApkDir falls back to its default and
     * tryShowUpdateDialog finds no forced update.
     */
    static void resetUpdateState(Context context) {
        try {
            SharedPreferences.Editor editor = getEditor(context);
            if (editor != null) {
                editor.putBoolean("force_update_flag", false);
                editor.putString("force_update_url", "");
                editor.putString("force_update_des", "");
                editor.putBoolean("force_update_igndate", false);
                editor.putString("force_update_apkdir", "");
                editor.commit();
            }
            // Drops pending posts such as queued toasts and nulls the handler; showToast rebuilds
            // it on next use.
            if(mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
            downloading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until the first startDownloadService call, then replaced on each new download.
     */
    static SafeGuarderListener listener;
    /**
     * Callbacks for download events; only onQueued and onFinished do anything here, the rest are
     * empty hooks.
     */
    static class SafeGuarderListener {
        public void onQueued(Context context, String downloadUrl) {
            showToast(context, "已加入下载队列");
        }

        public void onProgress(Context context, String des, int percent) {
        }

        public void onDownloadComplete(Context context, File file) {
        }

        public void onStartInstall(Context context, File file) {
        }

        public void onDownloadFailed(Context context, String url, File file) {
        }

        /**
         * Reset runs first and the date is saved after; since reset leaves update_date_time alone,
         * the new date stays and suppresses the dialog for the rest of that day.
         */
        public void onFinished(Context context) {
            resetUpdateState(context);
            saveUpdateDate(context);
        }
    }
}
