/*
 * Base Application that sets up shared services when the process starts and watches activity
 * lifecycles to announce foreground and background changes on the default EventBus. onCreate
 * stores the singleton first, then sets up the handler, toasts, the hidden-API dialog flag, the
 * network receiver, a WebView directory suffix for secondary processes, the router, file storage,
 * the image cache and notification channels, and finally registers the lifecycle callbacks.
 * initApp resolves its dispatcher through ARouter, so it only works after initRouter has run in
 * onCreate. The welcome flags are static, so every instance and subclass shares one copy.
 */
package com.welraro.android.sdk.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NotificationsUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.toast.ToastUtils;
import com.welraro.android.sdk.toast.style.DefaultToastStyle;
import com.welraro.android.sdk.util.ActivityStatusManager;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * 架构中使用的Application,必须继承使用
 */
public abstract class DobyApp extends Application {

    /**
     * Assigned at the start of onCreate; app() returns null before that.
     */
    private static DobyApp instance;

    /**
     * Returned by main(); it stays null until something assigns it.
     */
    protected Activity mainActivity = null;

    /**
     * onCreate fills this with a no-argument handler if it is still null; getHandler instead
     * creates one bound to the main looper when it is read first.
     */
    protected XiuWeakHandler handler = null;

    /**
     * Read by isWelcomeThrough; static, so its value is shared by all instances.
     */
    protected static boolean welcomeThrough;
    protected static boolean welcomePermission;
    protected static long welcomeTime;

    public static DobyApp app() {
        return instance;
    }

    public Activity main() {
        return mainActivity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, the earliest application hook, so that classes in secondary
        // dex files can be loaded by everything in onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the NetReceiver.register call made in onCreate.
        NetReceiver.unregister(this);
    }

    public void initApp() {
        ILibsDispatcher dispatcher = RP.Dispatchers.getDispatcher();
        // A null dispatcher, for example when nothing is registered at the route path, makes this
        // method do nothing.
        if (dispatcher != null) {
            dispatcher.openLoginPage(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so the services started below and the lifecycle callbacks can
        // already reach app().
        instance = this;

        // 初始化handler
        if (handler == null) {
            handler = new XiuWeakHandler<>();
        }

        // 初始化吐丝框架
        ToastUtils.init(this, new DefaultToastStyle());

        // 屏蔽Android P隐藏API警告弹窗
        disableHiddenApiWarning();

        // 初始化网络广播接收器
        NetReceiver.register(this);

        // 非主进程设置WebView数据目录后缀
        try {
            // Only a secondary process, whose name differs from the package name, gets a suffix
            // equal to its process name, which keeps its WebView data apart from the main process.
            // Any exception is printed and startup goes on.
            if (AppEnviron.isQualifiedSdk()) {
                if (!getApplicationContext().getPackageName().equals(getProcessName())) {
                    XiuWebView.setDataDirectorySuffix(getProcessName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化Arouter
        initRouter();

        // 初始化IO组件
        AppFileManager.init(this);

        // 清除图片缓存
        ImageCompress.clearCache();

        // 初始化通知状态
        NotificationsUtils.initNotificationChannels();

        // 注册activity生命周期回调
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            private void logActivityState(String log, Activity activity) {
                // Logs the start count and background flag as ActivityStatusManager reports them
                // after the change.
                XiuLog.debug("call_background_on", log + ":" + activity + ",appCount=" + ActivityStatusManager.getInstance().getStartCount() + "," + "isInBackground=" + ActivityStatusManager.getInstance().isBackground());
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                try {
                    // Activities are added on create and removed on destroy, so getActivityCount
                    // tracks the live ones.
                    ActivityStatusManager.getInstance().addActivity(activity);
                    XiuLog.debug("ActivityLifecycleCallbacks", activity + ",onActivityCreated,size now is " + ActivityStatusManager.getInstance().getActivityCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The state is read before the increment so a switch can be spotted: with one
                // stopped activity the app is in the background, starting it makes the count 1 and
                // the app is no longer in the background, so a BackgroundEvent with false is
                // posted. Starting another activity while already in the foreground posts nothing.
                boolean preIsInBackgroundStatus = ActivityStatusManager.getInstance().isBackground();
                ActivityStatusManager.getInstance().incrementStartCount();
                logActivityState("onActivityStarted, pre isInBackground=" + preIsInBackgroundStatus, activity);
                if (!ActivityStatusManager.getInstance().isBackground() &&
                        preIsInBackgroundStatus) {
                    EventBus.getDefault().post(new BusEvent.BackgroundEvent(activity, false));
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // A BackgroundEvent with true is posted whenever the manager reports background
                // after this decrement, for example when the last started activity stops.
                ActivityStatusManager.getInstance().decrementStartCount();
                logActivityState("onActivityStopped", activity);
                if (ActivityStatusManager.getInstance().isBackground()) {
                    EventBus.getDefault().post(new BusEvent.BackgroundEvent(activity, true));
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                try {
                    ActivityStatusManager.getInstance().removeActivity(activity);
                    XiuLog.debug("ActivityLifecycleCallbacks", activity + ",onActivityDestroyed,size now is " + ActivityStatusManager.getInstance().getActivityCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns at once below API 28. Each reflective block catches its own exceptions, so a failure
     * in the first still lets the second run.
     */
    private void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets mHiddenApiWarningShown on the current ActivityThread to true, so the platform
            // treats the hidden-API warning dialog as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In debug builds, logging and debug mode are turned on before ARouter.init, which is the
     * order ARouter needs. Subclasses may override this method; onCreate calls it.
     */
    protected void initRouter() {
        if (AppEnviron.isDebugBuild()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /**
     * Release builds only call hasDebugFile and ignore its result. A NullPointerException while
     * reading the flavor property is logged with a fallback message instead of being thrown.
     */
    protected void logDeviceInfo() {
        if (AppEnviron.isDebugBuild()) {
            XiuLog.debug("xiu_signInfo:", ApplicationUtil.getSignatureString(this));
            XiuLog.debug("xiu_android_imei", Properties.createImei(this));
            try {
                XiuLog.debug("xiu_android_id", Properties.getFlavorProperty(this));
            } catch (NullPointerException e) {
                e.printStackTrace();
                XiuLog.debug("xiu_android_id", "no android id fetched");
            }
            XiuLog.debug("xiu_debug_info", "isInWhitlist:" + AppEnviron.isDebugOrFile() + ",isDebug:" + AppEnviron.isDebugBuild() + ",hasDebugFile:" + AppEnviron.hasDebugFile());
        } else {
            AppEnviron.hasDebugFile();
        }
    }

    public boolean isWelcomeThrough() {
        return isWelcomeThrough(false);
    }

    /**
     * In strict mode only welcomeThrough counts. Otherwise the Lele flavor also passes, so a Lele
     * build with welcomeThrough false returns true unless strict is set.
     */
    public boolean isWelcomeThrough(boolean strict) {
        if (strict) {
            return welcomeThrough;
        } else
            return AppFlavor.getInstance().isLele() || welcomeThrough;
    }

    public boolean isWelcomePermission() {
        return welcomePermission;
    }

    public long getWelcomeTime() {
        return welcomeTime;
    }

    public void setWelcomeTime(long welcomeTime) {
        // Writes the static field, so the value is shared by all instances.
        this.welcomeTime = welcomeTime;
    }

    public XiuWeakHandler getHandler() {
        // Lazily creates a handler on the main looper if onCreate has not yet set one.
        if (handler == null) {
            handler = new XiuWeakHandler<>(getMainLooper());
        }
        return handler;
    }
}
