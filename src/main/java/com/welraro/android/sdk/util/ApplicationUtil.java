/*
 * Static helpers for an Android app: toasts, low-storage warnings, status bar styling, package
 * metadata lookups (version, update time, signature, label), thin wrappers over AnimUtils
 * animations, an input filter, URL checks for debug builds, and dialog, clipboard and string
 * utilities. Every toast helper ends in showToast, so its empty-message and spoofed-location
 * guards apply to all of them. Several methods fall back to the application context from
 * DobyApp.app() when no context is passed or needed. The package lookups catch the not-found case
 * and return a default such as 0, an empty string or their initial value.
 */
package com.welraro.android.sdk.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ToastManager;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用相关工具
 */
public class ApplicationUtil {

    /**
     * 显示toast，内容为空时不显示
     *
     * @param msg
     */
    public static void showToastIfNotEmpty(Context context, String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(msg, duration);
    }

    /**
     * 显示toast
     *
     * @param msg
     */
    public static void showToast(String msg, int duration) {
        // Empty or null messages are dropped here, so every wrapper below that passes a message
        // through inherits this guard.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // While DebugDispatcher reports the location as spoofed, all toasts are suppressed,
        // including debug toasts and storage warnings, since each of them reaches this method.
        if (DebugDispatcher.getInstance().isLocationSpoofed()) {
            return;
        }
        ToastManager.getInstance().show(msg, duration);
    }

    /**
     * 显示toast，短时显示
     *
     * @param msg
     */
    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示toast，仅debug版本显示，短时显示
     *
     * @param msg
     */
    public static void showDebugToast(String msg) {
        // In release builds the message is discarded before it reaches showToast.
        if (AppEnviron.isDebugBuild()) {
            showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示string.xml中的字符串，短时显示
     *
     * @param res
     */
    public static void showResToast(int res) {
        // Uses the application context from DobyApp.app(); an id with no string resource throws
        // Resources.NotFoundException before any toast guard runs.
        String msg = DobyApp.app().getResources().getString(res);
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示toast，长时显示
     *
     * @param msg
     */
    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * 存储空间接近耗尽时提示用户
     */
    public static void warnIfStorageLow(Context context) {
        long freeSize = SDCardUtils.getSDCardFreeSizeMB(context);
        long cacheSize = DobyAppUtil.getFreeRomSize(context);

        // The two free sizes are summed before comparing, e.g. 200 from the SD card plus 40 from
        // ROM gives 240, which is under 256 and shows the tip.
        if ((freeSize + cacheSize) < 256) {
            String msg = context.getResources().getString(R.string.rom_full_tips);

            showToast(msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 缓存空间接近耗尽时提示用户
     */
    public static void warnIfCacheLow(Context context) {
        long cacheSize = DobyAppUtil.getFreeRomSize(context);
        // Only the free ROM size is checked here, against the lower threshold of 128, and the same
        // tip string as warnIfStorageLow is shown.
        if (cacheSize < 128) {
            String msg = context.getResources().getString(R.string.rom_full_tips);
            showToast(msg, Toast.LENGTH_LONG);
        }
    }


    /**
     * 对沉浸式进行处理
     *
     * @param activity
     * @param isLightStatusBar
     * @param titleBar
     */
    public static void setStatusBar(Activity activity, boolean isLightStatusBar, View titleBar) {
        // Always asks for the sticky transparent mode, so on Lollipop and later the full styling
        // path in applyStatusBarStyle runs.
        applyStatusBarStyle(activity, isLightStatusBar, true, titleBar);
    }

    /**
     * 透明状态栏和是否保持粘性配置
     *
     * @param activity
     * @param isLightStatusBar
     * @param statusBarViewAlphaAlways 透明状态栏是否保持粘性
     * @param titleBar
     */
    public static void applyStatusBarStyle(Activity activity, boolean isLightStatusBar, boolean statusBarViewAlphaAlways, View titleBar) {
        // Below Lollipop, or when stickiness is not requested, ScreenUtils.setStatusBarTransparent still runs with false
        // and nothing else in this method is applied.
        boolean setStatusBarViewAlpha = statusBarViewAlphaAlways && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        ScreenUtils.setStatusBarTransparent(activity, setStatusBarViewAlpha);
        if (setStatusBarViewAlpha) {
            /**
             * 设置沉浸式
             */
            DobyStatusBarUtils.applyActivityStatusBarStyle(activity, isLightStatusBar);
            // 设置状态栏背景
            if (titleBar != null) {
                // The title bar gets the c00000000 color when the status bar style is supported
                // and the c000000 color otherwise.
                DobyStatusBarUtils.setBackgroundColorIfSupported(titleBar, ContextCompat.getColor(DobyApp.app(),
                        DobyStatusBarHelper.isStatusBarStyleSupported() ? R.color.c00000000 : R.color.c000000));
            }
        }
    }

    /********** app相关信息获取 ************/

    public static int getVersionCode(Context context) {
        // When DebugDispatcher reports a mock location, the real package is never queried and a
        // fixed code of 10 is returned, with a debug-only toast announcing it.
        if (DebugDispatcher.getInstance().isMockLocation()) {
            int mockCode = 10;
            showDebugToast("当前虚构versioncode=" + mockCode);
            return mockCode;
        }
        // Stays 0 if the lookup throws, so callers see 0 for a failed lookup.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /** 获取应用最近更新时间
     * @return
     */
    public static long getLastUpdateTime( Context context) {
        // Stays 0 when the package is not found; otherwise it holds milliseconds since the epoch
        // from PackageInfo.
        long lastUpdateTime =0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return lastUpdateTime;
    }

    /**
     * Although the signature declares NameNotFoundException, every exception is caught inside, so
     * callers get an empty string on failure; versionName itself can be null when the manifest
     * sets none.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException
    {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getPackageName3() {
        Context appinfo = DobyApp.app();
        return getPackageName2(appinfo);
    }

    /**
     * A null argument falls back to the application context; any exception, including a null
     * returned by DobyApp.app(), yields an empty string.
     */
    public static String getPackageName2(Context appinfo) {
        try {
            if(appinfo == null) {
                appinfo = DobyApp.app();
            }
            return appinfo.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前的签名信息的字符串
     */
    public static String getSignatureString(Context mContext) {
        // This initial value is what comes back when the package is not found.
        String sig = "sb";
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            for (Signature signature : signatures) {
                // Each signature's hex character form is appended with no separator, so several
                // signers produce one concatenated string.
                sb.append(signature.toCharsString());
            }
            sig = sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sig;
    }

    public synchronized static String getAppLabel(Context context) {
        String label = "";
        try {
            // In debug builds a non-empty AppEnviron.extraText replaces the real label and a debug
            // toast reports the substitution.
            if (AppEnviron.isDebugBuild() && !TextUtils.isEmpty(AppEnviron.extraText)) {
                label = AppEnviron.extraText;
                ApplicationUtil.showDebugToast("当前app_name被替换为:" + label);
            } else {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // The label is read through labelRes, so an app whose label is a literal string
                // has labelRes 0, getString throws, and the catch leaves the label empty.
                int labelRes = pi.applicationInfo.labelRes;
                label = context.getResources().getString(labelRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return label;
    }

    /*
     * 得到(min,max)之间的 一个随机数 包含边界值
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        // nextInt(max) gives 0 to max-1, the modulus folds that into 0 to max-min, and adding min
        // shifts it; for min 3 and max 5 a draw of 4 gives 4 % 3 + 3 = 4. max must be positive or
        // nextInt throws IllegalArgumentException.
        int temp = random.nextInt(max) % (max - min + 1) + min;
        return temp;
    }

    public static boolean isTrialExpired() {
        // buildId 2 reads AppEnviron.brand as an end date in yyyy-MM-dd form; the parsed date is
        // local midnight, so the trial counts as expired from the start of that day.
        if (AppEnviron.buildId == 2) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date endDate = null;
            try {
                endDate = format.parse(AppEnviron.brand);
            } catch (Exception e) {
                // An unparseable or null brand value counts as not expired.
                return false;
            }
            Date currentTime = new Date();
            return currentTime.getTime() >= endDate.getTime()? true: false;
        }else if(AppEnviron.buildId == 3){
            return  false;
        }else if(AppEnviron.buildId == 1){
        }
        // buildId 1, whose branch is empty, and any buildId other than 2 or 3 fall through to here
        // and report expired.
        return true;
    }


    public static String nullToEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }


    public static String getString2(int id) {
        // getStringSafe only guards against a null context or resources, so an unknown id still
        // throws.
        return getStringSafe(DobyApp.app(), id);
    }

    public static String getStringSafe(Context context, int id) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        if (res == null) {
            return "";
        }
        return res.getString(id);
    }

    public static String getFormattedString(Context context, int id, Object... formatArgs) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        if (res == null) {
            return "";
        }
        // formatArgs fill the resource's format specifiers as String.format would; a null context
        // or resources yields an empty string instead.
        return res.getString(id, formatArgs);
    }

    public static AnimationSet createAnimationSet(Context context) {
        // This and the animation helpers below only forward to AnimUtils, which does all the work;
        // they add no checks of their own.
        return AnimUtils.createScaleUpFadeOutAnimation(context);
    }

    public static ObjectAnimator createFadeAnimator(View view,
                                                    boolean isFadeIn, int duration) {
        return AnimUtils.createFadeAnimator(view, isFadeIn, duration);
    }

    /*
     * 创建位移动画
     */
    public static TranslateAnimation createTranslateAnimation(float fromYDelta, float toYDelta, float fromXDelta, float toYDeltas, int duration, boolean FillAfter) {
        return AnimUtils.createTranslateAnimation(fromYDelta, toYDelta, fromXDelta, toYDeltas, duration, FillAfter);
    }

    /**
     * 创建动画
     */
    public static Animation createAnimation(View view, Animation.AnimationListener listener) {
        return AnimUtils.applySlideInFromBottom(view, listener);
    }


    /**
     * 创建逆向动画
     */
    public static Animation createAnimationReverse(View view, Animation.AnimationListener listener) {
        return AnimUtils.applySlideOutToBottom(view, listener);
    }


    /**
     * 执行动画
     */
    public static void animateView(View view, float targetAlpha, float targetScale, Animation.AnimationListener listener) {
        AnimUtils.startTranslateYAccelerate(view, targetAlpha, targetScale, listener);
    }


    /**
     * 执行逆向动画
     *
     * @param view
     * @param targetAlpha
     * @param targetScale
     * @param listener
     */
    public static void animateViewReverse(View view, float targetAlpha, float targetScale, Animation.AnimationListener listener) {
        AnimUtils.startTranslateYDecelerate(view, targetAlpha, targetScale, listener);
    }

    /**
     * 执行动画
     */
    public static void animateVisibility(View view, boolean isShowing, Animation.AnimationListener listener) {
        AnimUtils.fadeInAndShow(view, isShowing, listener);
    }

    /**
     * 执行逆向动画
     */
    public static void animateVisibilityReverse(View view, boolean isShowing, Animation.AnimationListener listener) {
        AnimUtils.fadeOut(view, isShowing, listener);
    }


    /**
     * TextView 动画，时长1000毫秒
     *
     * @param target
     * @param start
     * @param end
     * @param listener
     * @return
     */
    public static AnimatorSet animateText(TextView target, float start, float end, Animator.AnimatorListener listener) {
        // Fixes the duration at 1000 ms; animateTextWithDuration is the same call with a
        // caller-chosen duration.
        return AnimUtils.floatTextFadeOut(target, start, end, listener, 1000l);
    }

    public static AnimatorSet animateTextWithDuration(TextView tv, float start, float end, Animator.AnimatorListener listener, long duration) {
        return AnimUtils.floatTextFadeOut(tv, start, end, listener, duration);
    }

    public static AnimatorSet animateTextReverse(TextView tv, float start, float end, Animator.AnimatorListener listener, long duration) {
        // Takes the same start and end values as animateText but calls floatTextFadeIn, so it
        // plays the fade-in counterpart.
        return AnimUtils.floatTextFadeIn(tv, start, end, listener, duration);
    }

    /**
     * 停止动画
     *
     * @param views
     */
    public static void stopAnimations(View... views) {
        AnimUtils.stopAnimations(views);
    }



    /********** 其他 ************/

    /**
     * 打开本应用
     *
     * @param ctx
     */
    public static void openAppIntent(Context ctx) {
        IntentUtils.launchOwnApp(ctx);
    }


    /**
     * 获取Activity
     *
     * @param context
     * @return
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Unwraps wrapper layers recursively, e.g. a ContextThemeWrapper around an Activity
            // returns that Activity; a chain whose innermost base is not an Activity, such as the
            // application context, ends in null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * 限制输入框内容：匹配正则的输入被过滤，并限制长度
     * @param editText
     */
    public static void setInputFilter(EditText editText, String tileUnMatchRegular, int maxLenth) {
        InputFilter emojiFilter = new InputFilter() {
            // Compiled once per filter, case-insensitively with Unicode case folding; an invalid
            // tileUnMatchRegular makes Pattern.compile throw as soon as setInputFilter builds the
            // filter.
            Pattern pattern = Pattern.compile(tileUnMatchRegular,Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // find() searches the whole inserted chunk, so one match rejects the entire
                // insertion: pasting ten characters that include one match drops all ten.
                // Returning null keeps the source as typed.
                if(matcher.find()){
                    return "";
                }else{
                    return null;
                }
            }
        };
        InputFilter lengthFilter = new MyLengthFilter(maxLenth);
        // setFilters replaces any filters already on the EditText, including a length filter from
        // an XML maxLength; the pattern filter runs first, so rejected text never reaches the
        // length filter.
        editText.setFilters(new InputFilter[]{emojiFilter,lengthFilter});
    }


    public static String getStackTraceString() {
        String result = "";
        // A fresh Throwable captures the current call stack, so the first frame listed is this
        // method itself, followed by its caller.
        StackTraceElement[] stackElements = new Throwable().getStackTrace();
        if (stackElements != null) {
            for (int i = 0; i < stackElements.length; i++) {
                // Each frame becomes a line like at pkg.Cls.method(Cls.java:42) ended by a
                // newline; the file name can be null and the line number negative when debug info
                // is absent.
                result += "at " + stackElements[i].getClassName() + "." + stackElements[i].getMethodName()
                        + "(" + stackElements[i].getFileName() + ":" + stackElements[i].getLineNumber() + ")" + "\n";
            }
        }
        return result;
    }


    /**
     * 获取当前的签名信息：
     *
     * @param context
     */
    public static String getSignatureHash(Context context) {
        String hashKey = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created for each signature; the name SHA selects SHA-1 in the
                // standard providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the text with a newline; with several signatures each hash
                // is logged but only the last one is returned.
                hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                XiuLog.info("key_hash", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashKey;
    }


    /**
     * 根据原始宽高和屏幕尺寸计算显示的宽高
     *
     * @param context
     * @param width
     * @param height
     * @return {宽, 高}
     */
    public static int[] calcImageSize(Context context, int width, int height) {
        int newWidth;
        int newHeight;
        if (width > 0 && height > 0) {
            int maxWidth = ScreenUtils.getScreenWidth(context);
            int maxHeight = ScreenUtils.getScreenHeight(context);

            // Compares how much of the screen each side would fill: on a 1080x1920 screen a
            // 400x800 image gives 800/1920 ≈ 0.42 against 400/1080 ≈ 0.37, so height drives the
            // size.
            if ((float) height / maxHeight > (float) width / maxWidth) {//根据高来适配
                // For that example newHeight = (int)(1920 * 0.22) = 422 and newWidth = 400/800 *
                // 422 = 211, keeping the aspect ratio.
                newHeight = (int) (maxHeight * 0.22F);
                newWidth = (int) ((float) width / height * newHeight);
            } else {
                // An 800x400 image on the same screen gives newWidth = (int)(1080 * 0.38) = 410
                // and newHeight = 400/800 * 410 = 205.
                newWidth = (int) (maxWidth * 0.38F);
                newHeight = (int) ((float) height / width * newWidth);
            }
        } else {
            // A zero or negative dimension gets a fixed 60x60 box without consulting the screen.
            newWidth = 60;
            newHeight = 60;
        }
        return new int[]{newWidth, newHeight};
    }

    public static void checkInsecureUrl(String url) {
        // Release builds return at once; the whitelist is checked before the scheme test, so the
        // allowed URL never triggers a toast.
        if (!AppEnviron.isDebugBuild()) {
            return;
        }
        if (isWhitelistedUrl(url)) {
            return;
        }
        if (isInsecureUrl(url)) {
            showDebugToast("非法链接：" + url);
        }
    }

    public static boolean isInsecureUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("http") && !url.contains("https")) {
            return true;
        } else if (url.contains("api2")) {
            return true;
        }
        return false;
    }

    private static boolean isWhitelistedUrl(String url) {
        // Matching is exact string equality against a single fixed entry, and the list is rebuilt
        // on each call.
        List<String> allList = Arrays.asList("http://xx.nstool.netease.com/?tdsourcetag=s_pctim_aiomsg");
        return allList.contains(url);
    }

    /**
     * 检验上下文是否已经过期
     *
     * @param context
     * @return
     */
    public static boolean checkActivityValid(Context context) {
        String logAppend = "";
        // Safe to compute before the null check because instanceof is false for null, so isValid
        // is false for a null context without dereferencing it.
        boolean isActivity = context instanceof Activity;
        boolean isValid = isActivity && !((Activity) context).isFinishing();
        if (context == null) {
            logAppend = "mContext == null\n";
        } else if (!isActivity) {
            logAppend = "mContext is not Activity\n";
        } else if (((Activity) context).isFinishing()) {
            logAppend = "Activity isFinishing\n";
        }

        // A null context returns false without a report; a non-Activity or a finishing Activity
        // sends the reason plus the current stack trace through UmengSDKUtil.reportErrorMessage.
        if (context != null && !isValid) {
            String stackTraceString = ApplicationUtil.getStackTraceString();
            logAppend += stackTraceString;
            UmengSDKUtil.reportErrorMessage(DobyApp.app(), logAppend);
        }
        return isValid;
    }

    /**
     * 在 FragmentActivity 中安全地显示 DialogFragment
     *
     * @param context
     * @param dialogFragment
     */
    public static void showDialogSafely(Context context, DialogFragment dialogFragment, String tag) {
        if (context == null || dialogFragment == null) {
            return;
        }
        // A context that is not a FragmentActivity is silently ignored; a null or empty tag falls
        // back to DialogFragment.
        if (context instanceof FragmentActivity) {
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), TextUtils.isEmpty(tag) ? "DialogFragment" : tag);
        }
    }

    public static void copyToClipboard(String label, String text) {
        try {
            // Uses the application context, so no Activity is needed; the success toast appears
            // only if setPrimaryClip returns without throwing, and any failure is only printed.
            ClipboardManager clipboard = (ClipboardManager) DobyApp.app().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
            showResToast(R.string.share_copy_link_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String replaceLoginText(String content) {
        try {
            // Only in the test environment are the simplified and traditional forms of the login
            // word replaced with the common_login_google_play string; elsewhere the content
            // returns unchanged.
            if (!AppEnviron.isTestEnvironment()) {
                return content;
            }
            if (TextUtils.isEmpty(content)) {
                return content;
            }
            content = content.replaceAll("登录", DobyApp.app().getResources().getString(R.string.common_login_google_play));
            content = content.replaceAll("登錄", DobyApp.app().getResources().getString(R.string.common_login_google_play));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * 是否为数字
     *
     * @param text
     * @return
     */
    public static boolean isNumeric(final String text) {
        // Scans from the last character back and accepts only codes 48 to 57, the ASCII digits, so
        // signs, decimal points and full-width digits fail. An empty string passes because the
        // loop never runs, and null throws NullPointerException.
        for (int i = text.length(); --i >= 0; ) {
            int charCode = (int) text.charAt(i);
            if (charCode < 48 || charCode > 57)
                return false;
        }
        return true;
    }


}
