/*
 * Plain stand-in written for this project (stubs/) for Xiaomi push (com.xiaomi.mipush.sdk,
 * com.xiaomi.channel), which no registry serves. Each registration gets a registration id of its own,
 * kept as the current one and handed to the app's push receiver as the service's "register" answer;
 * messages arrive only if something sends the receiver an intent carrying them.
 */
package com.xiaomi.channel.commonutils.logger;

/**
 * Where the push SDK writes its log.
 */
public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);
}
