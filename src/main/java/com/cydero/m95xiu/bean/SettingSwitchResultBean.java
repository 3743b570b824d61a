/*
 * Exposes the inherited Resultable result and msg fields under the names code and data, adding no
 * state of its own.
 */
package com.cydero.m95xiu.bean;

import com.welraro.android.sdk.http.Resultable;

import java.io.Serializable;

/**
 * 设置开关的返回（/app/user/system_setting.php）：code 为 1 表示成功，data 为提示语
 */
public class SettingSwitchResultBean extends Resultable implements Serializable {
    private static final long serialVersionUID = 1L;

    public int getCode() {
        return result;
    }

    public String getData() {
        return msg;
    }
}
