/*
 * Parses the phone live-streaming settings from JSON and decides whether the feature is switched
 * on for the current user.
 */
package com.cydero.m95xiu.live2.bean;

import android.os.Build;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.user.AppUser;

import org.json.JSONObject;

public class PhoneliveSetBean {

    private int levelLimit;//手机开播规定等级
    private String levelLimitName;//手机开播规定等级的名字
    private boolean switchOn;//是否开启开关  false关闭   true开启
    private boolean indexShow; //是否在首页显示 false不显示  true显示
    /**
     * True only when the switch is on, AppEnviron.isNotSimulated() is false, the SDK is API 18 or
     * higher, a user is logged in and that user has type 1; each check short-circuits, so the user
     * is looked up only after the earlier checks pass.
     */
    public boolean isEnabled() {
        boolean supportPhoneLive = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
        boolean loggedIn = supportPhoneLive && AppUser.getInstance().isLoggedIn();
        boolean userType = loggedIn && AppUser.getInstance().getUser().getuType() == 1;
        return switchOn && !AppEnviron.isNotSimulated() && userType;
    }

    public PhoneliveSetBean(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // Any positive value means on; a missing key gives 0, which means off.
            this.switchOn = jsonObject.optInt("switch") > 0 ? true: false;
            this.indexShow = jsonObject.optInt("index_show") > 0 ? true: false;
            // Falls back to Integer.MAX_VALUE when the key is absent, but stays 0 when the whole
            // object is empty.
            this.levelLimit = jsonObject.optInt("level_limit",Integer.MAX_VALUE);
            this.levelLimitName = jsonObject.optString("level_limit_name","");
        }
    }

    public int getLevelLimit() {
        return this.levelLimit;
    }

}
