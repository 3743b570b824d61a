package com.welraro.android.sdk.socket;

import org.json.JSONObject;

/**
 * @Description: 返回协议接口
 */
public interface ISocketParseResult {

    /**
     * 结果码
     */
    int getResultCode();

    /**
     * @return 消息body
     */
    JSONObject getData();
}
