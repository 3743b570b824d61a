/*
 * Performs one-time app startup, but only after the user's protocol agreement is recorded. It
 * first configures logging, then initializes the SDKs, push, security and dispatchers in a fixed
 * order, passing them the caller's Context. A static AtomicBoolean records that startup has run,
 * and init is synchronized, so concurrent callers cannot both pass the check. Before agreement
 * nothing is set, so a later call can still run the whole sequence.
 */
package com.cydero.m95xiu.manager;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.buildtypes.BuildTypesDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.BuglyUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.sdk.secure.manager.SecureInitManager;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.ShareSdkManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppInitManager {

    private static final String TAG = AppInitManager.class.getSimpleName();

    private static AppInitManager instance = null;
    /**
     * Static, so the run-once flag is shared by every caller of init regardless of which instance
     * it goes through.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static AppInitManager getInstance() {
        if (instance == null) {
            synchronized (AppInitManager.class) {
                if (instance == null) {
                    instance = new AppInitManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context paramContext) {
        // Read on every call; while this is false the flag stays unset and init does nothing,
        // leaving startup to a later call.
        boolean isAgree = AppUser.getInstance().getProtocolManager().isAgreed();
        XiuLog.info(TAG, "appInit execute, isInit=" + initialized + ", isAgree=" + isAgree);
        if (!initialized.get() && isAgree) {
            // Set before any step runs, so if a later step throws, later calls still skip the
            // whole sequence.
            initialized.set(true);

            //初始化LogUtils
            configLogger();

            Properties.init(paramContext);

            BuglyUtil.init(DobyApp.app());
            UmengSDKUtil.init(DobyApp.app());
            ShareSdkManager.getInstance().submitPolicyGrant(true);

            SecureInitManager.getInstance().init(paramContext);
            FlavorsDispatcher.getInstance().xiuPushInit(paramContext);

            AnchorDispatcher.getInstance().enter(paramContext);
            BuildTypesDispatcher.getInstance().onAppInit(paramContext);
        }
    }

    protected void configLogger() {
        // Log, console and level switches all follow AppEnviron.isDebugOrFile(), while writing
        // logs to a file is always off.
        LogUtils.Config config = LogUtils.getConfig().setLogSwitch(AppEnviron.isDebugOrFile())
                .setConsoleSwitch(AppEnviron.isDebugOrFile()).setGlobalTag((String) null).setLogHeadSwitch(true)
                .setLog2FileSwitch(false)
                .setDir("")
                .setFilePrefix("")
                .setBorderSwitch(true)
                .setConsoleFilter(2)
                .setFileFilter(2)
                .setSingleTagSwitch(true).setLevelLogSwitch(AppEnviron.isDebugOrFile())
                .setStackDeep(1);
        LogUtils.verbose(config);
        LogUtils.verboseTag(config.toString());
        // Runs after LogUtils is configured; in non-debug, non-file builds silenceLogger returns
        // at once.
        silenceLogger("io.socket.IOConnection");
    }

    /**
     * 静默log
     */
    public void silenceLogger(String className) {
        // Only debug-or-file builds replace the socket logger; other builds leave it untouched.
        if (!AppEnviron.isDebugOrFile()) {
            return;
        }
        try {
            Class<?> io = Class.forName(className);
            Field field = io.getDeclaredField("logger");
            field.setAccessible(true);
            Logger ioLogger = Logger.getLogger("io.socket");
            ioLogger.setLevel(Level.OFF);

            // Passing the Class object as the target only works because a static field ignores its
            // target argument.
            field.set(io, ioLogger);
        } catch (Exception e) {
            // A missing class or logger field is printed and swallowed, so startup continues.
            e.printStackTrace();
        }
    }
}
