/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Each registration gets a registration id of its own,
 * kept as the current one and handed to the app's push receiver as the service's "register" answer;
 * messages arrive only if something sends the receiver an intent carrying them.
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
