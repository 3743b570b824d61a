/*
 * Keeps one zip package, identified by key, downloaded and optionally extracted, and persists its
 * sizes, version and download URL as a ZipBean row in ZipBeanTable. A caller builds it, attaches
 * an OnZipFileAdapter and calls updateVersion. A changed version or URL wipes the row, the zip and
 * the marker, and checkVersionComplete then runs startTask unless the running flag shows a task in
 * progress. startTask either reuses a complete zip, extracting it on a pool thread when the marker
 * is absent, or downloads it. The download listener records sizes, checks the MD5 and then calls
 * extractZip. Results reach the adapter through posts to a main-looper handler.
 */
package com.welraro.android.sdk.zip;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.db.table.ZipBeanTable;
import com.welraro.android.sdk.download.HttpFileDownLoad;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

/**
 *  zip 文件解压缩管理器
 *  创建者模式构建类
 *  通过key 这个唯一的key来实现 多个ZipFileManager 管理同一个 zip 包
 *  只解压一次 并且保存信息 通过判断 某个标识文件来判断 是否已经解压完成
 */


public class ZipFilesManager {
    /**
     * Key strings prefixed with AppEnviron.mainHost. The two PREFIX constants are completed with a
     * version by getCustomDbName and getFaceuDbName.
     */
    public static final String GIFT_ANIM_TAG = AppEnviron.mainHost + "_zip_gift_anim";
    public static final String DRAGON_DB_TAG = AppEnviron.mainHost + "_zip_dragon_db";
    public static final String FRUIT_DB_TAG = AppEnviron.mainHost + "_zip_fruit_db";
    public static final String GUESS_DB_TAG = AppEnviron.mainHost + "_zip_guess_db";
    public static final String CUSTOM_DB_PREFIX = AppEnviron.mainHost + "_zip_custom_db_";
    public static final String FACEU_DB_PREFIX = AppEnviron.mainHost + "_zip_faceu_db_";

    private XiuWeakHandler handler;
    private HttpFileDownLoad downLoader;
    private HttpFileDownLoad.OnHttpFileDownLoadListener downLoadListener;
    private String key;
    private String zipPath;
    private String unzipDir;
    private String logTag;
    /**
     * A file whose existence marks a finished extraction. extractZip creates it only after unzip
     * succeeds, and applyVersion deletes it.
     */
    private String markerPath;
    /**
     * When true, the zip is only downloaded and both extractZip and startTask report final success
     * without unzipping. In that case unzipDir and markerPath may be empty.
     */
    private boolean skipUnzip;
    /**
     * Compared case-insensitively with the downloaded file's MD5. An empty value skips the check.
     */
    private String expectedMd5;
    private OnZipFileAdapter zipFileAdapter;
    /**
     * Stops checkVersionComplete from starting a second task. notifySuccess sets it to its flag,
     * while notifyFailure and forceUpdate clear it.
     */
    private boolean running = false;

    private ZipFilesManager(String key, String tag, String zipPath, String unzipDir, String markerPath, boolean skipUnzip, String expectedMd5) {
        this.key = key;
        this.zipPath = zipPath;
        this.unzipDir = unzipDir;
        this.logTag = TextUtils.isEmpty(tag) ? "zipTag" : tag;
        this.markerPath = markerPath;
        this.skipUnzip = skipUnzip;
        this.expectedMd5 = expectedMd5;
        // key and zipPath are always required. unzipDir and markerPath are required only when
        // extraction is wanted.
        if (TextUtils.isEmpty(this.key)
                || TextUtils.isEmpty(this.zipPath)
                || (!skipUnzip && TextUtils.isEmpty(this.unzipDir))
                || (!skipUnzip && TextUtils.isEmpty(this.markerPath))) {
            throw new IllegalStateException("illegalState when you create instance ZipFilesManager");
        }
        setupDownLoader();
    }

    private void setupDownLoader() {
        // Callbacks are posted to the main looper, so the adapter runs on the main thread
        // whichever thread the work finished on.
        handler = new XiuWeakHandler(Looper.getMainLooper());
        downLoadListener = new HttpFileDownLoad.OnHttpFileDownLoadListener() {
            // Lives as long as this listener, which is built once per manager. Nothing here resets
            // it, so at most three MD5 retries happen over the manager's life.
            int retryCount = 0;  //md5校验重试次数

            @Override
            public void onStart() {
                log("开始下载");
                ApplicationUtil.warnIfStorageLow(DobyApp.app());
            }

            @Override
            public void onFinish(boolean result, long size) {
                log("onCheckHttpFileSize:" + result + "大小:" + size);
                if (result) {
                    ZipBean bean = getZipBean();
                    bean.setTotalSize(size);
                    saveBean(bean);
                }
            }

            @Override
            public void onProgress(long progress) {
                // Each progress step re-reads and saves the bean, then dispatches progress
                // directly rather than posting it through handler.
                ZipBean bean = getZipBean();
                bean.setCurSize(progress);
                saveBean(bean);
                if (zipFileAdapter != null) {
                    zipFileAdapter.dispatchProgress(bean, bean.getCurSize(), bean.getTotalSize(), skipUnzip,false);
                }
            }

            @Override
            public void onFinish(boolean result) {
                if (result) {
                    // Setting the current size equal to the total is what lets isZipComplete treat
                    // the file as complete on a later check.
                    ZipBean bean = getZipBean();
                    bean.setCurSize(bean.getTotalSize());
                    saveBean(bean);
                }
                //此处进行完整校验
                if (result && !TextUtils.isEmpty(expectedMd5)) {
                    // On a mismatch, forceUpdate deletes the zip and marker and restarts through
                    // checkVersionComplete, returning before any notification. After three retries
                    // the file is deleted and the result becomes false.
                    String currentMd5 = FileUtils.getFileMD5ToString(getZipFile());
                    if (!expectedMd5.equalsIgnoreCase(currentMd5)) {
                        if (retryCount < 3) {
                            retryCount++;
                            forceUpdate(getCurrentVersion(), getDownloadUrl());
                            return;
                        }
                        getZipFile().delete();
                        result = false;
                    }
                }
                //默认为可用的 无校验信息
                notifySuccess(result);
                // notifySuccess above has reported the download result. The final extraction
                // status follows through notifyFailure.
                if (result) {
                    log("下载成功");
                    if (AppEnviron.isDebugBuild()) {
                        //拷贝一份
                        String ext = zipPath.substring(zipPath.lastIndexOf("."), zipPath.length());
                        copyFile(zipPath, SDCardUtils.getSDCardFile("demoapp/copyZips/" + key + ext).getAbsolutePath());
                        scanMedia("file://" + zipPath);
                        scanMedia("file:///mnt/sdcard/demoapp/copyZips/");
                    }
                    extractZip();
                } else {
                    log("下载失败");
                    notifyFailure(false);
                }
            }
        };
        downLoader = new HttpFileDownLoad(downLoadListener);
    }

    /**
     * Replaces any file at newPath with a byte copy of oldPath. A missing source leaves nothing
     * copied, and every exception is printed and swallowed.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            File copyFileNew = new File(newPath);
            if (copyFileNew.exists()) {  //目标文件已存在就删除
                copyFileNew.delete();
            }
            SDCardUtils.getOrCreateSDCardDir("demoapp/copyZips");
            File file = new File(oldPath);
            if (file.exists()) { // 文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    int byteread = 0;
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Broadcasts a media-scanner request for the given file URI.
     */
    private void scanMedia(String path) {
        Uri uri = Uri.parse(path);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        DobyApp.app().sendBroadcast(mediaScanIntent);
    }

    /**
     * Creates an empty file when none exists, so callers always get a File at zipPath. A failure
     * to create it is only printed.
     */
    private File getZipFile() {
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            try {
                zipFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return zipFile;
    }

    private void saveBean(ZipBean bean) {
        if (null != bean) {
            ZipBeanTable.getInstance().updateZipBean(bean);
        }
    }

    /**
     * Complete means the file exists and both stored sizes are positive with the current size at
     * least the total. Total 2048 with current 2048 passes, while total 0 (unknown) fails even
     * when the file is present.
     */
    private boolean isZipComplete(ZipBean bean) {
        if (null != bean) {
            //检测文件是否存在
            File file = new File(zipPath);
            if (file.exists() && file.isFile()) {
                long total = bean.getTotalSize();
                long size = bean.getCurSize();
                //小于0 属于未知
                if (total > 0 && size > 0 && total <= size) {
                    log("zip文件存在");
                    return true;
                }
            } else {
                //重设
                ZipBean newBean = getZipBean();
                newBean.setCurSize(0);
                newBean.setTotalSize(0);
                saveBean(newBean);
            }
        }
        log("zip文件不存在");
        return false;
    }

    /**
     * Empties unzipDir first so files from an older version do not mix with new ones. Every
     * failure deletes the zip, which makes the next check download it again.
     */
    private void extractZip() {
        try {
            //无需解压
            if (skipUnzip) {
                // With skipUnzip the downloaded zip itself is the end product, so the final status
                // is reported as success.
                notifyFailure(true);
                return;
            }
            FileUtils.deleteFile(new File(unzipDir));
            try {
                log("start unzip file size:" + getZipFile().length());
                File file = new File(unzipDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                boolean result = ZipFileUtil.unzip(zipPath, unzipDir);
                boolean deleteFlag = false;
                // The marker is written only after every entry was extracted, so its presence
                // means the directory is whole.
                if (result) {
                    //标识文件
                    deleteFlag = FileUtils.createOrExistsFile(markerPath);
                }
                if (result && deleteFlag) {
                    notifyFailure(true);
                    log("解压成功");
                    if (AppEnviron.isDebugBuild()) {
                        scanMedia("file://" + unzipDir);
                    }
                } else {
                    log("解压失败");
                    getZipFile().delete();
                    notifyFailure(false);
                }
            } catch (Exception e) {
                //unzip error
                e.printStackTrace();
                log("解压失败");
                getZipFile().delete();
                notifyFailure(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getZipFile().delete();
            notifyFailure(false);
        }
    }


    /**
     * The size check and the first notification run on the caller's thread. Extraction and
     * download are handed to the small thread pool.
     */
    private void startTask() {

        ZipBean bean = getZipBean();
        if (isZipComplete(bean)) {
            // This sets running to true. notifyFailure clears it right after, or when extraction
            // finishes on the pool thread.
            notifySuccess(true);
            //zip包已下载,查看是否存在标识文件
            if (skipUnzip || hasMarker()) {
                log("此版本已解压成功");
                //版本已解压到本地
                notifyFailure(true);
            } else {
                //文件已下载 确没有标识文件,解压
                log("zipFile is down complete Exist size :" + getZipFile().length());
                ThreadUtils.getSmallThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        log("有文件尚未解压，开始解压");
                        extractZip();
                    }
                });
            }
        } else {
            //写入文件 并且开始下载
            ThreadUtils.getSmallThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Any partial zip is deleted before downloading. getZipFile then recreates an
                    // empty file for the downloader.
                    log("需要下载文件，开始下载");
                    //删除旧的zip文件
                    getZipFile().delete();
                    String url = getDownloadUrl();

                    // A missing URL ends the task with a false download result, which also clears
                    // running.
                    if (TextUtils.isEmpty(url)) {
                        notifySuccess(false);
                    } else {
                        downLoader.download(getZipFile(), url);
                        //通知第一 做一次进度分发
                        if (zipFileAdapter != null) {
                            ZipBean bean = getZipBean();
                            zipFileAdapter.dispatchProgress(bean, bean.getCurSize(), bean.getTotalSize(), skipUnzip,false);
                        }
                    }
                }
            });
        }

    }

    private void log(String msg) {
        XiuLog.info(ZipFilesManager.class.getSimpleName(), new Object[]{logTag + " -- " + msg});
    }

    /**
     * Reports the download result through onResult, plus a progress event whose unzipSuccess is
     * whether the marker exists. The bean is re-read when the post runs, not when it is queued.
     */
    private void notifySuccess(final boolean flag) {
        // A true flag keeps running set, so the task stays guarded until notifyFailure clears it.
        running = flag;
        if (handler != null && zipFileAdapter != null)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (zipFileAdapter != null) {
                        ZipBean bean = ZipFilesManager.this.getZipBean();
                        zipFileAdapter.dispatchResult(flag, bean);
                        //进度分发
                        zipFileAdapter.dispatchProgress(bean, bean.getCurSize(), bean.getTotalSize(), skipUnzip,ZipFilesManager.this.hasMarker());
                    }
                }
            });
    }

    /**
     * Reports the final status through onFinished, plus a progress event that carries the same
     * result as unzipSuccess.
     */
    private void notifyFailure(final boolean result) {
        running = false;
        if (handler != null && zipFileAdapter != null)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (zipFileAdapter != null) {
                        ZipBean bean = ZipFilesManager.this.getZipBean();
                        zipFileAdapter.dispatchStatus(result, bean);
                        zipFileAdapter.dispatchProgress(bean, bean.getCurSize(), bean.getTotalSize(), skipUnzip,result);
                    }
                }
            });
    }

    /**
     * Whether extraction finished is read from the marker file, not from the table.
     */
    private boolean hasMarker() {
        return FileUtils.isFileExists(markerPath);
    }


    /**
     * Returns true only when a marker existed and was deleted. No marker or a failed delete gives
     * false.
     */
    private boolean deleteMarker() {
        boolean success = false;
        if (hasMarker()) {
            try {
                success = FileUtils.deleteFile(markerPath);
            } catch (Exception e) {
                e.printStackTrace();
                //删除失败 无需处理
                success = false;
            }
        }
        return success;
    }

    /**
     * Version 3, for example, gives CUSTOM_DB_PREFIX followed by 3.
     */
    public static String getCustomDbName(int version) {
        return CUSTOM_DB_PREFIX + version;
    }

    public static String getFaceuDbName(String version) {
        return FACEU_DB_PREFIX + version;
    }

    /**
     * The faceu name with the fixed version string "necessary".
     */
    public static String getNecessaryDbName() {
        return getFaceuDbName("necessary");
    }

    /**
     * Collects the constructor arguments. build throws IllegalStateException when a required one
     * is empty.
     */
    public static class Builder {
        String key;
        String tag;
        String zipPath;
        String unzipDir;
        String markerPath;
        boolean skipUnzip;
        String expectedMd5;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }


        public Builder setZipPath(String zipPath) {
            this.zipPath = zipPath;
            return this;
        }


        public Builder setUnzipDir(String unzipDir) {
            this.unzipDir = unzipDir;
            return this;
        }


        public Builder setMarkerPath(String markerPath) {
            this.markerPath = markerPath;
            return this;
        }

        /**
         * At their defaults, false and null, skipUnzip and expectedMd5 mean the zip is extracted
         * and no MD5 check runs.
         */
        public ZipFilesManager build() {
            return new ZipFilesManager(key, tag, zipPath, unzipDir, markerPath, skipUnzip, expectedMd5);
        }


    }

    public int getCurrentVersion() {
        ZipBean bean = getZipBean();
        return bean.getVersionCode();
    }

    /**
     * Every call reads the table by key. When no row exists, it deletes any row under key and
     * inserts a fresh bean with zero sizes, an empty URL and version 0.
     */
    public ZipBean getZipBean() {
        ZipBean bean = ZipBeanTable.getInstance().queryByZipName(key);
        if (bean == null) {
            bean = new ZipBean();
            bean.setZipName(key);
            bean.setCurSize(0);
            bean.setTotalSize(0);
            bean.setDownloadUrl("");
            bean.setVersionCode(0);
            ZipBeanTable.getInstance().deleteByZipName(key);
            ZipBeanTable.getInstance().insertZipBean(bean);
        }

        return bean;
    }

    /**
     * Never returns null, so callers can test the result with TextUtils.isEmpty or equals.
     */
    public String getDownloadUrl() {
        ZipBean bean = getZipBean();
        String url = bean.getDownloadUrl();
        if (url == null) {
            url = "";
        }
        return url;
    }


    /**
     * Clears running before applying, so the restart inside applyVersion is not blocked by the
     * task that is still reporting.
     */
    private int forceUpdate(int version, String url) {
        running = false;
        return applyVersion(version, url, true);
    }

    /**
     * Returns 0 for an empty url, otherwise the stored version. Every call ends with a
     * completeness check, even when nothing changed.
     */
    public int updateVersion(int version, String url) {
        return applyVersion(version, url, false);
    }


    private int applyVersion(int version, String url, boolean forceUpdate) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        ZipBean bean = getZipBean();
        // A stored version 2 with a new version 3 resets, as does a changed URL. The same version
        // and URL keep the downloaded zip and marker.
        if (forceUpdate || bean.getVersionCode() != version || !url.equals(bean.getDownloadUrl())) {
            log("重置zip表");
            bean.setVersionCode(version);
            bean.setDownloadUrl(url);
            //更新版本 或 download都重置
            ZipBeanTable.getInstance().deleteByZipName(key);
            ZipBeanTable.getInstance().updateZipBean(bean);
            //删除原来文件夹下的 zip和标记文件
            getZipFile().delete();
            deleteMarker();
        }
        //检测 检测版本是否已经完成
        checkVersionComplete();
        return bean.getVersionCode();
    }


    /**
     * Notifications are posted only when an adapter is set at the moment of the notify call.
     */
    public void setAdapter(OnZipFileAdapter adapter) {
        zipFileAdapter = adapter;
    }


    public int getVersion() {
        ZipBean bean = getZipBean();
        return bean.getVersionCode();
    }

    /**
     * Starts startTask only when no task is marked running. Otherwise it just logs.
     */
    public void checkVersionComplete() {
        log("检查当前有记录的版本是否已经完成");
        if (!running) {
            running = true;
            startTask();
        } else {
            log("正在执行。。。");
        }
    }

    /**
     * Drops pending posts and nulls the handler, so later results reach no adapter.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * The default callbacks do nothing, and postProgress posts a ZipFileProgressEvent to the
     * default EventBus. Subclasses override the public methods, and each one receives the data
     * given at construction.
     */
    public static class OnZipFileAdapter<T> implements OnZipFileListener<T> {
        private T data;

        public OnZipFileAdapter() {

        }

        public OnZipFileAdapter(T data) {
            this.data = data;
        }

        @Override
        public void onFinished(boolean result, ZipBean zipBean, T data) {
            /*do nothing*/
        }

        public void onResult(boolean result, ZipBean zipBean, T data) {
            /*do nothing*/
        }

        public void postProgress(long progress, long total, T data, ZipBean bean, boolean skipUnzip,boolean unzipSuccess) {
            EventBus.getDefault().post(new BusEvent.ZipFileProgressEvent(bean, progress, total, skipUnzip,unzipSuccess));
        }


        /**
         * ZipFilesManager calls these private dispatchers: results go to onResult, final status to
         * onFinished, and progress to postProgress.
         */
        private void dispatchResult(boolean result, ZipBean zipBean) {
            onResult(result, zipBean, data);
        }

        private void dispatchStatus(boolean result, ZipBean zipBean) {
            onFinished(result, zipBean, data);
        }

        private void dispatchProgress(ZipBean bean, long progress, long total, boolean skipUnzip,boolean unzipSuccess) {
            postProgress(progress, total, data, bean, skipUnzip,unzipSuccess);
        }
    }

}
