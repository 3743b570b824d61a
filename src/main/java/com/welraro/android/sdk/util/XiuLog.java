package com.welraro.android.sdk.util;

/**
 * The SDK's log entry used across the modules. It is the same logger as {@link _95L}: every
 * member callers use (info, debug, verbose, error, debugDefault ...) is _95L's own, inherited
 * here, so the switches of _95L (debug build or debug file, Bugly log) apply to it too.
 */
public class XiuLog extends _95L {
}
