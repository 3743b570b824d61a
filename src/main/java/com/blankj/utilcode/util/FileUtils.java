/*
 * Wraps java.io.File operations so each returns a boolean or a string instead of throwing. Paths
 * go through getFile, and each public method that takes a path or a File treats a null file as
 * failure. Writing creates missing parents first, and deletion removes children before their
 * directory. Reading and MD5 stream the file in 8 KB chunks, and closeQuietly closes streams in
 * finally.
 */
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Description: 文件相关
 */
public class FileUtils {

    /**
     * 写字符串到文件（覆盖），按需创建文件
     */
    public static boolean writeFileFromString(String filePath, String content) {
        File file = getFile(filePath);
        // Null content is refused before anything is created; a path that names an existing
        // directory fails in createOrExistsFile.
        if (content == null || !createOrExistsFile(file)) {
            return false;
        }
        OutputStream os = null;
        try {
            // append is false, so the file is truncated and then holds exactly the new content,
            // written as UTF-8.
            os = new FileOutputStream(file, false);
            os.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * 文件是否存在
     */
    public static boolean isFileExists(String filePath) {
        File file = getFile(filePath);
        return file != null && file.exists();
    }

    /**
     * 是否是目录
     */
    public static boolean isDir(String filePath) {
        File file = getFile(filePath);
        return file != null && file.isDirectory();
    }

    /**
     * 文件不存在时创建（含父目录）；已存在时看是否是文件
     */
    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFile(filePath));
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        // An existing path succeeds only if it is a regular file, so a directory at that path
        // returns false.
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        // Missing parent directories are created; if mkdirs fails, the method stops here with
        // false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile returns false if the file appeared between the exists check and this
            // call.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除文件（不删目录）；不存在时视为成功
     */
    public static boolean deleteFile(String filePath) {
        return deleteFile(getFile(filePath));
    }

    public static boolean deleteFile(File file) {
        // && binds tighter than ||, so this reads !exists || (isFile && delete). A missing file
        // therefore succeeds, and an existing directory fails without being touched.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * 删除目录及其内容；不存在时视为成功，不是目录时失败
     */
    public static boolean deleteDir(String dirPath) {
        File dir = getFile(dirPath);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        // An existing path that is not a directory fails rather than being deleted.
        return dir.isDirectory() && deleteFileOrDir(dir);
    }

    /**
     * 删除文件或目录（连同内容）；不存在时视为成功
     */
    public static boolean deleteFileOrDir(String filePath) {
        return deleteFileOrDir(getFile(filePath));
    }

    public static boolean deleteFileOrDir(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Children go first because delete fails on a non-empty directory.
            return deleteAllInDir(file) && file.delete();
        }
        return file.delete();
    }

    /**
     * 清空目录中的内容，保留目录本身
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean result = true;
        // listFiles returns null on an I/O error; that case is treated as an empty directory and
        // reports success.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Deletion keeps going after a failure so as much as possible is removed, but any
                // single failure makes the result false.
                if (!deleteFileOrDir(file)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 读文件内容为字符串，失败时为 ""
     */
    public static String readFile2String(String filePath) {
        File file = getFile(filePath);
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // The content is decoded as UTF-8 and, unlike AssetsUtils.readAssets2String, not
            // trimmed.
            return os.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * 文件的 MD5（小写十六进制），失败时为 ""
     */
    public static String getFileMD5ToString(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream is = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                // The file is fed to the digest chunk by chunk, so it is never held in memory
                // whole.
                md.update(buffer, 0, len);
            }
            return EncryptUtils.bytes2Hex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(is);
        }
    }

    private static File getFile(String filePath) {
        // TextUtils.isEmpty covers both null and "", so isFileExists("") is false.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        // Close errors are swallowed so they do not replace the method's result.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
