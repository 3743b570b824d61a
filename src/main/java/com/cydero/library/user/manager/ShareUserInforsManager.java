/*
 * Keeps one cached uid/sid pair and stores it as the comma-joined string "uid,sid" in
 * SharedPreferences and, when file storage is enabled, in a per-package file with a shared legacy
 * file as fallback. saveUserInfors updates the cached bean and writes it to both stores only if
 * WRITE_EXTERNAL_STORAGE is granted. getInforBean, getUid and getSid reload on every call while
 * READ_EXTERNAL_STORAGE is granted. Loading tries preferences, then the new file, then the old
 * file, and copies a file result back into the stores that missed it. All state sits in the
 * singleton's inforBean, which each successful or failed load replaces.
 */
package com.cydero.library.user.manager;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ActivityStatusManager;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.bean.UserInforShareBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享用户信息的管理器
 */
public class ShareUserInforsManager {
    private static final String TAG =ShareUserInforsManager.class.getSimpleName();
    //SharedPreferences中保存用户信息的key
    private static final String spName = AppEnviron.useDebugEnv ? "sp_share_user_infors_name_debug" : "sp_share_user_infors_name";

    //用户信息
    private UserInforShareBean inforBean = null;
    //是否允许读写SD卡文件，默认关闭
    private boolean enableFileStorage = false;

    public static ShareUserInforsManager getInstance() {
        // Lazily creates the single instance; the second null check inside the lock stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized(ShareUserInforsManager.class) {
                if (instance == null) {
                    instance = new ShareUserInforsManager();
                }
            }
        }
        return instance;
    }

    private static ShareUserInforsManager instance = null;

    /**
     * 私有化
     */
    private ShareUserInforsManager() {
        //输出文件存取的路径
        XiuLog.info(TAG,"getMediaStoreFileName:"+getMediaStoreFileName()+",getOldInfoFileName="+getOldInfoFileName()+",getNewInfoFileName="+getNewInfoFileName());
    }

    /**
     * 验证要保存的数据是否有效
     *
     * @return bean存在且uid与sid都有效的时候返回true
     */
    private boolean hasValidInfors() {
        // Both uid and sid must be non-empty; buildInforString and persistInfors write nothing
        // otherwise.
        return inforBean != null && !TextUtils.isEmpty(inforBean.getUid()) && !TextUtils.isEmpty(inforBean.getSid());
    }

    /**
     * 构建信息串,`uid,sid`
     *
     * @return String|""
     */
    private String buildInforString() {
        String info = "";
        if (hasValidInfors()) {
            // For uid "123" and sid "abc" this gives "123,abc"; the readers split on "," and
            // accept exactly two parts, so a value that itself contains a comma is read back as
            // invalid.
            info = inforBean.getUid() + "," + inforBean.getSid();
        }
        return info;
    }

    /**
     * 获取要操作的MediaStore文件名
     */
    private String getMediaStoreFileName(){
        return ApplicationUtil.getPackageName2(DobyApp.app()) + "." + (AppEnviron.useDebugEnv ? "d9mmc.png" : "9mmc.png");
    }

    /**
     * 获取要操作旧版本的数据文件名
     */
    private String getOldInfoFileName(){
        // This name has no package prefix, so every app using this path shares the same legacy
        // file.
        return AppFileManager.getInforDirPath()+File.separator+(AppEnviron.useDebugEnv ? "dmm.sys" : "mm.sys");
    }
    /**
     * 获取要操作新版本的数据文件名
     */
    private String getNewInfoFileName(){
        // Prefixed with the package name, so each app gets its own file in the same directory.
        return AppFileManager.getInforDirPath()+File.separator+ApplicationUtil.getPackageName2(DobyApp.app())+"."+(AppEnviron.useDebugEnv ? "dmm.sys" : "mm.sys");
    }

    /**
     * 获取要操作旧版本的数据文件
     * 不存在则创建文件
     */
    private File getOldInfoFile(){
        File oldInfoFile = new File(getOldInfoFileName());
        // The file is created empty when missing so the exists() check in the read and write
        // helpers passes; if creation fails the error is only printed, and the later read or write
        // returns false.
        if(!oldInfoFile.exists()){
            //文件不存在，创建文件
            try {
                oldInfoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return oldInfoFile;
    }
    /**
     * 获取要操作新版本的数据文件
     * 不存在则创建文件
     */
    private File getNewInfoFile(){
        File newInfoFile = new File(getNewInfoFileName());
        // Same create-if-missing rule as getOldInfoFile, applied to the per-package file.
        if(!newInfoFile.exists()){
            //文件不存在，创建文件
            try {
                newInfoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return newInfoFile;
    }

    /**
     * 检查写入权限，有权限时保存用户信息
     *
     * @param context 为null时使用当前顶部的Activity
     */
    private synchronized void checkWritePermission(Context context) {
        // A null context falls back to the top Activity; without the permission nothing is
        // persisted and the new pair lives only in memory.
        if (!PermissionUtil.lacksPermission(context == null ? ActivityStatusManager.getInstance().getTopActivity() : context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            persistInfors();
        }
    }

    /**
     * 将用户新信息持久到存储中
     */
    private synchronized void persistInfors() {
        // Any exception from either store is printed and swallowed, so callers never see a
        // failure.
        try {
            if (hasValidInfors()) {
                String infor = buildInforString();
                if (!TextUtils.isEmpty(infor)) {
                    // Preferences are written first and independently of the file result, so a
                    // file failure does not undo the preference write.
                    saveInforsToMediaStore(infor);
                    saveInforsToFile(infor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将用户信息保存到新版本的数据文件中，失败则保存到旧版本的数据文件中
     *
     * @param infor 要保存的信息
     * @return 返回是否保存成功
     */
    private boolean saveInforsToFile(String infor) {
        boolean result = false;
        // The old file is tried only when the new file write returns false; result is true if
        // either file took the string.
        try {
            //判断是否有存储卡
            if (SDCardUtils.isSDCardEnableWithFreeSpace() && infor != null) {
                //优先保存到新文件中
                if (!writeInforsToFile(getNewInfoFile(), infor)) {
                    //在保存到旧文件中
                    result = writeInforsToFile(getOldInfoFile(), infor);
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将用户信息保存到制定文件中
     * @param inforFile 目标文件
     * @param infor 要保存的信息
     * @return 返回是否保存成功
     */
    private boolean writeInforsToFile(File inforFile,String infor){
        boolean result = false;
        // While enableFileStorage is false this returns false without touching the file, so
        // saveInforsToFile then fails on both files.
        if(this.enableFileStorage && inforFile != null && inforFile.exists() && infor != null ) {
            FileOutputStream fos = null;
            try {
                // Opening without append truncates the file, so it holds only the latest pair.
                fos = new FileOutputStream(inforFile);
                // getBytes() uses the platform default charset, the same one new String(bytes)
                // uses in readInforsFromFile.
                fos.write(infor.getBytes());
                result = true;
                XiuLog.info(TAG, "saveInfors2File success: " + infor+",file="+inforFile);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 将用户信息保存到SharedPreferences中
     *
     * @param infor 要保存的信息
     * @return 返回是否保存成功
     */
    private boolean saveInforsToMediaStore(String infor) {
        boolean result = false;
        try {
            // Despite the method name, the pair goes to SharedPreferences under spName.
            SharePreUtils.putString(spName, infor);

            // True whenever putString returned without throwing.
            result = true;
            XiuLog.info(TAG, "saveInfors2MediaStore: " + infor + ",result=" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查读取权限，有权限时加载用户信息
     *
     * @param context 为null时使用当前顶部的Activity
     */
    private synchronized void checkReadPermission(Context context) {
        // Without the permission nothing is reloaded and the cached bean is returned as is.
        if (!PermissionUtil.lacksPermission(context == null ? ActivityStatusManager.getInstance().getTopActivity() : context, "android.permission.READ_EXTERNAL_STORAGE")) {
            loadInfors();
        }
    }

    /**
     * 加载用户信息
     */
    private synchronized void loadInfors() {
        // Order is preferences, then new file, then old file; a file hit is copied back to
        // preferences so the next load stops at the first step.
        try {
            //已经读取了手机存储权限，尝试从MediaStore中读取用户数据
            if (!readInforsFromMediaStore()) {
                XiuLog.info(TAG, "readInforsFromMediaStore fail");
                //读取失败则尝试从文件中加载
                if (tryReadInforsFromFile() && hasValidInfors()) {
                    XiuLog.info(TAG, "readInforsFromFile success and save it to MediaStore");
                    saveInforsToMediaStore(buildInforString());
                } else {
                    // When no source yields a valid pair the cached bean is replaced by an empty
                    // one, dropping any uid/sid set earlier in memory.
                    inforBean = new UserInforShareBean();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从SharedPreferences中读取uid,sid
     *
     * @return 读取到有效信息时返回true
     */
    private boolean readInforsFromMediaStore() {
        boolean result = false;
        String infor = SharePreUtils.getString4(spName, "");
        XiuLog.info(TAG, "readInforsFromMediaStore info=" + infor);
        // An empty stored string leaves inforBean untouched and returns false.
        if (!TextUtils.isEmpty(infor)) {
            inforBean = new UserInforShareBean();
            // "12,ab" splits to two parts and is accepted; "12," splits to ["12"] because split
            // drops trailing empty strings, so it is rejected, yet inforBean has already been
            // replaced by an empty bean.
            String[] info = infor.split(",");
            if (info.length == 2) {
                inforBean.setUid(info[0]);
                inforBean.setSid(info[1]);
                result = true;
            }
        }
        return result;
    }

    /**
     * 尝试从SD卡目录下读取用户信息
     *
     * @return true if read infor from new or old file success
     * false if no valid infor to read.
     */
    private boolean tryReadInforsFromFile() {
        //判断是否有SD卡或者存储空间
        if(!SDCardUtils.isSDCardEnableWithFreeSpace()){
            return false;
        }
        // A pair found only in the old file is copied to the new file; that write's result is
        // ignored and true is still returned.
        if(!readInforsFromFile(getNewInfoFile())){
            //新文件读取失败,读取旧文件中用户信息
            if(readInforsFromFile(getOldInfoFile()) && hasValidInfors()){
                //再保存到新文件中
                writeInforsToFile(getNewInfoFile(),buildInforString());
                return true;
            }
            //新文件旧文件都读取失败
            return false;
        }
        //成功读取新文件中用户信息
        return true;
    }

    /**
     * 从SD卡目录下读取用户指定文件中的信息
     *
     * @return true if read infor from file success
     * false if no valid infor to read.
     */
    private boolean readInforsFromFile(File inforFile) {
        boolean result = false;
        if(this.enableFileStorage && inforFile != null && inforFile.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(inforFile);
                // available() is taken as the whole file size and read in one call.
                byte[] bytes = new byte[fis.available()];
                // For an empty file the zero-length read returns 0, not -1, so parsing continues;
                // "" splits to [""], length 1, and the result is false.
                if (fis.read(bytes) != -1) {
                    String info = new String(bytes);
                    XiuLog.info(TAG, "readInforsFromFile content=" + info+",file="+inforFile);
                    // The bean is replaced before parsing, so malformed content leaves an empty
                    // bean behind.
                    inforBean = new UserInforShareBean();
                    String[] infoStr = info.split(",");
                    if (infoStr.length == 2) {
                        inforBean.setUid(infoStr[0]);
                        inforBean.setSid(infoStr[1]);
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Any read error also leaves an empty bean, matching the malformed-content case.
                inforBean = new UserInforShareBean();
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * 外部调用使用
     *
     * @param context 上下文
     * @return bean or default bean
     * @see #loadInfors()
     */
    public UserInforShareBean getInforBean(Context context) {
        // Guarantees a non-null bean even when read permission is missing and no load runs.
        if (inforBean == null) {
            inforBean = new UserInforShareBean();
        }
        //检查是否有权限,如果没有权限处理uid=sid='';
        checkReadPermission(context);

        XiuLog.info(TAG, "read mInforBean: " + inforBean.getUid() + "-- " + inforBean.getSid());

        // Returns the shared cached instance, so a caller that changes it changes what later calls
        // see.
        return inforBean;
    }

    /**
     * 外部调用使用
     *
     * @param context 安全的Context对象
     * @return sid or ""
     * @see #loadInfors()
     */
    public String getSid(Context context) {
        UserInforShareBean inforBean = getInforBean(context);
        if (inforBean != null) {
            return inforBean.getSid();
        }
        return "";
    }

    /**
     * 外部调用使用
     *
     * @param context 安全的Context对象
     * @return uid or ""
     * @see #loadInfors()
     */
    public String getUid(Context context) {
        UserInforShareBean inforBean = getInforBean(context);
        if (inforBean != null) {
            return inforBean.getUid();
        }
        return "";
    }

    /**
     * 设置并保存用户信息
     *
     * @param context 安全的Context对象
     * @param uid     用户uid
     * @param sid     用户sid
     */
    public void saveUserInfors(Context context, String uid, String sid) {
        // An empty uid or sid is ignored and the cached pair stays as it was.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(sid)) return;
        if (inforBean == null) {
            inforBean = new UserInforShareBean();
        }
        inforBean.setUid(uid);
        inforBean.setSid(sid);

        // The bean is already updated in memory here, so without write permission the pair is kept
        // only until a later load with read permission replaces it.
        checkWritePermission(context);

        XiuLog.info(TAG, "save mInforBean: " + inforBean.getUid() + "-- " + inforBean.getSid());
    }
}
