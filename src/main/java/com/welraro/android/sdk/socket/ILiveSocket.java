package com.welraro.android.sdk.socket;

import org.json.JSONObject;

/**
 * @Description: socket交互
 */
public interface ILiveSocket {

    void connect();

    /**
     * 设置socket状态监听
     *
     * @param stateListener 状态监听
     */
    void setSocketStateListener(OnSocketStateListener stateListener);

    /**
     * 发送消息
     *
     * @param event 标识
     * @param body  消息
     */
    boolean sendMessage(String event, JSONObject body);

    /**
     * @param event    标识
     * @param body     消息
     * @param needTime 是否需要time字段
     */
    boolean sendMessageWithOption(String event, JSONObject body, boolean needTime);

    /**
     * 是否连接
     */
    boolean isConnected();

    boolean isAlive2();

}
