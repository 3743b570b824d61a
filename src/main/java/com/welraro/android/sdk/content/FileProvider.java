/*
 * Maps a file path straight into a content uri and back, so no table of shared roots is kept.
 * getUriForFile puts the absolute path into the uri path, and the other methods turn the uri back
 * into a File through fileOf. Queries, type lookups, opening and deleting all act on that File,
 * while inserts and updates throw.
 */
package com.welraro.android.sdk.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares the app's own files as content:// uris (camera output, crop results, installers). A uri
 * carries the file's absolute path; a query answers its name, size and path (columns 0, 1 and 2,
 * AppFileManager.getPathFromUri reads 2). Registered in the manifest under
 * "&lt;package&gt;.fileprovider", not exported, granting uri permissions.
 */
public class FileProvider extends ContentProvider {

    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA};

    /**
     * The content uri of a file.
     */
    public static Uri getUriForFile(Context context, File file) {
        // Uri.encode leaves "/" alone so the path keeps its segments; uri.getPath in fileOf
        // decodes it again, so /data/a b.jpg goes out as /data/a%20b.jpg and returns as /data/a
        // b.jpg.
        return new Uri.Builder()
                .scheme("content")
                .authority(context.getPackageName() + ".fileprovider")
                .encodedPath(Uri.encode(file.getAbsolutePath(), "/"))
                .build();
    }

    private static File fileOf(Uri uri) {
        return new File(uri.getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileOf(uri);
        // Always exactly one row in the COLUMNS order, whatever projection is asked for; a file
        // that does not exist still yields a row with length 0.
        MatrixCursor cursor = new MatrixCursor(COLUMNS, 1);
        cursor.addRow(new Object[]{file.getName(), file.length(), file.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        // Uses the last dot, so photo.tar.gz looks up gz; a name with no dot or an unknown
        // extension falls through to application/octet-stream.
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode accepts modes like "r", "w", "rw" and "rwt" and throws
        // IllegalArgumentException for others; a missing file opened for reading throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports the deleted row count: 1 if the file was removed, 0 if it was absent or could
        // not be deleted.
        return fileOf(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
