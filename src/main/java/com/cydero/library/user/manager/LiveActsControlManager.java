/*
 * Keeps the list of live activities for the current user, loaded from a shared-preferences cache
 * or fetched from the server. The lazily built singleton reads the cached JSON on first use and
 * requests data only if nothing is cached. After that, refreshIfExpired and refreshOnNewVersion
 * call requestActivities, whose callback replaces the list, computes the next refresh time and
 * writes both back to preferences. clear empties the in-memory state and resets the stored time so
 * the next check fetches again. The requesting flag stops a new request from starting while one is
 * pending.
 */
package com.cydero.library.user.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ActiviteJSON;

import java.util.ArrayList;

public class LiveActsControlManager {
    private static LiveActsControlManager instance;
    private boolean requesting;
    /**
     * Epoch milliseconds after which refreshIfExpired fetches again; 0 means unknown, in which
     * case the stored value is used.
     */
    private long nextUpdateTime;
    /**
     * Cleared and refilled in place, so a reference a caller got earlier sees later updates.
     */
    private ArrayList<ActiviteJSON.LiveActiviteBean> activityList;
    private ActiviteJSON activiteJson;

    public static LiveActsControlManager getInstance() {
        // Double-checked lazy creation; the constructor may start a network request, so it should
        // run once.
        if (instance == null) {
            synchronized (LiveActsControlManager.class) {
                if (instance == null) {
                    instance = new LiveActsControlManager();
                }
            }
        }

        return instance;
    }

    private LiveActsControlManager() {
        this.requesting = false;
        this.nextUpdateTime = 0L;
        this.activityList = new ArrayList();
        int uId = AppUser.getInstance().getUser().getuId();
        // The cache key is the user id, or the fixed fallback key when the id is 0, so the cached
        // JSON read here belongs to the current user.
        String s = SharePreUtils.getString5("LiveActiviteName", uId == 0 ? "activiteJson" : Integer.toString(uId), "");
        if (!TextUtils.isEmpty(s)) {
            this.activiteJson = GSONUtils.fromJson(s, ActiviteJSON.class);
            ArrayList activityList = this.activiteJson.getActivity_list();
            // A cached response with a null or empty activity list leaves the held list empty and
            // does not trigger a request.
            if (ObjectUtils.isNotEmpty(activityList)) {
                this.activityList.clear();
                this.activityList.addAll(activityList);
            }
        } else {
            // A request is sent from the constructor only when nothing is cached.
            this.requestActivities();
        }

    }

    public ArrayList<ActiviteJSON.LiveActiviteBean> getActivityList() {
        // Debug builds in safe mode return a list parsed as ActiviteJSON from the
        // DebugDispatcher's device-id string instead of the held list.
        if (AppEnviron.isDebugBuild() && DebugDispatcher.getInstance().isSafeMode()) {
            String deviceId = DebugDispatcher.getInstance().getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                ActiviteJSON activiteJSON = GSONUtils.fromJson(deviceId, ActiviteJSON.class);
                return activiteJSON.getActivity_list();
            }
        }

        return this.activityList;
    }

    /**
     * 登出后清除已加载的活动，下次刷新时重新请求
     */
    public void clear() {
        this.activityList.clear();
        this.activiteJson = null;
        this.nextUpdateTime = 0L;
        // Storing 0 makes the next refreshIfExpired see an elapsed time and request again.
        SharePreUtils.putLong("LiveActiviteName", "nextTime", 0L);
    }

    public void refreshIfExpired() {
        long nextTime = this.nextUpdateTime;
        // After a restart the in-memory time is 0, so the stored time from the last successful
        // response is used; if that is also 0 the request always runs.
        if (nextTime <= 0L) {
            nextTime = SharePreUtils.getLong4("LiveActiviteName", "nextTime", 0L);
        }

        if (System.currentTimeMillis() > nextTime) {
            this.requestActivities();
        }

    }

    public void refreshOnNewVersion(int version) {
        try {
            // The version is saved before the request, so a failed request is not retried for the
            // same number; e.g. with 5 saved, version 6 saves 6 and requests, and a second call
            // with 6 does nothing.
            if (version > this.getSavedVersion()) {
                this.saveVersion(version);
                this.requestActivities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestActivities() {
        // A call while a request is pending does nothing; the flag is reset as soon as the
        // callback runs, whatever the result.
        if (!this.requesting) {
            this.requesting = true;
            AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
            params.putInt("uid", AppUser.getInstance().getUser().getuId());
            params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
            AsyHttpManager.sendRequestWithoutProgress("/app/phoneroom/activity_icon.php", params, new OnHttpListener<ActiviteJSON>() {
                public void onHttpListener(boolean httpResult, ActiviteJSON json) {
                    super.onHttpListener(httpResult, json);
                    LiveActsControlManager.this.requesting = false;
                    // Only a successful response with a positive result replaces the data;
                    // otherwise the previous list and next refresh time stay.
                    if (httpResult && json != null && json.getResult() > 0) {
                        LiveActsControlManager.this.activiteJson = json;
                        ArrayList activityList = LiveActsControlManager.this.activiteJson.getActivity_list();
                        // Cleared even when the new list is empty, so a response without
                        // activities removes the old ones.
                        LiveActsControlManager.this.activityList.clear();
                        if (ObjectUtils.isNotEmpty(activityList)) {
                            LiveActsControlManager.this.activityList.addAll(activityList);
                        }

                        // timeleft is in seconds; e.g. 600 puts the next update 600000 ms after
                        // now.
                        long timeleft = LiveActsControlManager.this.activiteJson.getTimeleft() * 1000L;
                        long currentMills = System.currentTimeMillis();
                        LiveActsControlManager.this.nextUpdateTime = timeleft + currentMills;
                        LiveActsControlManager.this.saveToPreferences();
                    }

                }

                protected String getTag() {
                    return "LIVE_ACTIVITE_URL";
                }

                protected boolean isSilent() {
                    return true;
                }
            });
        }

    }

    private void saveToPreferences() {
        if (this.activiteJson != null) {
            String uId = AppUser.getInstance().getUser().getuId() == 0 ? "activiteJson" : Integer.toString(AppUser.getInstance().getUser().getuId());
            int versionName = SharePreUtils.getInt3("LiveActiviteName", "version_name", 0);
            // The whole preferences file is wiped before writing, so only the saved version is
            // carried over and cached JSON under other user keys is removed.
            SharePreUtils.clearPreferences("LiveActiviteName");
            SharePreUtils.putLong("LiveActiviteName", "nextTime", this.nextUpdateTime);
            SharePreUtils.putInt("LiveActiviteName", "version_name", versionName);
            // Stored under the same user-dependent key the constructor reads.
            SharePreUtils.putString("LiveActiviteName", uId, GSONUtils.toJsonCompact(this.activiteJson));
        }

    }

    private void saveVersion(int num) {
        SharePreUtils.putInt("LiveActiviteName", "version_name", num);
    }

    private int getSavedVersion() {
        return SharePreUtils.getInt3("LiveActiviteName", "version_name", 0);
    }
}
