/*
 * Routes each decoded live-room socket event to the room's view model, its view, the logged-in
 * user record and the event bus. onRawEvent switches on an integer event code with a payload whose
 * class depends on that code. For many codes a status field in the payload then chooses between
 * the success path and a toast shown to the sending user. The collaborators are taken from
 * LiveViewModel when the listener is built, and the listener keeps a few latches of its own across
 * events. The handshake code -2 resets the model and schedules follow-up requests one second
 * later, while the close codes mark the model disconnected.
 */
package com.cydero.m95xiu.live2.socket;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.socket.InitOpenData;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.AdvancedUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.bean.BigGiftBean;
import com.cydero.m95xiu.live2.bean.CollectionAnimaBean;
import com.cydero.m95xiu.live2.bean.FightDragonResultBean;
import com.cydero.m95xiu.live2.bean.FreeGiftChangeBean;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.AnchorActiveGift;
import com.cydero.m95xiu.live2.data.BroadcastConfigBean;
import com.cydero.m95xiu.live2.data.BuyGuardBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.data.GrubSeatDisBean;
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
import com.cydero.m95xiu.live2.data.WSAnchorLiveStatus;
import com.cydero.m95xiu.live2.data.WSAnchorOnLine;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSBackPkgGiftBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.data.WSGiftRankIds;
import com.cydero.m95xiu.live2.data.WSGoodsBean;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSGuardBean;
import com.cydero.m95xiu.live2.data.WSGuardInfoBean;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;
import com.cydero.m95xiu.live2.data.WSKickGagBean;
import com.cydero.m95xiu.live2.data.WSNormalBean;
import com.cydero.m95xiu.live2.data.WSPraise;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.data.WSRedPackUnprizeBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.data.WSSendPkToolBean;
import com.cydero.m95xiu.live2.data.WSSenderInfo;
import com.cydero.m95xiu.live2.data.WSSplitPkLimitBean;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.data.WSUserPkToolBean;
import com.cydero.m95xiu.live2.data.WSUserState;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.HitEggManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveGrabChairUtil2;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.RodAssist;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the socket manager's message listener. Each instance is bound to one LiveViewModel.
 */
public class LiveSocketListener implements WebSocketManager.OnWebSocketMessageListener  {

    /**
     * These references are captured once in the constructor and never reassigned here, so a
     * listener keeps the objects the view model returned at that moment.
     */
    protected LiveViewModel viewModel;
    protected LiveModel liveModel;
    protected ILiveRoom liveRoom;

	private static final String TAG = LiveSocketListener.class.getSimpleName();
    /**
     * Set after the first code-33 message, whether or not that message applied to the current
     * user. Because of this, a fans-state change reaches onFansReceived only from the second
     * message onward.
     */
    protected boolean firstChaterReceived;
    /**
     * A latch shared by two paths: the chat case calls onModelLeave and the gift case calls
     * stopLoop. Whichever of them first sees hide status 1 sets the latch, so the other never
     * runs; nothing here resets it.
     */
    protected boolean hideStatusHandled;

    /**
     * Code 13 hands the audience list to the view model only the first time it arrives; later
     * lists clear it to null there, while the view still receives each list.
     */
    protected boolean audienceFirstLoad = true;
    protected XiuWeakHandler handler;
    /**
     * May be null; every write below checks for null first. State one is raised on a kick and
     * state two on a gag.
     */
    protected WSUserState userState;
    protected WSGiftRankIds giftRankIds;
    protected Context context;

    /**
     * Receives full seat snapshots in code 8 status 0. Statuses 1 and 2 query it for the index of
     * a newly taken seat, which is -1 when there is none.
     */
    protected LiveGrabChairUtil2 grabChairUtil;

    /**
     * getRoomView() must return non-null, because the context is read from it immediately. The
     * handler, userState and giftRankIds are null-checked where they are used.
     */
    public LiveSocketListener(LiveViewModel viewModel) {
        this.viewModel = viewModel;
        this.liveModel = viewModel.getLiveModel();
        this.liveRoom = viewModel.getRoomView();
        this.handler = viewModel.getHandler();
        this.userState = viewModel.getUserState();
        this.giftRankIds = viewModel.getGiftRankIds();
        this.context = liveRoom.getContext();
        grabChairUtil = new LiveGrabChairUtil2();
    }

	/**
	 * Each branch casts obj to the payload class for its code, so a payload of the wrong class
	 * throws ClassCastException. Most branches skip a null payload, but codes such as 53, 89, 84,
	 * 83, 82, 90, 25, 49, 27, 55, 58, 91, -24, 50 and 0 pass or use it without a null check.
	 * Branches that return instead of break behave the same, because nothing follows the switch.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public void onRawEvent(int relatedVersion, final int appVersion, Object obj) {
		switch (relatedVersion) {
		case 2:
			//进入房间
			if (obj != null) {
				WSChater goRoomUser = (WSChater) obj;
				XiuLog.info("speaking:","goRoomUser："+goRoomUser.toString());
				// A visible entrant plays an entry effect when their wealth level is above 10.
				// Below that, they need a car id above 1 whose cached CarBean has a rank above 1.
				// For example, wealth 8 with a rank-2 car animates, while wealth 8 with car id 1
				// does not.
				if (!goRoomUser.isHidden()) {
					AdvancedUser advancedUser = new AdvancedUser();
					advancedUser.setCarId(goRoomUser.getCarId());
					advancedUser.setNickName(goRoomUser.getNickName());
					advancedUser.setUid(goRoomUser.getUid());
					advancedUser.setWealthLev(goRoomUser.getWealthLevel());
					if(goRoomUser.getWealthLevel()>10){
						liveRoom.addEffectAnim(advancedUser);
					}else{
						if (goRoomUser.getCarId() > 1) {
							CarBean carBean = CarAessetManager2.getInstance().getCarMap().get(goRoomUser.getCarId());
							if(carBean!=null&&carBean.getCarRank()>1){
								liveRoom.addEffectAnim(advancedUser);
							}
						}
					}
				}
				// When the entrant is the logged-in user, the server's knight type, guider flag
				// and VIP type overwrite the local profile, which is then saved.
				if(AppUser.isCurrentUserId(goRoomUser.getUid())){
					XiuLog.info("speaking:","goRoomUser.getVipType()："+goRoomUser.getVipType());
					AppUser.getInstance().getUser().setKnightType(goRoomUser.getKnightType());
					AppUser.getInstance().getUser().setGuider(goRoomUser.isGuider());
					AppUser.getInstance().getUser().setVipType(goRoomUser.getVipType());
					AppUser.getInstance().saveUserJson();
                }
				if (goRoomUser.getUid() == viewModel.getAnchor().getAnchorUid()) {
					liveRoom.setVedioOnLine();
				}
				// The entry chat line is added for hidden entrants too; hiding only suppresses the
				// effect animation.
				viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, goRoomUser));
				BigGiftBean bigGift = viewModel.getBigGift();

				// A non-empty plane message combined with a stored big gift replays that gift as a
				// code-3 chat line. The sender nickname and uid are read from icon and duration,
				// and the receiver nickname and uid from senderName and count. These are the same
				// fields the type-17 broadcast under code 11 fills.
				if (!TextUtils
						.isEmpty(goRoomUser.getPlaneMsg())
						&& bigGift!=null) {
					WSGiftBean wsGiftBean = new WSGiftBean();
					wsGiftBean.setGiftId(bigGift.getType());
					wsGiftBean.setGiftCount(1);
					wsGiftBean.setGiftName(bigGift.getNickname());
					WSChater chaterPay = new WSChater();
					chaterPay.setNickName(bigGift.getIcon());
					chaterPay.setUid(bigGift.getDuration());
					wsGiftBean.setSender(chaterPay);
					WSChater chaterToPay = new WSChater();
					chaterToPay.setNickName(bigGift.getSenderName());
					chaterToPay.setUid(bigGift.getCount());
					wsGiftBean.setReceiver(chaterToPay);
					// shown in the chat as a gift message
					viewModel.addChatMessage(new ChatAdapterBean(3, wsGiftBean));

				}

			}
			break;
		case 4:
			if (obj != null) {
				WSChatBean initiative = (WSChatBean) obj;
				final int status = initiative.getStatus();
				// Statuses 3 and 2 report the outcome of a send. Status 3 posts the sent event
				// and, when the current user sent it, toasts the receiver's nickname followed by a
				// fixed string. Status 2 toasts the server's content. Every other status is
				// treated as a delivered message.
				if (status == 3) {
					EventBus.getDefault().post(
							new LiveEvent.LiveSendedPublicMessage(status));
					if (initiative.getSender() != null
							&& initiative.getReceiver() != null
							&& AppUser.isCurrentUserId(initiative.getSender().getUid())) {
						ApplicationUtil.showShortToast(initiative.getReceiver().getNickName()
								+ LanguageUtils.getString(R.string.live_has_live_room));
					}
				} else if (status == 2) {
					ApplicationUtil.showShortToast(initiative.getContent());
					EventBus.getDefault().post(
							new LiveEvent.LiveSendedPublicMessage(status));
				} else {
					// Chat type 0 is public: it goes to the chat list and, when flagged, also
					// appears as a danmu. Any other type is shown by the whisper view and is also
					// added to the chat list.
					if (initiative.getChatType() == 0) {
						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion,
								initiative));
						if (initiative.getSender() != null
								&& AppUser.isCurrentUserId(initiative.getSender()
										.getUid())) {
							EventBus.getDefault().post(
									new LiveEvent.LiveSendedPublicMessage(
											status));
							if (AppUser.getInstance().getUser().getHideStatus() == 1 && !this.hideStatusHandled) {
								this.hideStatusHandled = true;
								viewModel.onModelLeave();
							}
						}
						if(initiative.isDanmu()){
							liveRoom.addDanmu(initiative);
						}
					} else {
						if (initiative.getSender() != null
								&& AppUser.isCurrentUserId(initiative.getSender()
										.getUid())) {
							EventBus.getDefault().post(
									new LiveEvent.LiveSendedWhisperMessage());
						}
						liveRoom.receiverWhisperChatMessage(new ChatAdapterBean(
								relatedVersion,
								initiative));
						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion,
								initiative));
					}
				}

			}
			break;
		case 7:
			if (obj != null) {
				WSKickGagBean kickGagBean = (WSKickGagBean) obj;
				// A kickTalk value other than 1 means the request was refused. Only the sender
				// sees the showText toast, and the branch ends there.
				if(kickGagBean.getKickTalk()!=1){
					if (AppUser.isCurrentUserId(kickGagBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(kickGagBean.getShowText());
					}
					return;
				}
				// Otherwise the gag is lifted. The sender and the receiver each get their own
				// toast, the receiver's state two is cleared, and the view unmarks the receiver as
				// gagged with false.
				if (kickGagBean.getSender() != null && kickGagBean.getReceiver() != null) {
					if (AppUser.isCurrentUserId(kickGagBean.getSender().getUid())) {
						EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_relieve_forbit_talk));
					}

					if (AppUser.isCurrentUserId(kickGagBean.getReceiver().getUid())) {
						if (userState != null) {
						    userState.setStateTwo(false);
                        }
						EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_relieve_forbit_talk));
					}
					if (kickGagBean.getReceiver()!=null) {
						liveRoom.checkGagUserId(kickGagBean.getReceiver().getUid(),false);
					}

					viewModel.addChatMessage(new ChatAdapterBean(
							relatedVersion, kickGagBean));
					viewModel.onModelLeave();
				}
			}
			break;
		case 13:
            if (obj != null) {
                WSAudienceListBean audienceListBean = (WSAudienceListBean) obj;
				// Example: the first list A goes to both the view model and the view. A later list
				// B sets the view model's list to null, while the view shows B.
				if (audienceFirstLoad) {
                    audienceFirstLoad = false;
                    viewModel.setAudienceList(audienceListBean);
                } else {
                    viewModel.setAudienceList((WSAudienceListBean) null);
                }
                liveRoom.updateAudience(audienceListBean);
            }
			break;
		case 3:
		case 28:
			if (obj != null) {

				WSGiftBean wsGiftBean = (WSGiftBean) obj;
				// A gift that is missing from the local gift catalogue is dropped entirely, with
				// no chat line and no toast.
				GiftBean giftBean = LiveGiftManager2.getInstance().getGift(wsGiftBean.getGiftId());
				if(giftBean==null){
						return;
				}
				// Status 1 is a delivered gift. Statuses 2, 4, 5 and any other value only toast
				// the sender; the default case uses the server's msgContent when it is non-empty
				// and a fixed string otherwise.
				switch (wsGiftBean.getStatus()) {
				case 1:
					// User sync, coin refresh, effects and the value event need both sender and
					// receiver and appVersion 1. The red-pack flag and chat line after this block
					// run for every status-1 gift.
					if (wsGiftBean.getSender() != null && wsGiftBean.getReceiver() != null && appVersion == 1) {
						if (AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
							WSChater.syncToUser(wsGiftBean.getSender());
							EventBus.getDefault().post(new LiveEvent.LiveSendedGift(wsGiftBean));
							liveRoom.resetUserInfo();
							// Only code 28 with a backpack payload carries the remaining count,
							// and that count replaces the local backpack count for the gift id.
							if(relatedVersion==28&&wsGiftBean instanceof WSBackPkgGiftBean){
								int giftId = wsGiftBean.getGiftId();
								int newCount = ((WSBackPkgGiftBean)wsGiftBean).getCount();
								AppUser.getInstance().getUser().updateBackPkgGifCount(giftId, newCount);
							}
							// Shares the hideStatusHandled latch with the chat case, so a hidden
							// user's first qualifying action either leaves the model or stops the
							// loop, never both.
							if (AppUser.getInstance().getUser().getHideStatus() == 1 && !this.hideStatusHandled) {
                                this.hideStatusHandled = true;
								liveModel.stopLoop();
							}
						}

						if (AppUser.isCurrentUserId(wsGiftBean.getReceiver().getUid())) {
							viewModel.refreshUserCoin();
						}
						// A gift sent to the room's anchor advances the anchor's progress and
						// plays a level animation sized by the gift's total coins.
						if (wsGiftBean.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid()) {
							//送给主播的
							liveRoom.upDateProgress(wsGiftBean.getReceiver());
							liveRoom.addLevAnimator(wsGiftBean.getTotalCoins());
						}
						// Gifts with sort order 7 skip the animation and value event; further down
						// they mark a red pack when the receiver is the anchor.
						if (giftBean.getSortOrder() != 7) {
							GiftBean sendGift = LiveGiftManager2.getInstance().getGift(wsGiftBean.getGiftId());
							if (sendGift != null) {
								GiftSendData giftSendData = new GiftSendData();
								giftSendData.senderUid = wsGiftBean.getSender()==null?0:wsGiftBean.getSender().getUid();
								giftSendData.giftCount = wsGiftBean.getGiftCount();
								giftSendData.giftId = wsGiftBean.getGiftId();
								// An effect type of 1 marks the gift as having a special effect;
								// comboId takes the effective oid.
								giftSendData.specialEffect = sendGift.getEffectType() == 1;
								giftSendData.senderName = wsGiftBean.getSender().getNickName();
								giftSendData.senderAvatar = wsGiftBean.getSender().getAvatarUrl();
								giftSendData.receiverName = wsGiftBean.getReceiver().getNickName();
								giftSendData.comboId = wsGiftBean.getEffectiveOid();
								giftSendData.receiverAvatar = wsGiftBean.getReceiver().getAvatarUrl();
								giftSendData.toOtherUser = false;
								giftSendData.wsGift = wsGiftBean;
								giftSendData.sortOrder = sendGift.getSortOrder();
								giftSendData.receiverName = wsGiftBean.getReceiver().getNickName();
								giftSendData.receiverUid = wsGiftBean.getReceiver().getUid();
								// The face effect needs a special gift id and, in addition, either
								// a gift that plays for everyone or a room whose effects are not
								// restricted.
								if (LiveGiftManager2.getInstance().isSpecialGiftId(wsGiftBean.getGiftId())
										&& (sendGift.isAllPlay() || !viewModel.isEffectRestricted())) {
									liveRoom.addEffectFace(giftSendData);
								}
								// Animations need the user's gift-animation setting and a shown
								// room view. A gift with an oid feeds both the combo counter and
								// the combo gift queue; without an oid it plays as a single
								// effect.
								if (AppUser.getInstance().getSettings().isGiftAnimOn() && giftSendData.wsGift != null && liveRoom.isShown()) {
									if (wsGiftBean.hasOid()) {
										liveRoom.addCombo(giftSendData);
										liveRoom.addComboGift(giftSendData);
									} else {
										liveRoom.addEffectAnim(giftSendData);
									}
								}
								// The value event carries the sort order in selectedIndex, the
								// unit price in courseId, the total coins in courseRank, the
								// sender uid in totalValue and the receiver uid in giftValue.
								LiveEvent.HomeCourseGiftValue homeCourseGiftValue = new LiveEvent.HomeCourseGiftValue();
								homeCourseGiftValue.selectedIndex = sendGift.getSortOrder();
								homeCourseGiftValue.giftCount = wsGiftBean.getGiftCount();
								homeCourseGiftValue.courseId = sendGift.getPrice();
								homeCourseGiftValue.courseRank = giftSendData.wsGift.getTotalCoins();
								if (wsGiftBean.getSender() != null) {
									homeCourseGiftValue.totalValue = wsGiftBean.getSender().getUid();
								}
								if (wsGiftBean.getReceiver() != null) {
									homeCourseGiftValue.giftValue = wsGiftBean.getReceiver().getUid();
								}
								EventBus.getDefault().post(homeCourseGiftValue);
							}
						}
						// A positive integral updates the room's integral display.
						if (wsGiftBean.getIntegral() > 0) {
							liveRoom.updateIntegral(wsGiftBean.getIntegral());
						}
					}
					if (giftBean.getSortOrder() == 7 && wsGiftBean.getReceiver() != null
							&& wsGiftBean.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid()) {
						viewModel.setHasRedPack(true);
					}
					// Every status-1 gift reaches the chat, including red-pack gifts and gifts
					// that failed the sender/receiver/appVersion check above.
					viewModel.addChatMessage(new ChatAdapterBean(
							relatedVersion, wsGiftBean));
					break;
				case 2:
					if (wsGiftBean.getSender() != null && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
						ApplicationUtil
								.showShortToast(LanguageUtils.getString(R.string.live_send_gift_fail));
					}
					break;
				case 4:
					if (wsGiftBean.getSender() != null && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_send_gift_fast));
					}
					break;
				case 5:
					if (wsGiftBean.getSender() != null&&AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_gift_invalid));
					}
					break;
				default:
					if (wsGiftBean.getSender() != null  && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(TextUtils.isEmpty(wsGiftBean.getMsgContent())? LanguageUtils.getString(R.string.live_send_gift_fail_1) : wsGiftBean.getMsgContent());
					}
					break;
				}
			}
			break;
		case 31:
			if (obj != null) {
				WSGiftBean wsGiftBean = (WSGiftBean) obj;
				GiftBean giftBean = LiveGiftManager2.getInstance().getGift(wsGiftBean.getGiftId());
				if (giftBean == null) {
					return;
				}
				// Follows the code-3 delivery flow without a status switch. User sync still needs
				// appVersion 1, but the effect plays regardless of the animation setting, and
				// courseId in the value event is fixed at 0. toOtherUser is true when the receiver
				// is not the room's anchor, and the chat line needs both parties.
				if (wsGiftBean.getSender() != null && wsGiftBean.getReceiver() != null) {
					if (appVersion == 1 && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
						WSChater.syncToUser(wsGiftBean.getSender());
						EventBus.getDefault().post(new LiveEvent.LiveSendedGift(wsGiftBean));
						liveRoom.resetUserInfo();
					}
					if (giftBean.getSortOrder() != 7) {
						GiftSendData giftSendData = new GiftSendData();
						giftSendData.senderUid = wsGiftBean.getSender()==null?0:wsGiftBean.getSender().getUid();
						giftSendData.giftCount = wsGiftBean.getGiftCount();
						giftSendData.giftId = wsGiftBean.getGiftId();
						giftSendData.senderName = wsGiftBean.getSender().getNickName();
						giftSendData.senderAvatar = wsGiftBean.getSender().getAvatarUrl();
						giftSendData.receiverName = wsGiftBean.getReceiver().getNickName();
						giftSendData.receiverAvatar = wsGiftBean.getReceiver().getAvatarUrl();
						giftSendData.comboId = wsGiftBean.getEffectiveOid();
						giftSendData.wsGift = wsGiftBean;
						giftSendData.toOtherUser = wsGiftBean.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid() ? false : true;
						liveRoom.addEffectAnim(giftSendData);
                        LiveEvent.HomeCourseGiftValue homeCourseGiftValue=new LiveEvent.HomeCourseGiftValue();
                        homeCourseGiftValue.selectedIndex=giftBean.getSortOrder();
                        homeCourseGiftValue.giftCount= wsGiftBean.getGiftCount();
                        homeCourseGiftValue.courseId=0;
                        homeCourseGiftValue.courseRank=giftSendData.wsGift.getTotalCoins();
						if (wsGiftBean.getSender() != null) {
							homeCourseGiftValue.totalValue=wsGiftBean.getSender().getUid();
						}
						if (wsGiftBean.getReceiver()!=null) {
							homeCourseGiftValue.giftValue= wsGiftBean.getReceiver().getUid();
						}
						EventBus.getDefault().post(homeCourseGiftValue);
					}

					viewModel.addChatMessage(new ChatAdapterBean(
							relatedVersion, wsGiftBean));
				}
			}
			break;
            case 53:
                // The payload is the raw tools JSON. The view is told to refresh after the manager
                // reloads it.
                MyToolsManager.getInstance().loadUserTools((JSONObject) obj);
                liveRoom.onToolsUpdate();
                break;
		case 34:
			if (obj!=null) {
				WSGroupCollection groupCollection=(WSGroupCollection) obj;

				switch (groupCollection.getStatus()) {
					case 1:
						// Only members whose family has status 1 and whose family id string equals
						// the message's id see the line and the collection info. For example,
						// getId() "42" matches getFamilyId() 42 through 42+"".
						FamilyBean familyBean=AppUser.getInstance().getUser().getUserFamily();
						if (familyBean!=null&&familyBean.getFamilyStatus()==1) {
							if (familyBean.getId().equals(groupCollection.getFamilyId()+"")) {
								viewModel.addChatMessage(new ChatAdapterBean(
										relatedVersion, groupCollection));
								liveRoom.setGroupCollectInfo(groupCollection);
							}
						}
						// The sender is synced and toasted whenever status is 1, even when they
						// are not in the matching family.
						if (groupCollection.getSender() != null
								&& AppUser.isCurrentUserId(groupCollection.getSender().getUid())) {
							WSChater.syncToUser(groupCollection.getSender());
							liveRoom.resetUserInfo();
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_mass_send_success));
						}
						break;
					case 3:
						if (groupCollection.getSender() != null
								&& AppUser.isCurrentUserId(groupCollection.getSender().getUid())) {
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_mass_send_fail));
						}
						break;
					default:
						if (groupCollection.getSender() != null
								&& AppUser.isCurrentUserId(groupCollection.getSender().getUid())) {
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_mass_send_fail_1));
						}
						break;

				}

			}

			break;
		case 35:
			CollectionAnimaBean collectionAnimaBean=(CollectionAnimaBean) obj;
			// A null payload or an empty family name plays nothing.
			if (collectionAnimaBean!=null&&!TextUtils.isEmpty(collectionAnimaBean.getFamilyName())) {
				liveRoom.addEffectAnim(collectionAnimaBean);
			}
			break;
		case 56:
			if (obj != null) {
				WSPraise praise = (WSPraise) obj;
				if (praise != null) {
					ChatAdapterBean chatAdapterBean = new ChatAdapterBean(
							56, praise);
					viewModel.addChatMessage(chatAdapterBean);
				}
			}
			break;
		case 8:
			if (obj != null) {
				WSSeatsBean seatsBean = (WSSeatsBean) obj;
				// Built before the status switch, but only statuses 1 and 2 fill it in and post
				// it.
				LiveEvent.HomeCourseGiftValue homeCourseGiftValue=new LiveEvent.HomeCourseGiftValue();
				switch (seatsBean.getStatus()) {
				// Status 0 is a full seat snapshot, and it updates both the view and the seat
				// tracker.
				case 0:
					XiuLog.info("bqt", "+++++ 抢座++0");
					liveRoom.updateSeats(seatsBean);
					grabChairUtil.updateSeats(seatsBean.getSeats());
					break;
				case 1:
					if (seatsBean.getSender() != null && AppUser.isCurrentUserId(seatsBean.getSender().getUid())) {
						XiuLog.info("bqt", "+++++ 抢座++11");
						GrubSeatDisBean seatDis = new GrubSeatDisBean(seatsBean.getSender(), null, 0, 0);
						viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, seatDis));
					}
					// The newly taken seat's index drives its animation, and that seat's
					// getAcount() becomes courseId. With no new seat, courseId stays 0, so
					// courseRank = 1 × 0 = 0.
					int toolIndex = grabChairUtil.indexOfNewSeat(seatsBean.getSeats());
					if (toolIndex!=-1) {
						liveRoom.addEffectAnim(seatsBean.getSeats().get(toolIndex));
						homeCourseGiftValue.courseId=seatsBean.getSeats().get(toolIndex).getAcount();
					}
					liveRoom.updateSeats(seatsBean);
					homeCourseGiftValue.giftCount=1;
					homeCourseGiftValue.courseRank  = homeCourseGiftValue.giftCount*homeCourseGiftValue.courseId;
					if (seatsBean.getSender()!=null) {
						homeCourseGiftValue.totalValue=seatsBean.getSender().getUid();
					}
					if (seatsBean.getReceiver()!=null) {
						homeCourseGiftValue.giftValue= seatsBean.getReceiver().getUid();
					}
					EventBus.getDefault().post(homeCourseGiftValue);
					break;
				case 2:
					if (seatsBean.getSender() != null && AppUser.isCurrentUserId(seatsBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_get_seat_success));
						if (appVersion == 1) {
							WSChater.syncToUser(seatsBean.getSender());
						}
						liveRoom.resetUserInfo();
					}
				    // Reuses the toolIndex declared under status 1; all cases of a switch share
				    // one scope, so it is assigned here rather than declared again.
				    toolIndex = grabChairUtil.indexOfNewSeat(seatsBean.getSeats());
					if (toolIndex!=-1) {
						liveRoom.addEffectAnim(seatsBean.getSeats().get(toolIndex));
					}
					// The paid grab's coins feed the chat line, the level animation and the value
					// event. For example, 500 coins gives courseId 500 and courseRank 1 × 500 =
					// 500. Unlike status 1, no sender or receiver uid is set on the event.
					GrubSeatDisBean seatDis = new GrubSeatDisBean(seatsBean.getSender(), seatsBean.getReceiver(), seatsBean.getGrubSeatCoins(), 1);
					viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, seatDis));
					liveRoom.updateSeats(seatsBean);
					liveRoom.addLevAnimator(seatsBean.getGrubSeatCoins());
					liveRoom.upDateProgress(seatsBean.getAnchor());
					homeCourseGiftValue.giftCount=1;
					homeCourseGiftValue.courseId=seatsBean.getGrubSeatCoins();
					homeCourseGiftValue. courseRank=  homeCourseGiftValue.giftCount*homeCourseGiftValue.courseId;
					EventBus.getDefault().post(homeCourseGiftValue);
					break;

				case 3:
					if (seatsBean.getSender() != null && AppUser.isCurrentUserId(seatsBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_get_seat_fail));

					}
					// A failed grab still refreshes the seats, so the view shows the current
					// occupants.
					liveRoom.updateSeats(seatsBean);
					break;

				case 4:
					if (seatsBean.getSender() != null && AppUser.isCurrentUserId(seatsBean.getSender().getUid())) {
						// The server's grab time, in seconds, is placed inside a fixed message for
						// the sender only.
						ApplicationUtil.showShortToast("该座位"+seatsBean.getGrubTime()+"秒后开抢");
					}
					break;
				}

			}
			break;
		case 19:
			if (obj != null){
				if(obj instanceof WSNormalBean){
					((WSNormalBean) obj).getNewType();
				}
			}

			break;
		case 9:
			if (obj != null) {
				WSGuardBean wsGuardBean = (WSGuardBean) obj;
				// Status 1 applies the change. If the receiver is the current user, they become a
				// guider, and a sender of user type 1 is recorded as a love fan locally. The model
				// is then suspended, refreshed and left, and the branch returns. Any other status
				// only toasts the sender's showText.
				if(wsGuardBean.getStatus()==1){
					if(wsGuardBean.getReceiver()!=null&& AppUser.isCurrentUserId(wsGuardBean.getReceiver().getUid())){
						AppUser.getInstance().getUser().setGuider(true);
						if (wsGuardBean.getSender() != null && wsGuardBean.getSender().getUserType() == 1) {
							AppUser.getInstance().getUser().addLoveFansLocally(wsGuardBean.getSender().getUid() + "");
						}
					}
					if (wsGuardBean.getSender() != null&&AppUser.isCurrentUserId(wsGuardBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_setting_success));
					}
					EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
					viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, wsGuardBean));
					viewModel.suspendModel();
					viewModel.refreshModelState();
					viewModel.onModelLeave();
					return;
				}
				if (wsGuardBean.getSender() != null&&AppUser.isCurrentUserId(wsGuardBean.getSender().getUid())) {
					ApplicationUtil.showShortToast(wsGuardBean.getShowText());
				}

			}
			break;
		case 10:

			if (obj != null) {
				// Reverses code 9 status 1 for the receiver by clearing guider and the love-fan
				// entry. It runs the same suspend, refresh and leave sequence without any status
				// check.
				WSNormalBean wsNormalBean = (WSNormalBean) obj;
				WSChater receiver = wsNormalBean.getReceiver();
				if (receiver != null && AppUser.isCurrentUserId(receiver.getUid())) {
					AppUser.getInstance().getUser().setGuider(false);
					WSChater sender = wsNormalBean.getSender();
					if (sender != null && sender.getUserType() == 1) {
						AppUser.getInstance().getUser().removeLoveFansLocally(sender.getUid() + "");
					}
				}


				EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
				viewModel.addChatMessage(new ChatAdapterBean(
						relatedVersion, wsNormalBean));
				viewModel.suspendModel();
				viewModel.refreshModelState();
				viewModel.onModelLeave();

			}

			break;
		case -5:
			WSChater roomChater = (WSChater) obj;
			// Applies the anchor's room info. Follow state is set twice, and the later call, which
			// maps isFans() to 1 or 0, decides the final value.
			if (roomChater != null) {
			    liveRoom.initAnchorExperience(roomChater);
				liveRoom.updateShortNum(roomChater.getShortNum());
				viewModel.setAnchorFlag(roomChater.isLinkMicEnabled());
				viewModel.setLiveMode(roomChater.getLiveType());
				viewModel.setFollowed(roomChater.getFollowState());
				AppUser.getInstance().getUser().setFans(roomChater.isFans());
				viewModel.setFollowed(roomChater.isFans() ? 1 : 0);
			}
			break;

		case 11:
			if (obj != null) {
				WSBaseBroatcastBean baseBroatcastBean = (WSBaseBroatcastBean) obj;
				switch (baseBroatcastBean.getType()) {
				case 1:
					// Type 1 uses the shaded banner when showType is 1, and the plain banner
					// otherwise.
					if (baseBroatcastBean.getShowType() == 1) {
						liveRoom.addShadeBrocast(baseBroatcastBean);
                    } else {
						liveRoom.addBrocast(baseBroatcastBean);
                    }
                    break;
				case 2:
				case 8:
				case 9:
				case 10:
				case 18:
					liveRoom.addEffectAnim(baseBroatcastBean);
					break;
				// Types 3, 13 and 23 go to the chat only when content is non-null; type 14 adds a
				// flavor check on top of that.
				case 3:
					if (baseBroatcastBean.getContent() != null) {

						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion, baseBroatcastBean));

					}
					break;
				case 4:

					liveRoom.addShadeBrocast(baseBroatcastBean);
					break;
				case 5:
				case 6:
				case 7:
                case 15:
                case 22:
					liveRoom.addBrocast(baseBroatcastBean);
					break;
				case 12:
					if (baseBroatcastBean.getContent() != null) {

						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion, baseBroatcastBean));
						// Type 12 also queues the receiver's uid in RodAssist, which requires a
						// non-null receiver.
						RodAssist.getInstance().enqueueRoom(baseBroatcastBean.getReceiver().getUid());
					}
					break;
				case 13:
					if (baseBroatcastBean.getContent() != null) {
						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion, baseBroatcastBean));
					}
					break;
				case 14:
					// only shown in the chat outside these two app flavors
					if(!AppEnviron.isMmshowAnchorBuild()
							&& !AppEnviron.isLiteVersion()) {
						if (baseBroatcastBean.getContent() != null) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, baseBroatcastBean));
						}
					}
					break;
				case 16:
					liveRoom.updateContestActs(baseBroatcastBean);
					break;
				case 17:
					// Type 17 is shown only for a gift known locally. Its sender and receiver are
					// packed into BigGiftBean fields: type takes the gift id,
					// icon/giftImage/duration take the sender's nickname/avatar/uid, level takes
					// the count, and count/senderName/receiverName take the receiver's
					// uid/nickname/avatar.
					if(baseBroatcastBean.getGiftInfo() != null
							&& LiveGiftManager2.getInstance().getGift(baseBroatcastBean.getGiftInfo().giftId) != null)
					{
						BigGiftBean bigGiftBean = new BigGiftBean();
						bigGiftBean.setType(baseBroatcastBean.getGiftInfo().giftId);
						bigGiftBean.setIcon(baseBroatcastBean.getSender().getNickName());
						bigGiftBean.setGiftImage(baseBroatcastBean.getSender().getAvatarUrl());
						bigGiftBean.setDuration(baseBroatcastBean.getSender().getUid());
						bigGiftBean.setLevel(baseBroatcastBean.getGiftInfo().count);
						bigGiftBean.setCount(baseBroatcastBean.getReceiver().getUid());
						bigGiftBean.setSenderName(baseBroatcastBean.getReceiver().getNickName());
						bigGiftBean.setReceiverName(baseBroatcastBean.getReceiver().getAvatarUrl());
						liveRoom.addEffectAnim(bigGiftBean);

					}

					break;
				case 19:
					WSChater sender = baseBroatcastBean.getSender();
					// Type 19 copies the broadcast sender's VIP type to the local user when the
					// uids are equal.
					if (sender != null && AppUser.getInstance().getUser().getuId() == sender.getUid()) {
						AppUser.getInstance().getUser().setVipType(sender.getVipType());
					}

					break;
				case 20:
					// Types 20 and 21 are displayed only in the anchor build flavor; in other
					// builds they are dropped.
					if(AppEnviron.isMmshowAnchorBuild()){
						liveRoom.addShadeBrocast(baseBroatcastBean);
					}
					break;
				case 21:
					if(AppEnviron.isMmshowAnchorBuild()){
						liveRoom.addBrocast(baseBroatcastBean);
					}
					break;
				case 23:
					if(baseBroatcastBean.getContent()!=null){

						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion, baseBroatcastBean));

					}
					break;

				default:
					break;
				}
			}
			break;

		case 12:
			if (obj != null) {
				WSBaseBroatcastBean wsBaseBroatcastBean = (WSBaseBroatcastBean) obj;
				switch (wsBaseBroatcastBean.getStatus()) {
				// Status 1 with non-empty content shows a banner, except type 11, which goes to
				// the chat instead. The sender then gets a toast, the view model's onBroadcast and
				// a hint refresh, plus user sync when appVersion is 1.
				case 1:
					if(!TextUtils.isEmpty(wsBaseBroatcastBean.getContent())){
						if(wsBaseBroatcastBean.getType()!=11){
							liveRoom.addBrocast(wsBaseBroatcastBean);
						}else{
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, wsBaseBroatcastBean));
						}
					}
					if (wsBaseBroatcastBean.getSender() != null&&AppUser.isCurrentUserId(wsBaseBroatcastBean.getSender().getUid())) {
						ApplicationUtil
								.showShortToast(LanguageUtils.getString(R.string.live_send_broadcast_sucess));
						viewModel.onBroadcast(wsBaseBroatcastBean);
                        liveRoom.updateBroadcastHint();
						if (appVersion == 1) {
							WSChater.syncToUser(wsBaseBroatcastBean.getSender());
                            liveRoom.resetUserInfo();
						}
					}
					break;

				// Statuses 3, 4, 5 and any other value only toast the sender, each with its own
				// string.
				case 3:
					if (wsBaseBroatcastBean.getSender() != null&&AppUser.isCurrentUserId(wsBaseBroatcastBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_send_broadcast_coin_not_enough));
					}
					break;

				case 4:
					if (wsBaseBroatcastBean.getSender() != null&&AppUser.isCurrentUserId(wsBaseBroatcastBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_forbit_send_broadcast));
					}
					break;
				case 5:
					if (wsBaseBroatcastBean.getSender() != null&&AppUser.isCurrentUserId(wsBaseBroatcastBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_forbit_send_broadcast_1));
					}
					break;

				default:
					if (wsBaseBroatcastBean.getSender() != null&&AppUser.isCurrentUserId(wsBaseBroatcastBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_send_broadcast_fail));
					}
					break;
				}
			}

			break;
		case 41:
			// The instanceof check also rejects a null payload.
			if (obj instanceof RecomendAnchorBean) {
				liveRoom.setRecommendList((RecomendAnchorBean) obj);
			}
			break;
		case 70:
			AnchorActiveGift activeGift=(AnchorActiveGift) obj;
			// Only a positive active gold value updates the integral display.
			if (activeGift!=null&&activeGift.getActiveGold()>0) {
				liveRoom.updateIntegral(activeGift.getActiveGold());
			}
			break;
		case 71:
			// The payload applies itself to the user record; the instanceof test also rules out
			// null.
			if (obj!=null&&(obj instanceof WSSenderInfo)) {
				((WSSenderInfo) obj).applyToUser();
			}
			break;

		//关于连麦
		case 66:
			// The link-mic state pushed on entry is passed on to the view as it is.
			HasLinkmic linkmic=(HasLinkmic) obj;
			if (linkmic!=null) {
				XiuLog.info(TAG, "入场推送连麦状态："+linkmic);
				liveRoom.hasLinkMic(linkmic);
			}
			break;

		//连麦
		case 59:
			if (obj != null) {
				liveRoom.updateLinkMic((LinkMicListBean)obj);
			}
			break;

		case 60:
			if (obj!=null&&(obj instanceof LinkMicStatus)) {
				LinkMicStatus linkMicStatus=(LinkMicStatus) obj;
				XiuLog.info(TAG, "申请连麦返回："+linkMicStatus.getStatus());
				// Each numbered status maps to a toast, except 11 to 13: these post a chat line
				// when link-mic is enabled, and 12 and 13 also set the anchor flag on and off.
				// Status 9 and unlisted values show nothing. linkMicResult runs after the switch
				// for every status.
				switch (linkMicStatus.getStatus()) {
					case 0:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_request_mic_fail));
						break;
					case 1:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_request_mic_success));
						break;
					case 2:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_not_online));
						break;
					case 3:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_not_open_mic_1));
						break;
					case 4:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_user_request_invalid));
						break;
					case 5:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_request_mic));
						break;
					case 6:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_leave_room));
						break;
					case 7:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_current_has_mic));
						break;
					case 8:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_request_mic_fail));
						break;
					case 10:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_has_refused_mic));
						break;
					case 11:
						if (LiveShareData.getInstance().isLinkmicEnabled()) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, obj));
						}

						break;
					case 12:
						viewModel.setAnchorFlag(true);
						if (LiveShareData.getInstance().isLinkmicEnabled()) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, obj));
						}

						break;
					case 13:
						viewModel.setAnchorFlag(false);
						if (LiveShareData.getInstance().isLinkmicEnabled()) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, obj));
						}

						break;
					case 14:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_offline));
						break;
					case 15:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_net_mic_fail));
						break;
				}
				liveRoom.linkMicResult(linkMicStatus);
			}

			break;
		case 61:
			if (obj!=null&&(obj instanceof LinkMicStop)) {
				LinkMicStop linkMicStop=(LinkMicStop) obj;

				XiuLog.info(TAG, "终止连麦返回："+linkMicStop.getStatus());
				// Status 4 and unlisted values show no toast, but linkMicResult still runs.
				switch (linkMicStop.getStatus()) {
					case 0:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_cancel_mic_fail));
						break;
					case 1:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_cancel_mic_success));
						break;
					case 2:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_stop_mic_success));
						break;
					case 3:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_cancel_mic));
						break;
					case 5:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_net_mic_stop));
						break;
				}
				liveRoom.linkMicResult(linkMicStop);
			}

			break;

		//分屏pk
		case 72:
			WSSplitpkBean splitpkBean = (WSSplitpkBean) obj;
			if (splitpkBean != null) {
				// swapAnchors receives the room's anchor before anchor1 is read, and anchor1's
				// nickname then overwrites the room anchor's nickname.
				splitpkBean.swapAnchors(viewModel.getAnchor());
				if (splitpkBean.getAnchor1() != null) {
					viewModel.getAnchor().setNickname(splitpkBean.getAnchor1().getNickname());
				}
				if (splitpkBean.isSpecialStatus()) {
					XiuLog.info("web_sock", "---分屏pk信息返回--- baping end");
				}

				viewModel.onSplitPkBean(splitpkBean);
			}

			break;

		case 89:
			viewModel.onSplitPkPunish((SplitPkPunishBean) obj);
			break;

		case 74:
			WSUserPkToolBean pkToolBean = (WSUserPkToolBean) obj;
			// ObjectUtils.isNotEmpty rejects a null bean, so the view model is not called for one;
			// codes 75 and 76 do the same.
			if(ObjectUtils.isNotEmpty(pkToolBean))
				viewModel.onUserPkTool(pkToolBean);
			break;

		case 75:
			WSSendPkToolBean sendPkToolBean = (WSSendPkToolBean) obj;
			if(ObjectUtils.isNotEmpty(sendPkToolBean))
				viewModel.onSendPkTool(sendPkToolBean);
			break;

		case 76:
			WSSplitPkLimitBean splitPkLimitBean = (WSSplitPkLimitBean) obj;
			if (ObjectUtils.isNotEmpty(splitPkLimitBean))
				viewModel.onSplitPkLimit(splitPkLimitBean);
			break;

		case 84:
			viewModel.onFunGameEffect((WSFunGameEffect) obj);
			break;

		case 83:
			XiuLog.info("pkgame111",
					"==================================================================================================================================>");
			// The payload is dereferenced in the log line, so a null event throws before
			// onFunGameEvent is called.
			WSFunGameEvent funGameEvent = (WSFunGameEvent) obj;
			XiuLog.info("pkgame111",
					"==============> LiveSocketListener WEB_SOCK_LIVE_FUNGAME_EVENT: " + funGameEvent.getType());
			viewModel.onFunGameEvent(funGameEvent);
			break;

		case 82:
			viewModel.onFunGameResult((WSFunGameResult) obj);
			break;

		case 90:
			viewModel.onActionBean((WSActionBean) obj);
			break;

		//粉丝排行榜
		case 23:
			if (obj!=null) {
				// The fans list arrives as a raw List and is stored in the view model before the
				// view's chart is updated.
				List roomFansList=(List) obj;
				viewModel.setFansList(roomFansList);
				liveRoom.updateFansCharts(roomFansList);
			}
			break;
		case 22:
			if (obj != null) {
				// Unlike code 13, this code always stores the list in the view model.
				WSAudienceListBean audienceListBean = (WSAudienceListBean) obj;
				viewModel.setAudienceList(audienceListBean);
				liveRoom.updateAudience(audienceListBean);
			}
			break;
		case 25:
			// The payload is cast to Integer and passed on without a null check.
			liveRoom.setChatLowestLevel((Integer) obj);
			break;
		case 49:
			liveRoom.guardInfoResult((WSGuardInfoBean)obj);
			break;
		case 48:
			if(obj instanceof GuardBean){
				GuardBean guardBean = (GuardBean)obj;
				liveRoom.updateGuradManagerLove(guardBean);
			}
			break;

		case 16:
			if (obj != null) {
				WSGoodsBean wsGoodsBean = (WSGoodsBean) obj;
				switch (wsGoodsBean.getStatus()) {
				// Status 1 is a purchase with sender sync when appVersion is 1. Status 2 toasts
				// the receiver and feeds the sender to the progress bar and the goods price to the
				// level animation. Status 3 syncs and toasts the receiver. Other statuses are
				// ignored.
				case 1:
					viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, wsGoodsBean));
					if (wsGoodsBean.getSender() != null&&AppUser.isCurrentUserId(wsGoodsBean.getSender().getUid())) {
						if (appVersion == 1) {
							WSChater.syncToUser(wsGoodsBean.getSender());
						}
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_buy_song_success));
					}
					break;
				case 2:
					viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, wsGoodsBean));
					if (wsGoodsBean.getReceiver() != null&&AppUser.isCurrentUserId(wsGoodsBean.getReceiver().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_anchor_apply_song));
					}
					liveRoom.upDateProgress(wsGoodsBean.getSender());
					liveRoom.addLevAnimator(wsGoodsBean.getGoodsPrice());

					break;
				case 3:
					if (wsGoodsBean.getReceiver() != null && AppUser.isCurrentUserId(wsGoodsBean.getReceiver().getUid())) {
						if (appVersion == 1) {
							WSChater.syncToUser(wsGoodsBean.getReceiver());
						}
						liveRoom.resetUserInfo();
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_buy_song_refund_success));
					}
					viewModel.addChatMessage(new ChatAdapterBean(relatedVersion, wsGoodsBean));
					break;
				}
			}
			break;

		case 42:
			WSHeadlinesGiftBean wsHeadlinesGiftBean = (WSHeadlinesGiftBean) obj;
			if (wsHeadlinesGiftBean != null) {
				liveRoom.setHeadlinesGiftInfo(wsHeadlinesGiftBean);
			}

			break;
		case 43:
			LivePkInfo livePkInfo = (LivePkInfo) obj;
			// The PK bar appears only when the room's anchor is one of the two sides; a PK between
			// two other anchors is ignored. getTopBean() and getBottomBean() must both be non-null
			// when the top side is not the room's anchor.
			if (livePkInfo != null) {
				if(livePkInfo.getTopBean().getUid()==viewModel.getAnchor().getAnchorUid()){
				    liveRoom.setLivePkInfos(livePkInfo);
                } else if(livePkInfo.getBottomBean().getUid()==viewModel.getAnchor().getAnchorUid()){
                    // put the current anchor first
                    livePkInfo.swapAnchors();
                    liveRoom.setLivePkInfos(livePkInfo);
                }
			}
			break;
		case 17:
			// The rank ids are parsed from a JSON string in place, when both the payload and the
			// holder exist.
			if(obj != null && giftRankIds != null){
				giftRankIds.loadFromJson((String) obj);
			}
			break;

		case 40:
			if(obj != null){
				JSONObject jsonObject = (JSONObject)obj;
				// The backpack array replaces the user's local backpack map; optJSONArray yields
				// null when the key is missing.
				AppUser.getInstance().getUser().updateBackPkgGiftsHashMap(jsonObject.optJSONArray("backpack"));
			}
			break;
		case 27:
			XiuLog.info("fly_apple", "---socket免费礼物更新---");
            viewModel.onFreeGiftChange((FreeGiftChangeBean) obj);
			break;

		case 26:
			if (obj != null) {
				WSGiftBean wsGiftBean = (WSGiftBean) obj;
				switch (wsGiftBean.getStatus()) {
					// Sync and the free-gift counter need the current user and appVersion 1.
					// Progress and the level animation need only a sender. The chat line and the
					// analytics report run for every status-1 free gift.
					case 1:
						if (wsGiftBean.getSender() != null) {
							if (AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())&&appVersion == 1) {
								WSChater.syncToUser(wsGiftBean.getSender());
								EventBus.getDefault().post(new LiveEvent.LiveSendedGift(wsGiftBean));
								liveRoom.setFreeGiftCount(wsGiftBean.getSender().getFreeGiftCount());
							}
							liveRoom.upDateProgress(wsGiftBean.getReceiver());
							liveRoom.addLevAnimator(wsGiftBean.getTotalCoins());
						}

						viewModel.addChatMessage(new ChatAdapterBean(
								relatedVersion, wsGiftBean));
						FlavorsDispatcher.getInstance().reportEvent("giftAction", wsGiftBean.getGiftCount(), "freeGift");
						break;
					case 2:
						if (wsGiftBean.getSender() != null && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_apple_not_enough));
						}
						break;

					case 4:
						if (wsGiftBean.getSender() != null && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
							// Sending too fast is only logged for the sender, with no toast.
							XiuLog.info(TAG, "哥哥你送礼太快啦...");
						}
						break;
					case 5:
						if (wsGiftBean.getSender() != null&&AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_apple_invalid));
						}
						break;
					default:
						if (wsGiftBean.getSender() != null  && AppUser.isCurrentUserId(wsGiftBean.getSender().getUid())) {
							ApplicationUtil.showShortToast(TextUtils.isEmpty(wsGiftBean.getMsgContent())? LanguageUtils.getString(R.string.live_send_apple_fail) : wsGiftBean.getMsgContent());
						}
						break;
				}
			}
			break;
			case 50:
				// The CDN and live mode are applied only when the model's room id does not match
				// the anchor uid.
				if (!liveModel.matchesRoomId(viewModel.getAnchor().getUid())) {
					WSAnchorCDNBean anchorCDNBean = (WSAnchorCDNBean)obj;
                    viewModel.getAnchor().setCdn(anchorCDNBean.getCdn());
                    viewModel.getAnchor().setLiveMode(anchorCDNBean.getLiveMode());
				}
				break;
		case 54:
			WSAnchorOnLine online = (WSAnchorOnLine)obj;
			if (online != null){
				// The live mode is updated only when isPlay is 1 and the same room-id mismatch as
				// code 50 holds.
				if(online.getIsPlay()==1&&!liveModel.matchesRoomId(viewModel.getAnchor().getUid())){
                    viewModel.getAnchor().setLiveMode(online.getLiveMode());
				}
			}
			break;
		case 55:
			WSAnchorLiveStatus anchorStatus = (WSAnchorLiveStatus)obj;
			liveRoom.onLiveStatusChange(anchorStatus);
			break;
		case 58:
			liveRoom.updateReceiveCion((String) obj);
			break;
			case 91:
				liveRoom.configBroadcast((BroadcastConfigBean) obj);
				break;

			//主播的直播状态变更
			case 21:
				// The delay before declaring the live ended depends on switch type and elapsed
				// time. Switch type 2 waits 10 s if the room started at most 10 s ago, and 0
				// otherwise. Any other type waits 5 s once 10 s have passed, and 0 before that.
				// For example, type 1 started 12 s ago gives 5000 ms, and 3 s ago gives 0.
				long nowCurrTime = System.currentTimeMillis();
                long delayTime = 0;
				if (viewModel.getSwitchType() == 2) {
					if(nowCurrTime - viewModel.getStartTime() <= 10 * 1000){
                        delayTime = 10 * 1000;
					}
				} else {
					if (nowCurrTime - viewModel.getStartTime() >= 10 * 1000 ) {
                        delayTime = 5 * 1000;
					}
				}
				if (handler != null) {
					// The delayed task checks the player again, so a stream that resumed during
					// the delay does not end the live; a split anchor with appVersion 6 never
					// triggers it here. Without a handler this check is skipped, but the end event
					// below is still posted immediately.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
                            if (!liveRoom.isVideoPlaying()) {
                                if(!(viewModel.isSplitAnchor() && appVersion == 6)){
                                    viewModel.notifyAnchorLivingEnd();
                                }
                            }
						}
					}, delayTime);
				}

				XiuLog.info("talent111", "==============> LiveSoketListener WEB_SOCK_ANCHOR_LIVING_END arg: " + appVersion);
				viewModel.notifyAnchorLivingEndEvent(viewModel.getAnchor().getLiveMode(), appVersion);
				break;

		case -24:
			FightDragonResultBean dragonResultBean = (FightDragonResultBean) obj;
			liveRoom.updateResult(dragonResultBean);

			break;
		case -20:
			// For an account error the server message is toasted, with the default used when the
			// key is absent, and an empty message skips the toast. Code 501 logs out a logged-in
			// user and opens login; every other case closes the room. A null or empty payload
			// closes the room with a generic toast.
			XiuLog.info("socket_999", "from " + (appVersion == 1 ? "enter" : "response") + ",data=" + obj);
			if (ObjectUtils.isNotEmpty(obj)) {
				JSONObject errorJson = (JSONObject) obj;
				String errorMessage = errorJson.optString("mMsgContent", "账号不可用");
				if (!TextUtils.isEmpty(errorMessage)) {
					ApplicationUtil.showShortToast(errorMessage);
				}
				if (errorJson.optInt("code", 0) != 501) {
					viewModel.finishRoom();
				} else if (AppUser.getInstance().isLogin()) {
					AppUser.getInstance().logout(viewModel.getActivity2());
					viewModel.goLogin();
				} else {
					viewModel.finishRoom();
				}
			} else {
				viewModel.finishRoom();
				ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_account_invalid));
			}
			break;
		case 37:
			HitEggResultBean hitEggResultBean = (HitEggResultBean) obj;
			if (hitEggResultBean == null) {
				return;
			}
			switch (hitEggResultBean.getStatus()) {
			// Status 1 for the current user syncs the user, adds each egg's gift count to the
			// backpack and sets the tool's remaining count, then passes the result on. Statuses 2
			// to 5 toast and pass null to onHitEggResult. Results for other users are ignored.
			case 1:
				if (hitEggResultBean.getSender() != null&&AppUser.isCurrentUserId(hitEggResultBean.getSender().getUid())) {
					WSChater.syncToUser(hitEggResultBean.getSender(), true);
					if (hitEggResultBean.getEggs()!=null&&hitEggResultBean.getEggs().size()>0) {
						for (int i = 0; i < hitEggResultBean.getEggs().size(); i++) {
		            			AppUser.getInstance().getUser().addBackPkgGifCount(hitEggResultBean.getEggs().get(i).getGiftId(),hitEggResultBean.getEggs().get(i).getCount());
						}
		            }
					MyToolsManager.getInstance().setLiveToolValue(hitEggResultBean.getToolId(),hitEggResultBean.getToolCount());
					viewModel.onHitEggResult(hitEggResultBean);
				}
				break;
			case 2:
				if (hitEggResultBean.getSender() != null&&AppUser.isCurrentUserId(hitEggResultBean.getSender().getUid())) {
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_coin_not_enough));
					viewModel.onHitEggResult((HitEggResultBean)null);
				}
				break;
			case 3:
				if (hitEggResultBean.getSender() != null&&AppUser.isCurrentUserId(hitEggResultBean.getSender().getUid())) {
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_hit_egg_fail));
					viewModel.onHitEggResult((HitEggResultBean)null);
				}
				break;
			case 4:
				if (hitEggResultBean.getSender() != null&&AppUser.isCurrentUserId(hitEggResultBean.getSender().getUid())) {
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_last_oper_not_complete));
					viewModel.onHitEggResult((HitEggResultBean)null);
				}
				break;

				case 5:
					if (hitEggResultBean.getSender() != null&&AppUser.isCurrentUserId(hitEggResultBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_invalid_oper));
						viewModel.onHitEggResult((HitEggResultBean)null);
					}
					break;
			}
			break;

			case 38:
			final HitEggSwitch hitEggSwitch = (HitEggSwitch) obj;
			// When enabled with positive seconds, the egg is shown after seconds × 1000 ms, for
			// example 30 gives 30000 ms. This happens unless the user's uid string is already in
			// the play ids; the uid is then added to the request ids.
			if (hitEggSwitch != null&&hitEggSwitch.getEnabled()&&hitEggSwitch.getSeconds() > 0) {
				if (handler!=null) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!LiveShareData.getInstance().getHitEggPlayIds().contains(AppUser.getInstance().getUser().getuId()+"")) {
								liveRoom.showHitEgg(true);
								LiveShareData.getInstance().addHitEggRequestId(AppUser.getInstance().getUser().getuId()+"");
							}
				        }
				      }, hitEggSwitch.getSeconds()*1000);
				}
			}

			break;

		case 44:
			WSRedPackBean redPackRainBean = (WSRedPackBean) obj;
			if (redPackRainBean != null) {
                // The end time is now + (duration + 1) × 1000 ms; for example, duration 9 ends 10
                // s from now. It is set before the type switch, so types other than 0 and 2 still
                // get it.
                redPackRainBean.setEndTime((redPackRainBean.getDuration()+1)*1000+System.currentTimeMillis());
				switch (redPackRainBean.getType()) {

					case 0:
						if (redPackRainBean != null && !TextUtils.isEmpty(redPackRainBean.getContent())) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, redPackRainBean));
							viewModel.setHasRedPack(true);
						}
						break;

					case 2:
						// RodAssist sees every type-2 bean, but startRod needs a sender whose uid
						// is 1 or equals the room's anchor uid.
						RodAssist.getInstance().onRedPackGrab(viewModel, redPackRainBean);
						XiuLog.info("redbag", "case 2://红包开抢--"+redPackRainBean.getGiftId()+"---"+redPackRainBean.getRedId()+"--"+redPackRainBean.getReceiver());
						WSChater redPackRainUser = redPackRainBean.getSender();
						if (redPackRainUser != null && (redPackRainUser.getUid() == 1
								|| redPackRainUser.getUid() == viewModel.getAnchor().getAnchorUid())) {
							liveRoom.startRod(redPackRainBean.getGiftId(),redPackRainBean.getRedId(),redPackRainBean.getReceiver());
						}

						break;
				}
			}
			break;
		case 45:
		case 46:
			WSRedPackBean redPackBean = (WSRedPackBean) obj;
			// Red-pack results are ignored unless the sender is the room's anchor; in that case
			// RodAssist sees them before the status switch.
			if (redPackBean != null && redPackBean.getSender() != null
					&& redPackBean.getSender().getUid() == viewModel.getAnchor().getAnchorUid()) {
				RodAssist.getInstance().onRedPackStatus(liveRoom,redPackBean);
				switch (redPackBean.getStatus()) {
					case 1:
						if (redPackBean.getReceiver() != null &&AppUser.isCurrentUserId(redPackBean.getReceiver().getUid())) {
                            // A receiver who got gold sees the amount, with a coin refresh when
                            // appVersion is 1. With zero gold, the outcome depends on
                            // isCoinPublish: setRedPackData is used when it is false, and an empty
                            // result when it is true.
                            if(redPackBean.getGold()>0){
                                liveRoom.setRedPackResult(redPackBean.getRedId(),true,redPackBean.getGold()+"",true);
                                if (appVersion == 1) {
                                    viewModel.refreshUserCoin();
                                }
                            }else{
                                if (!liveRoom.isCoinPublish()) {
                                    liveRoom.setRedPackData(redPackBean);
                                } else {
                                    liveRoom.setRedPackResult(redPackBean.getRedId(),false,"",true);
                                }
                            }
                        }

                        // A chat line is added for any receiver whenever gold is positive.
                        if (redPackBean.getGold()>0) {
							viewModel.addChatMessage(new ChatAdapterBean(
									relatedVersion, redPackBean));

						}
						break;
					case 2:
						liveRoom.setRedPackResult(redPackBean.getRedId(),false,"",false);
						break;
					case 3:
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_please_wait));
						break;
					case 7:
						if(redPackBean.getReceiver() != null && AppUser.isCurrentUserId(redPackBean.getReceiver().getUid())){
							liveRoom.resetRedPack();
							ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_gift_get_red_package));
						}
						break;
					default:
						liveRoom.setRedPackResult(redPackBean.getRedId(),false,"",false);
						break;
				}
			}
			break;
		case 47:
			BuyGuardBean buyGuardBean = (BuyGuardBean) obj;
			if (buyGuardBean != null) {
				// A status other than 1 only toasts the sender's showText and ends the branch.
				if (buyGuardBean.getStatus() != 1) {
					if (buyGuardBean.getSender() != null && AppUser.isCurrentUserId(buyGuardBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(buyGuardBean.getShowText());
					}
					return;
				}
				// The successful buyer gets a toast and a user sync, their knight type is set from
				// the sender, and the room view and model restart.
				if (buyGuardBean.getSender() != null && AppUser.isCurrentUserId(buyGuardBean.getSender().getUid())) {
					EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_buy_knight_success));
					WSChater.syncToUser(buyGuardBean.getSender());
					AppUser.getInstance().getUser().setKnightType(buyGuardBean.getSender() != null ? buyGuardBean.getSender().getKnightType() : 0);
					liveRoom.resetUserInfo();
					viewModel.restartModel();
				}
				if (buyGuardBean.getReceiver() != null) {
					liveRoom.upDateProgress(buyGuardBean.getReceiver());
				}
				// Everyone plays the level animation with the gold spent, and the model is
				// suspended.
				liveRoom.addLevAnimator(buyGuardBean.getGold());
				viewModel.suspendModel();
				if (buyGuardBean.getSender() != null) {
					GiftSendData giftSendData = new GiftSendData();
					giftSendData.giftCount = 1;
					giftSendData.guard = true;
					giftSendData.senderName = buyGuardBean.getSender().getNickName();
					liveRoom.addEffectAnim(giftSendData);
				}
				// The value event uses the gold as courseId, so courseRank = 1 × gold; for
				// example, 3000 gold gives 3000.
				LiveEvent.HomeCourseGiftValue homeCourseGiftValue = new LiveEvent.HomeCourseGiftValue();
				homeCourseGiftValue.giftCount = 1;
				homeCourseGiftValue.courseId = buyGuardBean.getGold();
				homeCourseGiftValue.courseRank = homeCourseGiftValue.giftCount * homeCourseGiftValue.courseId;
				if (buyGuardBean.getSender() != null) {
					homeCourseGiftValue.totalValue = buyGuardBean.getSender().getUid();
				}
				if (buyGuardBean.getReceiver() != null) {
					homeCourseGiftValue.giftValue = buyGuardBean.getReceiver().getUid();
				}
				EventBus.getDefault().post(homeCourseGiftValue);
			}
			break;
		case 33:
			WSChater selfChater = (WSChater) obj;
			if (selfChater != null && AppUser.isCurrentUserId(selfChater.getUid()) && appVersion == 1) {
				AppUser.getInstance().getUser().setKnightType(selfChater.getKnightType());
				// The XOR is true only when the local and server fans flags differ. For example,
				// local false and server true sets true and, after the first message, calls
				// onFansReceived(true).
				if (AppUser.getInstance().getUser().isFans() ^ selfChater.isFans()) {
					boolean oldFans = AppUser.getInstance().getUser().isFans();
					boolean newFans = selfChater.isFans();
					AppUser.getInstance().getUser().setFans(selfChater.isFans());
					// the first message only initialises the state
					if (firstChaterReceived) {
						viewModel.onFansReceived(newFans);
					}
				}
				WSChater.syncToUser(selfChater, true);
				EventBus.getDefault().post(new LiveEvent.LiveCoinUpdate());
			}
			// Set for every code-33 message, including ones that did not apply to the current
			// user.
			firstChaterReceived = true;
			break;
			case -2://socket握手协议
				// On handshake the model is marked state 1, the open data is passed on, and
				// reconnect, self sync, activity, flag reset and model restart follow in that
				// order.
				liveModel.setState(1);
				viewModel.onSocketOpen2((InitOpenData) obj);
				liveModel.onReconnect();
				viewModel.syncSelfUser();
				liveModel.setActive(liveRoom.isStudio());
				viewModel.resetModelFlags();
				viewModel.restartModel();

				// A logged-in user additionally calls onRoomEnter, onStop and onRoomLeave on the
				// model in sequence, and the menu's free-gift count is reset to 0.
				if (AppUser.getInstance().isLogin()) {
					liveModel.onRoomEnter();
					liveModel.onStop();
					liveModel.onRoomLeave();
                    if (viewModel.getMenuViewModel() != null) {
                        viewModel.getMenuViewModel().onFreeGiftCountChanged(0);
                    }
                }

				viewModel.reportChatServer();
				if (handler!=null) {
					// One second later, the hit-egg manager is created if absent and reused
					// otherwise, the egg is tried, and anchor PK and split-screen info are
					// requested. None of this runs without a handler.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (viewModel.getHitEggManager() == null) {
								viewModel.setHitEggManager(new HitEggManager2(liveRoom, viewModel));
							}

							viewModel.getHitEggManager().tryHitEgg();

							liveModel.onAnchorPk();
							XiuLog.info(TAG, "recvMsg_open-->getLiveSplitPkInfo execute");
							liveModel.onSplitScreen();
				        }
				      }, 1000);
				}
				break;
			case -1:
			case 2147483644:

				// Both close codes mark the model as state 2, notify the view model and ask it to
				// check the socket.
				liveModel.setState(2);
				viewModel.onSocketClosed();
				viewModel.checkSocket();
				break;
			case 0:
				// A value of 1 raises state one and calls onKicked with no sender name. A value of
				// 2 raises state two. Any other value clears both.
				int userStateValue = (Integer) obj;
				if (userStateValue == 1) {
					if (userState != null) {
						userState.setStateOne(true);
					}
					viewModel.onKicked(null, AppUser.getInstance().getUser().getVipType());
				} else if (userStateValue == 2) {
					if (userState != null) {
						userState.setStateTwo(true);
					}
				} else {
					if (userState != null) {
						userState.setStateTwo(false);
					}
					if (userState != null) {
						userState.setStateOne(false);
					}
				}
				break;

		case 6:
			if (obj != null) {
				WSKickGagBean listBean = (WSKickGagBean) obj;
				// A kickTalk value other than 1 means the gag was refused, so only the sender sees
				// showText.
				if(listBean.getKickTalk()!=1){
					if (listBean.getSender() != null && AppUser.isCurrentUserId(listBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(listBean.getShowText());
					}
					return;
				}
				// The sender branch and the receiver branch are exclusive here, unlike code 7, so
				// a user who is both gets only the sender toast.
				if (listBean.getSender() != null && AppUser.isCurrentUserId(listBean.getSender().getUid())) {
					EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_forbit_talk_success));
				} else {
					if (listBean.getReceiver() != null && AppUser.isCurrentUserId(listBean.getReceiver().getUid())) {
						if (userState != null) {
						    userState.setStateTwo(true);
                        }
						EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_forbit_talk));
					}
				}
				if (listBean.getReceiver()!=null) {
					// Marks the receiver as gagged with true, which mirrors the false used by code
					// 7.
					liveRoom.checkGagUserId(listBean.getReceiver().getUid(),true);
				}
				viewModel.addChatMessage(new ChatAdapterBean(
						relatedVersion, listBean));
				viewModel.onModelLeave();
			}
			break;

		case 5:
			if (obj != null) {
				WSKickGagBean listBean = (WSKickGagBean) obj;
				if(listBean.getKickTalk()!=1){
					if (listBean.getSender() != null && AppUser.isCurrentUserId(listBean.getSender().getUid())) {
						ApplicationUtil.showShortToast(listBean.getShowText());
					}
					return;
				}
				if (listBean.getSender() != null&&AppUser.isCurrentUserId(listBean.getSender().getUid())) {
					EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_kick_success));
				} else {
					// A kicked current user raises state one and calls onKicked with the sender's
					// nickname, or null, and the receiver's VIP type.
					if (listBean.getReceiver() != null && AppUser.isCurrentUserId(listBean.getReceiver().getUid())) {
						if (userState != null) {
						    userState.setStateOne(true);
                        }
						EventBus.getDefault().post(new LiveEvent.LiveChatOperated());
						ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_kick_out));
						viewModel.onKicked(listBean.getSender() != null ? listBean.getSender().getNickName() : null, listBean.getReceiver().getVipType());
					}
				}
				if (listBean.getReceiver()!=null) {
					// Every client drops the kicked uid from its view and logs the kick in the
					// chat.
					liveRoom.checkKickedUserId(listBean.getReceiver().getUid());
				}

				viewModel.addChatMessage(new ChatAdapterBean(
						relatedVersion, listBean));
			}
			break;

		case 62:
			WSRedPackUnprizeBean  redPackUnprizeBean = (WSRedPackUnprizeBean)obj;
            // RodAssist receives the result even when it is null; a user who won no prize then
            // gets an empty result shown.
            RodAssist.getInstance().onBlacklistResult(redPackUnprizeBean);
			if (redPackUnprizeBean != null && redPackUnprizeBean.isUnprizeUser()) {
				liveRoom.setRedPackResult(redPackUnprizeBean.getRedId(),false,"",true);
			}
			break;

        default:
			break;
		}
	}

	/**
	 * String messages are ignored.
	 */
	@Override
	public void onStringMessage(String msg) {

	}

	/**
	 * When a big gift is stored, its duration field is written into the JSON object as plane_uid;
	 * the type-17 packing fills that field with the sender uid. A JSONException is only printed.
	 */
	@Override
	public void onJsonMessage(JSONObject jsonObject) {
        BigGiftBean bigGift = viewModel.getBigGift();
        if (bigGift != null) {
            try {
                jsonObject.put("plane_uid", bigGift.getDuration());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Always returns false, whatever the message, properties or local flag.
	 */
	@Override
	public boolean onFlaggedEvent(String msg, JSONObject properties, boolean sendLocally) {
		return false;
	}

}
