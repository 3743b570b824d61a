/*
 * Builds absolute paths under the app's internal files directory for car, gift, necessary-resource
 * and custom-gift zips, and for the folders they are extracted into. Most getters create their
 * directory as a side effect, so calling one is enough to make the folder exist. Marker files
 * named mmTag.aa or mmCarTag_v2.aa show that an extraction finished. The checks look for these
 * markers, and creating the car marker is what marks the car zip as done. A lazily created
 * singleton holds the base path, and there are also helpers to test whether a file exists and to
 * delete a directory tree.
 */
package com.cydero.m95xiu.live2.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.db.bean.ZipBean;
import com.welraro.android.sdk.db.table.ZipBeanTable;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.zip.ZipFilesManager;

import java.io.File;
import java.io.IOException;

public class LiveFileManager2 {
    private final String tag = LiveFileManager2.class.getSimpleName();

    /**
     * The field is volatile so that a thread which sees a non-null instance also sees the basePath
     * the constructor wrote.
     */
    private static volatile LiveFileManager2 instance = null;

    private static final String gameZipDir = "/gameZip" + (AppEnviron.useDebugEnv ? "Debug" : "");
    private static final String gameUnzipDir = "/gameUnzip" + (AppEnviron.useDebugEnv ? "Debug" : "");
    private static final String dragonDir = gameUnzipDir + "/dragon";
    private static final String fruitDir = gameUnzipDir + "/fruit";
    private static final String guessDir = gameUnzipDir + "/guess";

    /**
     * Set once in the constructor to the absolute internal files directory. Every path this class
     * returns begins with it.
     */
    private String basePath = "";

    public static LiveFileManager2 getInstance() {
        if (instance == null) {
            synchronized (LiveFileManager2.class) {
                // Checked a second time inside the lock, so two threads racing past the first
                // check still create only one instance.
                if (instance == null)
                    instance = new LiveFileManager2();
            }
        }
        return instance;
    }

    private LiveFileManager2() {
        // DobyApp.app() must already return the application the first time getInstance is called.
        basePath = DobyApp.app().getFilesDir().getAbsolutePath();
        XiuLog.info(tag, basePath);
    }

    /**
     * 创建座驾相关Zip(MP4)文件夹
     */
    private String getCarZipDir() {
        String dir = basePath + "/carZip";
        File destFile = new File(dir);
        // The result of mkdirs is ignored, so the path is returned even if the directory could not
        // be created.
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        return dir;
    }

    /**
     * 获取座驾Zip文件保存位置
     */
    public String getCarZipPath() {
        // The result has the form <files>/carZip/car_v2.zip. Only the folder is created, not the
        // zip.
        return getCarZipDir() + File.separator + "car_v2.zip";
    }

    /**
     * 创建座驾相关Zip解压文件夹
     */
    public String getCarUnzipDir() {
        String dir = basePath + "/carUnzip";
        File destFile = new File(dir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        return dir;
    }

    public boolean isCarTagUnzipped() {
        // fileExists needs a regular file, so a directory with this name counts as not extracted.
        // This call also creates carUnzip.
        String tagPath = getCarUnzipDir() + "/cars/mmCarTag_v2.aa";
        boolean isExist = fileExists(tagPath);
        XiuLog.info("car_test", "座驾解压tag" + isExist);
        return isExist;
    }

    /**
     * Returns true only when the tag was newly created in the cars directory, which is made if
     * missing. If the tag already exists, nothing is created and false is returned.
     */
    public boolean createCarTagFile() {
        String path = getCarUnzipDir() + "/cars";
        File dir = new File(path);
        if (dir.exists() || dir.mkdirs()) {
            if (!dir.exists())
                dir.mkdirs();
            File tagFile = new File(path + "/mmCarTag_v2.aa");
            if (!tagFile.exists()) {
                try {
                    tagFile.createNewFile();
                    XiuLog.info("car_test", "座驾创建解压tag成功");
                    return true;
                } catch (IOException e) {
                    XiuLog.info("car_test", "座驾创建解压tag失败io");
                    e.printStackTrace();
                    return false;
                }
            }
        }
        // Reached when the tag already exists or when the cars directory can neither be found nor
        // created.
        XiuLog.info("car_test", "座驾创建解压tag失败");
        return false;
    }

    /**
     * 创建礼物相关Zip(MP4)文件夹
     */
    public String getGiftZipDir() {
        String dir = basePath + "/giftZip";
        File destFile = new File(dir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        return dir;
    }

    /**
     * 创建礼物相关Zip解压文件夹
     */
    public String getGiftUnzipDir() {
        String dir = basePath + "/giftUnzip";
        File destFile = new File(dir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        return dir;
    }

    /**
     * 获取礼物Zip文件保存位置
     */
    public String getGiftZipPath() {
        return getGiftZipDir() + File.separator + "gifts.zip";
    }

    public boolean isGiftTagExtracted() {
        // The gift extraction is treated as complete only when <files>/giftUnzip/gifts/mmTag.aa is
        // a regular file.
        String tagPath = getGiftUnzipDir() + "/gifts/mmTag.aa";
        boolean isExist = fileExists(tagPath);
        XiuLog.info("xxxx", "gift >>> " + "解压成功礼物Zip的标记文件   是否存在：" + isExist);
        return isExist;
    }

    public String getGiftTagPath() {
        String path = getGiftUnzipDir() + "/gifts/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path already ends in "/", so the string contains "//mmTag.aa". java.io.File
        // collapses the repeated separator, so it names the same file isGiftTagExtracted checks,
        // but a plain string comparison with that path would not match.
        return path + "/mmTag.aa";
    }

    /**
     * 生成礼物动画各帧的id
     */
    public String[] getLiveGiftIds(int giftId, int countInAnimation) {
        // For giftId 12 and countInAnimation 3 this gives live_gift_id_12_1, live_gift_id_12_2 and
        // live_gift_id_12_3. A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        String[] idList = new String[countInAnimation];
        for (int i = 1; i <= countInAnimation; i++)
            idList[i - 1] = "live_gift_id_" + giftId + "_" + i;
        return idList;
    }

    /**
     * 读取礼物目录下的png图片
     */
    public Bitmap loadGiftBitmap(int giftId, String idSuffix) {
        String giftSuffix = idSuffix + ".png";
        // The form is <files>/giftUnzip/gifts/<giftId>/<idSuffix>.png. BitmapFactory.decodeFile
        // returns null when the file is missing or cannot be decoded, and that null goes straight
        // back to the caller.
        String filePath = getGiftUnzipDir() + File.separator + "gifts" + File.separator + giftId + File.separator + giftSuffix;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap;
    }

    private String getFestivalDir() {
        // The trailing separator lets callers add the ID directly. Neither festival method creates
        // the festival folders.
        return getGiftUnzipDir() + File.separator + "gifts" + File.separator + "festival" + File.separator;
    }

    public File getFestivalJsonFile(int ID) {
        // For ID 7 this resolves to .../gifts/festival/7/7.json.
        String config = getFestivalDir().concat(ID + "").concat(File.separator).concat(ID + ".json");
        return new File(config);
    }

    public File getFestivalFolder(int ID) {
        String dir = getFestivalDir().concat(ID + "");
        return new File(dir);
    }

    /**
     * 获取必需的解压目录
     */
    public String getNecessaryUnzipDir() {
        // getFaceuDir creates <files>/faceu, and the mkdirs here adds necessary/unzip below it.
        String path = getFaceuDir() + "/necessary/unzip";
        File destFile = new File(path);
        if (!destFile.exists())
            destFile.mkdirs();
        return path;
    }

    public String getNecessaryTagPath() {
        String path = getNecessaryUnzipDir() + "/mmTag.aa";
        return path;
    }

    /**
     * Anchors always count as having the files. Anyone else needs a download record with a
     * non-zero size, current size equal to total size, and the tag path must pass FileUtils.isFileExists.
     */
    public static boolean hasNecessaryFiles() {
        ZipBean bean = ZipBeanTable.getInstance().queryByZipName(ZipFilesManager.getNecessaryDbName());
        // The database query runs even for an active anchor. getInstance() is reached only after
        // the record checks pass, so a record with curSize 500 and totalSize 500 still needs the
        // tag file. A curSize of 0 fails at once.
        return AnchorDispatcher.getInstance().isActive() || (bean != null && bean.getCurSize() != 0 && bean.getCurSize() == bean.getTotalSize() && FileUtils.isFileExists(getInstance().getNecessaryTagPath()));
    }

    /**
     * 获取faceu文件夹目录
     */
    private String getFaceuDir() {
        String dir = basePath + "/faceu";
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        return dir;
    }


    /**
     * 获取自定义礼物zip保存目录
     */
    private String getCustomZipRoot() {
        String dir = basePath + "/customZip";
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        return dir;
    }

    /**
     * 获取自定义礼物解压目录
     */
    private String getCustomUnzipRoot() {
        String dir = basePath + "/customUnzip";
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        return dir;
    }

    /**
     * 获取自定义礼物zip保存路径
     */
    public String getCustomZipPath(int customId) {
        // For customId 5 this creates <files>/customZip/5 and returns <files>/customZip/5/5.zip.
        // The zip itself is not created.
        String dir = getCustomZipRoot() + File.separator + customId;
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        String path = dir + File.separator + customId + ".zip";
        return path;
    }

    /**
     * 获取自定义礼物解压目录
     */
    public String getCustomUnzipDir(int customId) {
        String dir = getCustomUnzipRoot() + File.separator + customId;
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        return dir;
    }

    /**
     * 获取自定义礼物解压Tag路径
     */
    public String getCustomTagPath(int customId) {
        // The tag sits inside the gift folder, not the unzip root. For id 5 that is
        // customUnzip/5/gifts/5/mmTag.aa, and building this path creates those directories.
        String path = getCustomGiftDir(customId) + "/mmTag.aa";
        return path;
    }

    /**
     * 获取自定义礼物文件夹目录
     */
    public String getCustomGiftDir(int customId) {
        String baseDir = getCustomUnzipDir(customId);
        String dir = baseDir + "/gifts/" + customId;
        File file = new File(dir);
        if (!file.exists())
            file.mkdirs();
        return dir;
    }

    /**
     * 获取自定义礼物JSON路径
     */
    public String getCustomGiftJsonPath(int customId) {
        // For id 5 this gives customUnzip/5/gifts/5/5.json.
        return getCustomGiftDir(customId) + File.separator + customId + ".json";
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径（包含文件名）
     * @return true 存在 false 不存在
     */
    public boolean fileExists(String filePath) {
        // A null or empty path returns false. So does a path that names a directory.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return (file.exists() && file.isFile());
        }
        return false;
    }

    /**
     * 遍历删除目录下所有文件，包括子目录下所有文件
     *
     * @param file 目录或文件
     * @return true 成功 false 失败
     */
    public boolean deleteRecursively(File file) {
        if (file == null || !file.exists())
            return false;
        if (file.isFile())
            return file.delete();
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, and that case is handled like an empty
            // directory.
            File[] entries = file.listFiles();
            if (entries == null || entries.length == 0)
                return file.delete();
            if (entries != null) {
                // Results from the child deletions are ignored. If any child remains, the final
                // delete of the directory fails and the method returns false.
                for (File entry : entries) {
                    // recursive delete
                    if (entry != null)
                        deleteRecursively(entry);
                }
            }
            return file.delete();
        }
        // Reached only for an entry that exists but is neither a regular file nor a directory.
        return false;
    }
}
