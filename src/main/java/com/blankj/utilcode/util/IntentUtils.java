/*
 * Builds and fires intents for common navigation: relaunching this app, picking an image, opening
 * in-app web pages through an ARouter route, installing an APK, opening other apps, and opening
 * the browser, dialer, market and settings pages, as well as starting activities and services.
 * Methods that accept a plain Context go through addNewTaskIfNeeded so they also work from a
 * non-Activity context, while Activity-only methods start directly. Some methods catch a failed
 * start and fall back to a toast or another launch; the rest let startActivity's exceptions reach
 * the caller.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.content.FileProvider;
import com.welraro.android.sdk.util.ApplicationUtil;

import java.io.File;

/**
 * Description: 意图相关（打开页面、应用、网页、安装、拨号）
 */
public class IntentUtils {

    /**
     * ARouter path of the in-app web page. Both openInAppWeb overloads pass the URL under the key
     * "web_url".
     */
    private static final String WEB_LOAD_PATH = "/welraroSdk/activity/webLoad";

    /**
     * 打开本应用
     */
    public static void launchOwnApp(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, in
        // which case nothing happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // NEW_TASK is needed because context may not be an Activity. RESET_TASK_IF_NEEDED lets the
        // system bring an existing task of the app to the front the way a launcher tap does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * 从启动页重新开始应用，关闭当前页
     */
    public static void relaunchApp(Activity activity, boolean restartApp) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.putExtra("restart_app", restartApp);
        // NEW_TASK with CLEAR_TASK removes every activity of the existing task before the launcher
        // activity starts, and finish() also closes the calling page. restartApp travels under the
        // extra key "restart_app".
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 选择图片文件，结果回到 onActivityResult(requestCode)
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // A null chooser title leaves the platform default. The chosen content URI arrives in the
        // activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /**
     * 应用内网页打开 url，附带参数
     */
    public static void openInAppWeb(Context context, String url, Bundle extras) {
        // The URL is put after the extras, so it overrides any "web_url" value already inside
        // them.
        ARouter.getInstance().build(WEB_LOAD_PATH)
                .with(extras)
                .withString("web_url", url)
                .navigation(context);
    }

    /**
     * 应用内网页打开 url，指定返回文字和标题
     */
    public static void openInAppWeb(Context context, String url, String back, String title) {
        ARouter.getInstance().build(WEB_LOAD_PATH)
                .withString("web_url", url)
                .withString("left_sub", back)
                .withString("web_title", title)
                .navigation(context);
    }

    /**
     * 安装 apk
     */
    public static void installApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 用指定应用打开 uri（如 facebook 主页），打不开时启动该应用
     */
    public static void openUriWithApp(Activity activity, String packageName, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Restricting the intent to packageName makes the start throw when that app is absent
            // or cannot handle the URI. The catch then just launches the app, and launchApp shows
            // a toast if the app is not installed.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            launchApp(activity, packageName);
        }
    }

    /**
     * 启动指定包名的应用，未安装时提示
     */
    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ApplicationUtil.showResToast(R.string.uninstalled_program);
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 打开 QQ 与该号码聊天，未安装 QQ 时提示
     */
    public static void openQQChat(Context context, String qq) {
        try {
            // Any failure, including no app registered for the mqqwpa scheme, ends in the
            // install-prompt toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
            addNewTaskIfNeeded(context, intent);
            context.startActivity(intent);
        } catch (Exception e) {
            ApplicationUtil.showResToast(R.string.xiu_please_install_qq);
        }
    }

    /**
     * 打开页面
     */
    public static void startActivity(Activity activity, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(activity, clazz);
        // Null extras are skipped, so the intent carries only the target component.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * 启动服务
     */
    public static void startService(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppDetailsSettings(Activity activity) {
        // The "package:" URI selects this app's entry on the system application details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * 用浏览器打开 url
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * 在应用市场打开该包名的详情页；没有可用的应用市场时返回 false
     */
    public static boolean openMarketDetails(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            addNewTaskIfNeeded(context, intent);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 拨号
     */
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        addNewTaskIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
     * AndroidRuntimeException, so the flag is added only in that case. An Activity context keeps
     * the new page in its own task.
     */
    private static void addNewTaskIfNeeded(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
