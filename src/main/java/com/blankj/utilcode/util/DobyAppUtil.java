/*
 * Collects static helpers for the app process and device. clearAppCache shows a loading dialog and
 * asks for storage permission, then deletes cached files on a background pool and reports back
 * only through its callback. Other helpers query installed packages, add a home-screen shortcut
 * after checking the home app's favorites provider for a matching title, read the process name
 * from /proc, and read the SDK level, free system-partition space and network type, or write the
 * clipboard. Most methods catch exceptions, print them, and either report them through
 * UmengSDKUtil.reportError or fall back to false, null or an empty list.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.CleanUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description: 应用相关的工具类
 */
public class DobyAppUtil {

    /**
     * 是否是x86的cpu
     */
    public static boolean isX86() {
        // Build.CPU_ABI is the primary ABI string and only an exact "x86" matches, so a device
        // reporting "x86_64" gives false.
        return "x86".equals(Build.CPU_ABI);
    }

    /**
     * The result never comes back as a return value: callBack, which may be null, gets
     * onSuccess(true) after every cleaning step has run, or onError with code 0. Memory-cache
     * clearing happens on the thread that delivers the permission result, and file deletion
     * happens on the large thread pool.
     */
    public static void clearAppCache(Context activity, ICallBack<Boolean> callBack) {
        try {
            // The dialog is shown before anything can fail, so every exit path below has to hide
            // it again: the worker's finally, the two catch blocks and the denial branch.
            LoadingDialogManager.getInstance().showLoading(activity);
            //释放WebView
            WebViewUtil.releaseWebView(activity);

            // Nothing is cleaned unless permission is granted. A denial hides the dialog and
            // reports an error.
            PermissionUtil.OnPermissionResultListener onPermissionResultListen = new PermissionUtil.OnPermissionResultListener() {
                @Override
                public void onPermissionGranted(Context c, List<String> deniedPermissions) {
                    super.onPermissionGranted(c, deniedPermissions);
                    try {
                        ImageHelper.clearMemoryCache(c);
                        // The worker holds this Context only softly, so disk-image-cache clearing
                        // is skipped if the context has been collected by the time the task runs.
                        // The other deletions do not need it.
                        SoftReference<Context> reference = new SoftReference<Context>(c);
                        ThreadUtils.getLargeThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Only the direct entries of gamePath are deleted. File.delete
                                    // does not remove a directory that still has contents, so
                                    // nested folders that are not empty stay on disk.
                                    File file = new File(AppFileManager.gamePath);
                                    if (file.exists() && file.isDirectory()) {
                                        String[] paths = file.list();
                                        for (String path : paths) {
                                            File f = new File(AppFileManager.gamePath + "/" + path);
                                            f.delete();
                                        }
                                    }
                                    // This local exists only inside the try block, so the c used
                                    // by the finally below is the onPermissionGranted parameter
                                    // and not this soft-reference result.
                                    Context c = reference.get();
                                    if (null != c) {
                                        ImageHelper.clearDiskCache(c);
                                    }
                                    CleanUtils.clearCacheDir(); //清理缓存
                                    CleanUtils.clearFilesDir(); //清理文件缓存
                                    CleanUtils.clearExternalCache(); //清扫私有外部目录

                                    CleanUtils.deletePath(AppFileManager.getCutVideoDir()); //删除裁剪视频目录
                                    CleanUtils.deletePath(AppFileManager.getRecordingVideoDir()); //删除录制视频目录
                                    CleanUtils.deletePath(AppFileManager.getRecordingVoiceDir()); //删除录制音频目录
                                    CleanUtils.deletePath(AppFileManager.getAvClipCacheDir()); //删除视频剪切缓存目录
                                    CleanUtils.deletePath(AppFileManager.getImageDir()); //删除图片目录

                                    // This is reached only when no step threw. The first exception
                                    // skips every remaining deletion and goes to onError with the
                                    // exception message, together with a toast.
                                    if (callBack != null) {
                                        callBack.onSuccess(true);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (callBack != null) {
                                        callBack.onError(0, e.getMessage());
                                        ApplicationUtil.showShortToast(e.getMessage());
                                    }
                                } finally {
                                    // This runs on the pool thread whether cleaning succeeded or
                                    // failed, so the dialog is dismissed in both cases.
                                    LoadingDialogManager.getInstance().hideLoading(c);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // The failure happened before or while scheduling the worker, for example
                        // in clearing the memory cache or in the executor refusing the task, so no
                        // finally would hide the dialog. It is hidden here instead.
                        e.printStackTrace();
                        //异常时需要隐藏
                        LoadingDialogManager.getInstance().hideLoading(c);
                        if (callBack != null) {
                            callBack.onError(0, e.getMessage());
                            ApplicationUtil.showShortToast(e.getMessage());
                        }
                    }
                }

                @Override
                public void onPermissionDenied(Context c, List<String> fullData, List<String> data) {
                    super.onPermissionDenied(c, fullData, data);
                    LoadingDialogManager.getInstance().hideLoading(c);
                    if (callBack != null) {
                        // A denial reports code 0 with an empty message and shows no toast, unlike
                        // the exception paths.
                        callBack.onError(0, "");
                    }
                }
            };

            PermissionUtil.requestStoragePermission(activity, onPermissionResultListen);
        } catch (Exception e) {
            e.printStackTrace();
            // This catches failures while showing the dialog, releasing the WebView or requesting
            // permission, before any listener method has run.
            LoadingDialogManager.getInstance().hideLoading(activity);
            if (callBack != null) {
                callBack.onError(0, e.getMessage());
                ApplicationUtil.showShortToast(e.getMessage());
            }
        }
    }


    public static boolean isPackageInstalled(String packageName) {
        // Each call rebuilds the whole package list and scans it. If listing fails the list is
        // empty, so the answer is false.
        return getInstalledPackageNames().contains(packageName);
    }

    public static List<String> getInstalledPackageNames() {
        List<String> list = new ArrayList<String>();
        try {
            PackageManager packageManager = DobyApp.app().getPackageManager();
            // Flags 0 request only the basic PackageInfo fields, which is enough because only
            // packageName is read.
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfoList) {
                list.add(packageInfo.packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }

        return list;
    }

    public static void addShortcutByResId(Activity activity, @DrawableRes int resourceId, @StringRes int name) {
        // Passes no bitmap and no extras, so the icon comes from resourceId. The label is resolved
        // through the application's resources rather than the activity's.
        addShortcut(activity, null, resourceId, DobyApp.app().getResources().getString(name), null);
    }

    /**
     * Adds nothing when hasShortcut finds a favorite with the same title. The icon is chosen in
     * this order: the bitmap if one is given, otherwise the resource if its id is not 0, otherwise
     * no icon extra at all. The shortcut is requested through the install-shortcut broadcast
     * action, and failures are reported without being rethrown.
     */
    public static void addShortcut(Activity activity, Bitmap iconBitmap, @DrawableRes int resourceId, String name, ContentValues contentValues) {
        try {
            if (!hasShortcut(activity, name)) {// 如果不包含则添加
                Intent shortcut = new Intent(
                        "com.android.launcher.action.INSTALL_SHORTCUT");
                // 是否允许重复创建
                shortcut.putExtra("duplicate", false);
                if (iconBitmap != null) {
                    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
                } else if (resourceId != 0) {
                    Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
                            .fromContext(
                                    activity,
                                    resourceId);
                    // 设置快捷方式的图标
                    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                            iconRes);
                }
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

                // 点击快捷方式的操作
                Intent myIntent = new Intent();
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.setAction(Intent.ACTION_MAIN);
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                // The shortcut targets the calling activity's own class. Together with
                // FLAG_ACTIVITY_CLEAR_TOP, tapping it brings that activity forward and clears any
                // activities stacked above it.
                myIntent.setComponent(new ComponentName(activity.getPackageName(), activity.getClass().getName()));
                if (contentValues != null) {
                    // Each value is stored as its toString(), so an Integer 5 arrives as the
                    // String extra "5". Entries whose value is null are skipped.
                    Iterator iter = contentValues.valueSet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (entry != null && entry.getValue() != null) {
                            myIntent.putExtra((String) entry.getKey(), entry.getValue().toString());
                        }
                    }
                }

                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                        myIntent);

                // 发送广播来添加快捷方式
                activity.sendBroadcast(shortcut);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
    }


    /**
     * 判断 当前应用程序是否已经创建了快捷方式
     */
    public static boolean hasShortcut(Activity activity, String title) {
        long start = System.currentTimeMillis();
        // With no authority found the method answers false, so addShortcut goes on to broadcast
        // the install request.
        String AUTHORITY = getLauncherAuthority(activity);
        if (AUTHORITY == null) {
            return false;
        }
        long end1 = System.currentTimeMillis();
        String uriStr;
        // Queries the favorites table of the home app's provider. The title is compared by exact
        // equality through a bound selection argument.
        uriStr = "content://" + AUTHORITY + "/favorites?notify=true";
        final Uri CONTENT_URI = Uri.parse(uriStr);
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(CONTENT_URI, null,
                    " title= ? ", new String[]{title}, null);
            // One matching row is enough to answer true.
            if (cursor != null && cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        } finally {
            // Because this is in finally, the cursor is also closed on the early return true.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Resolves the default home activity, lists the content providers of its package and returns
     * the authority of the first provider whose read permission matches. It returns null when
     * there is no home activity, no provider matches, or an exception occurs.
     */
    public static String getLauncherAuthority(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = activity.getPackageManager();
            ResolveInfo info = pm.resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            List<ProviderInfo> providers = pm.queryContentProviders(info.activityInfo.packageName, info.activityInfo.applicationInfo.uid, PackageManager.GET_PROVIDERS);
            if (providers != null) {
                for (int i = 0; i < providers.size(); i++) {
                    ProviderInfo pi = providers.get(i);
                    // Pattern.matches must match the entire string, case-sensitively. For example,
                    // "a.launcher.permission.READ_SETTINGS" matches, but
                    // "a.Launcher.READ_SETTINGS" and "a.launcher.READ_SETTINGS.X" do not.
                    if (pi.readPermission != null && Pattern.matches(".*launcher.*READ_SETTINGS", pi.readPermission)) {
                        return pi.authority;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmengSDKUtil.reportError(DobyApp.app(), e);
        }
        return null;
    }

    /***
     * 获取当前Android版本号
     *
     * @return 当前Android版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isApkFileValid(Context context, String archiveFilePath) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            XiuLog.info("archiveFilePath", archiveFilePath);
            // The answer is true exactly when the package manager can parse the file as an
            // archive. Any exception is swallowed and leaves the result false.
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                    PackageManager.GET_ACTIVITIES);

            if (info != null) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }


    /***
     * 检测微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        // Unlike getInstalledPackageNames, exceptions from the package query are not caught here
        // and reach the caller.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                if (pI.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 取得當前進程名稱
     *
     * @return 返回当前 Get the current process name
     */
    public static String getCurrentProcessName() {
        BufferedReader cmdlineReader = null;
        String processName = null;
        try {
            // /proc/<pid>/cmdline holds the command line with NUL separators and usually has no
            // newline. readLine therefore returns the process name followed by trailing NUL
            // characters, and trim() strips them because it removes every character at or below a
            // space.
            cmdlineReader = new BufferedReader(new FileReader("/proc/"
                    + android.os.Process.myPid() + "/cmdline"));
            processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // This is null when the file could not be opened or read.
        return processName;
    }

    /***
     * 判断当前运行的进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String packageName = ApplicationUtil.getPackageName2(context);
        String processName = getCurrentProcessName();

        // A process name that could not be read counts as the main process. A secondary process
        // such as "pkg:remote" fails the equality check and gives false.
        if (processName == null || processName.equals(packageName)) {
            return true;
        }
        return false;
    }

    public static void exitApp() {
        // Reporting has to happen first, because nothing after killProcess runs.
        UmengSDKUtil.onProcessKill();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取ROM可用空间大小(MB)
     */
    public static long getFreeRomSize(Context context) {
        // Measures the partition that holds the system root directory and returns the result in
        // whole megabytes.
        String rootPath = Environment.getRootDirectory().getPath();  //可以修改路径获取内置SD卡/外置SD卡的大小
        StatFs statFs = new StatFs(rootPath);
        long blockCount = statFs.getBlockCount();
        // Below API 18 the int getters are used. From API 18 the long variants are used so that
        // large volumes cannot overflow the block counts.
        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks();
        // The division is integer division and truncates. For example, 3000 available blocks ×
        // 4096 bytes = 12,288,000 bytes, and 12,288,000 / 1,048,576 = 11.7, so 11 is returned.
        long freeSize = availableBlocks * blockSize / (1024 * 1024);
        XiuLog.info("freeSize_系统", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 / 1024 + "MB" + ",可用的block数目：:" + availableBlocks + ",可用大小:" + freeSize + "MB");
        return freeSize;
    }

    /**
     * 获取网络名称
     */
    public static String getNetworkTypeName(Context context) {
        String typeName = "";
        NetworkUtils.NetWorkEnum netWorkEnum = NetworkUtils.getNetworkType(context);
        // Each enum value not listed here falls to the default, which is the label for having no
        // network.
        switch (netWorkEnum) {
            case NETWORK_WIFI:
                typeName = "wifi";
                break;
            case NETWORK_4G:
                typeName = "4G";
                break;
            case NETWORK_3G:
                typeName = "3G";
                break;
            case NETWORK_2G:
                typeName = "2G";
                break;
            default:
                typeName = "无网络";
        }
        return typeName;
    }

    public static void copyToClipboard(Context context, String content) {
        copyToClipboardWithToast(context, content, true);
    }

    public static void copyToClipboardWithToast(Context context, String content, boolean showToast) {
        // Null or empty content returns before anything happens, including the toast.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // The clip label is null and only the plain text is stored.
            ClipData phoneClip = ClipData.newPlainText(null, content);
            clipboardManager.setPrimaryClip(phoneClip);
            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    item.getText();
                }
            }
        }
        // The toast is shown even when no clipboard manager was available and nothing was copied.
        if (showToast) {
            ApplicationUtil.showShortToast(ApplicationUtil.getString2(R.string.sdk_has_copy));
        }
    }

    public static String getSdkVersionString() {
        // For example, API level 30 gives "30".
        return String.valueOf(getSdkVersion());
    }
}
