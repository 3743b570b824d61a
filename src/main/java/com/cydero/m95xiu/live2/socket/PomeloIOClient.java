/*
 * Runs a live-room socket over a Pomelo client in two stages. First, an HTTP request to the chat
 * hash path returns an ip, a port, a route and signing fields. Then enterRoom opens a
 * PomeloClientProxy, registers event listeners and sends the enter request. Connection state lives
 * in flags shared by the HTTP callback, the Pomelo listeners and the network callback: connecting
 * blocks duplicate address requests, connected tracks a live session, and closedByUser and
 * disabledBy999 stop every later reconnect. A disconnect or a failed address request leads back to
 * startChatConnect, either at once, after 5 seconds, or when NetReceiver reports the network is
 * available. Events and replies go to the OnSocketStateListener, which can also veto sends, and
 * connect() tears everything down.
 */
package com.cydero.m95xiu.live2.socket;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.socket.ISocketParseResult;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.socket.OnSocketStateListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.PomeloWebResultBean;
import com.cydero.m95xiu.live2.constans.LiveConstants;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.netease.pomelo.DataCallBack;
import com.netease.pomelo.DataEvent;
import com.netease.pomelo.DataListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 Pomelo（SocketIO）的直播间 socket 客户端实现。
 */

public class PomeloIOClient extends Chunk implements INetworkStateCallback,
        ILiveSocket {

    /**
     * The listener is read anew at each callback, so replacing it redirects later events;
     * connect() sets it to null at the end.
     */
    @Override
    public void setSocketStateListener(OnSocketStateListener mSocketStateListener) {
        this.socketStateListener = mSocketStateListener;
    }

    private OnSocketStateListener socketStateListener = null;


    private PomeloClientProxy pomeloClient;
    private int clientType;

    private String sessionId;
    private String roomId;
    private String userId;

    /**
     * This field is static and so shared by all instances. Each address response with a non-empty
     * route overwrites it, and later enter requests from any instance use the last route received.
     */
    public static String enterRoute = "sioconnector.entryHandler.enter";

    /**
     * Re-resolved through FlavorsDispatcher on every startChatConnect. The previous value, null
     * the first time, is passed in, and server_id is sent only when the resolved id is not zero.
     */
    private ChatDomain chatDomain;

    /**
     * True only while the address HTTP request is pending. It is cleared in the callback whether
     * the request succeeds or fails.
     */
    private boolean connecting;

    /**
     * Set true when the enter request succeeds or any routed event arrives. Set false on
     * disconnect, on a 999 result, in closeMyself and in connect().
     */
    private boolean connected;

    /**
     * 是否已被主动关闭
     */
    private boolean closedByUser;

    /**
     * 收到 999 结果后不再连接
     */
    private boolean disabledBy999;

    /**
     * 分类id
     */
    private int cateId;

    /**
     * Sent in the enter request only when the flavor supports talent shows.
     */
    private int trid, reEnter;

    public PomeloIOClient(String sessionId, String uid, String rid, int client_type, int cateId,
                          int trid, int reEnter) {

        XiuLog.info("socket_rec", "PomeloIOClient new instance");
        this.sessionId = sessionId;
        this.roomId = rid;
        this.userId = uid;
        this.clientType = client_type;
        this.cateId = cateId;

        this.trid = trid;
        this.reEnter = reEnter;

        // Registering with NetReceiver and starting the connect here means that building an
        // instance starts network work at once. Only connect() unregisters the callback and stops
        // reconnects.
        NetReceiver.addCallback(this);
        startChatConnect();
    }

    @Override
    public void onNetworkAvailable(int netType, boolean connectivity, boolean wifiEnable,
                                   boolean wifiConnected, boolean mobileConnected) {
        XiuLog.info("socket_rec", "ioclient.onNetworkAvailable, neType=" + netType
                + ",netWorkConnected=" + connectivity + ",wifiEnable=" + wifiEnable
                + ",wifiConnected=" + wifiConnected + ",mobileConnected=" + mobileConnected);
        // Only a report of available connectivity acts. reconnectIfDisconnect then does nothing if
        // the client is already connected, closed or disabled.
        if (connectivity) { // 网络可用
            reconnectIfDisconnect();
        }
    }

    /**
     * 请求聊天服务器地址，成功后进入房间
     */
    private boolean startChatConnect() {
        // Returns false when a request is pending, the client is closed or disabled, or a Pomelo
        // client already exists. The disconnect handler relies on this result to decide whether to
        // report onDisconnected.
        if (connecting || closedByUser || disabledBy999 || pomeloClient != null) {
            return false;
        }
        XiuLog.info("socket_rec", "socketChat execute");

        // Set before the HTTP request starts, so a network callback that arrives during the
        // request returns early instead of sending a second request.
        connecting = true;

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("rid", roomId);
        chatDomain = (ChatDomain) FlavorsDispatcher.getInstance().resolveDomain(chatDomain);
        if (chatDomain != null && chatDomain.getServerId() != 0) {
            params.putInt("server_id", chatDomain.getServerId());
        }

        // An empty room id is reported to Umeng with a stack trace, and a debug build throws. A
        // release build goes on and sends the request with an empty rid.
        if (TextUtils.isEmpty(roomId)) {
            try {
                String msg = "mRoomId is empty!\n" + ApplicationUtil.getStackTraceString();
                UmengSDKUtil.reportErrorMessage(DobyApp.app(), msg);
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
            }
            if (AppEnviron.isDebugBuild()) {
                throw new IllegalStateException("mRoomId is empty!");
            }
        }

        AsyHttpManager.sendRequestWithoutProgress(LiveConstants.chatHashPath, params, new OnHttpListener<PomeloWebResultBean>() {
            @Override
            protected String getTag() {
                return "WEB_SOCKET_CHAT_URL_VIO";
            }

            @Override
            public void onHttpListener(boolean success,
                                       PomeloWebResultBean resultBean) {
                super.onHttpListener(success, resultBean);
                connecting = false;

                // The branch reads httpResult after super.onHttpListener rather than the success
                // argument.
                if (httpResult) {
                    String url = resultBean.getUrl();
                    String ip = resultBean.getIp();
                    int port = resultBean.getPort();
                    enterRoute = ObjectUtils.isEmpty(resultBean.getRoute()) ? enterRoute : resultBean.getRoute();
                    // A missing url or ip, or a port of 0, shows the server message (or the
                    // default connect-failure string) and retries in 5 seconds. Only ip and port
                    // are used to connect.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(ip) || port == 0) {
                        ApplicationUtil.showShortToast(ObjectUtils.isEmpty(resultBean.getMsg()) ? LanguageUtils.getString(R.string.live_connect_service_fail) : resultBean.getMsg());
                        notifyFail();
                        return;
                    }
                    if (AppEnviron.isDebugBuild() && (LiveShareData.RoomManager.getCurrentRoom() != null) && System.currentTimeMillis() - lastLogTime > 5 * 1000) {
                        lastLogTime = System.currentTimeMillis();
                    }
                    enterRoom(ip, port, resultBean, clientType);
                } else {
                    notifyFail();
                }
            }

            private long lastLogTime;

            // Posts the retry through Chunk.postDelayed. reconnectIfDisconnect checks the flags
            // again when it runs, so a client closed in the meantime does not reconnect.
            private void notifyFail() {
                XiuLog.info("socket_rec", "notifyFail...postDelayed");
                PomeloIOClient.this.postDelayed(() -> reconnectNow(), 5000);
            }

            private void reconnectNow() {
                XiuLog.info("socket_rec", "notifyFail...reconnectIfDisconnect");
                reconnectIfDisconnect();
            }
        });

        return true;
    }

    /**
     * The enter JSON is built in full before any proxy exists, so the listener's onAck sees every
     * field before anything is sent.
     */
    private void enterRoom(final String ip, final int port,
                           PomeloWebResultBean resultBean, int client_type) {
        JSONObject param = new JSONObject();
        try {
            param.put("sid", sessionId);
            param.put("rid", roomId);
            param.put("userid", userId);

            param.put("imei", Properties.createImei(DobyApp.app()));
            param.put("brand", Properties.getPhoneModel());
            param.put("cores", Properties.getCpuCores());
            param.put("memory", Properties.getTotalMemory());
            param.put("screen", ScreenUtils.getScreenWidth(DobyApp.app()));
            if (AppFlavor.getInstance().isTalentShowSupport()) {
                param.put("trid", trid);
                param.put("re_enter", reEnter);
            }
            param.put("true_ip", resultBean.getTrue_ip());
            param.put("sktime", resultBean.getSktime());
            param.put("sign", resultBean.getSign());

            // cate_id is sent as a string and only when it is not zero.
            if (cateId != 0) {
                param.put("cate_id", cateId + "");
            }

            // client_type chooses the mode field: 3 sends game "game", 4 "star", 5 "pumpkin", 6
            // "gopher", 7 "hideandseek", and 8 sends isChat true. Any other type adds neither
            // field.
            if (client_type == 3) {
                param.put("game", "game");
            } else if (client_type == 4) {
                param.put("game", "star");
            } else if (client_type == 5) {
                param.put("game", "pumpkin");
            } else if (client_type == 6) {
                param.put("game", "gopher");
            } else if (client_type == 7) {
                param.put("game", "hideandseek");
            } else if (client_type == 8) {
                param.put("isChat", true);
            }
            param.put("packname", ApplicationUtil.getPackageName2(DobyApp.app()));
            param.put("version_code", ApplicationUtil.getVersionCode(DobyApp.app()));
            param.put("app_name", ApplicationUtil.getAppLabel(DobyApp.app()));
            param.put("is_intl_pack", AppEnviron.isTestOrOverseasVersion() ? "1" : "0");
            param.put("channel", Properties.loadChannel(DobyApp.app()));
            param.put("client_code_version", AppEnviron.getFlavorLabel());
            param.put("client_side", AppEnviron.channelId);
            param.put("sys_sdk", Build.VERSION.SDK_INT);
            param.put("country_code", LocationUtils.getCountryCode());

            param.put("pkg_channel", ParserCreateor.getInstance().getChannel(DobyApp.app()) + "");
            String address = LocationUtils.getSavedAddress(DobyApp.app());
            if (!TextUtils.isEmpty(address)) {
                param.put("address", address);
            }
            param.put("is_market", Properties.isParserEnabled() ? "1" : "0");
            if (socketStateListener != null) {
                // onAck gets the same JSONObject that is sent below, so fields the listener adds
                // or changes are sent too.
                socketStateListener.onAck(param);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the connect goes on with whatever fields were
            // filled before the failure.
            e.printStackTrace();
        }

        try {
            // Checked again because connect() or a 999 result may have happened while the HTTP
            // request was in flight. A proxy created by an earlier path also stops this one.
            if (closedByUser || disabledBy999 || pomeloClient != null) {
                return;
            }
            XiuLog.info("pomeloTag", "start client init");
            XiuLog.info("socket_rec", "new PomeloClientProxy instance");
            pomeloClient = new PomeloClientProxy(ip, port);
            pomeloClient.e();

            addRouteListeners(PomeloWebClient.EVENT_NAMES);

            // Private-chat clients (type 8) also listen for chat-invite events.
            if (clientType == 8) { // 私聊
                addRouteListeners(PomeloWebClient.CHAT_INVITE_EVENTS);
            }
            // Captured before the enter request. It times the disconnect log and is passed to
            // InitOpenData with the time the reply arrives.
            final long startTime = SystemClock.elapsedRealtime();
            pomeloClient.a("disconnect", new DataListener() {
                @Override
                public void a(DataEvent dataEvent) {
                    XiuLog.info("pomeloTag", "disconnect-----> " + (SystemClock.elapsedRealtime() - startTime));
                    XiuLog.info("socket_rec", "receiveData disconnect");
                    connected = false;
                    // Reconnects automatically only when the client was not closed by the user,
                    // not refused with 999, and NetworkUtils.isNetworkAvailable() holds.
                    if (!closedByUser && !disabledBy999 && NetworkUtils.isNetworkAvailable()) {
                        // Passing true marks the dead proxy destroyed and drops it without
                        // disconnecting it again. This clears pomeloClient so the guard in
                        // startChatConnect lets a new request through.
                        closeMyself(true);
                        XiuLog.info("socket_rec", "socketChat by reconnect");
                        // In this branch onDisconnected is reported only if a new address request
                        // really started; the else branch always reports it.
                        if (startChatConnect() && socketStateListener != null) {
                            socketStateListener.onDisconnected();
                        }
                    } else {
                        if (socketStateListener != null) {
                            socketStateListener.onDisconnected();
                        }
                    }
                }
            });

            XiuLog.info("pomeloTag", "LiveWebSocket request -->" + param.toString());
            pomeloClient.a(enterRoute, param,
                    new DataCallBack() {
                        @Override
                        public void a(JSONObject object) {
                            XiuLog.info("pomeloTag", "LiveWebSocket enter-->" + object);
                            // An error reply returns with connected left unchanged and no callback
                            // fired, so the listener gets no init signal.
                            if (object.has("error")) {
                                return;
                            }
                            if (socketStateListener != null) {
                                ISocketParseResult result = socketStateListener.parseMessage(object);

                                // A 999 result disables this instance for good. connected stays
                                // false, the data goes to onResult(1, …), and onInitOpen is never
                                // called.
                                if (result != null && result.getResultCode() == 999) {
                                    connected = false;
                                    disabledBy999 = true;
                                    XiuLog.info("pomeloTag", "LiveWebSocket enter--> msgType = 999, websocket is disable...");
                                    if (socketStateListener != null) {
                                        socketStateListener.onResult(1, result.getData());
                                    }
                                    return;
                                }
                            }
                            // The client is marked connected even when no listener is set to parse
                            // the reply.
                            connected = true;
                            if (socketStateListener != null) {
                                socketStateListener.onInitOpen(new InitOpenData(object, startTime, SystemClock.elapsedRealtime()));
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            XiuLog.info("pomeloTag", "enter Exception-->" + e.getMessage());
        }
    }

    /**
     * Does nothing before a proxy exists. Registration goes through the proxy's wrapper, so events
     * that arrive after the proxy is destroyed are dropped.
     */
    public void addRouteListeners(String[] eventNames) {
        if (eventNames != null && pomeloClient != null) {
            for (String name : eventNames) {
                pomeloClient.a(name, new DataListener() {
                    @Override
                    public void a(DataEvent dataEvent) {
                        // Any routed event counts as proof that the link is up, which lets
                        // reconnectIfDisconnect treat the client as connected.
                        connected = true;

                        XiuLog.info("pomeloTag", "recvMsg_on-->" + (dataEvent == null ? "null" : dataEvent.a()) + ",thread:" + ThreadUtils.isMainThread());

                        if (socketStateListener != null) {
                            socketStateListener.onReceive(dataEvent.a());
                        }
                    }
                });
            }
        }
    }

    /**
     * 关闭 Pomelo 服务，进行完结的释放操作
     */
    @Override
    public void connect() {
        // closedByUser is set before the proxy is disconnected, so a disconnect event fired during
        // a() takes the no-reconnect branch. setHasDestroyed follows a() because the proxy's a()
        // does nothing once it is destroyed.
        try {
            XiuLog.info("socket_rec", this + ",close,close,close,mPomeloClient=" + pomeloClient);

            release();
            NetReceiver.removeCallback(this);
            connected = false;
            closedByUser = true;

            if (pomeloClient != null) {
                pomeloClient.a();
                pomeloClient.setHasDestroyed(true);
                pomeloClient = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            XiuLog.info("pomeloTag", "-----------------close exception-----------");
        } finally {
            // Cleared in finally so that an exception during disconnect still leaves no client
            // behind for sends.
            pomeloClient = null;
            XiuLog.info("pomeloTag", "-----------------LivePomelo disconnect()-----------");
        }
        // Cleared last. Any callback that still runs afterwards finds null and skips notification.
        socketStateListener = null;
    }

    /**
     * 关闭自身，和上层调用的关闭无关。
     *
     * @param closeGround 为 false 时先断开底层连接
     */
    private void closeMyself(boolean closeGround) {
        // closeGround true is used by the disconnect handler, where the link has already dropped.
        // reconnectIfDisconnect passes false so a half-open client is disconnected before it is
        // dropped.
        if (pomeloClient != null) {
            try {
                XiuLog.info("socket_rec", this + ", closeMyself, mPomeloClient=" + pomeloClient);
                if (!closeGround) {
                    pomeloClient.a();
                }
                pomeloClient.setHasDestroyed(true);
                connected = false;
                pomeloClient = null;
                XiuLog.info("socket_rec", this + ", closeMyself, mPomeloClient=" + pomeloClient);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only while the client is not closed, not disabled and not connected. It drops any
     * existing proxy first so the guard in startChatConnect can pass.
     */
    private void reconnectIfDisconnect() {
        XiuLog.info("socket_rec", "reconnectIfDisconnect,isCloseDestroy=" + closedByUser + ",is999Error="
                + disabledBy999 + ",isConnected=" + connected);
        if (!closedByUser && !disabledBy999 && !connected) {
            XiuLog.info("socket_rec", "reconnectIfDisconnect execute");
            closeMyself(false);
            startChatConnect();
        }
    }

    @Override
    public boolean isConnected() {
        // Also requires NetReceiver's refreshed network state, so a stale connected flag reads
        // false when the device is offline.
        return connected && NetReceiver.refreshNetworkConnected();
    }

    @Override
    public boolean isAlive2() {
        // Stays true through disconnects and 999 results; only connect() turns it false.
        return !closedByUser;
    }

    @Override
    public boolean sendMessage(final String route, JSONObject json) {

        // The precheck runs with speakEnabled false, before a null json is replaced, so
        // onInterceptSend may receive null.
        if (sendMessageWithOption(route, json, false)) {

            if (json == null) {
                json = new JSONObject();
            }

            try {
                XiuLog.info("pomeloTag", "sendMsg-->route=" + route + ",msg=" + json);
                pomeloClient.a(route, json, new DataCallBack() {
                    @Override
                    public void a(JSONObject object) {
                        XiuLog.info("pomeloTag", "recvMsg_send-->" + object + ",thread:" + ThreadUtils.isMainThread());

                        if (socketStateListener != null) {
                            socketStateListener.onError(route);
                        }

                        // A non-empty reply is forwarded to onReceive like a routed event. A send
                        // that throws is reported to Umeng and returns false.
                        if (ObjectUtils.isNotEmpty(object) && socketStateListener != null) {
                            socketStateListener.onReceive(object);
                        }
                    }
                });
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean sendMessageWithOption(String route, JSONObject json,
                                         boolean speakEnabled) {
        // Returns true only when a proxy exists, the route is non-empty, isConnected holds, and
        // there is either no listener or the listener does not intercept.
        if (pomeloClient == null) {
            return false;
        }
        if (TextUtils.isEmpty(route) || !isConnected()) {
            return false;
        }

        // The field is read once into a local, so the null check and the call use the same
        // listener even if connect() clears the field in between.
        OnSocketStateListener listener = socketStateListener;
        return listener == null || !listener.onInterceptSend(route, json, speakEnabled);
    }

}
