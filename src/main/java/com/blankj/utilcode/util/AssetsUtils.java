/*
 * Reads a whole text asset through the application's AssetManager into memory, decodes it as UTF-8
 * and trims it; any read failure is logged and yields "".
 */
package com.blankj.utilcode.util;

import com.welraro.android.sdk.application.DobyApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description: assets 相关
 */
public class AssetsUtils {

    /**
     * 读 assets 中的文本文件（去掉首尾空白），读不到时为 ""
     */
    public static String readAssets2String(String assetName) {
        InputStream is = null;
        try {
            is = DobyApp.app().getAssets().open(assetName);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies the asset in 4 KB chunks until read returns -1 at its end.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toString("UTF-8").trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed in finally on both paths; a failure while closing is ignored,
            // so it cannot replace the returned text.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
