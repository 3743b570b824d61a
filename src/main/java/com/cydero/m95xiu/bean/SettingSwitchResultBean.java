package com.cydero.m95xiu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 设置开关的返回（/app/user/system_setting.php）：code 为 1 表示成功，data 为提示语
 */
public class SettingSwitchResultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("result")
    private int code;
    @SerializedName("msg")
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
