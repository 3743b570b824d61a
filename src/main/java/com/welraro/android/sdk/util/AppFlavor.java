/*
 * Exposes build-flavor settings as typed getters on a lazily created singleton, reading them from
 * a "flavor.properties" file through PropertiesUtils. getInstance builds the one instance, and its
 * constructor loads the map. Each getter goes through getProperties, which retries the load while
 * the map is still null and otherwise falls back to an empty map. Boolean getters parse the stored
 * text, so an absent key reads as false. Integer getters return a fixed default when the value is
 * absent or not a number, and string getters return the raw value, which is null for an absent
 * key.
 */
package com.welraro.android.sdk.util;

import java.util.HashMap;
import java.util.Map;

public class AppFlavor {

    /**
     * Volatile, so a thread that skips the synchronized block in getInstance sees a fully
     * constructed object rather than one whose fields are not yet visible.
     */
    private static volatile AppFlavor instance;
    /**
     * Key/value pairs from the flavor file. Stays null if loading produced nothing, in which case
     * reads go through an empty map instead.
     */
    private Map<String,String> properties;

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists.
     * The inner test, under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static AppFlavor getInstance() {
        if (instance == null) {
            synchronized (AppFlavor.class) {
                if (instance == null) {
                    instance = new AppFlavor();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way in. Loading here means the first getter call
     * normally finds the map already filled.
     */
    private AppFlavor() {
        loadProperties();
    }

    /**
     * Loads only while the map is null, so a successful load happens once. A null result from
     * PropertiesUtils is retried on the next getProperties call.
     */
    private void loadProperties() {
        if (properties == null) {
            properties = PropertiesUtils.loadProperties("flavor.properties");
        }
    }

    /**
     * Never returns null. If loading still produced nothing, a new empty HashMap is handed out on
     * each call, so every lookup yields null and the getters fall to their parse results or
     * defaults.
     */
    private Map<String,String> getProperties() {
        loadProperties();
        return properties == null ? new HashMap() : properties;
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. Anything else, including a
     * missing key, gives false: "TRUE" reads true, while "yes" or "1" read false.
     */
    public boolean isDebug() {
        try {
            return Boolean.valueOf(getProperties().get("isDebug"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the key is absent. The build checks below put the constant on the left of
     * equals, so a null id simply makes them false.
     */
    public String getApplicationId() {
        return getProperties().get("applicationId");
    }

    /**
     * Integer.valueOf throws NumberFormatException for a missing or non-numeric value, such as
     * null or "2a". The catch turns either case into version 1.
     */
    public int getProductVersion () {
        try {
            return Integer.valueOf(getProperties().get("productVersion"));
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public boolean isGooglePlay() {
        try {
            return Boolean.valueOf(getProperties().get("isGooglePlay"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Exact, case-sensitive match of the whole applicationId against one fixed package name. A
     * suffixed or differently cased id does not match.
     */
    public boolean isMiyueBuild() {
        try {
            return "com.example.live.miyue".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isHuaxiuBuild() {
        try {
            return "com.example.kan.huaxiu".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the id once and accepts either of two package names, so both comparisons see the same
     * value.
     */
    public boolean isMeshowOrMixiuBuild() {
        try {
            String packageName = getApplicationId();
            return "com.example.live.meshow".equals(packageName) || "com.example.live.mixiu.anchor".equals(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isYaoraoBuild() {
        try {
            return "com.example.yaorao.play".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isKumiBuild() {
        try {
            return "com.example.show.kumi".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isFanqieBuild() {
        try {
            return "com.example.fanqie.show".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isMmshowAnchorBuild() {
        try {
            return "com.example.gamemarket.mmshow.anchor".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isYueaiShowBuild() {
        try {
            return "com.example.gamemarket.yueai.show".equals(getApplicationId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like the other flags, this is looked up again on every call, but only from the map loaded
     * once. A changed file is not seen after a successful load.
     */
    public boolean isOem() {
        try {
            return Boolean.valueOf(getProperties().get("isOem"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getTalkingDataKey() {
        return getProperties().get("talkingDatakey");
    }

    /**
     * An absent or non-numeric value gives 0, the same default getClientSide uses.
     */
    public int getSessionClientSide() {
        try {
            return Integer.valueOf(getProperties().get("sessionClientSide"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getClientSide() {
        try {
            return Integer.valueOf(getProperties().get("clientSide"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean isPhiveStudioOn() {
        try {
            return Boolean.valueOf(getProperties().get("isPhiveStudioOn"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowMqqPay() {
        try {
            return Boolean.valueOf(getProperties().get("showMqqPay"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowWechatLogin() {
        try {
            return Boolean.valueOf(getProperties().get("showWechatLogin"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An integer setting rather than a flag. An absent or non-numeric value gives 0.
     */
    public int getQqLoginState() {
        try {
            return Integer.valueOf(getProperties().get("qqLoginState"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The empty-string fallback applies only if the lookup itself throws. A missing key still
     * returns null here.
     */
    public String getDomain() {
        try {
            return getProperties().get("domain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getBackupDomain() {
        try {
            return getProperties().get("backupDomain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getBackupSessionDomain() {
        try {
            return getProperties().get("backupSessionDomain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getApiDomain() {
        try {
            return getProperties().get("apiDomain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Read independently of isDebug. Choosing between this and getApiDomain happens outside this
     * class.
     */
    public String getDebugApiDomain() {
        try {
            return getProperties().get("debugApiDomain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getChatDomain() {
        try {
            return getProperties().get("chatDomain");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Plain lookup with no try block: the raw text is returned as stored, or null when the key is
     * absent.
     */
    public String getQqLoginDate() {
        return getProperties().get("qqLoginDate");
    }

    public String getWechatAppId() {
        return getProperties().get("wechat_appId");
    }

    public String getWechatMchId() {
        return getProperties().get("wechat_mchId");
    }

    public String getWechatApiKey() {
        return getProperties().get("wechat_apiKey");
    }

    public String getWechatPreorder() {
        return getProperties().get("wechat_preorder");
    }

    /**
     * Raw string, or null when absent. Parsing or splitting the value is left to callers.
     */
    public String getSamsungChannel() {
        return getProperties().get("samsungChannel");
    }

    public String getGdtChannels() {
        return getProperties().get("gdtChannels");
    }

    public String getShanyanAppId() { return getProperties().get("shanyan_appId"); }

    /**
     * An absent or non-numeric value gives 0.
     */
    public int getWechatWapInsteadType() {
        try {
            return Integer.valueOf(getProperties().get("wechatWapInsteadType"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean isBuglyLogEnable() {
        try {
            return Boolean.valueOf(getProperties().get("buglyLogEnable"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowWechatShare() {
        try {
            return Boolean.valueOf(getProperties().get("showWechatShare"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowQqShare() {
        try {
            return Boolean.valueOf(getProperties().get("showQQShare"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isMainFontWhite() {
        try {
            return Boolean.valueOf(getProperties().get("isMainFontWhite"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The method name says "disabled", while the file key is isntNavigationBarAnim. A value of
     * "true" under that key makes this method return true.
     */
    public boolean isNavigationBarAnimDisabled() {
        try {
            return Boolean.valueOf(getProperties().get("isntNavigationBarAnim"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isGdtAction() {
        try {
            return Boolean.valueOf(getProperties().get("isGDTAction"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isMisheSpecial() {
        try {
            return Boolean.valueOf(getProperties().get("isMisheSpecial"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isYueaiSpecial() {
        try {
            return Boolean.valueOf(getProperties().get("isYueaiSpecial"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isMiyueSpecial() {
        try {
            return Boolean.valueOf(getProperties().get("isMiyueSpecial"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isFriendChatReport() {
        try {
            return Boolean.valueOf(getProperties().get("isFriendChatReport"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An absent or unparsable value falls back to 3. Unlike most integer getters here, the default
     * is not 0.
     */
    public int getPullType() {
        try {
            return Integer.valueOf(getProperties().get("pullType"));
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    /**
     * The ".flv" fallback is returned only when the lookup throws. An absent key yields null, not
     * ".flv".
     */
    public String getPullSuffix() {
        try {
            return getProperties().get("pullSuffix");
        } catch (Exception e) {
            e.printStackTrace();
            return ".flv";
        }
    }

    public String getGdtId() {
        try {
            return getProperties().get("gdtId");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getGdtKey() {
        try {
            return getProperties().get("gdtKey");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Kept as text rather than parsed, so a value such as "1.2.3" comes back unchanged. It is null
     * when absent.
     */
    public String getClientCodeVersion() {
        try {
            return getProperties().get("clientCodeVersion");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isUserLinkmicOn() {
        try {
            return Boolean.valueOf(getProperties().get("isUserLinkmicOn"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isInappSupport() {
        try {
            return Boolean.valueOf(getProperties().get("isInappSupport"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isLinechatSupport() {
        try {
            return Boolean.valueOf(getProperties().get("isLinechatSupport"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getFbServiceId() {
        try {
            return getProperties().get("fbServiceId");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isLele() {
        try {
            return Boolean.valueOf(getProperties().get("isLele"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getShanyanSdkVersion() {
        try {
            return getProperties().get("shanyanSdkVersion");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isTalentShowSupport() {
        try {
            return Boolean.valueOf(getProperties().get("talentShowSupport"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowShare() {
        try {
            return Boolean.valueOf(getProperties().get("showShare"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isShowOtherPay4Inter() {
        try {
            return Boolean.valueOf(getProperties().get("isShowOtherPay4Inter"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses parseBoolean rather than valueOf, but the outcome is the same: true only for "true"
     * ignoring case, and false for null or any other text.
     */
    public boolean isLocalImei() {
        try {
            return Boolean.parseBoolean(getProperties().get("isLocalImei"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True makes a debug build start on the release hosts until the debug setting is switched.
     */
    public boolean isReleaseEnvDefault() {
        try {
            return Boolean.valueOf(getProperties().get("isReleaseEnvDefault"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An absent or non-numeric value gives 0.
     */
    public int getChannelType() {
        try {
            return Integer.valueOf(getProperties().get("channelType"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean isSimulated() {
        try {
            return Boolean.valueOf(getProperties().get("isSimulated"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowBanner() {
        try {
            return Boolean.valueOf(getProperties().get("showBanner"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowGame() {
        try {
            return Boolean.valueOf(getProperties().get("showGame"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowRank() {
        try {
            return Boolean.valueOf(getProperties().get("showRank"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowNearby() {
        try {
            return Boolean.valueOf(getProperties().get("showNearby"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean shouldShowDynamic() {
        try {
            return Boolean.valueOf(getProperties().get("showDynamic"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isLiteVersion() {
        try {
            return Boolean.valueOf(getProperties().get("isLiteVersion"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isOverseasVersion() {
        try {
            return Boolean.valueOf(getProperties().get("isOverseasVersion"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Read independently of hideAnchorEntry. Both can be true at once, and this class does not
     * reconcile them.
     */
    public boolean hasAnchorEntry() {
        try {
            return Boolean.valueOf(getProperties().get("hasAnchorEntry"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hideAnchorEntry() {
        try {
            return Boolean.valueOf(getProperties().get("hideAnchorEntry"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An absent or malformed value gives false, so this stays off unless the flavor file sets it
     * to "true".
     */
    public boolean isPayType49Enabled() {
        try {
            return Boolean.valueOf(getProperties().get("isPayType49Enabled"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True lets a BaseMVVMFragment live in an activity that is not a BaseMVVMAvtivity.
     */
    public boolean isRelaxedFlavor() {
        try {
            return Boolean.valueOf(getProperties().get("isRelaxedFlavor"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An absent or malformed value gives false.
     */
    public boolean isThemeFlavor() {
        try {
            return Boolean.valueOf(getProperties().get("isThemeFlavor"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The last flag reader follows the same rule: only "true", ignoring case, enables it, and a
     * missing file or key leaves it false.
     */
    public boolean isVipBadgeHidden() {
        try {
            return Boolean.valueOf(getProperties().get("isVipBadgeHidden"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
