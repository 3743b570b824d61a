/*
 * Plain stand-in written for this project (stubs/) for the Huawei broadcast-receiver limit workaround
 * (com.llew.huawei.verifier), which no registry serves. It patches nothing (there is no Huawei system
 * whitelist here), so the callback is never called.
 */
package com.llew.huawei.verifier;

import android.content.Context;

/**
 * a(context, callback): installs the workaround; the callback would hear of too many receivers.
 */
public class LoadedApkHuaWei {

    private LoadedApkHuaWei() {
    }

    public static void a(Context context, TooManyBroadcastCallback callback) {
    }

    public interface TooManyBroadcastCallback {
        void a(int currentCount, int criticalCount);
    }
}
