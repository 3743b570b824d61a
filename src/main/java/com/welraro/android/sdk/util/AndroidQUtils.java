/*
 * Collects static helpers for scoped-storage media handling on Android Q and later. An IMediaStore
 * adapter names the MediaStore table, columns, folder and extension to use. MediaStoreAssist looks
 * up and inserts rows by display name through that adapter, and getFileFromUri copies content URIs
 * into the external cache as real files. FileAssist picks storage and cache folders, falling back
 * to internal storage. The media and URI helpers return null or false before Q, while FileAssist
 * runs on any version.
 */
package com.welraro.android.sdk.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Android Q功能适配相关类
 */
public class AndroidQUtils {
    /**
     * 判断是否是 AndroidQ 及以上
     **/
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Describes one MediaStore collection so that MediaStoreAssist never names image columns
     * itself; the value of getDirectory becomes the first segment of RELATIVE_PATH when a row is
     * inserted.
     */
    public interface IMediaStore {

        Uri getContentUri();

        // Environment.DIRECTORY_XXXX
        String getDirectory();

        String getFileExtension();

        String getDisplayNameColumn();

        String getIdColumn();

        String getMimeTypeColumn();

        String getRelativePathColumn();
    }

    ////IMediaStore 实现类 ////

    private static class MediaStoreImageAdapter implements IMediaStore {

        @Override
        public Uri getContentUri() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        @Override
        public String getDirectory() {
            return Environment.DIRECTORY_PICTURES;
        }

        @Override
        public String getFileExtension() {
            // The extension is used only to look up a MIME type on insert, so every row this
            // adapter inserts is labelled with the png type whatever the file really holds.
            return "png";
        }

        @Override
        public String getDisplayNameColumn() {
            return MediaStore.Images.Media.DISPLAY_NAME;
        }

        @Override
        public String getIdColumn() {
            return MediaStore.Images.Media._ID;
        }

        @Override
        public String getMimeTypeColumn() {
            return MediaStore.Images.Media.MIME_TYPE;
        }

        @Override
        public String getRelativePathColumn() {
            return MediaStore.Images.Media.RELATIVE_PATH;
        }
    }

    // 下面的方法用于统一Uri的获取

    ///////  图像Uri ///////
    public static Uri buildImageUri(String filename) {
        // Appends the filename as a path segment, not as a numeric row id, and nothing checks that
        // a matching row exists.
        return buildUri(filename, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static Uri buildUri(String filename, Uri contentUri) {
        return Uri.withAppendedPath(contentUri, filename);
    }


    /**
     * uri转file，content类型的uri会复制到外部缓存目录
     *
     * @param context
     * @param uri
     * @return
     */
    public static File getFileFromUri(Context context, Uri uri) {
        // Stays null unless the URI has the file scheme or a content copy succeeds; before Q, and
        // for any other scheme, null is returned.
        File file = null;
        try {
            if (AndroidQUtils.isAndroidQ()) {
                // A null scheme throws here and is caught by the outer catch, which also gives
                // null.
                if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
                    file = new File(uri.getPath());  //不需处理 直接使用
                } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // The query uses no projection and is closed by try-with-resources; a null
                    // cursor throws on moveToFirst and ends in the outer catch.
                    try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                        if (cursor.moveToFirst()) {
                            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                            if (displayName != null) {
                                // Keeps only the last path component, so the copy is written
                                // straight into the cache folder and not into a subfolder.
                                displayName = new File(displayName).getName();
                            }
                            try (InputStream is = contentResolver.openInputStream(uri)) {
                                // Prefixes a random number: (Math.random()+1)*1000 lies in [1000,
                                // 2000), so for example 0.4567 gives 1456.7, which rounds to 1457,
                                // and photo.jpg is saved as 1457photo.jpg. A file already at that
                                // name is overwritten.
                                File cache = new File(context.getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + displayName);
                                try (FileOutputStream fos = new FileOutputStream(cache)) {
                                    // android.os.FileUtils.copy exists only from API 29, which the
                                    // isAndroidQ check above ensures.
                                    FileUtils.copy(is, fos);
                                    file = cache;
                                }
                            } catch (IOException e) {
                                // A failed copy is printed and file stays null.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 路径检测工具
     */
    public static class MediaStoreAssist {

        /**
         * Public and mutable: every MediaStoreAssist method reads it at call time, so assigning
         * another IMediaStore redirects all later lookups and inserts.
         */
        public static IMediaStore store = new MediaStoreImageAdapter(); //指定对应的IMediaStore实现类


        static public boolean existsInMediaStore(Context context, String filename) {
            // Any failure inside findMediaUri, as well as a null context or empty name, also reads
            // as not present.
            return findMediaUri(context, filename) != null;
        }

        /**
         * 按文件名查询媒体库中对应的Uri，不存在返回null
         *
         * @param context
         * @param fileName
         * @return
         */

        static public Uri findMediaUri(Context context, String fileName) {
            // Returns null below Q, for a null context, or for an empty name; the name is matched
            // exactly against the adapter's display-name column through a bound argument.
            if (AndroidQUtils.isAndroidQ() && context != null) {
                Cursor cursor = null;
                if (!TextUtils.isEmpty(fileName)) {
                    try {
                        cursor = context.getContentResolver().query(
                                store.getContentUri(),
                                null,
                                store.getDisplayNameColumn() + "=?",
                                new String[]{fileName},
                                null
                        );
                        if (cursor != null && cursor.moveToFirst()) {
                            // Only the first matching row is used, and any others with the same
                            // name are ignored; a missing id column throws and lands in the catch
                            // below.
                            int idIndex = cursor.getColumnIndexOrThrow(store.getIdColumn());
                            int idValue = cursor.getInt(idIndex);
                            // An id of 0 or below is treated as not found and falls through to
                            // null.
                            if (idValue > 0) {
                                Uri baseUri = store.getContentUri();
                                return ContentUris.withAppendedId(baseUri, idValue);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }

            return null;
        }

        /**
         * 检查资源相册中是否存在  存在则不做插入
         *
         * @param context
         * @param fileName
         * @return
         */
        static public boolean insertToMediaStore(Context context, String fileName) {
            // Returns true both when the row already exists and when a new one is inserted; it
            // returns false below Q, on a null context or empty name, on a null insert result, or
            // on any exception.
            if (AndroidQUtils.isAndroidQ() && context != null && !TextUtils.isEmpty(fileName)) {
                try {
                    String urlLast = "";
                    // A name containing a separator is split: sub/pic.png gives urlLast pic.png
                    // and fileName sub/, because replace removes the last segment from the name.
                    if(fileName.contains(File.separator)){
                        //存在自拟定路径
                        urlLast = fileName.substring(fileName.lastIndexOf(File.separator) + 1);
                        fileName = fileName.replace(urlLast, "");
                    }

                    // The existence check uses the shortened fileName, which is the same value
                    // stored as the display name below.
                    if (!existsInMediaStore(context, fileName)) {
                        // File isn't in MediaStore yet;

                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(store.getFileExtension());
                        Log.d("MimeTypeMap", mimeType + "");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(store.getDisplayNameColumn(), fileName);
                        // mimeType may be null when the extension is unknown, and it is stored as
                        // is.
                        contentValues.put(store.getMimeTypeColumn(), mimeType);
                        // The relative path is the adapter folder, then appInfor, then urlLast:
                        // Pictures/appInfor/ for a plain name, or Pictures/appInfor/pic.png for
                        // sub/pic.png.
                        contentValues.put(store.getRelativePathColumn(), store.getDirectory() + "/appInfor/" + urlLast);  //存入指定目录
                        // Only a row is created; no bytes are written through insertUri and the
                        // URI is not returned, so the caller learns only success or failure.
                        Uri insertUri = context.getContentResolver().insert(
                                store.getContentUri(), contentValues);

                        if (insertUri == null) {
                            Log.d("MimeTypeMap", "insertUri is null");
                            return false;
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    // 适配AndroidQ
    public static class FileAssist {

        public static File getPicturesDir(Context context) {
            return getStorageDirectory(context, Environment.DIRECTORY_PICTURES);
        }

        public static File getStorageDirectory(Context context, String type) {
            File file = null;
            try {
                // Tries the shared public folder first when storage is mounted and has free space,
                // then the app-specific external folder; the folder is not created here.
                if (SDCardUtils.isSDCardEnableWithFreeSpace()) {
                    file = Environment.getExternalStoragePublicDirectory(type);
                }
                if (file == null) {
                    file = context.getExternalFilesDir(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This last fallback sits outside the try, so even if a step above throws, the
            // internal files folder is still returned.
            if (file == null) {
                file = context.getFilesDir();
            }
            return file;
        }

        public static File getCacheSubDir(Context context, String subDir) {
            File file = null;
            try {
                file = getCacheDirectory(context);
                if (file != null) {
                    file = new File(file, subDir);
                    // mkdirs creates any missing parents, so subDir may hold separators for nested
                    // folders.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        /**
         * Unlike getStorageDirectory, the internal fallback here is inside the try, so an
         * exception before it yields null.
         */
        public static File getCacheDirectory(Context context) {
            File file = null;
            try {
                if (SDCardUtils.isSDCardEnable()) {
                    file = context.getExternalCacheDir();
                }
                if (file == null) {
                    file = context.getCacheDir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return file;
        }

        public static File getDocumentDir(Context context) {
            File file = null;
            try {
                if (SDCardUtils.isSDCardEnable()) {
                    // DIRECTORY_DOCUMENTS exists only from KitKat, so older versions use the
                    // Downloads folder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    } else {
                        file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    }
                }

                if (file == null) {
                    file = context.getFilesDir();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return file;
        }
    }

}
