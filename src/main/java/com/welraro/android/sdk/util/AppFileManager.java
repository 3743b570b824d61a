/*
 * Central place for the app's file locations. init stores the application context and derives
 * gamePath, after which most helpers build folders under a root chosen by getOrCreateDir.
 * createFileUri makes an empty file, wraps it in a FileProvider URI on N and later, and records it
 * in uriCache under the path read back from that URI. The audio and video folder getters check
 * free space and storage permission before creating their folder. init must run before any method
 * that uses the stored context.
 */
package com.welraro.android.sdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContentResolverCompat;

import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.content.FileProvider;
import com.welraro.android.sdk.img.ImageCompress;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.HashMap;

/**
 * 文件目录管理类
 */
public final class AppFileManager {
    /**
     * Filled by createFileUri; nothing in this class removes entries.
     */
    private static final HashMap<String, Uri> uriCache = new HashMap<>();
    private static Context context;
    public static String gamePath;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold on to an activity.
        AppFileManager.context = context.getApplicationContext();
        // getSdcardDir reads context, so the assignment above must come first; this yields
        // root/other/demoapp/game.
        File gameDir = new File(AppFileManager.getSdcardDir("other"), "/demoapp/game");
        gamePath = gameDir.getPath();
    }

    public static String getCachePath() {
        return DobyApp.app().getCacheDir().getAbsolutePath();
    }


    // 仅仅用作创建文件
    private static Uri createFileUri(boolean isSdCard, String fileName, String type) {
        // An existing file is left as it is; createNewFile errors are only printed.
        File pictureDir = getOrCreateDir(isSdCard, type);
        File file = new File(pictureDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The key comes from getPathFromUri, which on N and later runs a provider query for each
        // new file.
        uriCache.put(AppFileManager.getPathFromUri(uri), uri);

        return uri;
    }

    private static File getOrCreateDir(boolean isSdCard, String type) {
        // The base is the external files folder (or SDCardUtils' internal fallback) when isSdCard
        // is true, otherwise the internal files folder; a package-name folder is added only if the
        // base path lacks the package name, then type is appended.
        File dir = isSdCard ? SDCardUtils.getExternalFilesDirOrFilesDir(DobyApp.app()) : context.getFilesDir();
        if (dir != null && !dir.getAbsolutePath().contains(context.getPackageName())) {
            dir = new File(dir, context.getPackageName());
        }
        File typeDir = new File(dir, type);
        if (!typeDir.exists()) {
            try {
                typeDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return typeDir;
    }

    // 获取本地存储路径
    public static File getSdcardDir(String type) {
        // Checks only that storage is mounted, not how much space is free.
        boolean isSdCard = SDCardUtils.isSDCardEnable();
        return getOrCreateDir(isSdCard, type);
    }

    public static Uri getImageUri(String filename) {
        return createFileUri(
                SDCardUtils.isSDCardEnable(),
                filename,
                "images"
        );
    }

    /**
     * On N and later the value is column index 2 of the first row of a query with no projection,
     * so the result depends on the provider's column order; below N only file-scheme URIs give a
     * path and anything else returns an empty string.
     */
    public static String getPathFromUri(Uri uri) {
        String value = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = ContentResolverCompat.query(resolver, uri, null, null, null, null, null);
            if (cursor.moveToNext()) {
                value = cursor.getString(2);
            }
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            value = uri.getPath();
        }
        return value;
    }

    /**
     * 获取appInfor文件保存路径
     *
     * @return
     */
    public static String getInforDirPath() {
        String mPath = "/system/android/data/appInfor/";
        File file = SDCardUtils.getOrCreateSDCardDir(mPath);
        return file.getAbsolutePath();
    }

    /**
     * 保存Bitmap到本地
     *
     * @param fileName
     * @param bitmap
     */
    public static void saveBitmap(String fileName, Bitmap bitmap) {
        // Appends .png, so a name without an extension is expected: avatar is saved as
        // images/avatar.png.
        fileName = fileName + ".png";
        Uri uri = getImageUri(fileName);  //创建文件Uri
        // The target file is found by reading the path back out of the URI just created.
        ImageCompress.saveBitmapToFile(bitmap, new File(AppFileManager.getPathFromUri(uri)));
    }

    public static boolean fileExists(String path) {
        if (path != null) {
            return new File(path).exists();
        }
        return false;
    }

    // 获取images本地文件夹
    public static String getImagesPath() {
        String imagePath = "";
        File dir = getOrCreateDir(SDCardUtils.isSDCardEnable(), "images");
        if (dir != null) {
            imagePath = dir.getAbsolutePath() + File.separator;
        }

        return imagePath;
    }

    /**
     * Deletes depth-first so each folder is empty before its own delete; a plain file passed in is
     * ignored, and delete results are not checked.
     */
    public static void deleteRecursively(File f) {
        if (f != null && f.exists() && f.isDirectory()) {// 判断是否存在
            File files[] = f.listFiles();
            for (File file : files) {
                if (file.isFile()) { //判断是否为文件，是则删除
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file);
                }
            }
            f.delete();
        }
    }

    public static String getAvClipCacheDir() {
        // Returns "" when SDCardUtils.getSDCardFreeSizeMB gives under 300 or the permission group is missing, so
        // callers must check for an empty string.
        if (SDCardUtils.getSDCardFreeSizeMB(DobyApp.app()) < 300) { //剩余空间不足
            return "";
        }
        if (PermissionUtil.lacksPermission(DobyApp.app(), Permission.Group.STORAGE)) {//缺少权限
            return "";
        }

        // Shares the root used by gamePath, for example root/other/demoapp/avClipCacheDir/.
        File mPath = new File(AppFileManager.getSdcardDir("other"), "/demoapp/avClipCacheDir");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }

        // The trailing separator lets callers append a file name directly.
        return mPath.getAbsolutePath().endsWith(File.separator) ? mPath.getAbsolutePath()
                : mPath.getAbsolutePath() + File.separator;
    }

    /**
     * 视频剪切路径
     *
     * @return
     */
    public static String getCutVideoDir() {
        if (SDCardUtils.getSDCardFreeSizeMB(DobyApp.app()) < 300) { //剩余空间不足
            return "";
        }
        if (PermissionUtil.lacksPermission(DobyApp.app(), Permission.Group.STORAGE)) {//缺少权限
            return "";
        }

        // Same space and permission guard and the same layout as getAvClipCacheDir, ending in
        // cutVideo/.
        File mPath = new File(AppFileManager.getSdcardDir("other"), "/demoapp/cutVideo");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }

        return mPath.getAbsolutePath().endsWith(File.separator) ? mPath.getAbsolutePath()
                : mPath.getAbsolutePath() + File.separator;
    }

    /**
     * 录制视频路径
     *
     * @return
     */
    public static String getRecordingVideoDir() {
        if (SDCardUtils.getSDCardFreeSizeMB(DobyApp.app()) < 300) { //剩余空间不足
            return "";
        }
        if (PermissionUtil.lacksPermission(DobyApp.app(), Permission.Group.STORAGE)) {//缺少权限
            return "";
        }

        // Same guard and layout, ending in recordingVideo/.
        File mPath = new File(AppFileManager.getSdcardDir("other"), "/demoapp/recordingVideo");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }
        return mPath.getAbsolutePath().endsWith(File.separator) ? mPath.getAbsolutePath()
                : mPath.getAbsolutePath() + File.separator;

    }

    /**
     * 录制语音路径
     *
     * @return
     */
    public static String getRecordingVoiceDir() {
        if (SDCardUtils.getSDCardFreeSizeMB(DobyApp.app()) < 300) { //剩余空间不足
            return "";
        }
        if (PermissionUtil.lacksPermission(DobyApp.app(), Permission.Group.STORAGE)) {//缺少权限
            return "";
        }

        // Same guard and layout, ending in recordingVoice/.
        File mPath = new File(AppFileManager.getSdcardDir("other"), "/demoapp/recordingVoice");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }
        return mPath.getAbsolutePath().endsWith(File.separator) ? mPath.getAbsolutePath()
                : mPath.getAbsolutePath() + File.separator;

    }

    public static String getImageDir() {
        // Unlike the media getters above, no free-space or permission check is made here.
        File mPath = AppFileManager.getSdcardDir("images");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }
        return mPath.getAbsolutePath().endsWith(File.separator) ? mPath.getAbsolutePath()
                : mPath.getAbsolutePath() + File.separator;
    }

    /**
     * WebView缓存路径
     *
     * @return String
     */
    public static String getWebCacheDir() {
        // Always internal storage under files/webcache, returned without a trailing separator.
        File mPath = new File(context.getFilesDir().getAbsolutePath() + "/webcache");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }

        return mPath.getAbsolutePath();
    }

    /**
     * 强制升级包路径
     *
     * @return
     */
    public static String getForceUpdateDir() {
        // Stays empty if anything throws, for example when context is null because init has not
        // run.
        String forceDir = "";
        try {
            // File drops the trailing separator, so the returned path ends in forceupdate.
            File mPath = new File(AppFileManager.context.getFilesDir(), File.separator + "other" + File.separator + "forceupdate" + File.separator);
            if (!mPath.exists()) {
                mPath.mkdirs();
            }
            forceDir = mPath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return forceDir;
    }

}
