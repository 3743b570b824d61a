/*
 * Loads raw resource text for the animation player: createHtml returns the anim page text, and
 * readRawResource turns any raw resource into a string.
 */
package com.cydero.m95xiu.live2.animationplayer;

import android.content.Context;

import com.cydero.library.baselive.R;

import java.io.IOException;
import java.io.InputStream;

public class AnimationHtml {

    private static final String readAnimHtml(Context context) {
        return readRawResource(context.getApplicationContext(), R.raw.anim);
    }

    /**
     * Sizes a buffer from available(), fills it with one read and decodes it as UTF-8. On an
     * IOException it logs and returns the empty string, and the stream is closed in every case.
     */
    public static String readRawResource(Context ctx, int resId) {
        String content = "";
        InputStream ins = null;
        try {
            ins = ctx.getResources().openRawResource(resId);
            int size = ins.available();
            //预先申请一个缓冲区来存放从资源文件读取的内容
            byte[] buffer = new byte[size];
            ins.read(buffer);
            content = new String(buffer, "UTF-8");
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return content;

    }


    public static class Factory {

        /**
         * Reads both raw resources through the application context and returns only the anim page
         * text.
         */
        public static String createHtml(Context context) {
            String bodymovin = readRawResource(context.getApplicationContext(), R.raw.bodymovin);
            String html = readAnimHtml(context);
            return html;
        }

    }
}
