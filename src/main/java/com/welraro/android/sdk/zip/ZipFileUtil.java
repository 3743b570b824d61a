/*
 * Extracts a zip archive on disk into a target directory one entry at a time, creating folders as
 * needed and streaming each file's bytes out of the ZipInputStream. unzip resolves the target's
 * canonical path once and passes it to checkEntryPath for every entry, so any entry that resolves
 * outside that directory aborts the whole extraction. Failures inside the extraction, including a
 * missing archive, come back as false rather than being thrown.
 */
package com.welraro.android.sdk.zip;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 类功能：解压文件工具类
 */

public class ZipFileUtil {


    /**
     * 解压文件，成功返回 true
     */
    public static boolean unzip(String zipFileString, String outPathString)
            throws IOException {
        // Declared outside the try so that both the error path and the normal path below can close
        // it.
        ZipInputStream inZip = null;
        ApplicationUtil.warnIfStorageLow(DobyApp.app());
        try {
            File file = new File(zipFileString);
            if (!file.exists()) {
                return false;
            }
            File outFile = new File(outPathString);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
            // The canonical form resolves symlinks and ".." segments, so each entry can be
            // compared with it as a plain string prefix.
            String outDirPath = outFile.getCanonicalPath();
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // Directory entry names end in a separator, which the next step cuts off before
                // the folder is created.
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator
                            + szName);
                    checkEntryPath(folder, outDirPath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } else {
                    File file2 = new File(outPathString + File.separator
                            + szName);
                    checkEntryPath(file2, outDirPath);
                    // The parent directory comes from cutting the absolute path at its last
                    // separator, so out/a/b.txt gives out/a. It is created first so the file can
                    // be opened.
                    String path = file2.getAbsolutePath().substring(0,
                            file2.getAbsolutePath().lastIndexOf(File.separator));
                    File tempFile = new File(path);
                    if (!tempFile.exists()) {
                        tempFile.mkdirs();
                    }
                    file2.createNewFile();
                    // get the output stream of the file
                    FileOutputStream out = new FileOutputStream(file2);
                    try {
                        int len;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each loop copies exactly one file.
                        byte[] buffer = new byte[1024];
                        // read (len) bytes into buffer
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
        // Reached only after every entry was written. A failing close here still reports false.
        try {
            if (inZip != null) {
                inZip.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    // 防止压缩包条目通过 "../" 写到目标目录之外
    private static void checkEntryPath(File target, String outDirPath) throws IOException {
        // With outDirPath /data/out, an entry ../x resolves to /data/x and is rejected. Appending
        // the separator also rejects a sibling such as /data/outside, which a bare startsWith
        // would accept.
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(outDirPath) && !targetPath.startsWith(outDirPath + File.separator)) {
            throw new IOException("zip entry outside target dir: " + target.getPath());
        }
    }

}
