/*
 * Reads a text file from the app's assets and Base64-decodes it, turning any read or decode
 * failure into an empty string instead of an exception. readAssetText copies the asset stream into
 * memory, decodeAssetText decodes that text, and getDecodedAsset is the only public entry point.
 */
package com.welraro.android.sdk.paser;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExtenalPaser {

    /**
     * 读取 assets 中文件的文本内容，读取失败返回空串
     */
    private static String readAssetText(Context context, String filename) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // Throws IOException when the asset does not exist; the catch below handles it and the
            // method returns an empty string.
            inputStream = context.getResources().getAssets().open(filename);
            byte[] buffer = new byte[1024];
            outputStream = new ByteArrayOutputStream();
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream; only
            // the count actually read is written, so a short final chunk adds no stale bytes.
            while (true) {
                int index = inputStream.read(buffer);
                if (index == -1) {
                    break;
                }
                outputStream.write(buffer, 0, index);
            }
            // Bytes become text with the platform default charset.
            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on success and on failure; a failure while closing is only
            // logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 读取 assets 中文件并做 Base64 解码
     */
    private static String decodeAssetText(Context context, String filename) {
        try {
            // An empty read result is passed straight to decode; the decoded bytes become a String
            // with the platform default charset.
            return new String(Base64.decode(readAssetText(context, filename)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDecodedAsset(Context context, String filename) {
        return decodeAssetText(context, filename);
    }
}
