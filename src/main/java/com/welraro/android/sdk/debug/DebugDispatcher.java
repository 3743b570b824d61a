/*
 * Gives the SDK one shared IDebugDispatcher that forwards each call to a delegate found through
 * ARouter. The delegate is looked up once, in the private constructor, so every getInstance caller
 * shares whatever was found then. With no delegate, boolean checks answer false and getDeviceId
 * answers an empty string.
 */
package com.welraro.android.sdk.debug;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.abs.IDebugDispatcher;

/**
 * Forwards every call to the implementation injected through ARouter; without one, calls do nothing.
 */
public class DebugDispatcher implements IDebugDispatcher {
    private static final String TAG = DebugDispatcher.class.getSimpleName();

    private static volatile DebugDispatcher instance;

    /**
     * Double-checked locking; the volatile field makes other threads see the instance only after
     * the constructor has finished the lookup.
     */
    public static DebugDispatcher getInstance() {
        if (instance == null) {
            synchronized(DebugDispatcher.class) {
                if (instance == null) {
                    instance = new DebugDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Package-private so the ARouter injector in this package can assign it directly; null means
     * no delegate.
     */
    IDebugDispatcher dispatcher;

    private DebugDispatcher() {
        try {
            // Runs the generated injector, which throws when no service is registered at its
            // route; any RuntimeException ends up in the catch below.
            ARouter.getInstance().inject(this);
        } catch (RuntimeException noDebugBuild) {
            // No debug implementation in this build: every query answers false.
            dispatcher = null;
        }
    }

    @Override
    public void startDebugging(Context context) {
        // Each void method follows this pattern: it acts only through the delegate and keeps no
        // state of its own.
        if (null != dispatcher) {
            dispatcher.startDebugging(context);
        }
    }

    @Override
    public void dumpEnvironment(Context context) {
        if (null != dispatcher) {
            dispatcher.dumpEnvironment(context);
        }
    }

    @Override
    public void showDebugPanel(Context context) {
        if (null != dispatcher) {
            dispatcher.showDebugPanel(context);
        }
    }

    @Override
    public boolean isDebuggable() {
        // The && short-circuits, so the delegate is called only when present; otherwise the answer
        // is false.
        return null != dispatcher && dispatcher.isDebuggable();
    }

    @Override
    public boolean isTraceEnabled() {
        return null != dispatcher && dispatcher.isTraceEnabled();
    }

    @Override
    public boolean isHooked() {
        return null != dispatcher && dispatcher.isHooked();
    }

    @Override
    public void checkDebugger(Context context) {
        if (null != dispatcher) {
            dispatcher.checkDebugger(context);
        }
    }

    @Override
    public boolean isDebuggerAttached() {
        return null != dispatcher && dispatcher.isDebuggerAttached();
    }

    @Override
    public boolean isVpnActive() {
        return null != dispatcher && dispatcher.isVpnActive();
    }

    @Override
    public boolean isSimulator() {
        return null != dispatcher && dispatcher.isSimulator();
    }

    @Override
    public boolean isPortOpen() {
        return null != dispatcher && dispatcher.isPortOpen();
    }

    @Override
    public boolean isDangerousApp() {
        return null != dispatcher && dispatcher.isDangerousApp();
    }

    @Override
    public boolean isVirtualRuntime() {
        return null != dispatcher && dispatcher.isVirtualRuntime();
    }

    @Override
    public boolean isSignatureValid() {
        // Without a delegate this also answers false, the same answer as an invalid signature, so
        // a caller cannot tell the two cases apart from the result alone.
        return null != dispatcher && dispatcher.isSignatureValid();
    }

    @Override
    public boolean isRiskyEnvironment() {
        return null != dispatcher && dispatcher.isRiskyEnvironment();
    }

    @Override
    public boolean isTampered() {
        return null != dispatcher && dispatcher.isTampered();
    }

    @Override
    public boolean isFridaPresent() {
        return null != dispatcher && dispatcher.isFridaPresent();
    }

    @Override
    public boolean isXposedPresent() {
        return null != dispatcher && dispatcher.isXposedPresent();
    }

    @Override
    public void setLogLevel(int level) {
        if (null != dispatcher) {
            // The level is passed on unchanged, with no range check here; without a delegate it is
            // dropped, not remembered.
            dispatcher.setLogLevel(level);
        }
    }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // Without a delegate this answers false for every level.
        return null != dispatcher && dispatcher.isLogLevelEnabled(level);
    }

    @Override
    public boolean isMagiskPresent() {
        return null != dispatcher && dispatcher.isMagiskPresent();
    }

    @Override
    public boolean isDebugBuild() {
        return null != dispatcher && dispatcher.isDebugBuild();
    }

    /**
     * This class holds no cache of its own; only the delegate's is cleared.
     */
    @Override
    public void clearCache() {
        if (null != dispatcher) {
            dispatcher.clearCache();
        }
    }

    @Override
    public void resetState() {
        // Resets only the delegate; the delegate reference itself is never reset after
        // construction.
        if (null != dispatcher) {
            dispatcher.resetState();
        }
    }

    @Override
    public boolean isNetworkReachable() {
        // Without a delegate this answers false even when the network is up.
        return null != dispatcher && dispatcher.isNetworkReachable();
    }

    @Override
    public boolean isLocationSpoofed() {
        return null != dispatcher && dispatcher.isLocationSpoofed();
    }

    @Override
    public boolean isBatteryLow() {
        return null != dispatcher && dispatcher.isBatteryLow();
    }

    @Override
    public boolean isScreenLocked() {
        return null != dispatcher && dispatcher.isScreenLocked();
    }

    @Override
    public boolean isDeveloperOptionsOn() {
        return null != dispatcher && dispatcher.isDeveloperOptionsOn();
    }

    @Override
    public void setDebugEnabled(boolean status) {
        if (null != dispatcher) {
            // Forwarded as given; without a delegate the status is dropped, and later queries
            // still answer false.
            dispatcher.setDebugEnabled(status);
        }
    }

    @Override
    public boolean isAdbConnected() {
        return null != dispatcher && dispatcher.isAdbConnected();
    }

    @Override
    public boolean isSafeMode() {
        return null != dispatcher && dispatcher.isSafeMode();
    }

    @Override
    public String getDeviceId() {
        // Gives an empty string rather than null when there is no delegate; otherwise the
        // delegate's value is returned as it is.
        return null != dispatcher ? dispatcher.getDeviceId() : "";
    }

    @Override
    public boolean isUsbDebugging() {
        return null != dispatcher && dispatcher.isUsbDebugging();
    }

    @Override
    public boolean isEmulator() {
        return null != dispatcher && dispatcher.isEmulator();
    }

    @Override
    public boolean isRooted() {
        return null != dispatcher && dispatcher.isRooted();
    }

    @Override
    public void setTraceEnabled(boolean status) {
        if (null != dispatcher) {
            // Like setDebugEnabled, the status is dropped when there is no delegate.
            dispatcher.setTraceEnabled(status);
        }
    }

    @Override
    public boolean isProxySet() {
        return null != dispatcher && dispatcher.isProxySet();
    }

    @Override
    public boolean isDeveloperMode() {
        return null != dispatcher && dispatcher.isDeveloperMode();
    }

    @Override
    public boolean isMockLocation() {
        // Same short-circuit as the other checks: false unless a delegate exists and reports true.
        return null != dispatcher && dispatcher.isMockLocation();
    }
}
