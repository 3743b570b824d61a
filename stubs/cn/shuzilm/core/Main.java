/*
 * Plain stand-in written for this project (stubs/) for the shuzilm device-fingerprint SDK
 * (cn.shuzilm.core), which no registry serves. It collects and sends nothing.
 */
package cn.shuzilm.core;

import android.content.Context;

/**
 * SDK set-up.
 */
public class Main {

    private Main() {
    }

    public static void init(Context context, String appKey) {
    }
}
