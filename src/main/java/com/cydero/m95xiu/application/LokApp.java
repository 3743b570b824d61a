/*
 * Application subclass that sets up process-wide state at launch and also implements
 * Thread.UncaughtExceptionHandler. onCreate publishes the instance for the static app() accessors
 * and compares a stored timestamp with ApplicationUtil.getLastUpdateTime to reset protocol records
 * after an install or update. It then applies the saved language, sets trial mode, queues
 * startupTask on a background pool and calls Main.init through initSecurity. Activities report
 * back through setXiuMainActivity, setWelcomeThrough and setWelcomePermission, which write fields
 * shared with the base class. When the handler is invoked in a debug or file-logging environment,
 * it writes the crash text to a timestamped log file and first prunes logs more than two days old.
 */
package com.cydero.m95xiu.application;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.shuzilm.core.Main;

import com.blankj.utilcode.util.SDCardUtils;
import com.cj.lib.register.pro.RegisterHandlerV2;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.WelcomeActivity;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Application基类
 *
 */
public class LokApp extends DobyApp implements Thread.UncaughtExceptionHandler {

    /**
     * Assigned at the start of onCreate, so it stays null until the system creates the
     * application; app() returns it without any check.
     */
    public static LokApp mApplication;
    private RefWatcher refWatcher;
    private MainActivity xiuMainActivity = null;
    private boolean requestPhoneInfo = false;

    /**
     * Casts the application context, so it throws ClassCastException if the application is not a
     * LokApp, and returns null until setRefWatcher has been called.
     */
    public static RefWatcher getRefWatcher(Context context) {
        LokApp application = (LokApp) context.getApplicationContext();
        return application.refWatcher;
    }

    public void setRefWatcher(RefWatcher refWatcher) {
        this.refWatcher = refWatcher;
    }

    public static LokApp app() {
        return mApplication;
    }

    /**
     * Falls back to the application context while onCreate has not yet set mApplication; returns
     * null if context is null or its application context is not a LokApp.
     */
    public static LokApp app(Context context) {
        if (mApplication == null) {
            if (context != null) {
                Context app = context.getApplicationContext();
                if (app instanceof LokApp) {
                    return (LokApp) app;
                }
            }
            return null;
        }
        return mApplication;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate() so that code run from the base class can already reach this
        // instance through app().
        mApplication = this;

        super.onCreate();

        checkOverlayInstall();
        updateLocale(DobyApp.app());
        //试用模式判断
        AppEnviron.setTrialMode((FunctionShareData.hasStartedBefore()));
        // Written only after the trial-mode line above has read hasStartedBefore().
        FunctionShareData.setFirstStart(false);

        // startupTask is a field initialised when the object is built, so it is non-null here; it
        // runs on a pool thread, so its settings may not be in place when onCreate returns.
        ThreadUtils.getLargeThreadPool().execute(startupTask);
        initSecurity(this);
    }

    /**
     * 修改语言
     *
     * @param context
     */
    private void updateLocale(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = resolveLocale(context);
        configuration.locale = locale;
        // Writes the chosen locale into the current Configuration of these Resources and pushes it
        // back, so strings resolved through them follow the saved language.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * 获取语言
     *
     * @param context
     * @return
     */
    private Locale resolveLocale(Context context) {
        // Type 1, and any value other than 2 or 3, keeps the device default locale.
        Locale locale = Locale.getDefault();
        switch (LanguageUtils.getLanguageType(context)) {
            case 1:
                break;
            case 2:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 3:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
        }
        return locale;
    }

    private void initSecurity(Context context) {
        // Any exception from the init call is printed and swallowed, so a failure here does not
        // abort onCreate.
        try {
            Main.init(
                    context,
                    "YOUR_SHUZILM_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否为覆盖安装后的首次启动
     */
    private void checkOverlayInstall() {
        final String INSTALL_TIME = "lastUpdateTime";
        // Defaults to 0 when nothing is stored, so the first launch after a fresh install also
        // counts as newer and runs onOverlayInstall.
        long lastUpdate = SharePreUtils.getLong3(INSTALL_TIME, 0);
        long updateTime = ApplicationUtil.getLastUpdateTime(this);
        // Example: with stored 0 and update time T, T > 0 clears the protocol records and stores
        // T; the next launch sees T equal to T and skips; a later update with a larger time U
        // triggers it again.
        if (updateTime > lastUpdate) {
            onOverlayInstall();
            // Stored only after onOverlayInstall returns, so if that throws, the reset is tried
            // again on the next launch.
            SharePreUtils.putLong(INSTALL_TIME, updateTime);
        }
    }

    private void onOverlayInstall() {
        XiuLog.debugDefault("LokApp ========> onOverlayInstall");
        // Clears both the protocol check and the agreement records on the shared AppUser protocol
        // manager.
        AppUser.getInstance().getProtocolManager().clearProtocolCheck();
        AppUser.getInstance().getProtocolManager().clearAgree();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.gc();
    }

    /**
     * Returns true only when the flavor is not isLele and the tracked main activity is null or
     * reports not alive; for the isLele flavor it always returns false.
     */
    public boolean isMainActivityFinished() {
        XiuLog.info("isMainActivityFinished", "mMainActivity:" + xiuMainActivity + ",isAlive="
                + (xiuMainActivity == null ? "false" : xiuMainActivity.isAlive()));
        if (!AppFlavor.getInstance().isLele() && (xiuMainActivity == null || !xiuMainActivity.isAlive())) {
            return true;
        }

        return false;
    }

    public void setRequestPhoneInfo(boolean requestPhoneInfo) {
        this.requestPhoneInfo = requestPhoneInfo;
    }

    public boolean isRequestPhoneInfo() {
        return this.requestPhoneInfo;
    }

    public MainActivity getXiuMainActivity() {
        return xiuMainActivity;
    }

    /**
     * Also copies the reference into the base-class field mainActivity so both see the same
     * activity; passing null clears both.
     */
    public void setXiuMainActivity(MainActivity mainActivity) {
        XiuLog.info("setXiuMainActivity", "old:" + xiuMainActivity + ",new:" + mainActivity);

        try {
            // This block only writes a log line when a different activity replaces a non-null one.
            if (mainActivity != xiuMainActivity) {
                if (xiuMainActivity != null) {
                    XiuLog.info("setXiuMainActivity", "there is an old mMainActivity to finish");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.xiuMainActivity = mainActivity;
        super.mainActivity = this.xiuMainActivity;
        XiuLog.info("setXiuMainActivity", "cur mainactivity is " + xiuMainActivity);
    }

    /**
     * Only a WelcomeActivity can change the shared welcomeThrough flag; calls from other contexts
     * are ignored.
     */
    public void setWelcomeThrough(Context activity, boolean isWelcomeThrough) {
        if (activity instanceof WelcomeActivity) {
            welcomeThrough = isWelcomeThrough;
        }
    }

    /**
     * The flag is written only for a WelcomeActivity, but RegisterHandlerV2.checkRegistration()
     * runs on every call, whatever the caller.
     */
    public void setWelcomePermission(Context activity, boolean isWelcomePermissionLoad) {
        if (activity instanceof WelcomeActivity) {
            welcomePermission = isWelcomePermissionLoad;
        }

        RegisterHandlerV2.checkRegistration();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Always logs the thread name and exception text; the file output below happens only when
        // AppEnviron.isDebugOrFile() is true.
        XiuLog.error("-------------myapp_uncaughtException_xException------------", "Thread:" + t.getName() + "\nmessage:" + e.toString());
        if (AppEnviron.isDebugOrFile()) {
            File file = SDCardUtils.getOrCreateSDCardDir("/myapp_uncaughtException_xException/");
            // The same pattern names new logs and parses old ones, so changing it would stop
            // existing files from parsing and being pruned.
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = file.getAbsolutePath() + "/crash_" + formatter.format(new Date()) + ".log";
            FileOutputStream outStream = null;

            try {
                // 删除两天以前的崩溃日志
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    Date current = new Date();
                    for (File f : files) {
                        if (f == null || f.isDirectory()) {
                            continue;
                        }
                        String fileName_m = f.getName();
                        if (TextUtils.isEmpty(fileName_m)) {
                            continue;
                        }
                        // Stripping the prefix and suffix leaves the timestamp; names that do not
                        // parse throw ParseException and are kept.
                        fileName_m = fileName_m.replace("crash_", "");
                        fileName_m = fileName_m.replace(".log", "");
                        try {
                            Date d = formatter.parse(fileName_m);
                            // Counts whole days by integer division: a log 2 days 23 hours old
                            // gives 2 and is kept, while one 3 days old gives 3 and is deleted.
                            int days = (int) ((current.getTime() - d.getTime())
                                    / (1000 * 60 * 60 * 24));
                            if (days > 2) {
                                XiuLog.info("-------------myapp_uncaughtException_xException------------", "删除：" + f.getName());
                                f.delete();
                            }
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                // Names are precise to the second, so two crashes in the same second write the
                // same file and the later one replaces it; only e.toString() is written, with no
                // stack trace.
                outStream = new FileOutputStream(fileName);
                outStream.write(e.toString().getBytes());
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } finally {
                // Closed in finally so the stream is released even when write fails.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    private Runnable startupTask = new Runnable() {

        @Override
        public void run() {
            //开启SQL操作日志
            QueryBuilder.LOG_SQL = AppEnviron.isDebugBuild();
            // greenDAO query SQL and bound values are logged only in debug builds.
            QueryBuilder.LOG_VALUES = AppEnviron.isDebugBuild();
            logDeviceInfo();

            // Resets keysoftHeight to 0 on each launch.
            FunctionShareData.getInstance().setKeysoftHeight(0);
        }
    };
}
