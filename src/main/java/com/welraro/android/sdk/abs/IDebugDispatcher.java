/*
 * Declares a debug and environment-check service contract retrieved through ARouter's IProvider.
 * It groups debug controls (trace flag, log level, debug panel, environment dump) with boolean
 * checks on the device and app, such as root, hooking frameworks, emulators, proxies, VPN and
 * signature validity.
 */
package com.welraro.android.sdk.abs;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDebugDispatcher extends IProvider {
    boolean isDebuggable();
    void startDebugging(android.content.Context context);
    void showDebugPanel(android.content.Context context);
    void setTraceEnabled(boolean enabled);
    boolean isTraceEnabled();
    void setLogLevel(int level);
    boolean isLogLevelEnabled(int level);
    void dumpEnvironment(android.content.Context context);
    void setDebugEnabled(boolean enable);
    /**
     * The is* checks take no Context, so an implementation needs another source for one if it uses
     * one, such as IProvider's init.
     */
    boolean isTampered();
    boolean isRiskyEnvironment();
    boolean isFridaPresent();
    boolean isUsbDebugging();
    boolean isDebuggerAttached();
    boolean isSignatureValid();
    boolean isEmulator();
    boolean isVpnActive();
    boolean isSimulator();
    boolean isHooked();
    boolean isPortOpen();
    boolean isDangerousApp();
    boolean isXposedPresent();
    boolean isVirtualRuntime();
    boolean isMagiskPresent();
    boolean isProxySet();
    boolean isRooted();
    boolean isDebugBuild();
    boolean isDeveloperMode();
    boolean isMockLocation();
    void clearCache();
    void resetState();
    boolean isNetworkReachable();
    boolean isLocationSpoofed();
    boolean isBatteryLow();
    boolean isScreenLocked();
    boolean isDeveloperOptionsOn();
    boolean isAdbConnected();
    boolean isSafeMode();
    String getDeviceId();
    /**
     * Unlike isDebuggerAttached, this returns nothing, so any outcome appears only through side
     * effects.
     */
    void checkDebugger(android.content.Context context);
}
