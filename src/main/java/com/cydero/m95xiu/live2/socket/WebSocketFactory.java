/*
 * Builds WebSocketManager instances for the live room and for several mini games, and defines the
 * static handler objects that turn incoming socket messages into typed payloads. Each factory
 * subclasses WebSocketManager inline so that createSession gets a session from its own
 * ISocketSessionProvider with a fixed pair of route strings, then registers one or two of the
 * shared handlers. Each handler's handleData switches on a numeric action, reads fields from the
 * Data holder (msg, body, root, initData), builds a bean or passes raw JSON, and forwards it with
 * msg.send(action, arg, payload). Its boolean result tells the caller whether it took the action;
 * several cases forward a payload yet still return false. The handlers are single static
 * instances, so every manager built here shares the same objects.
 */
package com.cydero.m95xiu.live2.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.CollectionAnimaBean;
import com.cydero.m95xiu.live2.bean.FightDragonResultBean;
import com.cydero.m95xiu.live2.bean.FreeGiftChangeBean;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.bean.WSSplitPkPunishBean;
import com.cydero.m95xiu.live2.data.AnchorActiveGift;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.BuyGuardBean;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.HasLinkmic;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.data.HitEggSwitch;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.LinkMicStatus;
import com.cydero.m95xiu.live2.data.LinkMicStop;
import com.cydero.m95xiu.live2.data.LivePkInfo;
import com.cydero.m95xiu.live2.data.WSActionBean;
import com.cydero.m95xiu.live2.data.WSAnchorCDNBean;
import com.cydero.m95xiu.live2.data.WSAnchorCarouse;
import com.cydero.m95xiu.live2.data.WSAnchorFansBean;
import com.cydero.m95xiu.live2.data.WSAnchorLiveStatus;
import com.cydero.m95xiu.live2.data.WSAnchorOnLine;
import com.cydero.m95xiu.live2.data.WSApplySplitScreenPkBean;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSBackPkgGiftBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSBubbleLv;
import com.cydero.m95xiu.live2.data.WSCandy;
import com.cydero.m95xiu.live2.data.WSCandyState;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.data.WSGoodsBean;
import com.cydero.m95xiu.live2.data.WSGroupCharts;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSGuardBean;
import com.cydero.m95xiu.live2.data.WSGuardInfoBean;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;
import com.cydero.m95xiu.live2.data.WSKickGagBean;
import com.cydero.m95xiu.live2.data.WSKnightBean;
import com.cydero.m95xiu.live2.data.WSLoveFansBean;
import com.cydero.m95xiu.live2.data.WSManagerBean;
import com.cydero.m95xiu.live2.data.WSNormalBean;
import com.cydero.m95xiu.live2.data.WSPraise;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.data.WSRedPackUnprizeBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSenderInfo;
import com.cydero.m95xiu.live2.data.WSSplitPkLimitBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSStudioHeartBeat;
import com.cydero.m95xiu.live2.data.WSSunLightBean;
import com.cydero.m95xiu.live2.data.WSTalentRoomList;
import com.cydero.m95xiu.live2.data.WSUserPkToolBean;
import com.cydero.m95xiu.live2.linechat.bean.LineChatHangBean;
import com.cydero.m95xiu.live2.linechat.bean.LineChatInviteBean;
import com.cydero.m95xiu.live2.zgame.bean.GGPrizeResult;
import com.cydero.m95xiu.live2.zgame.bean.GameBetBean;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameGGAudienceListBean;
import com.cydero.m95xiu.live2.zgame.bean.WSGGCoinBean;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler objects keep no fields of their own, so sharing one instance across all managers
 * holds no per-room state. Everything a call needs arrives through its Data, Message and ISession
 * arguments.
 */
public class WebSocketFactory {

	/**
	 * Delegates with anchorId and cType both set to 0, so callers that have neither value still
	 * get a manager that uses mainHandler alone.
	 */
	public static WebSocketManager createManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		return createManagerWithParams(server, uid, sid, roomId, 0, 0, listener);
	}

	public static WebSocketManager createManagerWithParams(String server, String uid, String sid, int roomId, int anchorId, int cType, WebSocketManager.OnWebSocketMessageListener listener) {
		// The anonymous subclass exists only to override createSession. The second route string
		// passed here is empty, where the game factories pass a game-specific route.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, roomId, anchorId, cType, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				// The cast throws ClassCastException at session creation if the returned provider
				// does not implement ISocketSessionProvider; the same holds in every factory
				// below.
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.playingGopherProvider();
				return provider.createSession(socket, "chat.chatHandler", "");
			}
		};
		// Only mainHandler is registered, so game actions such as -9 or -10 find no case in this
		// manager's handlers.
		manager.addHandler(mainHandler);
		return manager;
	}

	public static WebSocketManager createChatManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		// Uses the five-argument constructor, which takes no fixed number ahead of roomId, unlike
		// the pumpkin, hide-and-seek, gopher and game factories.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, roomId, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.guessProvider();
				return provider.createSession(socket, "chat.chatHandler", "chat.chatHandler");
			}
		};
		// gameResultHandler is added before mainHandler, and both have cases for actions 13 and 22
		// that build different audience beans (LiveGameGGAudienceListBean versus
		// WSAudienceListBean). Which bean a listener receives depends on the order in which the
		// manager consults its handlers.
		manager.addHandler(gameResultHandler);
		manager.addHandler(mainHandler);
		return manager;
	}

	public static WebSocketManager createPumpkinManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		// Passes the fixed number 5 ahead of roomId; the sibling factories pass 7, 6 and 3 in the
		// same position, each paired with its own provider and route.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, 5, roomId, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.pumpkinProvider();
				return provider.createSession(socket, "chat.chatHandler", "pumpkin.pumpkinHandler");
			}
		};
		manager.addHandler(gameResultHandler);
		manager.addHandler(mainHandler);
		return manager;
	}

	public static WebSocketManager createHideAndSeekManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		// Same shape as the pumpkin factory, with the fixed number 7 and the hide-and-seek route.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, 7, roomId, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.hideAndSeekProvider();
				return provider.createSession(socket, "chat.chatHandler", "hideandseek.hideandseekHandler");
			}
		};
		manager.addHandler(gameResultHandler);
		manager.addHandler(mainHandler);
		return manager;
	}

	public static WebSocketManager createGopherManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		// Same shape again, with the fixed number 6 and the gopher route.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, 6, roomId, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.gopherProvider();
				return provider.createSession(socket, "chat.chatHandler", "gopher.gopherHandler");
			}
		};
		manager.addHandler(gameResultHandler);
		manager.addHandler(mainHandler);
		return manager;
	}

	public static WebSocketManager createGameManager(String server, String uid, String sid, int roomId, WebSocketManager.OnWebSocketMessageListener listener) {
		// Same shape, with the fixed number 3 and the game route, but it registers
		// fruitGameHandler in place of gameResultHandler.
		WebSocketManager manager = new WebSocketManager(server, uid, sid, 3, roomId, listener) {
			@Override
			protected ISession createSession(ILiveSocket socket) {
				ISocketSessionProvider provider = (ISocketSessionProvider) Go.gameProvider();
				return provider.createSession(socket, "chat.chatHandler", "game.gameHandler");
			}
		};
		// fruitGameHandler goes ahead of mainHandler, so the fruit-game message layouts are
		// checked before the general room actions.
		manager.addHandler(fruitGameHandler);
		manager.addHandler(mainHandler);
		return manager;
	}

	// 糖果、点赞、冒泡档位及本场金币消息
	public static WebSocketHandler candyHandler = new WebSocketHandler() {
		// Handles actions 51, 52, 56, 57 and 58 and returns true for them, and false for anything
		// else. Cases 56 and 58 also appear in mainHandler with the same payloads, so either
		// handler gives a listener the same result.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {
			switch (action) {
				case 51:
					// 糖果礼物状态，刚进入直播间获取
					XiuLog.info("web_sock", "---糖果礼物状态，刚进入直播间获取---" + data.toString());
					msg.send(action, 0, new WSCandyState(data.msg));
					break;
				case 52:
					// 发送免费糖果后返回
					XiuLog.info("web_sock", "---发送免费糖果后---" + data.toString());
					msg.send(action, 0, new WSCandy(data.msg));
					break;
				case 58:
					// 本场金币
					XiuLog.info("web_sock", LanguageUtils.convert("---本场#coin#---") + data.toString());
					// The gold amount is forwarded as raw text, not parsed into a number.
					msg.send(action, 0, data.msg.optString("mGold"));
					break;
				case 56:
					// 点赞消息返回
					XiuLog.info("web_sock", "---点赞消息---" + data.toString());
					msg.send(action, 0, new WSPraise(data.msg));
					break;
				case 57:
					// 冒泡挡位返回
					XiuLog.info("web_sock", "---冒泡档位---" + data.toString());
					msg.send(action, 0, new WSBubbleLv(data.msg));
					break;
				default:
					return false;
			}
			return true;
		}
	};

	// 直播间通用消息
	public static WebSocketHandler mainHandler = new WebSocketHandler() {

		// Forwarding a payload does not by itself mean true here. Actions 1000, 90, 80, 85, 75,
		// 76, 82, 83, 84, 89, 91, 71 and -24 forward and then return false, while the rest break
		// to the final return true.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {
			switch (action) {
				case 1:
					// Action 1 is forwarded with no payload and argument 0.
					msg.send(action, 0, null);
					break;
				case 1000:
					// Sends a null payload like action 1 but reports the action as not handled.
					msg.send(action, 0, null);
					return false;
				case 0:
					// 初始化
					XiuLog.info("web_sock", "---初始化---" + data.toString());
					// Three sends go out in a fixed order: the status under action 0, then the
					// free count under -3, then the parsed receiver under -5. A listener on -3 or
					// -5 therefore always hears after the action 0 notice, and each missing field
					// defaults to 0 or to whatever parseFromJson returns for null.
					msg.send(action, 0, data.msg.optInt("status", 0));
					WSChater anchor = WSChater.parseFromJson(data.msg.optJSONObject("mReciever"));
					int freeCount = data.msg.optInt("mAnchorFreeAcount", 0);
					msg.send(-3, 0, freeCount);
					msg.send(-5, 0, anchor);
					break;
				case 4:
					// 公聊、私聊
					XiuLog.info("yxh", "---公聊、私聊---" + data.toString());
					msg.send(action, 0, new WSChatBean(data.msg));
					break;
				case 5:
				case 6:
				case 7:
					// 踢人禁言取消禁言
					XiuLog.info("web_sock", "---踢人禁言取消禁言---" + data.toString());
					msg.send(action, 0, new WSKickGagBean(data.msg));
					break;
				case 90:
					// Checks only that the Data holder is non-empty, not data.msg itself.
					if (ObjectUtils.isNotEmpty(data)) {
						msg.send(action, 0, new WSActionBean(data.msg));
					}
					return false;
				case 21:
					// 主播结束直播
					XiuLog.info("web_sock", "---主播结束直播---" + data.toString());
					// The etype field becomes the second send argument, defaulting to 0 when
					// absent, and the full msg object is the payload.
					int stop_type = data.msg.optInt("etype", 0);
					msg.send(action, stop_type, data.msg);
					break;
				case 3:
					// 送礼
					XiuLog.info("web_sock", "---送礼---" + data.toString());
					msg.send(action, 1, new WSGiftBean(data.msg));
					break;
				case 11:
					// 系统广播
					XiuLog.info("web_sock", "---系统广播---" + data.toString());
					// System broadcasts are parsed from data.body, while user broadcasts (case 12)
					// are parsed from data.msg.
					msg.send(action, 0, WSBaseBroatcastBean.parseSystemBroadcast(data.body));
					break;
				case 12:
					// 用户广播
					XiuLog.info("web_sock", "---用户广播---" + data.toString());
					msg.send(action, 1, WSBaseBroatcastBean.parseUserBroadcast(data.msg));
					break;
				case 28:
					// 送背包礼物
					XiuLog.info("web_sock", "---送背包礼物---" + data.toString());
					msg.send(action, 1, new WSBackPkgGiftBean(data.msg));
					break;
				case 2:
					// 用户进场
					XiuLog.info("web_sock", "---用户进场---" + data.toString());
					WSChater enter = WSChater.parseFromJson(data.msg.optJSONObject("mSender"));
					// If mSender is missing or does not parse, nothing is sent for this entrance.
					if (enter != null) {
						// Hidden is true only when the field equals exactly 1; 0, 2 or a missing
						// field all give false.
						enter.setHidden(data.msg.optInt("hidden") == 1);
						String plane_msg = data.msg.optString("plane_msg");
						WSChater plane_mSender = WSChater.parseFromJson(data.msg.optJSONObject("plane_mSender"));
						// planeMsg is set only for non-empty text, whereas the plane sender is
						// assigned even when parseFromJson returns null.
						if (!TextUtils.isEmpty(plane_msg)) {
							enter.setPlaneMsg(plane_msg);
						}
						enter.setPlaneSender(plane_mSender);
						msg.send(action, 1, enter);
					}
					break;
				case 27:
					// 查询免费礼物
					XiuLog.info("web_sock", "---查询免费礼物--" + data.toString());
					FreeGiftChangeBean freeGiftChangeBean = new FreeGiftChangeBean(data.msg);
					msg.send(action, 1, freeGiftChangeBean);
					break;
				case 40:
					// 更新背包数据返回
					XiuLog.info("web_sock", "---更新背包数据返回--" + data.toString());
					msg.send(action, 1, data.msg);
					break;
				case 33:
					// 用户更新信息
					XiuLog.info("web_sock", "---用户更新信息---" + data.toString());
					WSChater sender = WSChater.parseFromJson(data.msg.optJSONObject("mSender"));
					// A sender that fails to parse is dropped without a send.
					if (sender != null) {
						msg.send(action, 1, sender);
					}
					break;
				case 15:
					// Unlike cases 2 and 33, there is no null check, so a missing mSender is
					// forwarded as whatever parseFromJson returns.
					msg.send(action, 0, WSChater.parseFromJson(data.msg.optJSONObject("mSender")));
					break;
				case 16:
					msg.send(action, 1, new WSGoodsBean(data.msg));
					break;
				case 17:
					// Forwards the message serialized as a string, not as a JSONObject.
					msg.send(action, 0, data.msg.toString());
					break;
				case 25:
					msg.send(action, 0, data.msg.optInt("level", 0));
					break;
				case 26:
					msg.send(action, 1, new WSGiftBean(data.msg));
					break;
				case 41:
					XiuLog.info("web_sock", "---推荐主播--" + data.toString());
					RecomendAnchorBean recomendAnchorBean = null;
					// Sends only when msg is non-null; otherwise the case breaks silently and
					// still returns true.
					if (data.msg != null) {
						recomendAnchorBean = new RecomendAnchorBean(data.msg);
						msg.send(action, 0, recomendAnchorBean);
					}
					break;
				case 42:
					//头条礼物返回
					XiuLog.info("web_sock", "---头条礼物返回---" + data.toString());
					msg.send(action, 0, new WSHeadlinesGiftBean(data.msg));
					break;
				case 43:
					//pk信息返回
					XiuLog.info("web_sock", "---pk信息返回---" + data.toString());
					LivePkInfo livePkInfo = null;
					// Skips the send when msg is null or serializes to "{}". For example, a
					// message whose msg is {} produces no LivePkInfo, but the action is still
					// reported handled.
					if (data.msg != null && !TextUtils.isEmpty(data.msg.toString()) && !data.msg.toString().equals("{}")) {
						livePkInfo = new LivePkInfo(data.msg);
						msg.send(action, 0, livePkInfo);
					}
					break;
				case 44:
					// 最近发红包的主播直播间
					XiuLog.info("bqt", "++++++最近发红包的主播直播间");
					XiuLog.info("web_sock", "---最近发红包的主播直播间---" + data.toString());
					// Reads the array from data.body, not data.msg, and sends once per element. A
					// body holding three red-pack entries produces three action 44 sends; an
					// absent or "[]" array produces none.
					JSONArray arrRedPackSend = data.body.optJSONArray("msg");
					if (arrRedPackSend != null && !arrRedPackSend.toString().equals("[]")) {
						for (int i = 0; i < arrRedPackSend.length(); i++) {
							msg.send(action, 0, new WSRedPackBean(arrRedPackSend.optJSONObject(i)));
						}
					}
					break;
				case 45:
				case 46:
					// 抢红包结果
					XiuLog.info("web_sock", "---抢红包结果---" + data.toString());
					// Actions 45 and 46 share the same bean and argument 1. Case 62 below logs the
					// same text but builds WSRedPackUnprizeBean with argument 0.
					msg.send(action, 1, new WSRedPackBean(data.msg));
					break;
				case 62:
					XiuLog.info("web_sock", "---抢红包结果---" + data.toString());
					msg.send(action, 0, new WSRedPackUnprizeBean(data.msg));
					break;
				case 47:
					// 购买守护返回
					XiuLog.info("web_sock", "---购买守护返回---" + data.toString());
					// Uses the same empty-message guard as case 43.
					if (data.msg != null && !TextUtils.isEmpty(data.msg.toString()) && !data.msg.toString().equals("{}")) {
						msg.send(action, 1, new BuyGuardBean(data.msg));
					}
					break;
				case 48:
					// 骑士列表返回
					XiuLog.info("web_sock", "---骑士列表返回---" + data.toString());
					// Each of the four arrays is optional; a missing or empty one leaves that
					// GuardBean list empty. The GuardBean is sent even when all four are absent.
					// For example, a knightList with two entries and no other arrays gives two
					// knights and empty manager, love-fan and anchor-fan lists.
					JSONArray knight_list = data.msg.optJSONArray("knightList");
					JSONArray manager_list = data.msg.optJSONArray("managerlist");
					JSONArray fans_list = data.msg.optJSONArray("lovefanslist");
					JSONArray anchor_fans_list = data.msg.optJSONArray("anchorfanslist");
					GuardBean guardBean = new GuardBean();
					if (ObjectUtils.isNotEmpty(knight_list)) {
						for (int i = 0; i < knight_list.length(); i++) {
							WSKnightBean knight = new WSKnightBean(knight_list.optJSONObject(i));
							guardBean.getKnights().add(knight);
						}
					}
					if (ObjectUtils.isNotEmpty(manager_list)) {
						for (int j = 0; j < manager_list.length(); j++) {
							WSManagerBean manager = new WSManagerBean(manager_list.optJSONObject(j));
							guardBean.getManagers().add(manager);
						}
					}
					if (ObjectUtils.isNotEmpty(fans_list)) {
						for (int j = 0; j < fans_list.length(); j++) {
							WSLoveFansBean loveFans = new WSLoveFansBean(fans_list.optJSONObject(j));
							guardBean.getLoveFans().add(loveFans);
						}
					}
					if (ObjectUtils.isNotEmpty(anchor_fans_list)) {
						for (int j = 0; j < anchor_fans_list.length(); j++) {
							WSAnchorFansBean anchorFans = new WSAnchorFansBean(anchor_fans_list.optJSONObject(j));
							guardBean.getAnchorFans().add(anchorFans);
						}
					}
					msg.send(action, 0, guardBean);
					break;
				case 23:
					msg.send(action, 0, WSFansList.fromJson(data.msg));
					break;
				case 32:
					XiuLog.info("web_sock", "---帮会冠名---" + data.toString());
					msg.send(action, 0, WSGroupCharts.parseFromJson(data.msg));
					break;
				case 34:
					XiuLog.info("web_sock", "---帮会集结令---" + data.toString());
					msg.send(action, 1, new WSGroupCollection(data.msg));
					break;
				case 35:
					CollectionAnimaBean bean = new CollectionAnimaBean(data.msg);
					XiuLog.info("web_sock", "---帮会成功---" + data.toString());
					msg.send(action, 0, bean);
					break;
				case 49:
					WSGuardInfoBean guardInfo = new WSGuardInfoBean(data.msg);
					msg.send(action, 0, guardInfo);
					break;

				case 50:
					WSAnchorCDNBean anchorCDNBean = new WSAnchorCDNBean(data.msg);
					msg.send(action, 0, anchorCDNBean);
					break;

				case 55:
					// 主播直播状态改变
					XiuLog.info("web_sock", "---主播直播状态改变---" + data.toString());
					WSAnchorLiveStatus liveStatus = new WSAnchorLiveStatus(data.msg);
					msg.send(action, 0, liveStatus);
					break;
				case 54:
					// 主播在线状态改变
					data.msg = data.body.optJSONObject("anchor");
					if (ObjectUtils.isNotEmpty(data.msg)) {
						WSAnchorOnLine anchorLine = new WSAnchorOnLine(data.msg);
						msg.send(action, 0, anchorLine);
					}
					break;
				// Duplicates candyHandler's case 56 so that managers without candyHandler still
				// receive likes.
				case 56:
					XiuLog.info("web_sock", "---点赞消息---" + data.toString());
					msg.send(action, 0, new WSPraise(data.msg));
					break;

				case 38:
					// 砸蛋开关状态
					XiuLog.info("web_sock", "---砸蛋开关返回---" + data.toString());
					HitEggSwitch hitEggSwitch = new HitEggSwitch(data.msg);
					msg.send(action, 0, hitEggSwitch);
					break;
				case 37:
					// 砸蛋结果
					XiuLog.info("web_sock", "---砸蛋结果---" + data.toString());
					HitEggResultBean eggResultBean = new HitEggResultBean(data.msg);
					msg.send(action, 1, eggResultBean);
					break;
				case 66:
					// 入场连麦状态
					XiuLog.info("web_sock", "---入场连麦状态---" + data.toString());
					HasLinkmic mHasLinkmic = new HasLinkmic(data.msg);
					msg.send(action, 0, mHasLinkmic);
					break;
				case 60:
					//申请连麦结果
					XiuLog.info("web_sock", "---申请连麦结果---" + data.toString());
					LinkMicStatus mLinkMicStatus = new LinkMicStatus(data.msg);
					msg.send(action, 0, mLinkMicStatus);
					break;
				case 61:
					//终止连麦结果
					XiuLog.info("web_sock", "---终止连麦结果---" + data.toString());
					LinkMicStop mLinkMicStop = new LinkMicStop(data.msg);
					msg.send(action, 0, mLinkMicStop);
					break;
				case 59:
					//麦序列表
					XiuLog.info("web_sock", "---麦序列表---" + data.toString());
					// The list is deserialized with GSON from the nested mlinkmicBean object, not
					// from msg itself.
					LinkMicListBean linkMicListBean = GSONUtils.fromJson(data.msg.optJSONObject("mlinkmicBean").toString(), LinkMicListBean.class);
					msg.send(action, 0, linkMicListBean);
					break;
				// Same payload as candyHandler's case 58.
				case 58:
					XiuLog.info("web_sock", LanguageUtils.convert("---本场#coin#---") + data.toString());
					msg.send(action, 0, data.msg.optString("mGold"));
					break;
				case 13:
					XiuLog.info("web_sock", "---观众榜---" + data.toString());
					// Actions 13 and 22 both build WSAudienceListBean from the nested
					// mAudienceBean object; only their log tags differ.
					WSAudienceListBean rankBean = new WSAudienceListBean(data.msg.optJSONObject("mAudienceBean"));
					msg.send(action, 0, rankBean);
					break;
				case 22:
					XiuLog.info("web_sock_badge", "---现场观众---" + data.toString());
					msg.send(action, 0, new WSAudienceListBean(data.msg.optJSONObject("mAudienceBean")));
					break;
				case 80:
					XiuLog.info("web_sock", "---轮播间节目列表---" + data.toString());
					// The talent-room list is forwarded only when the app flavor supports talent
					// shows; either way the case returns false.
					if (AppFlavor.getInstance().isTalentShowSupport()) {
						WSTalentRoomList talentRoomList = new WSTalentRoomList(data.msg);
						msg.send(action, 0, talentRoomList);
					}
					return false;
				case 85:
					XiuLog.info("web_sock", "---轮播间切换麦序和提醒主播上麦和主播中途下麦---" + data.toString());
					if (AppFlavor.getInstance().isTalentShowSupport()) {
						msg.send(action, 0, new WSAnchorCarouse(data.msg));
					}
					return false;
				case 74:
					XiuLog.info("web_sock", "---分屏pk使用道具生效队列---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						// The tool queue bean takes data.initData as well as data.msg.
						WSUserPkToolBean wsUserPkToolBean = new WSUserPkToolBean(data.msg, data.initData);
						msg.send(action, 0, wsUserPkToolBean);
					}
					break;
				case 75:
					XiuLog.info("web_sock", "---分屏pk道具使用结果---" + data.toString());
					// Cases 75 and 76 use the same non-empty guard as 74 but return false instead
					// of breaking.
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						WSSendPkToolBean wsSendPkToolBean = new WSSendPkToolBean(data.msg);
						msg.send(action, 0, wsSendPkToolBean);
					}
					return false;
				case 76:
					XiuLog.info("web_sock", "---分屏pk限制---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						WSSplitPkLimitBean wsSplitPkLimitBean = new WSSplitPkLimitBean(data.msg);
						msg.send(action, 0, wsSplitPkLimitBean);
					}
					return false;
				case 82:
					XiuLog.info("web_sock_fungame", "---主播或用户操作游戏 (石头剪刀布 摇骰子)---" + data.toString());
					msg.send(action, 0, new WSFunGameResult(data.msg));
					return false;
				case 83:
					XiuLog.info("web_sock_fungame", "---pk游戏监听事件---" + data.toString());
					msg.send(action, 0, new WSFunGameEvent(data.msg));
					return false;
				case 84:
					XiuLog.info("web_sock_fungame", "---pk排位赛送礼特殊效果（如首次送礼双倍积分）---" + data.toString());
					msg.send(action, 0, new WSFunGameEffect(data.msg));
					return false;
				case 89:
					XiuLog.info("web_sock", "---排位PK惩罚数据---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						// Deserialized with GSON from the serialized msg rather than through a
						// JSON constructor.
						SplitPkPunishBean punishBean = GSONUtils.fromJson(data.msg.toString(), SplitPkPunishBean.class);
						msg.send(action, 0, punishBean);
					}
					return false;
				case 91:
					if (ObjectUtils.isNotEmpty(data)) {
						// Checks only the Data holder, not data.msg, before serializing msg.
						BroadcastConfigBean configBean = GSONUtils.fromJson(data.msg.toString(), BroadcastConfigBean.class);
						msg.send(action, 0, configBean);
					}
					return false;
				case 71:
					msg.send(action, 0, new WSSenderInfo(data.msg));
					return false;
				case 39:
					// Without a session, the action returns false before logging. mStatus 1 calls
					// onRoomLeave and 2 calls onRoomEnter; any other value, including a missing
					// field read as 0, calls neither, yet the case still returns true.
					if (session == null) return false;
					XiuLog.info("web_sock", "---通知用户请求更新信息的接口---" + data.toString());
					int status = data.msg.optInt("mStatus");
					if (status == 1) session.onRoomLeave();
					else if (status == 2) session.onRoomEnter();
					break;
				case 31:
					// 全网礼物动画
					XiuLog.info("web_sock", "---全网礼物动画---" + data.toString());
					msg.send(action, 1, new WSGiftBean(data.msg));
					break;
				case 24:
					// 批量消息，只转发其中的送礼消息
					JSONObject jsonObject = data.root;
					JSONArray animArr = jsonObject.optJSONArray("msg");
					int animSize = animArr == null ? 0 : animArr.length();
					for (int i = 0; i < animSize; i++) {
						JSONObject animItem = animArr.optJSONObject(i);
						if (animItem == null || animItem.equals("{}")) continue;
						// A missing msgType defaults to 1, so such items are skipped.
						int animMsgType = animItem.optInt("msgType", 1);
						if (animMsgType != 3) continue;
						WSGiftBean gift = new WSGiftBean(animItem.optJSONObject("msg"));
						gift.setEnabled(true);
						// Each gift is re-sent under action 3, not 24, with argument 0, whereas a
						// direct gift in case 3 uses argument 1. setEnabled(true) is applied
						// first.
						msg.send(animMsgType, 0, gift);
					}
					break;
				case 19:
					XiuLog.info("web_sock_badge", "收到msgType:" + action + "  json:" + data.toString());
					// Cases 19 and 10 wrap data.body rather than data.msg in WSNormalBean.
					msg.send(action, 0, new WSNormalBean(data.body));
					break;
				case 53:
					msg.send(action, 0, data.msg);
					break;
				case 9:
					XiuLog.info("web_sock", "---设定守护--" + data.toString());
					msg.send(action, 0, new WSGuardBean(data.msg));
					break;
				case 10:
					XiuLog.info("web_sock", "---解除守护---" + data.toString());
					msg.send(action, 0, new WSNormalBean(data.body));
					break;
				case 8:
					XiuLog.info("web_sock", "---抢座---" + data.toString());
					msg.send(action, 1, new WSSeatsBean(data.msg));
					break;
				case 14:
					XiuLog.info("web_sock", "---送阳光---" + data.toString());
					msg.send(action, 1, new WSSunLightBean(data.msg));
					break;
				case 999:
					XiuLog.info("web_sock", "---错误---" + data.toString());
					// Server errors are re-sent under action -20 with the raw msg.
					msg.send(-20, 0, data.msg);
					break;
				case -24:
				{
					XiuLog.info("web_sock", "---激斗恶龙开奖结果---" + data.toString());
					// The result bean receives both msg and root, then the case returns false.
					msg.send(action, 0, new FightDragonResultBean(data.msg, data.root));
					return false;
				}
				case 72:
				{
					XiuLog.info("web_sock", "---分屏pk信息返回---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						WSSplitpkBean pkBean = new WSSplitpkBean(data.msg);
						// A special status only adds a log line; the bean is sent either way.
						if (pkBean.isSpecialStatus()) {
							XiuLog.info("web_sock", "---分屏pk信息返回--- baping end");
						}
						msg.send(action, 0, pkBean);
					}
					break;
				}
				case 70:
					XiuLog.info("web_sock", "---主播活动礼物---" + data.toString());
					msg.send(action, 0, new AnchorActiveGift(data.msg));
					break;
				default:
					return false;
			}
			return true;
		}
	};

	// 分屏连麦、主播惩罚、封号、超管警告、studio心跳消息
	public static WebSocketHandler controlHandler = new WebSocketHandler() {

		// Cases that break fall through to the final return false. Only case 73 returns true, and
		// unmatched actions also return false.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {
			switch (action) {
				case 78:
					// 主播被封号
					XiuLog.info("web_sock", "---主播被封号---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						// The banned anchor's id travels as the second send argument with a null
						// payload; optInt yields 0 when the field is absent.
						int anchorId = data.msg.optInt("ban_anchor_id");
						msg.send(action, anchorId, null);
					}
					break;
				case 88:
					XiuLog.info("web_sock", "---studio心跳返回---" + data.toString());
					// The heartbeat is deserialized with GSON and logged under a second tag before
					// it is sent.
					WSStudioHeartBeat heartBeat = GSONUtils.fromJson(data.msg.toString(), WSStudioHeartBeat.class);
					XiuLog.info("Chronometer_stop", "heartBeat is :" + heartBeat + ",json:" + data);
					msg.send(action, 0, heartBeat);
					break;
				case 81:
					XiuLog.info("web_sock", "---超管警告---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						// Only the content text is forwarded, not the whole message.
						msg.send(action, 0, data.msg.optString("content"));
					}
					break;
				case 77:
					XiuLog.info("web_sock", "---主播惩罚操作---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						msg.send(action, 0, new WSSplitPkPunishBean(data.msg));
					}
					break;
				case 73:
					XiuLog.info("web_sock", "---申请分屏连麦结果---" + data.toString());
					if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.msg)) {
						msg.send(action, 0, new WSApplySplitScreenPkBean(data.msg));
					}
					return true;
				default:
					return false;
			}
			return false;
		}
	};

	// 陪聊通知消息
	public static WebSocketHandler lineChatHandler = new WebSocketHandler() {

		// Handles the invite (86) and hang-up (87) actions and returns true for them, false
		// otherwise.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {

			switch (action) {
				case 86:
					XiuLog.info("linechat_web_sock", "---陪聊邀请消息---" + data.toString());
					msg.send(action, 0, new LineChatInviteBean(data.msg));
					break;
				case 87:
					XiuLog.info("linechat_web_sock", "---陪聊挂断消息---" + data.toString());
					msg.send(action, 0, new LineChatHangBean(data.msg));
					break;
				default:
					return false;
			}
			return true;
		}
	};

	// 小游戏通用消息
	public static WebSocketHandler gameResultHandler = new WebSocketHandler() {

		// Most cases forward data.root or a bean built from it rather than data.msg, and each
		// matched case returns true. Action -23 is also handled by fruitGameHandler with a
		// different payload.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {
			switch (action) {
				case -23:
					XiuLog.info("fruit_game", "---猜蛋超额---" + data.root.toString());
					// Actions -23, -8, -26 and -25 all forward the untouched root object.
					msg.send(action, 0, data.root);
					break;
				case -8:
				case -26:
				case -25:
					msg.send(action, 0, data.root);
					break;
				case -27:
					// 用户广播
					msg.send(action, 0, WSBaseBroatcastBean.parseUserBroadcast(data.msg));
					break;
				case -17:
					// 观众榜
					msg.send(action, 0, new LiveGameBaseAudienceListBean(data.root.optJSONObject("content")));
					break;
				case -10:
					XiuLog.info("bqt", "11++++++" + data.root.toString());
					// The prize result is parsed from root, and a second log line prints the
					// parsed result after the send.
					GGPrizeResult prizeResult = GGPrizeResult.parse(data.root);
					msg.send(action, 0, prizeResult);
					XiuLog.info("bqt", "22++++++" + prizeResult.toString());
					break;
				case 13:
				case 22:
					// Game managers map actions 13 and 22 to LiveGameGGAudienceListBean instead of
					// mainHandler's WSAudienceListBean.
					msg.send(action, 0, new LiveGameGGAudienceListBean(data.msg.optJSONObject("mAudienceBean")));
					break;
				case -9:
				{
					WSGGCoinBean ggCoinBean = new WSGGCoinBean();
					// Amount comes from "result" and extra from dataContent.gold_now, each
					// defaulting to 0. For example, {"result":120,"dataContent":{"gold_now":30}}
					// gives amount 120 and extra 30; without dataContent, extra is 0. The full
					// root is kept on the bean as well.
					int coin = data.msg.optInt("result", 0);
					JSONObject dataContent = data.msg.optJSONObject("dataContent");
					int explode = dataContent == null ? 0 : dataContent.optInt("gold_now", 0);
					ggCoinBean.setAmount(coin);
					ggCoinBean.setExtra(explode);
					ggCoinBean.setJson(data.root);
					msg.send(action, 0, ggCoinBean);
					break;
				}
				default:
					return false;
			}
			return true;
		}
	};

	// 水果机消息
	public static WebSocketHandler fruitGameHandler = new WebSocketHandler() {
		// Messages come in two layouts. Without a root "content" field, dispatch uses the action
		// argument. With one, dispatch uses root's own msgType (default 1) and ignores the action
		// argument.
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {

			if (!data.root.has("content")) {// 服务端返回参数的格式有两种，一种有content,另一种没有
				// -23 wraps data.msg in WSGameSendGoldBean, and -16, -12 and -11 forward root. Any
				// other action in this layout falls through to the final return false.
				if (action == -23) {
					XiuLog.info("fruit_game", "---水果机超额---" + data.root.toString());
					msg.send(action, 0, new WSGameSendGoldBean(data.msg));
					return true;
				} else if (action == -16) {
					XiuLog.info("fruit_game", "---水果机\u5b34积分---" + data.root.toString());
					msg.send(action, 0, data.root);
					return true;
				} else if (action == -12) {
					XiuLog.info("fruit_game", "---水果机开奖结果---" + data.root.toString());
					msg.send(action, 0, data.root);
					return true;
				} else if (action == -11) {
					XiuLog.info("fruit_game", "---水果机状态---" + data.root.toString());
					msg.send(action, 0, data.root);
					return true;
				}
			} else {
				// optJSONObject returns null when content is an array, so the array layout skips
				// this block and reaches the array check below.
				JSONObject jsonObject = data.root.optJSONObject("content");
				if (jsonObject != null) {
					int msgType = data.root.optInt("msgType", 1);
					XiuLog.info("fruit_game", "msg type " + msgType + "\n" + data.root.toString());
					switch (msgType) {
						case -13:
							XiuLog.info("fruit_game", "---水果机初始化---" + data.root.toString());
							msg.send(msgType, 0, data.root);
							return true;

						case -15:
							XiuLog.info("fruit_game", "---水果机下注---" + data.root.toString());
							msg.send(msgType, 0, data.root);
							return true;

						case -19:
							XiuLog.info("fruit_game", LanguageUtils.convert("---水果机积分兑换成#coin#---") + data.root.toString());
							// -19, -17 and -18 build their payloads from the content object, while
							// -13, -15 and -14 forward the whole root.
							GameBetBean bean = new GameBetBean(jsonObject);
							msg.send(msgType, 0, bean);
							return true;

						case -17:
							XiuLog.info("fruit_game", "---水果机观众榜---" + data.root.toString());
							LiveGameBaseAudienceListBean base = new LiveGameBaseAudienceListBean(jsonObject);
							msg.send(msgType, 0, base);
							return true;

						case -18:
							XiuLog.info("fruit_game", "---水果机TOP5---" + data.root.toString());
							msg.send(msgType, 0, jsonObject);
							return true;

						case -14:
							XiuLog.info("fruit_game", "---水果机重复上一次---" + data.root.toString());
							msg.send(msgType, 0, data.root);
							return true;
						// Unmatched msgTypes leave the switch, and since the object-form content
						// is not an array, the method ends with false.
						default:
							break;
					}

				}
				// For array content only msgType -18 is forwarded, as the whole root. The method
				// still returns false after that send, unlike the object-form -18, which returns
				// true.
				if (data.root.optJSONArray("content") != null) {
					int msgType = data.root.optInt("msgType", 1);
					XiuLog.info("fruit_game", "msg type " + msgType + "\n" + data.root.toString());
					if (msgType == -18) {
						XiuLog.info("fruit_game", "---水果机TOP5---" + data.root.toString());
						msg.send(msgType, 0, data.root);
					}

				}

			}
			return false;
		}
	};

	// 星球大战游戏消息
	public static WebSocketHandler starWarsHandler = new WebSocketHandler() {
		@Override
		protected boolean handleData(int action, Data data, WebSocketManager.Message msg, ISession session) throws JSONException {
			// Only messages carrying a root "content" field are considered, and the action
			// argument is never read; the type always comes from root's msgType, defaulting to 1.
			if (data.root.has("content")) {
				JSONObject jsonObject = data.root.optJSONObject("content");
				if (jsonObject != null) {
					int msgType = data.root.optInt("msgType", 1);
					XiuLog.info("starWarsHandler", "msg type " + msgType + "\n" + data.root.toString());
					return handleStarWarsEvent(msgType, data.root, jsonObject, msg);
				}
				if (data.root.optJSONArray("content") != null) {
					int msgType = data.root.optInt("msgType", 1);
					XiuLog.info("starWarsHandler", "msg type " + msgType + "\n" + data.root.toString());
					if (msgType == -18) {// TOP5
						// In the array layout, root is passed as both root and content, so the -18
						// case forwards the whole root. In the object layout it forwards the
						// nested content object.
						return handleStarWarsEvent(msgType, data.root, data.root, msg);
					}

				}

			}
			return false;
		}

		// Payloads for -23, -19 and -17 are beans built from content, -18 and -24 forward content
		// as is, and the other listed types forward root. Listed types return true and any other
		// msgType returns false.
		private boolean handleStarWarsEvent(int msgType, JSONObject root, JSONObject content, WebSocketManager.Message msg) {
			switch (msgType) {
				case -11:// 游戏状态
					XiuLog.info("starWarsHandler", "---星球大战状态---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -12:// 游戏开奖结果
					XiuLog.info("starWarsHandler", "---星球大战开奖结果---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -23:// 星球大战超额
					XiuLog.info("starWarsHandler", "---星球大战超额---" + root.toString());
					msg.send(msgType, 0, new WSGameSendGoldBean(content));
					return true;
				case -15:// 星球大战下注
					XiuLog.info("starWarsHandler", "---星球大战下注---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -14:// 星球大战重复上一次
					XiuLog.info("starWarsHandler", "---星球大战重复上一次---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -13:// 星球大战初始化
					XiuLog.info("starWarsHandler", "---星球大战初始化---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -16:// 星球大战赢积分
					XiuLog.info("starWarsHandler", "---星球大战\u5b34积分---" + root.toString());
					msg.send(msgType, 0, root);
					return true;
				case -19:// 星球大战积分兑换成
					XiuLog.info("starWarsHandler", LanguageUtils.convert("---星球大战积分兑换成#coin#---") + root.toString());
					msg.send(msgType, 0, new GameBetBean(content));
					return true;
				case -17:// 星球大战观众榜
					XiuLog.info("starWarsHandler", "---星球大战观众榜---" + root.toString());
					msg.send(msgType, 0, new LiveGameBaseAudienceListBean(content));
					return true;
				case -18:// 星球大战TOP5
					XiuLog.info("starWarsHandler", "---星球大战TOP5---" + root.toString());
					msg.send(msgType, 0, content);
					return true;
				// mainHandler also has a -24 case, where the same number is parsed as
				// FightDragonResultBean from msg and root.
				case -24:// 星球大战真实#coin#积分
					XiuLog.info("starWarsHandler", LanguageUtils.convert("---星球大战真实#coin#积分---") + root.toString());
					msg.send(msgType, 0, content);
					return true;
				default:
					break;
			}
			return false;
		}
	};
}
