/*
 * Gathers the SDK's build-flavor and environment switches into one static lookup. Most values are
 * read once from the AppFlavor singleton when the class initializes and are kept in static finals.
 * The others are passed through to AppFlavor on every call. Static fields initialize in
 * declaration order, so useDebugEnv is set before mainHost, backupHost and serverPort, which
 * derive from it. backupDomainState and overlayVersion are cached lazily, with -1 meaning not yet
 * read. The debug-file checks look for a marker in the media store or in external storage and can
 * create that marker.
 */
package com.welraro.android.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AssetsUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AppEnviron {
    public static boolean debugEnabled;
    public static String extraInfo = "";
    public static String extraTag = "";
    public static boolean extraFlag = false;
    public static boolean extraMode = false;
    public static String extraText = "";
    /**
     * -1 means the preference has not been loaded yet. After loading it holds the stored 0 or 1,
     * and setBackupDomainState resets it to -1.
     */
    private static int backupDomainState = -1;
    /**
     * Computed at class load, so the preference store must already be usable when AppEnviron is
     * first touched. It is true only for a debug build whose "debug_setting"/"swt" preference is
     * also true.
     */
    public static final boolean useDebugEnv = isDebugBuild() && isDebugSetting();
    private static final String devHost = AppFlavor.getInstance().getChatDomain();
    private static final String releaseHost = AppFlavor.getInstance().getApiDomain();
    private static final String testHost = AppFlavor.getInstance().getDebugApiDomain();
    public static final String cdnHost = AppFlavor.getInstance().getDomain();
    public static final String imageHost = AppFlavor.getInstance().getBackupDomain();
    public static final String apiHost = AppFlavor.getInstance().getBackupSessionDomain();
    /**
     * Example: with useDebugEnv true, mainHost and backupHost both become testHost. Otherwise
     * mainHost is releaseHost and backupHost is devHost.
     */
    public static final String mainHost = useDebugEnv ? testHost : releaseHost;
    public static final String backupHost = useDebugEnv ? testHost : devHost;
    /**
     * Port 3014 is used in the debug environment and 3016 otherwise.
     */
    public static final int serverPort = useDebugEnv ? 3014 : 3016;
    /**
     * Taken from AppFlavor.isGooglePlay(). isTestEnvironment, isProduction and the combined test
     * checks below all read this one value.
     */
    private static final boolean testEnvironment = AppFlavor.getInstance().isGooglePlay();

    /**
     * Persists 1 or 0 and clears the cache, so the next isBackupDomainState call reads the new
     * preference.
     */
    public static void setBackupDomainState(boolean value) {
        SharePreUtils.putInt("use_backup_domain_state", value ? 1 : 0);
        backupDomainState = -1;
    }
    public static boolean isBackupDomainState() {
        // While DebugDispatcher reports the screen locked, this returns true without reading or
        // changing the cached state.
        if (DebugDispatcher.getInstance().isScreenLocked()) {
            return true;
        }
        if (backupDomainState == -1) {
            // Loaded once and reused. A preference that was never written defaults to 0, which
            // reads as false.
            backupDomainState = SharePreUtils.getInt2("use_backup_domain_state", 0);
        }
        return backupDomainState == 1;
    }
    private static boolean isDebugSetting() {
        // When the preference is absent, the default is true only for a debug build whose flavor
        // does not default to the release environment.
        return SharePreUtils.getBoolean4("debug_setting", "swt", !AppFlavor.getInstance().isReleaseEnvDefault() && isDebugBuild());
    }
    public static int getChannelType() {
        return AppFlavor.getInstance().getChannelType();
    }

    public static boolean isTestEnvironment() {
        return testEnvironment;
    }
    public static boolean isProduction() {
        return !isTestEnvironment();
    }

    private static boolean trialMode = false;

    public static final int appId = AppFlavor.getInstance().getSessionClientSide();
    public static final int channelId = AppFlavor.getInstance().getClientSide();
    public static final int buildId = AppFlavor.getInstance().getQqLoginState();
    public static final String brand = AppFlavor.getInstance().getQqLoginDate();

    public static final String sdkName = AppFlavor.getInstance().getGdtId();
    public static final String sdkVersion = AppFlavor.getInstance().getGdtKey();


    private static final boolean sandboxEnabled = AppFlavor.getInstance().shouldShowMqqPay();
    public static final boolean onlineMode = AppFlavor.getInstance().isOem();
    private static final int themeId = AppFlavor.getInstance().getProductVersion();

    private static final boolean miyueBuild = AppFlavor.getInstance().isMiyueBuild();
    private static final boolean huaxiuBuild = AppFlavor.getInstance().isHuaxiuBuild();
    private static final boolean meshowOrMixiuBuild = AppFlavor.getInstance().isMeshowOrMixiuBuild();
    private static final boolean yaoraoBuild = AppFlavor.getInstance().isYaoraoBuild();
    private static final boolean misheSpecial = AppFlavor.getInstance().isMisheSpecial();
    private static final boolean specialMode = AppFlavor.getInstance().isYueaiSpecial();
    private static final boolean miyueSpecial = AppFlavor.getInstance().isMiyueSpecial();
    private static final boolean friendChatReport = AppFlavor.getInstance().isFriendChatReport();
    private static final boolean kumiBuild = AppFlavor.getInstance().isKumiBuild();
    private static final boolean fanqieBuild = AppFlavor.getInstance().isFanqieBuild();
    private static final boolean mmshowAnchorBuild = AppFlavor.getInstance().isMmshowAnchorBuild();
    private static final boolean yueaiShowBuild = AppFlavor.getInstance().isYueaiShowBuild();

    /**
     * Resolved at class load through ParserCreateor and DobyApp.app(), so the application object
     * must exist by then. The result is fixed for the life of the process.
     */
    public static final boolean samsungChannel = isInWhitelist(AppFlavor.getInstance().getSamsungChannel());
    public static final boolean gdtChannel = isInWhitelist(AppFlavor.getInstance().getGdtChannels());
    public static final boolean legacyFlag = AppFlavor.getInstance().shouldShowWechatLogin();
    
    // 判断当前渠道是否在以"|"分隔的渠道列表中
    private static boolean isInWhitelist(String channels) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(channels)) {
                // The bar is escaped because split takes a regex. Example: "a|b|c" with current
                // channel "b" gives true. A null or empty list, or any exception, leaves the
                // result false.
                String[] array = channels.split("\\|");
                String currChannel = ParserCreateor.getInstance().getChannel(DobyApp.app());
                List<String> list = Arrays.asList(array);
                if (ObjectUtils.isNotEmpty(list)) {
                    // This is an exact, case-sensitive match against the whole channel string.
                    result = list.contains(currChannel);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    private static final boolean showShare = AppFlavor.getInstance().shouldShowShare();

    private static final boolean showOtherPay4Inter = AppFlavor.getInstance().isShowOtherPay4Inter();

    public static boolean isMiyueBuild() {
        return miyueBuild;
    }
    public static boolean isHuaxiuBuild() {
        return huaxiuBuild;
    }

    public static boolean isMeshowOrMixiuBuild() {
        return meshowOrMixiuBuild;
    }

    public static boolean isYaoraoBuild() {
        return yaoraoBuild;
    }

    public static boolean isMisheSpecial() {
        return misheSpecial;
    }

    public static boolean isSpecialMode() {
        return specialMode;
    }

    public static boolean isMiyueSpecial() {
        return miyueSpecial;
    }

    public static boolean isFriendChatReport() {
        return friendChatReport;
    }

    public static boolean isKumiBuild() {
        return kumiBuild;
    }

    public static boolean isFanqieBuild() {
        return fanqieBuild;
    }

    public static boolean isMmshowAnchorBuild() {
        return mmshowAnchorBuild;
    }

    public static boolean isYueaiShowBuild() {
        return yueaiShowBuild;
    }

    /**
     * The WeChat wap pay variant of the flavor (wechatWapInsteadType; 2 sends is_xingxiu).
     */
    public static int getAppType() {
        return AppFlavor.getInstance().getWechatWapInsteadType();
    }

    /**
     * The main screen keeps a white status bar font (isMainFontWhite).
     */
    public static boolean isCustomStatusBar() {
        return AppFlavor.getInstance().isMainFontWhite();
    }

    public static boolean isTabAnimDisabled() {
        return AppFlavor.getInstance().isNavigationBarAnimDisabled();
    }

    /**
     * WeChat share offered.
     */
    public static boolean isFeatureP() {
        return AppFlavor.getInstance().shouldShowWechatShare();
    }

    /**
     * QQ share offered.
     */
    public static boolean isFeatureQ() {
        return AppFlavor.getInstance().shouldShowQqShare();
    }

    /**
     * GDT user actions reported.
     */
    public static boolean isFeatureY() {
        return AppFlavor.getInstance().isGdtAction();
    }

    /**
     * Line chat (one-to-one video) supported.
     */
    public static boolean isFeatureAB() {
        return AppFlavor.getInstance().isLinechatSupport();
    }

    public static boolean isNotTestEnvironment() {
        return !isTestEnvironment();
    }

    public static boolean isDebugBuild() {
        return AppFlavor.getInstance().isDebug();
    }

    public static boolean isOnlineMode() {
        return onlineMode;
    }

    public static boolean isOfflineProduction() {
        // True only when the flavor is not online mode and the test environment is off.
        return !isOnlineMode() && isProduction();
    }
    public static boolean isLocalOnly() {
        // This is the same check as isOfflineProduction, but it also requires a non-simulated
        // flavor.
        return !isOnlineMode() && isProduction() && isNotSimulated();
    }

    public static boolean isPropsEnabledOffline() {
        return Properties.isParserEnabled() && !isOnlineMode();
    }

    public static boolean isPropsEnabledOnline() {
        return Properties.isParserEnabled() && isOnlineMode();
    }

    public static boolean isSandboxActive() {
        // Both conditions must hold. The flavor's sandbox flag is needed, plus either a non-test
        // environment or the showOtherPay4Inter override.
        return isNotTestOrShowOtherPay() && sandboxEnabled;
    }
    public static boolean isDebugFileEnabled() {
        // Nothing is cached here. Each call goes back to the media store and external storage, and
        // may write the marker.
        return hasDebugFile();
    }
    public static boolean isSamsungChannel() {
        return samsungChannel;
    }

    public static boolean isDebugOrFile() {
        return isDebugBuild() || isDebugFileEnabled();
    }
    public static boolean isSimulated() {
        return AppFlavor.getInstance().isSimulated();
    }

    public static boolean isNotSimulated() {
        return !isSimulated();
    }

    public static boolean isLegacyFlag() {
        return legacyFlag;
    }

    public static boolean getTrialMode() {
        return trialMode;
    }

    public static void setTrialMode(boolean value) {
        AppEnviron.trialMode = value;
    }

    public static boolean isShowBanner() {
        return AppFlavor.getInstance().shouldShowBanner();
    }

    public static boolean isShowGame() {
        return AppFlavor.getInstance().shouldShowGame();
    }

    public static boolean isShowRank() {
        return AppFlavor.getInstance().shouldShowRank();
    }

    public static boolean isShowNearby() {
        return AppFlavor.getInstance().shouldShowNearby();
    }

    public static boolean isShowDynamic() {
        return AppFlavor.getInstance().shouldShowDynamic();
    }

    public static String getFlavorLabel() {
        return AppFlavor.getInstance().getClientCodeVersion();
    }

    public static int getFlavorCode() {
        return AppFlavor.getInstance().getProductVersion();
    }

    public static boolean isShowShare() {
        return showShare;
    }

    public static boolean isLiteVersion() {
        return AppFlavor.getInstance().isLiteVersion();
    }

    public static boolean isNotLiteVersion() {
        return !isLiteVersion();
    }

    public static boolean isTargetSdkAtLeast28() {
        // Reads the target SDK from the application context. isQualifiedSdk requires both this and
        // the device runtime to be at 28 (P) or higher.
        return DobyApp.app().getApplicationInfo().targetSdkVersion >= 28;
    }
    public static boolean isSdkAtLeast28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    public static boolean isQualifiedSdk() {
        return isTargetSdkAtLeast28() && isSdkAtLeast28();
    }

    public static boolean isOverseasVersion() {
        return AppFlavor.getInstance().isOverseasVersion();
    }
    public static boolean alwaysTrue() {
        return true;
    }
    public static boolean isTestOrOverseas() {
        return isTestEnvironment() || isOverseasVersion();
    }
    public static boolean isTestOrOverseasVersion() {
        // Gives the same result as isTestOrOverseas.
        return isTestEnvironment() || isOverseasVersion();
    }

    public static boolean isNotTestOrShowOtherPay() {
        return !isTestEnvironment() || showOtherPay4Inter;
    }
    /**
     * -1 means the asset has not been read yet. 0 means it was missing or unparsable, and the
     * failure is not retried.
     */
    private static int overlayVersion = -1;
    public static int getOverlayVersion() {
        if (overlayVersion == -1) {
            try {
                String version = AssetsUtils.readAssets2String("overlay-ui-version");
                // Integer.parseInt does not trim, so any surrounding whitespace or newline in the
                // asset makes it fail and fall back to 0.
                overlayVersion = Integer.parseInt(version);
            } catch (Exception ex) {
                ex.printStackTrace();
                overlayVersion = 0;
            }
        }
        return overlayVersion;
    }

    public static boolean isOverlayLegacy() {
        // Example: 20200101 counts as legacy and 20210101 as modern. A version of 0 (no usable
        // asset) also counts as modern because of the > 0 test.
        return getOverlayVersion() > 0 && getOverlayVersion() <= 20200722;
    }
    public static boolean isOverlayModern() {
        return !isOverlayLegacy();
    }
    public static boolean hasDebugFile() {
        boolean result = false;
        try {
            // The media-store marker is checked first. When it is present, external storage is
            // never examined.
            result = AndroidQUtils.MediaStoreAssist.existsInMediaStore(DobyApp.app(), "blank_debug_95_mark.png");
            if (result) return true;
            boolean isSdCardExist = SDCardUtils.isSDCardEnable();
            XiuLog.info("debug_file_path", new Object[]{"isSdCardExist=" + isSdCardExist});
            if (isSdCardExist) {
                File fileCache = SDCardUtils.getSDCardFile("/sampleapp/debug_95.txt");
                XiuLog.info("debug_file_path", new Object[]{"Path=" + fileCache.getAbsolutePath() + ",exits=" + fileCache.exists()});
                // If the file exists it is copied into a media-store marker, so later calls
                // succeed at the first check. A directory at that path leaves the result false.
                if (fileCache.exists()) {
                    if (fileCache.isFile()) {
                        // 写图片到媒体
                        Context context = DobyApp.app();
                        // The return value of hasDebugMark is ignored. Finding the file alone
                        // makes the result true.
                        hasDebugMark(context);
                        result = true;
                    }
                } else {
                    result = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static boolean hasDebugMark(Context context) {
        boolean result = false;
        // First tries to record the marker in the media store through the given context. Success
        // returns true at once.
        result = AndroidQUtils.MediaStoreAssist.insertToMediaStore(context, "blank_debug_95_mark.png");
        if (result) return true;
        boolean isSdCardExist = SDCardUtils.isSDCardEnable();
        if (isSdCardExist) {
            try {
                // Fallback when external storage is available: the debug file is requested with
                // both boolean flags set. Any exception leaves the result false.
                SDCardUtils.getSDCardFile("/sampleapp/debug_95.txt", true, true);
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
