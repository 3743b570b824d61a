/*
 * Produces a per-install device identifier string. getImei returns "" unless the dispatcher
 * reports offline. Otherwise local-imei flavors read a stored UUID, and other flavors use
 * Properties.getFlavorProperty, falling back to createImei. The UUID is kept in a file under the
 * info directory and in the "<package>_uu" preferences, with an ignore flag that makes readImei
 * skip the file after a failed file write. writeImei creates and saves that UUID and fills
 * imeiCache, so readImei can return "" before it runs. readImei and writeImei are synchronized on
 * the class because they share imeiCache.
 */
package com.welraro.android.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.ta.utdid2.device.UTDevice;

import java.io.File;

public class ImeiCreator {
    private static final String tag = ImeiCreator.class.getSimpleName();

    /**
     * Built at class load from the info directory, the package name and ".imei.sys". DobyApp.app()
     * must already be set by then.
     */
    private static final String imeiFilePath = AppFileManager.getInforDirPath() + File.separator + ApplicationUtil.getPackageName2(DobyApp.app()) + ".imei.sys";

    private static final String spName = DobyApp.app().getPackageName() + "_uu";
    static {
        XiuLog.info(tag, new Object[]{"IMEI_FILE_NAME=" + imeiFilePath});
    }

    /**
     * Only writeImei assigns this. Until then readImei falls through to storage on every call.
     */
    private static String imeiCache;
    public static String getImei() {
        if (!RP.Dispatchers.getDispatcher().isOffline()) {
            return "";
        }

        if (AppFlavor.getInstance().isLocalImei()) {
            // This branch returns the stored value unchanged, without the 15-character trim
            // applied below.
            return readImei();
        }

        String imei = "";
        try {
            imei = Properties.getFlavorProperty(DobyApp.app());
            if (TextUtils.isEmpty(imei)) {
                // An empty value is turned into an exception so it takes the createImei fallback.
                throw new IllegalStateException("imei's length can't be 0");
            }
            XiuLog.info(tag, new Object[]{"getAndroidId_success:" + imei});
        } catch (Exception ex) {
            ex.printStackTrace();
            imei = createImei(DobyApp.app());
        }
        // Example: a 32-character value is cut to its first 15 characters.
        imei = trimImei(imei);
        return imei;
    }

    /**
     * The file is preferred unless the ignore flag is set. A value counts only if its length
     * equals a fresh EncryptUtils.getRandomUUID() value. Otherwise it returns "".
     */
    private static synchronized String readImei() {
        XiuLog.info(tag, new Object[]{"读取imei，尝试读取IMEI=" + imeiCache});

        if (!TextUtils.isEmpty(imeiCache)) return imeiCache;
        String result = readImeiFromFile();

        XiuLog.info(tag, new Object[]{"readFromFile，imei=" + result + ",isIgnoreFile=" + isIgnoreFile()});

        // 未忽略文件且文件内容有效时使用文件内容，否则读取sp
        if (!isIgnoreFile() && isValidImei(result)) {
            return result;
        }
        result = readImeiFromSp();
        // The preferences copy is used when the file is ignored or invalid. If that copy is
        // invalid too, the result is "".
        if (isValidImei(result)) return result;
        return "";
    }

    public static synchronized void writeImei() {
        imeiCache = readImei();
        XiuLog.info(tag, new Object[]{"写入imei，授权已执行,imei=" + imeiCache});
        // Nothing valid is stored yet, so a new UUID is generated. A successful file write stores
        // it only in the file. A failed write sets the ignore flag and stores it in preferences
        // instead.
        if (TextUtils.isEmpty(imeiCache)) {
            imeiCache = EncryptUtils.getRandomUUID();
            boolean writeFileOK = writeImeiFile(imeiCache);
            if (!writeFileOK) {
                setIgnoreFile(true);
                writeImeiToSp(imeiCache);
            }
        } else {
            // If the preferences hold the same value, it is written back to the file and the
            // ignore flag is cleared, so readImei prefers the file again. If they differ, nothing
            // is written.
            boolean checkSpOK = imeiCache.equals(readImeiFromSp());
            if (checkSpOK) {
                boolean writeFileOK = writeImeiFile(imeiCache);
                if (writeFileOK)
                setIgnoreFile(false);
            }
        }
    }

    private static void setIgnoreFile(boolean value) {
        XiuLog.info(tag, new Object[]{"setIgnorFile，value=" + value});
        SharePreUtils.putBoolean(spName, "imei_sp_key_ignore", value);
    }

    private static boolean isIgnoreFile() {
        // Defaults to false, so the file is preferred until a write fails.
        boolean result = SharePreUtils.getBoolean4(spName, "imei_sp_key_ignore", false);
        XiuLog.info(tag, new Object[]{"isIgnoreFile，isIgnoreFile=" + result});
        return result;
    }

    private static boolean writeImeiFile(String imei) {
        boolean r = false;
        try {
            // Returns false on a failed write and also on an exception. writeImei then falls back
            // to preferences.
            r = FileUtils.writeFileFromString(imeiFilePath, imei);
            XiuLog.info(tag, new Object[]{"writeFile, r=" + r});
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return r;
    }
    private static void writeImeiToSp(String imei) {
        XiuLog.info(tag, new Object[]{"writeSp execute"});
        SharePreUtils.putString(spName, "imei_createimei", imei);
    }
    private static String readImeiFromFile() {
        String result = "";
        try {
            result = FileUtils.readFile2String(imeiFilePath);
            XiuLog.info(tag, new Object[]{"readFromFile, imei=" + result});
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    private static String readImeiFromSp() {
        String result = SharePreUtils.getString5(spName, "imei_createimei", "");
        XiuLog.info(tag, new Object[]{"readFromSp, imei=" + result});
        return result;
    }
    private static boolean isValidImei(String imei) {
        // Length is compared with a newly generated UUID. Example: a UUID of the same format
        // passes, while a 15-character trimmed value fails unless the UUID is that short.
        return !TextUtils.isEmpty(imei) && (imei.length() == EncryptUtils.getRandomUUID().length());
    }
    private static String trimImei(String imei) {
        // Null or empty values become "". Values of 15 characters or fewer are returned as they
        // are.
        if (TextUtils.isEmpty(imei)) return "";
        if (imei.length() > 15) {
            return imei.substring(0, 15);
        }
        return imei;
    }
    /**
     * Sources in order: saved preference, UTDevice, a hash of Build fields, then EncryptUtils.getRandomUUID().
     * The result is saved, so later calls return at the first step. Exceptions are swallowed and
     * whatever was assigned is returned.
     */
    public static String createImei(Context context) {

        String imei = "";

        XiuLog.info(tag, new Object[]{"start createImei"});

        try {
            // Uses the same key that writeImeiToSp writes, so a UUID stored there is returned here
            // untrimmed.
            imei = SharePreUtils.getString5(spName, "imei_createimei", "");
            XiuLog.info(tag, new Object[]{"from share preference, imei=" + imei});
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            try {
                // The character class keeps only ASCII letters, digits and parentheses. A failure
                // is reported through Umeng, and the null that results sends control to the
                // Build-based fallback.
                imei = UTDevice.a(context).replaceAll("[^(a-zA-Z0-9)]", "");
                XiuLog.info(tag, new Object[]{"from UTDevice, imei=" + imei});
            } catch (Exception ex) {
                ex.printStackTrace();
                imei = null;
                UmengSDKUtil.reportCustomError("UTDevice.getUtdid exception:" + ex.getMessage());
            }
            if (TextUtils.isEmpty(imei)) {
                StringBuilder strbu = new StringBuilder(Build.BOARD);
                strbu.append(Build.CPU_ABI);
                strbu.append(Build.DEVICE);
                strbu.append(Build.DISPLAY);
                strbu.append(Build.HOST);
                strbu.append(Build.ID);
                strbu.append(Build.MANUFACTURER);
                strbu.append(Build.MODEL);
                strbu.append(Build.PRODUCT);
                strbu.append(Build.TAGS);
                strbu.append(Build.TYPE);
                strbu.append(Build.USER);
                strbu.append(Build.HARDWARE);
                try {
                    // getSerial is used only when both the target and the device are at SDK 28 or
                    // higher. Any exception it throws is caught, and the serial is then left out
                    // of the hash input.
                    if (AppEnviron.isQualifiedSdk()) {
                        strbu.append(Build.getSerial());
                    } else {
                        strbu.append(Build.SERIAL);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The MD5 hex digest has 32 characters. Taking indices 8 through 22 yields exactly
                // 15 characters.
                imei = EncryptUtils.digestToHex("MD5", strbu.toString()).substring(8, 23);
                XiuLog.info(tag, new Object[]{"from Build, imei=" + imei});
            }
            if (TextUtils.isEmpty(imei)) {
                imei = EncryptUtils.getRandomUUID();
                XiuLog.info(tag, new Object[]{"from EncryptUtils.UUID, imei=" + imei});
            }
            // Trimming also shortens the UUID fallback to 15 characters before it is stored.
            imei = trimImei(imei);
            XiuLog.info(tag, new Object[]{"putString, imei=" + imei});
            // Once stored, the value makes later calls return at the preference check.
            SharePreUtils.putString(spName, "imei_createimei", imei);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imei;
    }
}
