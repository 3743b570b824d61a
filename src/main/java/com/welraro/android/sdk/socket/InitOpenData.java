/*
 * Holds the send and receive times of a keepalive exchange and derives a clock offset at
 * construction from the server_time in the reply body.
 */
package com.welraro.android.sdk.socket;

import android.os.SystemClock;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

/**
 * @Description: socket连接后， keepalive返回的数据结构
 */
public class InitOpenData {
    private long sendTime; //客户端发送keepalive的时间
    private long receiveTime;// 客户端收到keepalive的返回时间
    private long serverTime;// 服务器时间
    private long timeOffset;

    public InitOpenData(JSONObject result, long send, long receive) {
        this.sendTime = send;
        this.receiveTime = receive;
        if (ObjectUtils.isNotEmpty(result)) {
            JSONObject jsonObject = result.optJSONObject("body");
            if (ObjectUtils.isNotEmpty(jsonObject)) {
                this.serverTime = jsonObject.optLong("server_time", 0l);
            }
        }
        // The offset stays 0 unless all three times are non-zero. Example: send 1000, receive
        // 1200, elapsedRealtime 1250 and server 500 give 1250 - 100 - 500 = 650.
        if (serverTime != 0 && this.sendTime != 0 && this.receiveTime != 0) {
            this.timeOffset = SystemClock.elapsedRealtime() - ((receiveTime - sendTime) / 2) - this.serverTime;
        }
    }

    public long getTimeOffset() {
        return this.timeOffset;
    }
}
