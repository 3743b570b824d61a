/*
 * Process-wide holder for small persisted values: the last known location string, the time of the
 * last location check, and the per-permission throttling data that PermissionUtil reads. Every
 * value lives in SharePreUtils preferences, and only location is also cached in memory. Permission
 * rates and request times sit in two separate preference files keyed by permission name.
 */
package com.welraro.android.sdk.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public class SdkShareData {
    private static SdkShareData instance = null;

    private String location;

    /**
     * Created lazily, with double-checked locking on the class.
     */
    public static SdkShareData getInstance() {
        if (instance == null) {
            synchronized (SdkShareData.class) {
                if (instance == null) {
                    instance = new SdkShareData();
                }
            }
        }
        return instance;
    }

    public String getLocation() {
        // An empty cache is reloaded from preferences on each call, so an empty stored value is
        // never cached.
        if (TextUtils.isEmpty(location)) {
            location = SharePreUtils.getString3("common_location");
        }
        return location;
    }

    public void setLocation(String location) {
        // Writes only a non-empty, changed value, but the cache accepts any value. Setting null or
        // empty therefore makes the next getLocation read the stored value again.
        if (!TextUtils.isEmpty(location) && !location.equals(this.location)) {
            SharePreUtils.putString("common_location", location);
        }
        this.location = location;
    }

    //保存位置检查时间
    public void saveLocationCheckDate() {
        SharePreUtils.putLong("location_check_date", System.currentTimeMillis());
    }

    /**
     * 0 means never checked; otherwise the stored time is compared with now by calendar day.
     */
    public boolean isLocationCheckedToday() {
        long timeMills = SharePreUtils.getLong3("location_check_date", 0);
        if (timeMills == 0) {
            return false;
        }
        return TimeUtils.isSameDay(new Date(), new Date(timeMills));
    }

    public void updatePermissionRate(JSONObject rateMap) {
        XiuLog.debugDefault("permission_rate =======> " + rateMap);
        // The whole file is cleared first, so permissions missing from the new map lose their
        // limit. Values arrive in seconds, so 3600 becomes 3600000 ms. A non-numeric value becomes
        // 0, which means no limit.
        SharePreUtils.clearPreferences("permission_rate");
        if (ObjectUtils.isNotEmpty(rateMap)) {
            Iterator<String> it = rateMap.keys();
            while (it.hasNext()) {
                String key = it.next();
                SharePreUtils.putLong("permission_rate", key, rateMap.optLong(key, 0) * 1000);
            }
        }
    }

    public long getPermissionRate(String permission) {
        return SharePreUtils.getLong4("permission_rate", permission, 0);
    }

    public void savePermissionRequestTime(String permission, long curTime) {
        SharePreUtils.putLong("permission_request_time", permission, curTime);
    }

    public long getPermissionRequestTime(String permission) {
        return SharePreUtils.getLong4("permission_request_time", permission, 0);
    }
}
