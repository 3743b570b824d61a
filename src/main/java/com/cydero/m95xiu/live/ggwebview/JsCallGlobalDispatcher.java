/*
 * Receives calls from page script through methods marked @JavascriptInterface and turns their
 * arguments (an int, plain strings or a JSON string) into app actions: recharge screens, web
 * pages, sharing, launching other apps, entering rooms, opening screens and saving images. Bridge
 * calls arrive off the main thread, so most UI work is posted to a handler on the main looper and
 * done in the public ...Exe methods, which subclasses can override. Share results go to a server
 * request, and its outcome is sent back to the page through onClientCall. After clear() nulls the
 * handler, the posting methods do nothing. The nested providers build a dispatcher for each
 * activity and web view and forward clear() to it; the rank-pk provider returns a subclass that
 * can also dismiss an attached dialog and buy gifts.
 */
package com.cydero.m95xiu.live.ggwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.ShareAppUtils;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.util.AppUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局JS 与H5交互帮助类
 * 使用Handler主要是处理JSInterface方法在子线程执行
 */
public class JsCallGlobalDispatcher {
    private static final String TAG = JsCallGlobalDispatcher.class.getSimpleName();
    /**
     * 和js约定该值
     */
    public static final String JS_NAME = "android";
    /**
     * 当前Activity
     */
    protected Activity mActivity;
    /***
     * 当前处理的webview
     */
    protected IWebView webView;

    /**
     * Main-looper handler shared by every posting method; each one copies it to a local and checks
     * for null, so calls made after clear() are dropped rather than posted.
     */
    protected XiuWeakHandler handler = new XiuWeakHandler<JsCallGlobalDispatcher>(Looper.getMainLooper());

    public JsCallGlobalDispatcher(Activity mActivity, IWebView webView) {
        this.mActivity = mActivity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void recharge(final int vipType) {
        XiuLog.info("bqt", "++++++调用recharge--" + vipType);
        XiuWeakHandler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    rechargeExe(vipType);
                }
            });
        }
    }

    public void rechargeExe(int vipType) {
        // The page sends a 1-based item and the recharge screen takes it 0-based: recharge(3)
        // opens it with item 2.
        Go.recharge(mActivity).withInt("item", vipType - 1).navigate();
    }


    @JavascriptInterface
    public void jumpToWeb(final String url, final String title) {
        XiuLog.debug("play:", "jumpToWeb:" + url);
        // An empty or null url is ignored before anything is posted.
        if (TextUtils.isEmpty(url))
            return;
        XiuWeakHandler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    jumpToWebExe(url, title);
                }
            });
        }
    }

    public void jumpToWebExe(String url, String title) {
        // REORDER_TO_FRONT brings an existing instance of the web screen forward instead of
        // stacking a new one.
        Go.web(mActivity)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .withString("web_url", url)
                .withString("web_title", title)
                .navigate();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void shareApp(String jsonStr) {
        // Runs on the bridge thread; only type 10 is posted to the handler, and every other type
        // calls the share helpers directly. A JSON parse error is printed and nothing is shared.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            final int type = jsonObject.optInt("type");
            JSONObject shareInfoJSON = jsonObject.optJSONObject("data");
            final String title = shareInfoJSON.optString("title");
            final String url = shareInfoJSON.optString("url");
            // Callback for the types 5 to 8 path and for the type 10 dialog; a success reports the
            // share to the server through shareH5, an error shows a failure toast, and a cancel
            // does nothing.
            final IShareCallback shareCallback = new IShareCallback() {
                @Override
                public void onCancel(String platform) {

                }

                @Override
                public void onSuccess(String platform) {
                    shareH5(url, type);
                }

                @Override
                public void onError(String s, String e) {
                    ApplicationUtil.showResToast(R.string.xiu_share_fail);
                }
            };
            // Same handling for the types 1 to 4 path, which goes through the ShareSDK platform
            // listener.
            PlatformActionListener listener = new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    shareH5(url, type);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ApplicationUtil.showResToast(R.string.xiu_share_fail);
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            };
            // Types 1 to 4 pass a ShareSDK platform NAME constant to showShare; types 5 to 8 pass
            // a plain platform name string to shareToPlatform; any other value does nothing.
            String platformName;
            switch (type) {
                case 1:
                    platformName = QQ.NAME;
                    ShareAppUtils.showShare(mActivity, title, url, listener, platformName);
                    break;
                case 2:
                    platformName = QZone.NAME;
                    ShareAppUtils.showShare(mActivity, title, url, listener, platformName);
                    break;
                case 3:
                    platformName = Wechat.NAME;
                    ShareAppUtils.showShare(mActivity, title, url, listener, platformName);
                    break;
                case 4:
                    platformName = WechatMoments.NAME;
                    ShareAppUtils.showShare(mActivity, title, url, listener, platformName);
                    break;
                case 5:
                    platformName = "Facebook";
                    ShareAppUtils.shareToPlatform(mActivity, title, url, platformName, shareCallback);
                    break;
                case 6:
                    platformName = "Twitter";
                    ShareAppUtils.shareToPlatform(mActivity, title, url, platformName, shareCallback);
                    break;
                case 7:
                    platformName = "Line";
                    ShareAppUtils.shareToPlatform(mActivity, title, url, platformName, shareCallback);
                    break;
                case 8:
                    platformName = "Messenger";
                    ShareAppUtils.shareToPlatform(mActivity, title, url, platformName, shareCallback);
                    break;
                case 9:
                    // Title and url are joined with no separator, and no server report follows a
                    // copy.
                    ApplicationUtil.copyToClipboard("copyLink", title + url);
                    break;
                case 10:
                        // The dialog is built on the calling thread, but it is shown on the main
                        // thread, only when the activity is a FragmentActivity and the dialog is
                        // not already added.
                        DobyDialogFragment dialogFragment = AppUtil.createShareDialog(title, url, new LiveAppUtil.ShareListener() {
                            @Override
                            public void onSuccess(String platform) {
                                shareCallback.onSuccess(platform);
                            }

                            @Override
                            public void onCancel(String platform) {

                            }

                            @Override
                            public void onError(String platform, String toast) {
                                shareCallback.onError(platform, toast);
                            }

                            @Override
                            public void onXiuComplete(boolean isSuccess, JSONObject jsonObject, String msg) {

                            }
                        });
                        XiuWeakHandler handler = this.handler;
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mActivity instanceof FragmentActivity) {
                                        if (!dialogFragment.isAdded()) {
                                            dialogFragment.show(((FragmentActivity)mActivity).getSupportFragmentManager(), "shareDialog");
                                        }
                                    }
                                }
                            });
                        }
                    break;
                default:
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1：表示QQ
     * 2：表示QQ空间
     * 3：表示微信好友
     * 4：表示微信朋友圈
     */
    private void shareH5(String shareUrl, int type) {
        // Only logged-in users report shares; for anyone else the page gets no onClientCall.
        if (!AppUser.getInstance().isLoggedIn()) {
            return;
        }
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("share_url", shareUrl);
        requestParams.putInt("share_type", type);
        // Sends the shared url and the page's type number; the reply decides the toast and the
        // data passed back to the page.
        AsyHttpManager.sendDefaultRequest("/myprofile/share_h5.php", requestParams, new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean httpResult, JSONObject result) {
                super.onHttpListener(httpResult, result);
                // A failed request or an empty result both count as failure, with url_type 0,
                // first_share false and an empty msg.
                if (httpResult && ObjectUtils.isNotEmpty(result)) {
                    int urlType = result.optInt("url_type", 0);
                    // Any positive first_share counts as true and is written back as 1; for
                    // example, 2 becomes 1.
                    boolean firstShare = result.optInt("first_share", 0) > 0;
                    String msg = result.optString("msg", "");
                    notifyShare(httpResult, urlType, firstShare, msg);
                } else {
                    notifyShare(false);
                }
            }

            private void notifyShare(boolean httpResult) {
                notifyShare(httpResult, 0, false, "");
            }

            private void notifyShare(boolean httpResult, int urlType, boolean firstShare, String msg) {
                try {
                    // On success the server's msg is shown as the toast, even when it is empty; on
                    // failure a localized share-failed string is shown.
                    String toast = httpResult ? msg : LanguageUtils.getString(R.string.ssdk_oks_share_failed);
                    ApplicationUtil.showShortToast(toast);

                    // Builds {"type":1,"data":{"result":1 or 0,"url_type":n,"first_share":1 or
                    // 0,"msg":"..."}} and passes it to the page's onClientCall.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 1);
                    JSONObject data = new JSONObject();
                    data.put("result", (httpResult ? 1 : 0));
                    data.put("url_type", urlType);
                    data.put("first_share", (firstShare ? 1 : 0));
                    data.put("msg", msg);
                    jsonObject.put("data", data);
                    onClientCall(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String getTag() {
                return "SHARE_H5";
            }
        });
    }

    /**
     * type           1: facebook，  2: line，  3: 微信
     */
    @JavascriptInterface
    public void launchApp(String jsonStr) {
        // Not posted to the handler; it runs on the bridge thread, and a JSON parse error is
        // printed and ignored.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int type = jsonObject.optInt("type");

            JSONObject shareInfoJSON = jsonObject.optJSONObject("data");
            String account = shareInfoJSON.optString("account");
            String fbid = shareInfoJSON.optString("fbid");
            switch (type) {
                case 1:
                    // Only type 1 checks that the target package is installed; if it is missing, a
                    // toast is shown and nothing opens.
                    final String fbPn = "com.facebook.katana";
                    if (!DobyAppUtil.isPackageInstalled(fbPn)) {
                        ApplicationUtil.showResToast(R.string.uninstalled_program);
                        return;
                    }
                    // The uri is a string resource formatted with fbid and is opened in that
                    // package.
                    String fb = mActivity.getString(R.string.go_to_facebook_home_page, fbid);
                    IntentUtils.openUriWithApp(mActivity, fbPn, fb);
                    break;
                case 2:
                    final String linePn = "jp.naver.line.android";
                    // Types 2 and 3 launch their packages with no install check.
                    IntentUtils.launchApp(mActivity, linePn);
                    break;
                case 3:
                    final String weixinPn = "com.tencent.mm";
                    IntentUtils.launchApp(mActivity, weixinPn);
                    break;
                default:
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据type跳转
     *
     * @param data 例：{"type":"1","anchor_id":"10086"}
     */
    @JavascriptInterface
    public void activetowhere(final String data) {
        // Empty data is ignored; the JSON is parsed later on the main thread, and a parse error is
        // only printed.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        XiuWeakHandler handler = this.handler;
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        activetowhereExe(new JSONObject(data));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each branch is chosen by "type" (default 0, which does nothing), and any exception thrown
     * inside is caught and printed.
     */
    public void activetowhereExe(JSONObject jsonObject) {
        try {
            int type = jsonObject.optInt("type", 0);
            switch (type) {
                case 1:
                    // 进入直播间
                    int anchorId = jsonObject.optInt("anchor_id", 0);
                    // Room entry is skipped silently while in a studio room.
                    if(LiveShareData.RoomManager.isStudioRoom()){
                        return;
                    }
                    // Entering the room already being watched only shows a toast; an anchor_id of
                    // 0 or a missing one shows a failure toast instead.
                    if(anchorId!=0 && LiveShareData.RoomManager.getCurrentAnchorCode() == anchorId) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_in_room));
                        return;
                    }
                    if (anchorId != 0) {
                        LiveAppUtil.enterRoomById(mActivity, anchorId);
                    }else{
                        ApplicationUtil.showShortToast(DobyApp.app().getString(R.string.common_data_operation_failed));
                    }
                    break;
                case 2:
                    // 弹出充值框
                    PayUtil.payWithCallback(mActivity, new IMoneyChanged() {
                        @Override
                        public void onMoneyChanged(boolean bIsSucc, String msg) {

                        }
                    });
                    break;
                case 3:
                    // Like recharge(), "vip" is 1-based: vip 1 opens item 0, and vip 0 or a
                    // missing value opens nothing.
                    int item = jsonObject.optInt("vip", 0);
                    if (item != 0) {
                        Go.recharge(mActivity).withInt("item", item - 1).navigate();
                    }
                    break;
                case 4:
                    // 添加QQ
                    String qq = jsonObject.optString("qq");
                    IntentUtils.openQQChat((Context) mActivity, qq);
                    break;
                case 5:
                    // 进入指定页面
                    try {
                        // "clazz" must be a fully qualified activity class name.
                        String clazzName = jsonObject.optString("clazz");
                        // Only a screen that the app's manifest declares is loaded and opened
                        Class<?> clazz = new Intent().setClassName(mActivity, clazzName).resolveActivityInfo(mActivity.getPackageManager(), 0) != null
                                ? Class.forName(clazzName) : null;

                        if (clazz != null) {
                            Bundle bundle = null;
                            // "key" is a comma list of type|name|value triples: 1 puts a string, 2
                            // an int, 3 a boolean. For example, "1|name|Tom,2|age|5" puts
                            // name="Tom" and age=5. Entries without exactly three parts and
                            // unknown type codes are skipped.
                            String key = jsonObject.optString("key");
                            if (!TextUtils.isEmpty(key)) {
                                try {
                                    String[] list = key.split(",");
                                    if (ObjectUtils.isNotEmpty(new Object[]{list})) {
                                        for (String keyValue : list) {
                                            if (!TextUtils.isEmpty(keyValue)) {
                                                // The bracketed pattern splits on a literal pipe,
                                                // which is a special character in regex.
                                                String[] itemList = keyValue.split("[|]");
                                                if (itemList.length == 3) {
                                                    if (bundle == null) {
                                                        bundle = new Bundle();
                                                    }
                                                    switch (Integer.parseInt(itemList[0])) {
                                                        case 1:
                                                            bundle.putString(itemList[1], itemList[2]);
                                                            break;
                                                        case 2:
                                                            bundle.putInt(itemList[1], Integer.parseInt(itemList[2]));
                                                            break;
                                                        case 3:
                                                            bundle.putBoolean(itemList[1], Boolean.parseBoolean(itemList[2]));
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Bundle stays null when no key entry was accepted.
                            IntentUtils.startActivity(mActivity, clazz, bundle);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    if (mActivity != null)
                        mActivity.finish();
                    break;
                case 7:
                    AppUtil.openUserAgreement(mActivity);
                    break;
                case 8:
                    AppUtil.openServiceAgreement(mActivity);
                    break;
                case 9:
                    AppUtil.openPrivacyAgreement(mActivity);
                    break;
                case 10:
                    int uid = jsonObject.optInt("uid", 0);
                    int user_type = jsonObject.optInt("user_type", 0);
                    // A uid of 0 or a missing one opens no card; user_type defaults to 0.
                    if (uid != 0) {
                        LiveAppUtil.showUserCard(mActivity, uid, user_type);
                    }
                    break;
                case 11:
                    Go.home(mActivity).navigate();
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将base64Code 解码
     */
    @JavascriptInterface
    public void decodeBase64(String jsonStr) {
        // Runs on the bridge thread; an empty argument is ignored, and any parse or decode error
        // is caught and printed.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.optJSONObject("data");
            int type = jsonObject.optInt("type");
            switch (type) {
                case 1://图片
                    // Only type 1 is handled: data.url holds base64 image data, which is decoded
                    // to a bitmap and saved to the album.
                    Bitmap bitmap = ImageUtils.base64ToBitmap(data.optString("url"));
                    ImageUtils.saveToAlbum(mActivity, bitmap, "");
                    break;
                default:
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输出内容
     */
    @JavascriptInterface
    public void toast(String content) {
        // Called straight from the bridge thread, with no handler post.
        ApplicationUtil.showShortToast(content);
    }


    /**
     * Sends a result to the page; this does nothing once webView is null.
     */
    private void onClientCall(JSONObject jsonObject) {
        if (webView != null) {
            // pass the JSON as a quoted JS string literal so quotes in it cannot break the script
            webView.loadUrl("javascript:onClientCall(" + JSONObject.quote(jsonObject.toString()) + ")");
        }
    }

    /**
     * Drops every pending post and nulls the handler, so later bridge calls find it null and post
     * nothing.
     */
    public void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Each getJsCallDispatcher call builds a new dispatcher, and only the most recent one is kept,
     * so clear() reaches that one alone.
     */
    public static class AllocJsCallDispatcherProvider implements XiuWebView.AllocJsCallDispatcher {
        JsCallGlobalDispatcher instance;

        @Override
        public Object getJsCallDispatcher(Activity activity, IWebView iWebView) {
            instance = createJsCallDispatcher(activity, iWebView);
            return instance;
        }

        /**
         * The hook a subclass overrides to return a customised dispatcher.
         */
        protected JsCallGlobalDispatcher createJsCallDispatcher(Activity activity, IWebView iWebView) {
            return new JsCallGlobalDispatcher(activity, iWebView);
        }

        @Override
        public void clear() {
            if (instance != null) {
                instance.clear();
            }
        }

        @Override
        public void init(Context context) {
            XiuLog.info(TAG, "init call," + context);
        }

        @Override
        public String getName() {
            // Returns the name agreed with the page script for this dispatcher.
            return JS_NAME;
        }
    }



    /**
     * Provider for the rank-pk dialog: attachDialog stores the dialog, and the dispatcher it
     * builds can dismiss it and buy gifts.
     */
    public static class AllocJsCallRankpkProvider extends AllocJsCallDispatcherProvider implements CornerWebViewDialogFragment.RankPkJsProvider {
        CommonDialogFragment dialogFragment;

        @Override
        protected JsCallGlobalDispatcher createJsCallDispatcher(final Activity activity, IWebView iWebView) {
            return new JsCallGlobalDispatcher(activity, iWebView) {
                @Override
                public void activetowhereExe(JSONObject jsonObject) {
                    // Before a type 1 room jump that the base method will act on (not in a studio
                    // room and a different anchor), the attached dialog is dismissed first; the
                    // base method then runs for every type.
                    int type = jsonObject.optInt("type", 0);
                    if (type == 1) {
                        // 进入直播间
                        int anchorId = jsonObject.optInt("anchor_id", 0);
                        if(!LiveShareData.RoomManager.isStudioRoom() && LiveShareData.RoomManager.getCurrentAnchorCode() != anchorId){
                            //关闭弹窗
                            if(dialogFragment != null){
                                dialogFragment.dismiss();
                            }
                        }
                    }
                    super.activetowhereExe(jsonObject);
                }

                @JavascriptInterface
                public void onBuyBeautWater(){
                    //购买美容水
                    if (UserUtils.isLoggedIn(activity)) {
                        if (AppUser.getInstance().getUser().getuCoin() < 20) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_coin_not_enough));
                            PayUtil.payWithCallback(activity, null);
                            return;
                        }
                        if(activity instanceof LiveActivity){
                            LiveViewModel liveViewModel = ((LiveActivity)activity).vm();
                            if(liveViewModel != null){
                                liveViewModel.sendGiftCombo(1305, 1,
                                        AppUser.getInstance().getUser().getuSessionId(),
                                        liveViewModel.getAnchor().getAnchorUid());
                            }
                        }
                    }
                }

                @JavascriptInterface
                public void onBuySaveAnchor(int coin){
                    // Same flow as above, but the coin threshold comes from the page and gift 1306
                    // is sent; afterwards the attached dialog is dismissed, but only when the
                    // activity is a LiveActivity.
                    if (UserUtils.isLoggedIn(activity)) {
                        if (AppUser.getInstance().getUser().getuCoin() < coin) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_coin_not_enough));
                            PayUtil.payWithCallback(activity, null);
                            return;
                        }
                        if(activity instanceof LiveActivity){
                            LiveViewModel liveViewModel = ((LiveActivity)activity).vm();
                            if(liveViewModel != null){
                                liveViewModel.sendGiftCombo(1306, 1,
                                        AppUser.getInstance().getUser().getuSessionId(),
                                        liveViewModel.getAnchor().getAnchorUid());
                            }
                            //关闭弹窗
                            onCancel();
                        }
                    }
                }

                @JavascriptInterface
                public void onCancel(){
                    // Does nothing until attachDialog has been called.
                    if(dialogFragment != null){
                        dialogFragment.dismiss();
                    }
                }
            };
        }

        @Override
        public void init(Context context) {
            super.init(context);
        }

        @Override
        public void attachDialog(CommonDialogFragment dialogFragment){
            this.dialogFragment = dialogFragment;
        }
    }

}
