package com.welraro.android.sdk.socket;

import org.json.JSONObject;

/**
 * @Description: socket状态监听
 */
public interface OnSocketStateListener {

    /**
     * socket连接成功
     */
    void onConnected();

    /**
     * socket断开连接
     */
    void onDisconnected();

    /**
     * socket错误
     */
    void onError(String error);

    /**
     * socket其他消息
     */
    void onReceive(JSONObject data);

    /**
     * 应答包
     */
    void onAck(JSONObject e);


    /**
     * server返回结果，根据结果码判断，返回数据是否需要回调
     *
     * @param resultCode 结果码
     * @param data       返回的消息
     */
    void onResult(int resultCode, JSONObject data);

    /**
     * 发送消息拦截器
     *
     * @param event         消息标识
     * @param body          消息body
     * @param logicProtocol 是否是逻辑协议
     * @return 是否拦截该消息
     */
    boolean onInterceptSend(String event, JSONObject body, boolean logicProtocol);

    /**
     * 解析消息
     */
    ISocketParseResult parseMessage(JSONObject msg);

    /**
     * 初次连接发送包，返回keepalive来的数据后做最后处理，用于校对时间
     *
     * @param data keepalive来的数据
     */
    void onInitOpen(InitOpenData data);
}
