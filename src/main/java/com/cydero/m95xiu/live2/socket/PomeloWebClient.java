/*
 * Looks up a chat server over HTTP and, from the reply, assembles a handshake JSON object
 * describing the room, user, device and app. The constructor stores the session, user, room,
 * category and entry values, then sends the lookup at once. The anonymous listener checks the
 * reply for a URL, an IP and a non-zero port. It then passes them to buildHandshake along with the
 * game code captured from the constructor. Of the ILiveSocket methods, only setSocketStateListener
 * keeps any state.
 */
package com.cydero.m95xiu.live2.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.socket.OnSocketStateListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.PomeloWebResultBean;
import com.cydero.m95xiu.live2.util.LiveShareData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * web 调试使用
 */
@Deprecated
public class PomeloWebClient implements ILiveSocket {

    // 直播间推送事件
    public static final String[] EVENT_NAMES = {"onNoTalking", "onKicking", "onBroadcast", "onSunlight", "onSend",
            "onAudienceList", "onFansMonthList", "onFansAllList", "onCheckUserStatus", "onRefreshUserinfo",
            "onSetGuard", "onUnsetGuard", "onSendSunlight", "onSendGift", "onGrabSeat", "onLeave", "onChat",
            "onWelcome", "OnShopMsg", "onTopThree", "onBroadcastUpgrade", "onFreeTalking", "onBroadcastTop",
            "onCloseAnchor", "onOnlineList", "onThreeList", "onLiveMessage", "onSetRoomLevel", "onSystemBroadcast",
            "onSendFreeGift", "onGuessGameResponse", "onFreeGiftTime", "onSystemRodRed", "onRodRed", "onUnPrizeRodRed",
            "onSendSystemGift", "onGangmass", "onFamilyMass", "onSmashingEggs", "onUpdateStatus", "onHeadlinesTop",
            "onKnightList", "onBuyGuard", "onAnchorPk", "onAnchorSplitScreenPk", "onUseSplitScreenPkTool",
            "onSendSplitScreenPkTool", "onSSPkLimit", "onApplySplitScreenPk", "onPunishChange", "onGameStatus",
            "onResultInChat", "onWinScore", "onAnchorCdn", "onGameSendGold", "onSendCandy", "onAnchorOnline",
            "onPushAnchorMsg", "onthumbup", "onBubblingSpeed", "onlinkmicstatus", "onStopLinkmic", "onUserHasLinkmic",
            "onStopLinkmic", "onlinkmiclist", "onAnchorActiveGift", "onSendUserInfo", "onBanAnchor", "onBanRoom",
            "onSuperManageWarning", "onAnchorCarouselRoom", "onTalentRoomList", "onSetSplitScreenPkGame",
            "onSplitScreenPkGold", "onAnchorSplitScreenPkGame", "onGopherGameResponse", "onLinkMicPkMatchPunish",
            "onActivityGeneralUpdateData"};
    // 私聊邀请事件
    public static final String[] CHAT_INVITE_EVENTS = {"onSendChatInvite", "onChatCall"};

    /**
     * Sent as session_id in the lookup and copied into the handshake as sid.
     */
    private String sessionId;
    /**
     * Sent as rid in both the lookup and the handshake.
     */
    private String roomId;
    /**
     * Copied into the handshake as userid; the lookup sends "0" instead when this is null or
     * empty.
     */
    private String userId;
    /**
     * Copied into the handshake unchanged as trid.
     */
    private int trid;
    /**
     * Copied into the handshake as re_enter.
     */
    private int reEnter;

    /**
     * Added to the handshake only when non-zero.
     */
    private int cateId;
    /**
     * Stays null until setSocketStateListener is called.
     */
    private OnSocketStateListener stateListener = null;




    /**
     * The lookup starts as soon as the object is built, so no connect() call is needed to start
     * it.
     */
    public PomeloWebClient(String sessionId, String userId, String roomId, int game, int cate_id,int trid,int reEnter) {
        this.sessionId = sessionId;
        this.roomId = roomId;
        this.userId = userId;
        this.cateId = cate_id;
        this.trid = trid;
        this.reEnter = reEnter;
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("rid", this.roomId);
        params.putString("uid", TextUtils.isEmpty(this.userId) ? "0" : this.userId);
        params.putString("session_id", sessionId);
        // The reply arrives later through this listener. lastLogTime belongs to this listener
        // instance and starts at 0, so in a debug build with a current room the first reply always
        // passes the 5000 ms check.
        AsyHttpManager.sendDefaultRequest("/app/hashserver/hashwebchat.php", params, new OnHttpListener<PomeloWebResultBean>() {
                    // 5秒打印一次消息提升
                    private long lastLogTime;

            @Override
            public void onHttpListener(boolean httpState, PomeloWebResultBean object) {
                // Routes the reply through handleConnectResult, which also runs the base
                // listener's onHttpListener.
                handleConnectResult(httpState, object);
            }

            public void handleConnectResult(boolean httpState, PomeloWebResultBean webHttpResult) {
                super.onHttpListener(httpState, webHttpResult);
                // Proceeds only when httpResult is set and the bean is non-empty; otherwise the
                // reply is ignored with no toast.
                if (httpResult && ObjectUtils.isNotEmpty(webHttpResult)) {
                    String webApi = webHttpResult.getUrl();
                    String chatIp = webHttpResult.getIp();
                    int port = webHttpResult.getPort();

                    // An empty URL or IP, or port 0, counts as a failed lookup: the user sees a
                    // toast and no handshake is built.
                    if (TextUtils.isEmpty(webApi) || TextUtils.isEmpty(chatIp) || port == 0) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_connect_service_fail_1));
                        return;
                    }

                    // 重复打印一个提示
                    if (AppEnviron.isDebugBuild() && LiveShareData.RoomManager.getCurrentRoom() != null && System.currentTimeMillis() - lastLogTime > 5000) {
                        // The toast is throttled. For example, replies at 0 s, 3 s and 6 s show it
                        // at 0 s and 6 s, since 3000 ms is not more than 5000 ms.
                        ApplicationUtil.showShortToast("WEB_SOCKET调用获取聊天服务器\n" +
                                "chat_ip:" + chatIp + "\n" +
                                "port:" + port);
                        lastLogTime = System.currentTimeMillis();
                    }
                    // game is the constructor parameter, captured by this anonymous listener.
                    buildHandshake(chatIp, port, webHttpResult,game);
                }
            }

            @Override
            protected String getTag() {
                return "WEB_SOCKET_CHAT_URL";
            }
        });
    }

    /**
     * Fills the object with the ids, device details, trid and re_enter. It also copies true_ip,
     * sktime and sign from the lookup reply.
     */
    private void buildHandshake(String chatIp, int port, PomeloWebResultBean webHttpResult,int game) {
        JSONObject handshake = new JSONObject();
        try {
            handshake.put("sid", sessionId);
            handshake.put("rid", roomId);
            handshake.put("userid", userId);
            handshake.put("imei", Properties.createImei(DobyApp.app()));
            handshake.put("brand", Properties.getPhoneModel());
            handshake.put("cores", Properties.getCpuCores());
            handshake.put("memory", Properties.getTotalMemory());
            handshake.put("screen", ScreenUtils.getScreenWidth(DobyApp.app()));
            handshake.put("trid", trid);
            handshake.put("re_enter", reEnter);
            handshake.put("true_ip",webHttpResult.getTrue_ip());
            handshake.put("sktime", webHttpResult.getSktime());
            handshake.put("sign", webHttpResult.getSign());
            if (this.cateId != 0) {
                // Sent as a string, for example cateId 12 becomes "12".
                handshake.put("cate_id", this.cateId + "");
            }
            // 根据游戏类型订阅对应的游戏消息
            if (game == 3) {
                // Codes 3 to 7 each map to one name; any other game value adds no game key at all.
                handshake.put("game", "game");
            } else if (game == 4) {
                handshake.put("game", "star");
            } else if (game == 5) {
                handshake.put("game", "pumpkin");
            } else if (game == 6) {
                handshake.put("game", "gopher");
            } else if(game== 7){
                handshake.put("game", "hideandseek");
            }

            // 添加packname参数
            handshake.put("packname",ApplicationUtil.getPackageName2(DobyApp.app()));
            // 添加version参数
            handshake.put("version_code",ApplicationUtil.getVersionCode(DobyApp.app()));
           // 添加is_intl_pack
            handshake.put("is_intl_pack", AppEnviron.isTestOrOverseasVersion()?"1":"0");
            // 添加渠道号参数
            handshake.put("channel", Properties.loadChannel(DobyApp.app()));
            handshake.put("client_code_version",AppEnviron.getFlavorLabel());
            // 地理位置信息传递
            String address = LocationUtils.getSavedAddress( DobyApp.app());
            // The address key is added only when a saved address exists.
            if(!TextUtils.isEmpty(address)){
                handshake.put("address",address);
            }
        } catch (JSONException e) {
            // A JSONException stops filling at the failing put; keys added before it stay in the
            // object.
            e.printStackTrace();
        }
    }


    @Override
	public void connect() {
	}


	@Override
	public void setSocketStateListener(OnSocketStateListener listener) {
		// Replaces any listener set earlier.
		stateListener = listener;
	}

	@Override
	public boolean sendMessage(String eventName, JSONObject data) {
		return false;
	}

	@Override
	public boolean sendMessageWithOption(String eventName, JSONObject data,boolean isFilter) {
		return false;
	}
	
	
	@Override
	public boolean isConnected() {
		return false;
	}

    @Override
    public boolean isAlive2() {
        return false;
    }

}
