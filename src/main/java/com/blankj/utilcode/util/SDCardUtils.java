/*
 * Helpers for the shared external storage root: checks that it is mounted, reports its free space
 * in MB, and builds File objects under it, creating parent directories, the file or a directory on
 * request. Each free-space check goes through isSDCardEnable first, so an unmounted card reads as
 * 0 MB.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Environment;

import com.welraro.android.sdk.application.DobyApp;

import java.io.File;
import java.io.IOException;

/**
 * Description: SD卡（外部存储）相关
 */
public class SDCardUtils {

    /**
     * 是否有存储卡且有剩余空间
     */
    public static boolean isSDCardEnableWithFreeSpace() {
        // True only when storage is mounted and at least 1 MB is usable, since the MB value is
        // floored.
        return isSDCardEnable() && getSDCardFreeSizeMB(DobyApp.app()) > 0;
    }

    /**
     * 存储卡剩余空间（MB），没有存储卡时为 0
     */
    public static long getSDCardFreeSizeMB(Context context) {
        if (!isSDCardEnable()) {
            return 0;
        }
        // Integer division floors: 1,572,864 usable bytes give 1 MB, and anything under 1,048,576
        // bytes gives 0.
        return Environment.getExternalStorageDirectory().getUsableSpace() / (1024 * 1024);
    }

    /**
     * 存储卡根目录下的文件（不创建）
     */
    public static File getSDCardFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * 存储卡根目录下的文件，按需创建父目录和文件本身
     */
    public static File getSDCardFile(String path, boolean makeParentDirs, boolean createFile) {
        File file = getSDCardFile(path);
        if (makeParentDirs && file.getParentFile() != null && !file.getParentFile().exists()) {
            // The mkdirs result is not checked; if the parent is still missing, createNewFile
            // below fails with an IOException.
            file.getParentFile().mkdirs();
        }
        if (createFile && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, so callers need no try block but
                // the failure still propagates.
                throw new RuntimeException(e);
            }
        }
        return file;
    }

    /**
     * 存储卡根目录下的目录，不存在时创建
     */
    public static File getOrCreateSDCardDir(String dirPath) {
        File dir = getSDCardFile(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 存储卡是否挂载
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用在存储卡上的文件目录，不可用时为应用内部文件目录
     */
    public static File getExternalFilesDirOrFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is returned in that case.
        return dir != null ? dir : context.getFilesDir();
    }
}
