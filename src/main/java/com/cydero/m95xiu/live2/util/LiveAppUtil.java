/*
 * Static helpers that take the live-streaming app from a tapped user or anchor to the right
 * screen: anchor rooms, user profile pages, mini-game rooms, web dialogs, and the share, report
 * and follow flows. Room entry starts in one of two ways. A bean goes through
 * openAnchorRoomWithBundle, which runs checkTalentShow and then opens the room directly or through
 * openAnchorRoomChecked. A bare id goes through requestSkipRoom, which asks the server for an
 * AnchorBean and then either opens it or hands it to a callback. Each room launch goes through the
 * Go router with the AnchorBean under the anchor_msg bundle key. State shared between calls lives
 * outside the class: Params.cachedBeans, AppEnviron.extraInfo, the logged-in AppUser record and
 * the LiveViewModel of the hosting LiveActivity. Results arrive on OnHttpListener callbacks, so
 * most entry points return before any navigation happens.
 */
package com.cydero.m95xiu.live2.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.dialog.PersionalDialogFragment;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.WealthAndStarBean;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.abs.IShare;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.bean.BigGiftBean;
import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.fragment.FansGroupJoinDialogFragment;
import com.cydero.m95xiu.live2.manager.LatestVisitManager;
import com.cydero.m95xiu.live2.manager.LiveModeCDNStateManager;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.ToAnchorRoomDialog2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields, and every method is static, so callers pass in the Context or activity
 * that each call needs.
 */
public class LiveAppUtil {

    /**
     * 显示粉群未加入弹窗
     * @param context
     * @param anchorId
     * @param joinFansGroupTip
     */
    public static void showFansGroupNotJoinedDialog(Context context, int anchorId, String joinFansGroupTip){
        // The router result is shown only when it is a DialogFragment; any other return value,
        // null included, leaves nothing on screen.
        Object object = Go.fansGroupNotJoinedDialogFragment()
                .withInt("anchorId", anchorId)
                .withString("joinFansGroupTip", joinFansGroupTip)
                .navigate();

        if (object instanceof DialogFragment){
            ApplicationUtil.showDialogSafely(context, (DialogFragment) object, "FansGroupNotJoinedDialogFragment");
        }
    }

    /**
     * 显示加入粉群dialog
     * @param context
     * @param anchorId
     */
    public static void showFansGroupJoinDialog(Context context, int anchorId){
        // This result is cast with no type check, so the route must return a
        // FansGroupJoinDialogFragment or the cast throws ClassCastException.
        FansGroupJoinDialogFragment fragment = (FansGroupJoinDialogFragment) Go.fansGroupJoinDialogFragment()
                .withInt("anchorId", anchorId)
                .navigate();
        ApplicationUtil.showDialogSafely(context, fragment, "FansGroupJoinDialogFragment");
    }

    /**
     * 打开主播房间
     * @param context
     * @param baseAnchorBean
     */
    public static void openAnchorRoom(Context context, BaseAnchorBean baseAnchorBean) {
        // A null bundle makes openAnchorRoomWithBundle create an empty one, so callers need no
        // extras.
        openAnchorRoomWithBundle(context, baseAnchorBean, (Bundle) null);
    }

    /**
     * 打开主播房间 <br/>
     * bigGiftBean 不为空时随 bundle 传入房间<br/>
     * @param context
     * @param baseAnchorBean
     * @param bigGiftBean
     */
    public static void openAnchorRoomWithGift(Context context, BaseAnchorBean baseAnchorBean, BigGiftBean bigGiftBean) {
        // The gift is carried under param_big_gift only when one exists; with no gift the room is
        // opened with a fresh empty bundle.
        Bundle temp = null;
        if(bigGiftBean != null){
            temp = new Bundle();
            temp.putParcelable("param_big_gift",bigGiftBean);
        }
        openAnchorRoomWithBundle(context, baseAnchorBean, temp);
    }

    /**
     * 打开主播房间
     * @param context
     * @param baseAnchorBean
     */
    public static void openAnchorRoomWithBundle(final Context context, final BaseAnchorBean baseAnchorBean, Bundle temp) {
        // A null bean does nothing: no toast, no navigation.
        if (null != baseAnchorBean) {
            //正在直播 或者轮播中
            if (baseAnchorBean.getUserType() == 1 || baseAnchorBean.isPlaying()) {
                // A bean with user type 1, or with the playing flag set, counts as live or
                // carousel. Any other bean falls through to the profile-card branch. The caller's
                // bundle is reused when given, so the keys it already holds, such as key_index,
                // reach the room.
                final Bundle finalExtras = (temp == null ? new Bundle() : temp);
                try {
                    // A plain BaseAnchorBean is rebuilt into an AnchorBean from its raw JSON. If
                    // that JSON fails to parse, the catch below only prints the trace and no room
                    // opens.
                    AnchorBean finalAnchorBean = (baseAnchorBean instanceof AnchorBean) ? (AnchorBean) baseAnchorBean : new AnchorBean(new JSONObject(baseAnchorBean.getRawJson()));
                    // checkTalentShow returns non-carousel beans unchanged. For carousel rooms it
                    // swaps in a server-built bean, so everything below uses the callback's bean
                    // and not the one passed in. Errors from it are ignored here because onError
                    // is not overridden.
                    checkTalentShow(context, finalAnchorBean, new CallBack<AnchorBean>() {
                        @Override
                        public void onSuccess(AnchorBean anchorBean) {
                            super.onSuccess(anchorBean);
                            if (anchorBean != null) {
                                // 对应 AnchorBean object 保存的下标
                                int index = finalExtras.getInt("key_index", -1);
                                // key_index, when the caller set it, is the slot in
                                // Params.cachedBeans that held this anchor. The refreshed bean
                                // replaces that slot so the cached list matches the room being
                                // opened. A missing key yields -1 and skips the write.
                                if (Params.cachedBeans != null && index >= 0)
                                    Params.cachedBeans.set(index, anchorBean);

                                // The anchor's CDN state is applied before any navigation, so the
                                // room starts with it already set.
                                LiveModeCDNStateManager.applyAnchorState(anchorBean);

                                // With developer options on, every room opened here also gets
                                // param_is_stunt set to true.
                                if (DebugDispatcher.getInstance().isDeveloperOptionsOn()) {
                                    finalExtras.putBoolean("param_is_stunt", true);
                                }
                                // Routing by live mode works like this. Mode 2 while playing goes
                                // to the server-checked path. Mode 1, or any bean not playing,
                                // opens the room directly with the bean under anchor_msg. Any
                                // other mode while playing opens nothing here, but the visit is
                                // still added to the latest-visit list after this branch.
                                if (anchorBean.getLiveMode() != 1 && anchorBean.isPlaying()) {
                                    if (anchorBean.getLiveMode() == 2) {
                                        if (anchorBean.getExtra() != null) {
                                            // The extra must hold an Integer, because it is cast
                                            // and unboxed into swith_type; any other type throws
                                            // ClassCastException.
                                            finalExtras.putInt("swith_type", (Integer) anchorBean.getExtra());
                                        }
                                        openAnchorRoomChecked(context, anchorBean, finalExtras);
                                    }
                                } else {
                                    finalExtras.putSerializable("anchor_msg", anchorBean);
                                    if (anchorBean.getExtra() != null) {
                                        finalExtras.putInt("swith_type", (Integer) anchorBean.getExtra());
                                    }

                                    // The room route is chosen from the anchor's user id, and the
                                    // bundle carries anchor_msg and, when present, swith_type.
                                    Go.createPostcard(context, anchorBean.getUserId())
                                            .withBundle(finalExtras)
                                            .navigate();
                                }

                                //添加到最近访问
                                new LatestVisitManager().addVisit(anchorBean.getAnchorUid());
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                // 没有直播显示用户名片
                if(AppUser.isCurrentUserId(baseAnchorBean.getUid())){
                    // Tapping your own non-live entry shows a toast instead of opening your own
                    // card.
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_is_yourself));
                }else {
                    showUserCard(context, baseAnchorBean.getUid(), baseAnchorBean.getUserType());
                }
            }
        }
    }

    /**
     * 校验主播信息后，再进入房间 <br/>
     * @param context
     * @param anchorBean
     * @param temp
     */
    public static void openAnchorRoomChecked(final Context context, final AnchorBean anchorBean, final Bundle temp) {
        if (null != anchorBean) {
            // The server check runs only when phone link-mic is supported and the room is not a
            // carousel room; otherwise the bean is opened at once through startAnchorRoom.
            if(LiveShareData.getInstance().isPhoneLinkmicSupported() && !anchorBean.isCarouselRoom()){
                // The loading dialog is posted 1500 ms later, so a quick response never shows it.
                // Both callbacks dismiss it and remove the pending runnable. When getHandler2
                // returns null, the dialog is never scheduled at all.
                final Handler handler= Go.libsDispatcher().getHandler2();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        XiuDialogUtil.showLoadingDialog(context);
                    }
                };
                if(handler != null){
                    handler.postDelayed(runnable, 1500);
                }
                // Passing isCheck true stops requestSkipRoom from navigating by itself and sends
                // the fresh bean to this callback. Passing true as the fourth argument adds
                // check_pk=1 to the request.
                enterRoomWithCheck(context, anchorBean.getUid(), true, true, new CallBack<AnchorBean>() {
                    @Override
                    public void onSuccess(AnchorBean resultBean) {
                        super.onSuccess(resultBean);
                        XiuDialogUtil.dismissLoadingDialog(context);
                        if(handler != null){
                            handler.removeCallbacks(runnable);
                        }
                        if(resultBean != null){
                            // The server bean replaces the tapped one, so the tapped bean's item
                            // type is copied onto it before the room opens. A null result opens
                            // nothing.
                            resultBean.setItemType(anchorBean.getItemType());
                            startAnchorRoom(context, resultBean, temp);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        super.onError(errorCode, error);
                        XiuDialogUtil.dismissLoadingDialog(context);
                        if(handler != null){
                            handler.removeCallbacks(runnable);
                        }
                    }
                });
                // This debug toast appears as soon as the request is sent, before any response.
                ApplicationUtil.showDebugToast("check anchor info!");
            }else{
                startAnchorRoom(context, anchorBean, temp);
            }
        }
    }

    /**
     * Final step of every checked launch: apply the CDN state, put the bean under anchor_msg in
     * the given or a new bundle, then navigate by user id.
     */
    private static void startAnchorRoom(Context context, AnchorBean anchorBean, Bundle temp) {
        if (anchorBean != null) {
            LiveModeCDNStateManager.applyAnchorState(anchorBean);
            Bundle bundle = (temp == null ? new Bundle() : temp);
            bundle.putSerializable("anchor_msg", anchorBean);
            Go.createPostcard(context, anchorBean.getUserId()).withBundle(bundle).navigate();
        }
    }


    /**
     * 校验轮播 AnchorBean
     *
     * @param context
     * @param anchorBean
     * @param callBack
     */
    public static void checkTalentShow(Context context, final AnchorBean anchorBean, final CallBack<AnchorBean> callBack) {
        // A null bean reports onError with code 0 and an empty message, and sends no request.
        if (null == anchorBean) {
            if (null != callBack) {
                callBack.onError(0, "");
            }
            return;
        }
        // Non-carousel beans are passed straight to onSuccess with no network call, which keeps
        // ordinary room entry synchronous.
        if (!anchorBean.isCarouselRoom()) {
            if (null != callBack) {
                callBack.onSuccess(anchorBean);
            }
            return;
        }
        // Carousel rooms are resolved by sending the anchor uid, as a string, to the carousel
        // endpoint.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("anchor_id", anchorBean.getAnchorUid() + "");
        AsyHttpManager.sendDefaultRequest("/show/carousel_room.php", params, new OnHttpListener<JSONObject>(){
            @Override
            protected String getTag() {
                return "RQ_DOC_TALENT_SHOW";
            }

            @Override
            public void onHttpListener(boolean result, JSONObject responseJson) {
                super.onHttpListener(result, responseJson);
                XiuLog.info("talent111", "==============> LiveAppUtil asyCheckTalentShow obj: " + responseJson);
                // flag needs three things at once: a transport success, a non-null body, and the
                // httpResult field inherited from OnHttpListener.
                boolean flag = result && responseJson != null && httpResult;
                // The TalentShowBean is built from the tapped anchor's uid, room id and nickname
                // plus the response. It is handed to a CallBack<AnchorBean>, so it must be an
                // AnchorBean subtype.
                TalentShowBean talentShowBean = flag ?
                        new TalentShowBean(
                                anchorBean.getAnchorUid(),
                                anchorBean.getRoomId(),
                                anchorBean.getNicknameOrDefault(1),
                                responseJson) : null;
                if (talentShowBean != null) {
                    // Display fields are copied from the tapped bean. The new hanging URL is
                    // overwritten only when the tapped bean has a non-empty one, so an empty value
                    // never clears the response's own.
                    talentShowBean.setHangingUrlV3(anchorBean.getHangingUrlV3());
                    talentShowBean.setItemType(anchorBean.getItemType());
                    if(!TextUtils.isEmpty(anchorBean.getHangingNewUrl())){
                        talentShowBean.setHangingNewUrl(anchorBean.getHangingNewUrl());
                    }
                    talentShowBean.getStatus();
                    if (null != callBack) {
                        if(flag){
                            callBack.onSuccess(talentShowBean);
                        }else{
                            callBack.onError(0, "");
                        }
                    }
                } else {
                    if (null != callBack) {
                        callBack.onError(0, "");
                    }
                }
            }
        });

    }

    /**
     * Opens the guessing-game room behind three gates: a login check, a visibility flag and a
     * minimum wealth level. It returns true only when navigation happens. A logged-out user gets
     * false with no toast.
     */
    public static boolean enterLiveRoom(Context context) {
        if(UserUtils.isLoggedIn(context)){
            // Example: with limit 10 and a user at wealth level 8, a release build shows the
            // level-10 degree name followed by the can-come-in text, then returns false.
            int limit = LiveShareData.getInstance().getGgbLevel();
            // Debug builds skip both the visibility flag and the level check; release builds need
            // the flag on and a wealth level of at least limit.
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isGgbVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    // The level number is the fallback label when LevelRes has no
                    // WealthAndStarBean for that level.
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }
                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                Bundle bundle = new Bundle();
                AnchorBean anchorBean = LiveUtil.createGgbAnchor();
                bundle.putSerializable("anchor_msg", anchorBean);
                Go.live2GameGuessActivity(context).withBundle(bundle).navigate();
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * Same gate as enterLiveRoom, using the pumpkin-game level and visibility, and it opens the
     * pumpkin game room.
     */
    public static boolean enterLiveRoomSecond(Context context) {
        if(UserUtils.isLoggedIn(context)){
            int limit = LiveShareData.getInstance().getGpbLevel();
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isGpbVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }
                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                Bundle bundle = new Bundle();
                AnchorBean anchorBean = LiveUtil.createGpbAnchor();
                bundle.putSerializable("anchor_msg", anchorBean);
                Go.live2GamePumpkinActivity(context).withBundle(bundle).navigate();
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * Same gate as enterLiveRoom, using the hide-and-seek level and visibility, and it opens the
     * hide-and-seek room.
     */
    public static boolean enterLiveRoomThird(Context context) {
        if(UserUtils.isLoggedIn(context)){
            int limit = LiveShareData.getInstance().getHideAndSeekLevel();
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isHideAndSeekVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }
                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                Bundle bundle = new Bundle();
                AnchorBean anchorBean = LiveUtil.createHideAndSeekAnchor();
                bundle.putSerializable("anchor_msg", anchorBean);
                Go.live2GameHideAndSeekActivity(context).withBundle(bundle).navigate();
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * Same gate as enterLiveRoom, using the gopher-game level and visibility, and it opens the
     * gopher room.
     */
    public static boolean enterLiveRoomFourth(Context context) {
        if(UserUtils.isLoggedIn(context)){
            int limit = LiveShareData.getInstance().getGopherLevel();
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isGopherVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }
                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                Bundle bundle = new Bundle();
                AnchorBean anchorBean = LiveUtil.createGopherAnchor();
                bundle.putSerializable("anchor_msg", anchorBean);
                Go.live2GameGopherActivity(context).withBundle(bundle).navigate();
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * Same gate as enterLiveRoom, but success opens a web page at the configured URL instead of a
     * room activity.
     */
    public static boolean enterWebRoom(Context context) {
        if(UserUtils.isLoggedIn(context)){
            int limit = LiveShareData.getInstance().getTgbLevel();
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isTgbVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }
                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                // The page title is a fixed literal and is not localized through LanguageUtils.
                FunctionUtils.openWebActivity(context, LiveShareData.getInstance().getTgbUrl(),"幸运商城", "");
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * Same gate as enterLiveRoom for the fruit game, and it also closes the calling live room.
     */
    public static boolean enterLiveRoomAndFinish(Context context) {
        if(UserUtils.isLoggedIn(context)){
            int limit = LiveShareData.getInstance().getFgbLevel();
            if(AppEnviron.isDebugBuild() || LiveShareData.getInstance().isFgbVisible()){
                if(!AppEnviron.isDebugBuild() && (AppUser.getInstance().getUser().getuWealthLev() < limit)){
                    String levelName = "" + limit;
                    WealthAndStarBean tempSign = LevelRes.getWealthByLevel(limit);
                    if(tempSign != null){
                        levelName = tempSign.degreeString;
                    }

                    String alert = levelName + LanguageUtils.getString(R.string.live_can_come_in);
                    ApplicationUtil.showShortToast(alert);
                    return false;
                }

                Bundle bundle = new Bundle();
                AnchorBean anchorBean = LiveUtil.createFruitAnchor();
                bundle.putSerializable("anchor_msg", anchorBean);
                Go.live2GameFruitActivity(context).withBundle(bundle).navigate();
                // The current LiveActivity finishes only after navigation has started, so the game
                // replaces it on the back stack. Other contexts stay open.
                if(context instanceof LiveActivity){
                    ((LiveActivity) context).finish();
                }
                return true;
            }else{
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_not_open));
            }
        }
        return false;
    }

    /**
     * 显示主播名片
     *
     * @param context
     * @param id
     * @param userType
     */
    public static void showUserCard(final Context context, final int id, final int userType) {
        // The card opens with no prefetched document and entry type 1; the target screen gets only
        // the uid and user type.
        openUserDocumentPage(context, id, userType, null, 1);
    }

    /**
     * 主播详情
     *
     * @param id
     */
    public static void fetchUserDocument(final Context context, final int id) {
        // Fetches the profile first, so the page opens with the server's user type and the full
        // document bean.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", id);
        AsyHttpManager.sendDefaultRequest("/myprofile/profileinfo.php", params, new OnHttpListener<JSONObject>(){
            @Override
            protected String getTag() {
                return "RQ_USER_DOCUMENT";
            }

            @Override
            public void onHttpListener(boolean result, JSONObject responseJson) {
                super.onHttpListener(result, responseJson);
                // The page opens only when httpResult is true; a failed request gives no feedback.
                if (httpResult == true) {
                    UserDocumentBean bean = new UserDocumentBean(responseJson);
                    openUserDocumentPage(context, id, bean.getUserType(), bean, 1);
                }
            }
        });
    }

    /**
     * 打开用户详情
     *
     * @param context
     * @param id
     * @param userType
     * @param documentBean
     */
    private static void openUserDocumentPage(Context context, int id, int userType, UserDocumentBean documentBean, int mEntryType) {
        XiuLog.info("fly", "-------------id" + id);
        // Viewing yourself shows a toast and never opens a page.
        if(AppUser.isCurrentUserId(id)){
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_is_yourself));
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("uid", id);
            bundle.putInt("userType", userType);
            bundle.putInt("entry", mEntryType);
            bundle.putSerializable("userinfo", documentBean);
            // User type 7 opens the line-chat profile only when the feature flag is on; every
            // other case opens the standard user page.
            if(userType == 7 && AppEnviron.isFeatureAB()){
                Go.lineChatUserInfoActivity(context).withBundle(bundle).navigate();
            }else{
                Go.userV2Activity(context).withBundle(bundle).navigate();
            }
        }
    }

    /**
     * 进入主播房间
     */
    public static void enterRoomById(Context context, int anchorId) {
        // Opens the room by id with no callback and no gift; requestSkipRoom navigates once the
        // server answers.
        enterRoom(context, anchorId, false, null);
    }

    /**
     * 进入主播房间
     *
     * @param anchorId
     */
    public static void enterRoomWithGift(Context context, int anchorId, final BigGiftBean bigGiftBean) {
        // Sends the gift along so that, once the server resolves the anchor,
        // openAnchorRoomWithGift puts it in the room bundle.
        requestSkipRoom(context, anchorId, bigGiftBean, false, false, null);
    }

    /**
     * 进入主播房间
     */
    public static void enterRoom(Context context, int uid, final boolean isCheck, CallBack<AnchorBean> callBack) {
        enterRoomWithCheck(context, uid, isCheck, false, callBack);
    }

    /**
     * needCheck is passed on as requestSkipRoom's checkMode, which adds check_pk=1 to the request.
     */
    public static void enterRoomWithCheck(Context context, int uid, final boolean isCheck, boolean needCheck, CallBack<AnchorBean> callBack) {
        requestSkipRoom(context, uid, null, isCheck, needCheck, callBack);
    }

    /**
     * uid ：主播ID
     * @param uid
     */
    public static void requestSkipRoom(final Context context, final int uid, final BigGiftBean bigGiftBean, final boolean isCheck, final boolean checkMode, final CallBack<AnchorBean> callBack) {
        // Resolves an anchor uid into a full AnchorBean through the skip-room endpoint. With
        // isCheck false the room is opened here. With isCheck true nothing opens, and the bean, or
        // an error, goes to the callback.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", uid + "");
        if (checkMode) {
            params.putInt("check_pk", 1);
        }
        AsyHttpManager.sendRequestWithoutProgress("/user/skip_room.php", params, new OnHttpListener<JSONObject>(context, !isCheck, true){
            @Override
            protected String getTag() {
                return "RQ_DOC_ANCHOR_DOCUMENT";
            }

            // 此处不用判断result
            @Override
            protected boolean checkResult(boolean result, JSONObject responseJson){
                // Returning true lets onHttpListener see every response, so success depends only
                // on the result field in the body read below.
                return true;
            }

            @Override
            public void onHttpListener(boolean result, JSONObject responseJson) {
                super.onHttpListener(result, responseJson);
                AnchorBean anchorBean = null;
                if (result && responseJson != null) {
                    // Only a result field of 1 produces a bean from user_info. Any other value
                    // leaves anchorBean null and, when not checking, opens nothing and shows no
                    // toast.
                    int dataResult = responseJson.optInt("result", 0);
                    if (dataResult == 1) {
                        anchorBean = new AnchorBean(responseJson.optJSONObject("user_info"));
                        if(isCheck == false){
                            // In the non-check mode the gift, if any, travels with the resolved
                            // bean into openAnchorRoomWithGift.
                            openAnchorRoomWithGift(context, anchorBean, bigGiftBean);
                        }
                    }
                } else {
                    if(isCheck == false){
                        // The unknown-error toast appears only on transport failure or an empty
                        // body, and only when not checking.
                        ApplicationUtil.showResToast(R.string.unknow_err);
                    }
                }
                if(anchorBean != null){
                    if(!TextUtils.isEmpty(anchorBean.getPullId())){
                        // A non-empty pull id from the resolved anchor is kept in the global
                        // AppEnviron.extraInfo. It stays there until another resolved anchor
                        // replaces it.
                        AppEnviron.extraInfo = anchorBean.getPullId();
                    }
                }

                // The callback fires only in check mode; non-check callers are never told about
                // success or failure.
                if(isCheck){
                    if(null != callBack){
                        if(null != anchorBean){
                            callBack.onSuccess(anchorBean);
                        }else{
                            callBack.onError(0, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示进入主播房间弹窗
     *
     */
    public static ToAnchorRoomDialog2 showToAnchorRoomDialog(final LiveActivity activity, final int uid, final String name) {
        // Same as the gift variant, with no gift.
        return showToAnchorRoomDialogWithGift(activity, uid, name, null);
    }

    /**
     * Builds the jump-to-room dialog and shows it at once on the activity's fragment manager. The
     * dialog is returned so the caller can keep a reference to it.
     */
    public static ToAnchorRoomDialog2 showToAnchorRoomDialogWithGift(final LiveActivity activity, final int uid, final String name, final BigGiftBean bigGift) {
        ToAnchorRoomDialog2 dialog = (ToAnchorRoomDialog2) Go.toAnchorRoomDialog().navigate();
        dialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener(){
            @Override
            public void onSureClick(View dialog) {
                super.onSureClick(dialog);
                // Confirming a jump to the anchor already on screen shows a tip with that anchor's
                // name instead of reloading the room.
                if(activity.vm().getAnchor().getUid() == uid){
                    ApplicationUtil.showToast(LanguageUtils.getString(R.string.jump_tip1) + " " + name + " " + LanguageUtils.getString(R.string.jump_tip2), 0);
                }else{
                    // The view model's pending flag is set before the request, because the room
                    // switch only happens after the server responds.
                    activity.vm().setPendingVisible(true);
                    enterRoomWithGift(activity, uid, bigGift);
                }
            }

            @Override
            public void onCancelClick(View dialog) {
                super.onCancelClick(dialog);
            }
        });
        dialog.updateContent(name);
        dialog.show(activity.getSupportFragmentManager(), "ToAnchorRoomDialog2");
        return dialog;
    }

    /**
     * 用户进入用户举报页面
     */
    public static void reportUser(Context context, WSChater wsChater) {
        /** 用户未登录 */
        if (context instanceof ILivePlayingRoom) {
            // A context implementing ILivePlayingRoom is cast to LiveActivity, so it must be one.
            // Its view model's checkLogin decides whether to stop.
            if (!((LiveActivity) context).vm().checkLogin()) {
                return;
            }
        } else {
            // Outside a room, a logged-out user is sent to the login screen and the report is
            // dropped.
            if(!AppUser.getInstance().isLoggedIn()){
                Go.loginActivity(context).navigate();
                return;
            }
        }
        /** 用户举报自己 */
        if (wsChater.getUid() == AppUser.getInstance().getUser().getuId()) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_can_not_report_yourself));
            return;
        }
        // The report screen gets the reported user's uid as rid and their nickname as name.
        Go.informActivity(context).withInt("rid", wsChater.getUid()).withString("name", wsChater.getNickName()).navigate();
    }

    /**
     * Opens the share dialog for an anchor. When it supports IShare, share results are forwarded
     * to the listener and a successful share is also reported as a completed task. The dialog is
     * returned whether or not the callback was attached.
     */
    public static DobyDialogFragment showShareDialog(final Context context, AnchorBean anchorBean, final ShareListener shareListener) {
        final DobyDialogFragment dialog = (DobyDialogFragment) Go.shareDialog().withSerializable("params_anchor", anchorBean).navigate();

        // A dialog that does not implement IShare is returned with no callback attached, so the
        // listener is never called.
        if (dialog instanceof IShare) {
            ((IShare) dialog).shareWithCallback(new IShareCallback() {
                @Override
                public void onSuccess(final String platform) {
                    XiuLog.info("aaaa", "Platform:" + platform);
                    if (shareListener != null) {
                        shareListener.onSuccess(platform);
                    }

                    // The listener learns of the share first. The task report is sent only for
                    // logged-in users, so logged-out shares never reach onXiuComplete.
                    if(!AppUser.getInstance().isLoggedIn()){
                        return;
                    }
                    AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                    params.putInt("uid", AppUser.getInstance().getUser().getuId());
                    params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
                    // The task id depends on online mode, so the same share completes a different
                    // task in each environment.
                    params.putString("task_id", AppEnviron.isOnlineMode() ? "405" : "102");
                    AsyHttpManager.sendRequestWithoutProgress("/app/newtask/taskfinish.php", params, new OnHttpListener<JSONObject>(){
                        @Override
                        protected String getTag() {
                            return "NOTICE_TASK_URL";
                        }

                        @Override
                        public void onHttpListener(boolean result, JSONObject responseJson) {
                            super.onHttpListener(result, responseJson);
                            if (shareListener != null) {
                                // success is true only when the request succeeded and returned a
                                // non-null body; the platform name is passed back unchanged.
                                shareListener.onXiuComplete(result && responseJson != null, responseJson, platform);
                            }
                        }
                    });
                }

                @Override
                public void onError(String platform, String msg) {
                    XiuLog.info("aaaa", "OnekeyShare onError");
                    if (shareListener != null) {
                        shareListener.onError(platform, msg);
                    }
                }

                @Override
                public void onCancel(String platform) {
                    XiuLog.info("aaaa", "OnekeyShare onCancel");
                    if (shareListener != null) {
                        shareListener.onCancel(platform);
                    }
                }
            });
        }
        return dialog;
    }

    /**
     * Adds a second stage to IShareCallback: onXiuComplete reports the task-finish request that
     * follows a successful share.
     */
    public interface ShareListener extends IShareCallback {
        /**
         * 分享任务完成上报结果
         */
        void onXiuComplete(boolean success, JSONObject responseJson, String platform);
    }

    /**
     * 用户关注主播
     */
    public static void updateFollowState(Context context, boolean isAtt, String id, String anchorUid, OnAttenListener attenListener) {
        // Always uses the regular follow endpoint, not the message one.
        requestFollow(context, isAtt, id, anchorUid, attenListener, false);
    }

    /**
     * Adds or removes a follow for anchorUid on behalf of id. On success it updates the cached
     * follow list and count on AppUser, saves them, and posts an AttenListChangedEvent. Any
     * failure, whether transport or server, reports onAttentionChanged with false.
     */
    public static void requestFollow(Context context, final boolean isAtt, String id, final String anchorUid, final OnAttenListener attenListener, final boolean isMessage) {
        AsyncHttpHelper.RequestParams pRequestParams = new AsyncHttpHelper.RequestParams();
        pRequestParams.putString("fid", anchorUid);
        pRequestParams.putString("uid", id);
        pRequestParams.putString("action", isAtt == true ? "add" : "delete");

        // Inside a live room, the initial mode is sent as cate_id when it is non-zero, and the
        // current anchor is sent as trid when the view model was restored. Any exception here is
        // swallowed, so the follow request still goes out without these extras.
        if(context instanceof LiveActivity){
            try {
                LiveActivity liveActivity = (LiveActivity) context;
                int mode = liveActivity.vm().getInitialMode();
                if(mode != 0){
                    pRequestParams.putInt("cate_id", mode);
                }
                if(liveActivity.vm().isRestored()){
                    pRequestParams.putInt("trid", liveActivity.vm().getAnchor().getAnchorUid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The tracking event fires before the request, so it is logged whether or not the follow
        // succeeds.
        FlavorsDispatcher.getInstance().trackEventMap("account_72h_track", null);

        // isMessage selects the chat follow endpoint, and it also decides which follow list and
        // count on AppUser are overwritten below.
        AsyHttpManager.sendRequestWithoutProgress(
                isMessage ? "/myprofile/edit_follow_chat.php" : "/myprofile/edit_follow.php",
                pRequestParams, new OnHttpListener<JSONObject>(context, true){
                    @Override
                    protected String getTag() {
                        return "RQ_ATTENTION";
                    }

                    @Override
                    public void onHttpListener(boolean result, JSONObject responseJson) {
                        super.onHttpListener(result, responseJson);
                        if (result == true) {
                            if (httpResult == true) {
                                String newFollowList = responseJson.optString("follow_list", "");
                                // The response must carry follow_num as a numeric string;
                                // Integer.parseInt throws on anything else, including the empty
                                // default.
                                final int newFollowNum = Integer.parseInt(responseJson.optString("follow_num", ""));
                                if(isMessage){
                                    AppUser.getInstance().getUser().setuLineChatAttnOthersCount(newFollowNum);
                                    AppUser.getInstance().getUser().setuLineChatAttnOthersIds(newFollowList);
                                }else{
                                    AppUser.getInstance().getUser().setuAttnOthersCount(newFollowNum);
                                    AppUser.getInstance().getUser().setuNewAttnOthersIds(newFollowList);
                                }
                                // The user JSON is saved before the event is posted, so listeners
                                // that reload the user see the new list.
                                AppUser.getInstance().saveUserJson();
                                EventBus.getDefault().post(new LiveEvent.AttenListChangedEvent());
                                if(attenListener != null){
                                    attenListener.onAttentionChanged(isAtt, true);
                                }
                            } else {
                                if(attenListener != null){
                                    attenListener.onAttentionChanged(isAtt, false);
                                }
                            }
                        } else {
                            if(attenListener != null){
                                attenListener.onAttentionChanged(isAtt, false);
                            }
                        }
                    }

                });
    }

    /**
     * 根据根activity普通直播间还是提取直播间
     */
    public static boolean isStudioRoom(Context context) {
        // A null context, or one that is not an ILiveRoom, counts as a normal room and returns
        // false.
        if(context != null && context instanceof ILiveRoom){
            if(((ILiveRoom)context).isStudio()){
                return true;
            }
        }
        return false;
    }

    /**
     * 按时间判断是否要显示个人资料弹窗，并记录本次时间
     *
     */
    public static void showUpdateDialogIfNeeded(FragmentActivity context, OnUpdateListener listener) {
        // The expiry check must read the previous timestamp, so it runs before setPersonalTime
        // stores the current time. The time is stored whether or not the dialog appears.
        showPersonalDialog(context, listener, AppUser.getInstance().isPersonalTimeExpired(System.currentTimeMillis()));
        AppUser.getInstance().setPersonalTime(System.currentTimeMillis());
    }

    /**
     * 个人资料弹窗
     *
     */
    public static void showPersonalDialog(FragmentActivity context, OnUpdateListener listener, boolean needShown) {
        // The dialog appears only when all of these hold: the user is logged in, has register type
        // 6, has the personal menu enabled, and the caller passed needShown.
        if(context != null &&
                AppUser.getInstance().isLoggedIn() &&
                AppUser.getInstance().getUser().getuRegisterType() == 6 &&
                AppUser.getInstance().isPersonalMenuShown() &&
                needShown){
            // The router result is cast directly, so the personal-dialog route must return a
            // PersionalDialogFragment.
            PersionalDialogFragment dialogFragment = (PersionalDialogFragment) Go.personalDialog().navigate();
            dialogFragment.setUpdateListener(listener);
            dialogFragment.show(context.getSupportFragmentManager(), "PersionalDialogFragment");
        }
    }

    /**
     * 显示主播视频的遮罩 <br/>
     * @param activity
     * @param isShow
     * @param videoContainer
     * @return
     */
    public static View updateVideoCover(LiveActivity activity, boolean isShow, View videoContainer) {
        // Shows the cover at once, or hides it with the 100 ms fade, because time checking is off.
        return updateVideoCoverView(activity, isShow, videoContainer, false);
    }

    /**
     * 显示主播视频的遮罩 <br/>
     * @param activity
     * @param videoContainer
     * @return
     */
    public static View updateVideoCoverView(LiveActivity activity, boolean isShow, View videoContainer, boolean isCheckTime) {
        // Finds the cover among the video container's siblings and creates it when needed. It then
        // shows it at full opacity, or hides it with a fade or at once. The cover, or null, is
        // returned.
        if(activity == null) return null;
        ViewGroup parent = null;
        View cover = null, borderLine = null;
        if (videoContainer != null) {
            // The cover and the split border are looked up in the container's parent. With no
            // container or no parent, both stay null and nothing below can act.
            parent = (ViewGroup) videoContainer.getParent();
            if (parent != null) {
                cover = parent.findViewById(R.id.live_video_cover);
                borderLine = parent.findViewById(R.id.v_split_border);
                // The parent must contain the split border view, because a new cover is inserted
                // at the border's index.
                if (borderLine == null)
                    throw new IllegalStateException("this is no split border view anymore!");
            }
        }
        if (isShow) {
            if (cover == null && videoContainer != null && parent != null) {
                // The new cover is inserted at the border's current index, which moves the border
                // one slot later, so the border is drawn above the cover.
                int index = parent.indexOfChild(borderLine);
                if (index >= 0) {
                    // indexOfChild returned a valid index below getChildCount here, so this min
                    // leaves it unchanged.
                    index = Math.min(index, parent.getChildCount());
                    cover = new ImageView(videoContainer.getContext());
                    cover.setId(R.id.live_video_cover);
                    ((ImageView) cover).setScaleType(ImageView.ScaleType.FIT_XY);
                    parent.addView(cover, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    XiuLog.info("checkVideoCover", "add cover view index=" + index + ", childcount="+ parent.getChildCount());
                }
            }
            if (cover != null) {
                // A running fade-out is dropped first, and alpha is reset because the hide path
                // leaves the cover at 0.
                cover.animate().setListener(null).cancel();
                cover.setAlpha(1f);
                cover.setVisibility(View.VISIBLE);
                // The theme is reapplied on every show, so a reused cover picks up the view
                // model's current theme.
                ThemeController.applyThemeToViews(activity.vm(), new View[]{cover});
                XiuLog.info("checkVideoCover", "coverView is not null, show it now");
            }
        } else {
            // An already GONE cover is left alone, so repeated hide calls do not restart the fade.
            if (cover != null && cover.getVisibility() != View.GONE) {
                // With isCheckTime the cover is hidden at once at alpha 0, with no animation and
                // no listener.
                if(isCheckTime){
                    cover.setAlpha(0f);
                    cover.setVisibility(View.GONE);
                }else{
                    final View coverView = cover;
                    // The fade runs alpha down to 0 over 100 ms with acceleration. Visibility
                    // becomes GONE only when it ends, and a show call cancels this listener first.
                    cover.animate()
                            .alpha(0f)
                            .setInterpolator(new AccelerateInterpolator())
                            .setDuration(100)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    coverView.setVisibility(View.GONE);
                                    XiuLog.info("checkVideoCover", "coverView is not null, on hide animation end");
                                }
                            })
                            .start();
                }
            }
        }
        return cover;
    }

    /**
     * Returns the view model's split-UI flag only for a LiveActivity with a non-null view model;
     * otherwise false.
     */
    public static boolean isRoomModelEnabled(Context context) {
        if (context != null && context instanceof LiveActivity) {
            LiveViewModel vm = ((LiveActivity) context).vm();
            if (vm != null) {
                return vm.isSplitUi();
            }
        }
        return false;
    }

    public static void showDebugInfo(Activity context, String msg) {
        // Only debug builds show anything, and only for a non-null activity and a non-empty
        // message.
        if (AppEnviron.isDebugBuild() && context != null && !TextUtils.isEmpty(msg)) {
            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance();
            normalDialogFragment.setContent(msg);
            // 8 is View.GONE, so the dialog shows the message with no cancel button. The activity
            // is cast to CommonActivity to get its fragment manager.
            normalDialogFragment.setCancelVisibility(8);
            normalDialogFragment.show(((CommonActivity) context).getSupportFragmentManager(), "debug_info");
        }
    }

    /**
     * 跳转到道具说明web页面
     */
    public static void showPropsWebPage() {
        // Starts from the application context, so it needs no activity, and the page gets the
        // configured props-tool URL with a fixed title.
        Go.webLoadActivity(DobyApp.app())
                .withString("web_url", ConstantsDomainManager.getInstance().getSpkToolViewUrl())
                .withString("web_title", "道具说明")
                .navigate();
    }

    /**
     * 显示PK主播网页dialog
     */
    public static void showStudioRankWebView(final Context context, int anchorId, int uid) {
        // Tab 1 of the PK match dialog, for the given anchor and user.
        showCornerWebViewDialog(context, anchorId, uid, 1);
    }

    /**
     * 直接打开cornerwebview dialog fragment
     */
    public static void showCornerWebViewDialog(Context context, int anchorId, int uid, int tab) {
        // Opens the PK match page in the corner web dialog with webview_type 1, passing anchor id,
        // uid and the tab to select.
        String url = ConstantsDomainManager.getInstance().getAnchorPkMatchUrl();
        ApplicationUtil.showDialogSafely(context,
                (CornerWebViewDialogFragment) Go.cornerWebViewDialog().withInt(
                        "webview_type", 1).withString("webview_url", url).withInt("anchorId", anchorId).withInt("uid", uid).withInt("studio_rank_pk_tab", tab).navigate(),
                "CornerWebViewDialogFragment");
    }

    public static CornerWebViewDialogFragment getAnchorTimeWebFragment(int anchorTime) {
        // A non-positive time returns null and builds no dialog, so callers must null-check.
        if(anchorTime <= 0){
            return null;
        }
        String url = ConstantsDomainManager.getInstance().getSaveAnchorUrl();
        return (CornerWebViewDialogFragment) Go.cornerWebViewDialog().withInt("webview_type", 3).
                withString("webview_url", url).withInt("webview_save_anchor_time", anchorTime).navigate();
    }

    public static CornerWebViewDialogFragment getRoomWebFragment() {
        // Builds the dialog with webview_type 4 and the configured URL but does not show it; the
        // caller shows it.
        String url = ConstantsDomainManager.getInstance().getBeautWaterUrl();
        return (CornerWebViewDialogFragment) Go.cornerWebViewDialog().withInt("webview_type", 4).
                withString("webview_url", url).navigate();
    }

    public static void showUserWebView(Context context, int uid) {
        // Shows the short-number page in the corner web dialog with webview_type 2 for the given
        // uid.
        String url = ConstantsDomainManager.getInstance().getShortNumberUrl();
        ApplicationUtil.showDialogSafely(context,
                (CornerWebViewDialogFragment) Go.cornerWebViewDialog().withInt("webview_type", 2).
                        withString("webview_url", url).withInt("uid", uid).navigate(),
                "CornerWebViewDialogFragment");
    }

    public static boolean isNotZeroString(String value) {
        // Only the exact string "0" gives false; null, an empty string and "00" all give true.
        return !"0".equals(value);
    }

    /**
     * 直播间复制主播ID
     */
    public static void copyAnchorId(TextView txt) {
        // Copies the text after the first colon. Example: "ID:12345" copies "12345". With no
        // colon, indexOf returns -1 and the whole text is copied. Any exception, such as a null
        // TextView, is printed and no toast is shown.
        try {
            String ctx = txt.getText().toString();
            int pos = ctx.indexOf(":");
            ApplicationUtil.copyToClipboard("主播ID", ctx.substring(pos + 1));
            ApplicationUtil.showResToast(R.string.id_copy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
