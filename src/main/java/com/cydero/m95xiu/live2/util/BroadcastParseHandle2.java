package com.cydero.m95xiu.live2.util;

import android.content.Context;

import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.message.BroadcastParseResult2;

public interface BroadcastParseHandle2 {
    /**
     * @param data    数据
     * @param result  返回结果
     * @return true 返回结果 false 交给下一个处理
     */
    boolean handle(Context context, WSBaseBroatcastBean data, BroadcastParseResult2 result);

    /**
     * Message types this handle accepts. BroadcastParseProxy2 sorts the returned array in place,
     * so return a new array on each call.
     */
    int[] getTypes();
}
