/*
 * Process-wide singleton that holds app flags and small caches, most of them stored in preferences
 * under fixed keys through SharePreUtils. The region and register limits are also cached in
 * fields, where -1 means not yet loaded. Each apply method overwrites both the field and the
 * preference, and each is method loads the value lazily on first use. Daily prompt checks store a
 * millisecond timestamp and later compare its calendar day with today. When a user-data event
 * arrives while no user is logged in, the static string list is cleared.
 */
package com.cydero.library.dobyfunction;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FunctionShareData {
    /**
     * Volatile so double-checked locking in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile FunctionShareData instance;
    /**
     * -1 means not yet read; 0 means no limit; any positive value means limited. limitRegister
     * below follows the same convention.
     */
    private int limitRegion = -1;
    private int limitRegister = -1;
    /**
     * Initial value until setDisplayName is called; setDisplayName substitutes a different fixed
     * string for empty input.
     */
    private String displayName = "活动";

    private FunctionShareData() {
        // Registration happens inside the private constructor, so user-data events reach this
        // object only after getInstance has been called at least once.
        EventBus.getDefault().register(this);
    }

    public static FunctionShareData getInstance() {
        // The unsynchronized check avoids locking once the instance exists; the second check
        // inside the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (FunctionShareData.class) {
                if (instance == null) {
                    instance = new FunctionShareData();
                }
            }
        }
        return instance;
    }

    public static boolean hasStartedBefore() {
        // Only the presence of the key matters, not the stored boolean: true until setFirstStart
        // has been called with either value, and false after it.
        return !SharePreUtils.containsDefault("isFirstStart");
    }

    public static void setFirstStart(boolean isFirstStart) {
        SharePreUtils.putBoolean("isFirstStart", isFirstStart);
    }

    public void setDisplayName(String name) {
        // Null or empty input falls back to a fixed name, so getDisplayName never returns empty
        // text after this call.
        displayName = TextUtils.isEmpty(name) ? "游戏" : name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setKeysoftHeight(int height) {
        SharePreUtils.putInt("base_keysoft_heigh", height);
    }

    public long getGprsMonth() {
        // Returns 0 when nothing has been stored.
        return SharePreUtils.getLong3("gprs_month", 0L);
    }

    public void setGprsMonth(long gprsMonth) {
        SharePreUtils.putLong("gprs_month", gprsMonth);
    }

    public long getWifiMonth() {
        return SharePreUtils.getLong3("wifi_month", 0L);
    }

    public void setWifiMonth(long wifiMonth) {
        SharePreUtils.putLong("wifi_month", wifiMonth);
    }

    /**
     * 记录检查更新时间
     */
    public static void recordUpdateDate() {
        SharePreUtils.putLong("update_date", System.currentTimeMillis());
    }

    /**
     * 记录后门检测时间
     */
    public static void recordBackdoorDate() {
        SharePreUtils.putLong("backdoor_date", System.currentTimeMillis());
    }

    public static boolean isBackdoorToday() {
        final long backdoor_date = SharePreUtils.getLong3("backdoor_date", 0L);
        // A timestamp of 0 means the check was never recorded, so the answer is false. Otherwise
        // the stored time is compared to the current time by calendar day, not within a 24-hour
        // window.
        if (backdoor_date == 0) return false;
        return TimeUtils.isSameDay(new Date(), new Date(backdoor_date));
    }

    /**
     * 记录通知通知权限检测时间
     */
    public static void recordNotificationPermissionDate() {
        SharePreUtils.putLong("notification_permission_date", System.currentTimeMillis());
    }

    /**
     * 通知权限检测当日是否显示过
     */
    public static boolean isNotificationPermissionToday() {
        final long lastDate = SharePreUtils.getLong3("notification_permission_date", 0L);
        if (lastDate == 0) return false;
        return TimeUtils.isSameDay(new Date(), new Date(lastDate));
    }

    //--------------------------通知类的---------------------------
    public static void setNotificationChecked(boolean val) {
        SharePreUtils.putBoolean("notification_checked", val);
    }

    public static boolean isNotificationChecked() {
        return SharePreUtils.getBoolean3("notification_checked", false);
    }

    public static void setInterRcmmActivate(boolean isActivate) {
        SharePreUtils.putBoolean("inter_rcmm_activate", isActivate);
    }

    public static boolean isInterRcmmActivate() {
        // When the key is unset, the default is true unless trial mode is on outside production.
        // For example, trial true and production false gives false; trial false gives true.
        return SharePreUtils.getBoolean3("inter_rcmm_activate", !AppEnviron.getTrialMode() || AppEnviron.isProduction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        // Only logging out clears the string list; cachedCount and cachedString keep their values.
        if (!AppUser.getInstance().isLoggedIn()) {
            clearCachedStrings();
        }
    }

    public static final void clearCachedStrings() {
        // The list starts as null, so the null check avoids an exception when nothing has been
        // cached yet.
        if (cachedStrings != null) {
            cachedStrings.clear();
        }
    }

    public static int getCachedCount() {
        return cachedCount;
    }

    public static void setCachedCount(int cachedCount) {
        FunctionShareData.cachedCount = cachedCount;
    }

    public static String getCachedString() {
        return cachedString;
    }

    public static void setCachedString(String cachedString) {
        FunctionShareData.cachedString = cachedString;
    }

    private static List<String> cachedStrings;
    private static int cachedCount;
    private static String cachedString;

    //------------------------------地区限制-------------------------------------
    //------------------------------地区限制-------------------------------------
    //------------------------------地区限制-------------------------------------
    public void applyLimitRegion(JSONObject obj) {
        // The default of 0 is what gets stored whenever "common" or "limit_region" is absent. For
        // example, {"common":{"limit_region":1}} stores 1, and isLimitRegion then returns true.
        int tmpVal = 0;
        if (ObjectUtils.isNotEmpty(new Object[]{obj})) {
            JSONObject jsonObj = obj.optJSONObject("common");
            if (ObjectUtils.isNotEmpty(jsonObj)) {
                tmpVal = jsonObj.optInt("limit_region", 0);
            }
        }
        // The field is updated at once for this process and persisted, so the lazy load in
        // isLimitRegion sees the same value after a restart.
        limitRegion = tmpVal;
        SharePreUtils.putInt("limit_region", tmpVal);
    }

    public boolean isLimitRegion() {
        // Loads from preferences only while the field still holds the -1 marker; later calls use
        // the cached field.
        if (limitRegion < 0) {
            limitRegion = SharePreUtils.getInt2("limit_region", 0);
        }
        return limitRegion > 0;
    }

    //------------------------------是否限制注册-------------------------------------
    //------------------------------是否限制注册-------------------------------------
    //------------------------------是否限制注册-------------------------------------
    public void applyLimitRegister(JSONObject obj) {
        // Same parsing as applyLimitRegion, but for the "limit_register" key inside "common";
        // missing data stores 0.
        int tmpVal = 0;
        if (ObjectUtils.isNotEmpty(new Object[]{obj})) {
            JSONObject jsonObj = obj.optJSONObject("common");
            if (ObjectUtils.isNotEmpty(jsonObj)) {
                tmpVal = jsonObj.optInt("limit_register", 0);
            }
        }
        limitRegister = tmpVal;
        SharePreUtils.putInt("limit_register", tmpVal);
    }

    public boolean isLimitRegister() {
        // Lazy load on first use, as in isLimitRegion; a stored positive value means registration
        // is limited.
        if (limitRegister < 0) {
            limitRegister = SharePreUtils.getInt2("limit_register", 0);
        }
        return limitRegister > 0;
    }

    //------------------------------定位权限-----------------------------------
    //------------------------------定位权限-----------------------------------
    /**
     * 记录定位权限检测时间
     */
    public static void recordLocationPermissionDate() {
        SharePreUtils.putLong("location_permission_date", System.currentTimeMillis());
    }

    /**
     * 定位权限检测当日是否显示过
     */
    public static boolean isLocationPermissionToday() {
        final long lastDate = SharePreUtils.getLong3("location_permission_date", 0L);
        // As with the other daily checks, 0 means never shown, so the method returns false.
        if (lastDate == 0) return false;
        return TimeUtils.isSameDay(new Date(), new Date(lastDate));
    }
}
