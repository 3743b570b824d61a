/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Nothing registers with a push server: there is no
 * registration id, and messages arrive only if something sends the receiver an intent carrying them.
 */
package com.xiaomi.channel.commonutils.logger;

/**
 * Where the push SDK writes its log.
 */
public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);
}
