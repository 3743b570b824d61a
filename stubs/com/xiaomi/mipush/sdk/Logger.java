/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Nothing registers with a push server: there is no
 * registration id, and messages arrive only if something sends the receiver an intent carrying them.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * The push SDK's log sink.
 */
public class Logger {

    private static LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
