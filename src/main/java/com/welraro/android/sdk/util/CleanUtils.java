package com.welraro.android.sdk.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.application.DobyApp;

/**
 * 缓存清理等
 */
public class CleanUtils {

    /**
     * 清理cache目录
     *
     * @return
     */
    public static boolean clearCacheDir() {
        return FileUtils.deleteAllInDir(DobyApp.app().getCacheDir());
    }

    /**
     * 清理file目录
     *
     * @return
     */
    public static boolean clearFilesDir() {
        // Unlike clearCacheDir, this targets getFilesDir, which holds the app's persistent files,
        // not only cached data.
        return FileUtils.deleteAllInDir(DobyApp.app().getFilesDir());

    }

    /**
     * 清除外部缓存目录
     *
     * @return
     */
    public static boolean clearExternalCache() {
        // This returns false without touching the directory when SDCardUtils.isSDCardEnable() is false.
        return (SDCardUtils.isSDCardEnable() ? FileUtils.deleteAllInDir(DobyApp.app().getExternalCacheDir()) : false);
    }


    /**
     * 删除文件
     * @param filePath
     * @return
     */
    public static boolean deletePath(String filePath) {
        return FileUtils.deleteFileOrDir(filePath);
    }

}
