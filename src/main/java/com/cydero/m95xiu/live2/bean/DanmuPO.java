/*
 * Wraps one public, mutable Bitmap field with no accessors or logic.
 */
package com.cydero.m95xiu.live2.bean;

import android.graphics.Bitmap;

public class DanmuPO {
    public Bitmap bitmap;
}
