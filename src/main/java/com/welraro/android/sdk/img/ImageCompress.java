/*
 * Compresses image files and converts Android bitmaps to bytes, files and rescaled copies.
 * Multi-path compression goes through compressFiles, which runs each source through the Compressor
 * library with a maximum size, a quality and JPEG output. It then returns the compressed files,
 * their bytes, or their bytes plus decoded dimensions, depending on the requested class.
 * Compressed output lands in a cache directory that class loading creates and clearCache empties
 * and recreates. The bitmap helpers are separate from that pipeline and share only the default
 * JPEG format.
 */
package com.welraro.android.sdk.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;

import id.zelory.compressor.Compressor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompress {
    private static final String TAG = ImageCompress.class.getSimpleName();
    /**
     * JPEG is used by the compression pipeline and by every bitmap helper that takes no explicit
     * format, so changing it changes both file output and the byte arrays callers receive.
     */
    private static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final Bitmap.CompressFormat PNG_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * RGB_565 stores 16 bits per pixel with no alpha channel.
     */
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;

    /**
     * Both directory paths are computed once when the class loads; static initializers run in
     * textual order, so they already hold values when the static block below runs.
     */
    public static final String CACHE_DIR = AppFileManager.getCachePath() + "/compressCache";
    public static final String APP_CACHE_DIR = AndroidQUtils.FileAssist.getPicturesDir(DobyApp.app()).getAbsolutePath();

    static {
        // Creating the directory at load time gives the first compression a destination without
        // any setup call.
        ensureCacheDir();
    }

    private static void ensureCacheDir() {
        File dir = new File(CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Recreating the directory right after the delete restores what class loading set up, so later
     * compressions still have a place to write.
     */
    public static void clearCache() {
        FileUtils.deleteDir(CACHE_DIR);
        ensureCacheDir();
    }

    /**
     * Each result holds the compressed bytes together with the width and height decoded from those
     * bytes, so the sizes describe the output, not the source.
     */
    public static SizeResult[] compressToSizeResults(Context context, int targetWidth, int targetHeight, String... paths) throws IOException {
        return compressFiles(SizeResult.class, context, targetWidth, targetHeight, 75, paths);
    }
    public static byte[][] compressToBytes(Context context, String... paths) throws IOException {
        // Defaults to at most 480 by 800 pixels at quality 75.
        return compressToBytesSized(context, 480, 800, paths);
    }

    public static byte[][] compressToBytesSized(Context context, int targetWidth, int targetHeight, String... paths) throws IOException {
        return compressFiles(byte[].class, context, targetWidth, targetHeight, 75, paths);
    }

    /**
     * Returns null when paths is null or empty, when every path is empty, or when responseType is
     * none of File, byte[] or SizeResult. The result array is created lazily at the first
     * compressed path, with the same length as paths, so for paths {"", "/a.jpg"} the result is
     * {null, bytes of a.jpg}. An IOException stops the loop, shows a toast and propagates, so
     * later paths are never compressed.
     */
    public static <T> T[] compressFiles(final Class<T> responseType, Context context, int targetWidth, int targetHeight, int quality, String... paths) throws IOException {
        T[] results = null;
        File compressedFile;
        if (paths != null && paths.length > 0) {
            for (int i = 0; i < paths.length; i++) {
                String path = paths[i];

                T partT = null;
                if (!TextUtils.isEmpty(path)) {
                    FileInputStream fis = null;
                    // Debug builds log the source size in kilobytes and its decoded dimensions;
                    // failures here are only printed and do not stop compression.
                    if (AppEnviron.isDebugBuild()) {
                        try {
                            fis = new FileInputStream(path);
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            XiuLog.info(TAG, new Object[]{path + "--------->压缩前大小：" + (fis.available() / 1024.0f) + "kb，width：" + bitmap.getWidth() + "，heigh：" + bitmap.getHeight()});
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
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

                    try {
                        // Sources already inside the compress cache are written to the app directory instead
                        compressedFile = new Compressor(context)
                                .setMaxWidth(targetWidth)
                                .setMaxHeight(targetHeight)
                                .setQuality(quality)
                                .setCompressFormat(DEFAULT_FORMAT)
                                .setDestinationDirectoryPath(path.startsWith(CACHE_DIR) ? APP_CACHE_DIR : CACHE_DIR)
                                .compressToFile(new File(path));
                        // The array's runtime type is chosen here to match the element type, so
                        // the generic T[] can be handed back to callers expecting File[], byte[][]
                        // or SizeResult[].
                        if (responseType.isAssignableFrom(File.class)) {
                            partT = (T) compressedFile;
                            if (results == null) {
                                results = (T[]) new File[paths.length];
                            }
                        } else if (responseType.isAssignableFrom(byte[].class) || responseType.isAssignableFrom(SizeResult.class)) {
                            // The whole compressed file is read into one array sized from the
                            // stream's available() count.
                            fis = new FileInputStream(compressedFile);
                            int byteSize = fis.available();
                            byte[] imgByte = new byte[byteSize];
                            partT = (T) imgByte;
                            fis.read(imgByte);
                            fis.close();
                            if (responseType.isAssignableFrom(SizeResult.class)) {
                                // Decoding the compressed bytes, not the source, gives the
                                // dimensions after the Compressor has scaled the image down to the
                                // maximum width and height.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                                partT = (T) new SizeResult(bitmap.getWidth(), bitmap.getHeight(), imgByte);
                                if (results == null) {
                                    results = (T[]) new SizeResult[paths.length];
                                }
                            } else {
                                if (results == null) {
                                    results = (T[]) new byte[paths.length][];
                                }
                            }
                        }
                        // Repeats the debug logging for the output file, so the before and after
                        // lines can be compared.
                        if (AppEnviron.isDebugBuild()) {
                            fis = null;
                            try {
                                fis = new FileInputStream(compressedFile);
                                Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
                                XiuLog.info(TAG, new Object[]{path + "--------->压缩后大小：" + (fis.available() / 1024.0f) + "kb，width：" + bitmap.getWidth() + "，heigh：" + bitmap.getHeight()});
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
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
                    } catch (IOException e) {
                        e.printStackTrace();
                        ApplicationUtil.showShortToast(e.getMessage());
                        throw e;
                    }
                }

                // Until the array exists there is nowhere to store an entry; slots for leading
                // empty paths keep their default null.
                if (results != null) {
                    results[i] = partT;
                }
            }
        }
        return results;
    }

    /**
     * Writes JPEG at quality 83. A null bitmap or empty path does nothing, and open or flush
     * failures are only printed, so callers get no signal of success.
     */
    public static void saveBitmap(Bitmap bitmap, String fpath) {
        if (null != bitmap && !TextUtils.isEmpty(fpath)) {
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(new File(fpath));
                bitmap.compress(DEFAULT_FORMAT, 83, os);
                try {
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Full quality 100 in the default JPEG format.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return bitmapToBytes(bitmap, 100);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        return bitmapToBytes(bitmap, 100, format);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, int quality) {
        return bitmapToBytes(bitmap, quality, DEFAULT_FORMAT);
    }

    /**
     * Returns an empty array rather than null when bitmap is null or compression throws, so
     * callers can check the length instead of checking for null.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        byte[] bytes = new byte[0];
        if (null != bitmap) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(format, quality, baos);
                bytes = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bytes;
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        return saveBitmapToFile(bitmap, file, DEFAULT_FORMAT);
    }

    /**
     * Returns whatever Bitmap.compress reports at quality 100. It stays false for a null bitmap or
     * file and when opening or writing throws.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        boolean ret = false;
        if (bitmap != null && file != null) {
            BufferedOutputStream bos = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                ret = bitmap.compress(format, 100, bos);
                bos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) bos.close();
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * A null source or a non-positive target yields a blank ARGB_8888 bitmap of at least one pixel
     * per side, so dstWidth 0 and dstHeight 50 give 1 by 50. Otherwise a dstWidth by dstHeight
     * region is cut from the top-left corner of the source and scaled by sx and sy with filtering,
     * so a 200 by 100 region with sx and sy of 0.5 gives about 100 by 50. The region must lie
     * within the source bitmap.
     */
    public static Bitmap cropScaleBitmap(Bitmap bitmap, float sx, float sy, int dstWidth, int dstHeight) {
        if (bitmap == null || dstWidth <= 0 || dstHeight <= 0) {
            return Bitmap.createBitmap(Math.max(1, dstWidth), Math.max(1, dstHeight), Bitmap.Config.ARGB_8888);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, dstWidth, dstHeight, matrix, true);
    }

    public static Bitmap createBlankBitmap(int width, int height,  Bitmap.Config config) {
        return Bitmap.createBitmap(width, height,  config);
    }

    /**
     * Filtering is on, which gives smoother edges when scaling.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Plain holder filled only by compressToSizeResults; its fields are public and can be
     * reassigned by callers.
     */
    public static final class SizeResult {
        public int width;
        public int height;
        public byte[] data;

        public SizeResult(int width, int height, byte[] data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }
    }
}
