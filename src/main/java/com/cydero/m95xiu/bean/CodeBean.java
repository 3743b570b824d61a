/*
 * Pairs a nation name with its dialing code for a code picker. An entry is marked selected when
 * its code matches the one saved in shared preferences under SELECT_NATION_CODE.
 */
package com.cydero.m95xiu.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.SharePreUtils;

import org.json.JSONObject;

/**
 * 用于bean 选择 手机 号码 选择 区号
 */

public class CodeBean {
    private String nation;
    private String nation_code;

    private boolean isSelect;
    /**
     * Preference key for the saved code. The JSON constructor reads it with "+852" as the fallback
     * when nothing is saved.
     */
    public static final String SELECT_NATION_CODE = "select_nation_code";

    public CodeBean(String nation, String nation_code) {
        this.nation = nation;
        this.nation_code = nation_code;
    }

    public CodeBean(JSONObject json) {
        if (ObjectUtils.isNotEmpty(json)) {
            // optString without a fallback returns an empty string for a missing key, and the
            // empty check below then skips the selection test.
            nation = json.optString("nation");
            nation_code = json.optString("nationCode");
            // With nothing saved, an entry whose nationCode is "+852" starts selected. The
            // two-argument constructor never checks preferences and leaves isSelect false.
            if (!TextUtils.isEmpty(nation_code) && nation_code.equals(SharePreUtils.getString4(SELECT_NATION_CODE, "+852"))) {
                //匹配已保存的区号 设置 选中状态位
                isSelect = true;
            }
        }
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation_code() {
        return nation_code;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
