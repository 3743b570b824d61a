/*
 * Supplies this build's implementations of the shared flavor interface. The lettered
 * createPayHandler methods each build a new payment handler, analytics calls are passed on to
 * TalkingGameUtil and TDGAItem, and agreement and youth-mode dialogs are shown on fragment
 * activities. Device identifiers are read from system services, push intents become jump
 * parameters, and payment-configuration queries go to the AsyPayConfigManager singleton. The class
 * keeps no state of its own; shared state lives in singletons such as AppUser, ShareData,
 * LiveShareData and AsyPayConfigManager. All three agreement dialog paths use the same fragment
 * tag, so a dialog already on screen blocks the others.
 */
package com.cydero.m95xiu.flavor.dispatcher;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.DobyAppUtil;
import com.cj.xinhai.show.pay.handler.AliWapPayHandler;
import com.cj.xinhai.show.pay.handler.WeChatWapPayHandler;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.OnShanYanLoginClick;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.abs.IFacebookLogin;
import com.welraro.android.sdk.flavors.abs.IFacebookLoginCallback;
import com.welraro.android.sdk.flavors.abs.IFlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IInterThirdLogin;
import com.welraro.android.sdk.flavors.abs.IInterThirdLoginCallback;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.flavors.abs.IShareCallback;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.NotifyTransitActivity;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.flavor.manager.NotInterInitManager;
import com.cydero.m95xiu.flavor.onekeylogin.ShanYanLoginAssist;
import com.cydero.m95xiu.flavor.pay.AliPayHandler;
import com.cydero.m95xiu.flavor.pay.MqqPayHandler;
import com.cydero.m95xiu.flavor.pay.PhoneCardPayHandler;
import com.cydero.m95xiu.flavor.pay.UniconPayHandler;
import com.cydero.m95xiu.flavor.pay.WechatAppletPayHandler;
import com.cydero.m95xiu.flavor.pay.WechatPayHandler;
import com.cydero.m95xiu.flavor.xiu.AsyPayConfigManager;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;
import com.cydero.m95xiu.fragment.AgreementDialogFragmentV2;
import com.cydero.m95xiu.fragment.YouthModeDialog;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.linechat.bean.LineChatInviteBean;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.view.AgreementDialogFragment;
import com.tendcloud.tenddata.TDGAItem;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interaction以外的flavors的实现【NotInter】
 */
public class FlavorsDispatcher implements IFlavorsDispatcher {
    /**
     * Resolves to "FlavorsDispatcher". It is the log tag for init and the prefix of the
     * registration debug tag.
     */
    private static final String TAG = FlavorsDispatcher.class.getSimpleName();

    /**
     * Does no payment parsing here. It returns whatever checkJumpFromPush gives: a
     * NotifyTransitActivity.BrowserParam, or null when the intent carries no usable push message.
     */
    @Override
    public Object parsePayResult(Activity activity, Intent intent) {
        return checkJumpFromPush(activity,intent);
    }

    /**
     * Only writes a log line. Nothing in the class needs this call to happen before its other
     * methods.
     */
    @Override
    public void init(Context context) {
        XiuLog.info(TAG, "FlavorsDispatcher init called，it is not+inter(xiu)!");
    }

    /**
     * Each lettered createPayHandler method builds a fresh handler bound to the given activity on
     * every call. Callers must not expect a shared or cached instance.
     */
    @Override
    public IPayHandler createPayHandler(Activity activity) {
        // MQQ充值方式
        return new MqqPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerC(Activity activity) {
        // 微信移动支付
        return new WechatPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerD(Activity activity) {
        // 支付宝客户端支付
        return new AliPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerE(Activity activity) {
        // 手机卡
        return new PhoneCardPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerF(Activity activity) {
        // 联通支付
        return new UniconPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerG(Activity activity) {
        // 支付宝WAP支付
        return new AliWapPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerH(Activity activity) {
        // 微信WAP支付
        return new WeChatWapPayHandler(activity);
    }

    @Override
    public IPayHandler createPayHandlerI(Activity activity) {
        // 微信小程序支付
        return new WechatAppletPayHandler(activity);
    }

    /**
     * Registration may start only when the device id is set and the user has agreed to the
     * protocol. GDT channels also need a non-empty oaid and the welcome permission. A non-GDT
     * build with deviceId "abc" and agreement returns true even with an empty oaid. A GDT build
     * with an empty oaid returns false.
     */
    @Override
    public boolean isRegistReported() {
        boolean isGdtChannel = AppEnviron.gdtChannel;//多渠道打包中判断GDT渠道
        boolean isCanStartRegister = (!isGdtChannel || (!TextUtils.isEmpty(Properties.oaid) && DobyApp.app().isWelcomePermission())) && (!TextUtils.isEmpty(Properties.deviceId)) && AppUser.getInstance().getProtocolManager().isAgreed();
        // Logs each input to the decision separately, so a false result can be traced to the
        // condition that failed.
        XiuLog.debug(TAG + "_gdtinfo_register_after_agree",
                "isCanStartRegister="+isCanStartRegister
                + "\nisGdtChannel="+isGdtChannel
                + "\nProperties.oaid="+Properties.oaid
                + "\nisWelcomePermission="+DobyApp.app().isWelcomePermission()
                + "\nProperties.deviceId="+Properties.deviceId
                + "\nisAgree="+AppUser.getInstance().getProtocolManager().isAgreed());
        return isCanStartRegister;
    }

    /**
     * onPageStart and onPageEnd should be called as a pair per activity, so resume and pause
     * tracking stay balanced.
     */
    @Override
    public void onPageStart(Activity currentActivity) {
        TalkingGameUtil.resumeTracking(currentActivity);
    }

    @Override
    public void onPageEnd(Activity activity) {
        TalkingGameUtil.pauseTracking(activity);
    }

    @Override
    public void trackEventMap(String event, Map eventDatas) {
        TalkingGameUtil.onEvent(event, eventDatas);
    }

    @Override
    public void trackEventDetail(String uid, String nickname, int age, int gender, int gold) {
        TalkingGameUtil.setAccount(uid, nickname, age, gender, gold);
    }

    /**
     * Records the item purchase through TDGAItem directly instead of through TalkingGameUtil. The
     * count and price are passed through unchanged.
     */
    @Override
    public void trackEventCount(String itemName, int counts, int price) {
        TDGAItem.onPurchase(itemName, counts, price);
    }

    @Override
    public void showPrivacyPolicy(Activity activity) {
        // Acts only on MainActivity. Any other activity type is ignored without a callback or log.
        if (activity instanceof MainActivity) {
            // Skips showing when any fragment with the shared tag is present, including dialogs
            // added by checkPermission or setPrivacyAccepted.
            if (((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment") != null)
                return;
            AgreementDialogFragment agreementDialogFragment = new AgreementDialogFragment();
            agreementDialogFragment.show(((MainActivity) activity).getSupportFragmentManager(), "AgreementDialogFragment");
        }
    }

    @Override
    public void checkPermission(Activity activity, CallBack<Boolean> callBack) {
        // When the activity is not a CommonActivity, or a dialog with the shared tag is already
        // showing, callBack is never invoked. Callers must not wait on it in those cases.
        if (activity instanceof CommonActivity) {
            FragmentManager fragmentManager = ((CommonActivity) activity).getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("AgreementDialogFragment") != null) return;
            // Builds the dialog through the router path and casts the result. The route must
            // resolve to an AgreementDialogFragmentV2, or the cast throws.
            AgreementDialogFragmentV2 agreementDialogFragment = (AgreementDialogFragmentV2) Go.createPostcard(null, "/95xiu/fragment/agreementDialogFragmentV2").navigation();
            agreementDialogFragment.setCallBack(callBack);
            // The callback is attached before show, so the dialog has it from its first frame.
            agreementDialogFragment.show(fragmentManager, "AgreementDialogFragment");
        }
    }

    /**
     * Shows the youth-mode dialog only if all guards pass: trial mode off, instructions not yet
     * read, a CommonActivity, an extra count of exactly 1, and no youthModeDialog fragment already
     * added.
     */
    @Override
    public void onActivityResume(Activity activity) {
        // 需要青少年模式时才显示对话框
        if (AppEnviron.getTrialMode()) return;
        if (AppUser.getInstance().isYouthModeInstructionsRead()) return;
        if (!(activity instanceof CommonActivity)) return;
        // The exact match means the dialog appears only while the count is 1. Counts of 0 or 2
        // skip it.
        if (ShareData.getInstance().getExtraCount() != 1) return;
        FragmentManager fragmentManager = ((CommonActivity) activity).getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("youthModeDialog") != null) return;
        YouthModeDialog youthModeDialog = (YouthModeDialog) Go.youthModeDialog().navigation();
        youthModeDialog.show(fragmentManager, "youthModeDialog");
    }

    @Override
    public void initSdk(Context context) {
        // Opens the youth-mode web page with the current status appended.
        String url = ShareData.getInstance().getExtraText() ;
        // The else binds to the inner if. "page?a=b" with status 1 becomes "page?a=b&status=1",
        // and "page" becomes "page?status=1". An empty text gets nothing appended, and the page
        // opens with an empty url.
        if (!TextUtils.isEmpty(url)) if (url.contains("?")) url += "&status=" + AppUser.getInstance().getSettings().getSet_youth_mode_status();
        else url += "?status=" + AppUser.getInstance().getSettings().getSet_youth_mode_status();
        XiuLog.debugDefault("youth mode url ===============> " + url);
        FunctionUtils.openWebActivity(context, url, "青少年模式", "", "/xiu/service/jsglobaldispatcher/youthMode");
    }

    /**
     * On API 23 and above the id comes from getRegion (ANDROID_ID); below that it comes from
     * getLanguage (the telephony device id). A value that Properties.isInvalidImei rejects is
     * reported by throwing NullPointerException, which callers must catch.
     */
    @Override
    public String getAppVersion(Context context) throws NullPointerException {
        String mAppVersion;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAppVersion = getRegion(context);

            XiuLog.info("ImeiCreator", "getNativeAndroidId=" + mAppVersion);

            if (Properties.isInvalidImei(mAppVersion)) {
                throw new NullPointerException();
            }
        } else {
            mAppVersion = getLanguage(context);
            XiuLog.info("ImeiCreator", "getNativeImei=" + mAppVersion);

            if (Properties.isInvalidImei(mAppVersion)) {
                throw new NullPointerException();
            }

        }

        return mAppVersion;
    }

    /**
     * Returns the secure ANDROID_ID setting. Any exception while reading it is printed and leaves
     * the empty-string default.
     */
    @Override
    public String getRegion(Context context) {
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ANDROID_ID;
}

    /**
     * Reads the telephony device id. A failure such as a missing phone-state permission is caught
     * and printed, and the empty-string default is returned.
     */
    @Override
    public String getLanguage(Context context) {
        String imei = "";
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Resolves an IMSI in this order: the value cached in preferences, then Properties.getImsi,
     * then Properties.getStandbyImsi. Below API 23, while the dispatcher reports offline, the
     * subscriber id from TelephonyManager replaces the getImsi result before the fallback is
     * tried.
     */
    @Override
    public String getChannelName(Context context) {
        String imsi = "";
        try {
            imsi = SharePreUtils.getString5(context.getPackageName() + "_uu", "standby_imsi", "");
            // A cached value returns at once, so the imsi system property is not set on this path.
            if (!TextUtils.isEmpty(imsi)) return imsi;

            imsi = Properties.getImsi(context);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (TextUtils.isEmpty(imsi)) imsi = Properties.getStandbyImsi(context);
            } else {
                if (RP.Dispatchers.getDispatcher().isOffline()) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imsi = tm.getSubscriberId();
                }
                if (TextUtils.isEmpty(imsi)){ imsi = Properties.getStandbyImsi(context);}
            }
            // Publishes the result as a JVM system property. A null imsi makes setProperty throw
            // NullPointerException, which sends control to the catch block and its standby
            // fallback.
            System.setProperty("imsi", imsi);
        } catch (Exception e) {
            // Tries the standby IMSI again only when nothing usable was found before the failure.
            // A value found before a later exception is kept.
            if (TextUtils.isEmpty(imsi)) imsi = Properties.getStandbyImsi(context);
            e.printStackTrace();
        }

        return imsi;
    }

    /**
     * Returns the line-1 phone number only when READ_PHONE_STATE is granted to this process. If
     * the permission is missing or the telephony call throws, it returns the string "0" rather
     * than an empty value.
     */
    @Override
    public String getPackageTag(Context context) {
        int permission = context.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid());
        if (permission == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getLine1Number();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "0";
    }

    /**
     * Passes the value from getSdkVersion to AppUtil.registerPushToken, so the two methods
     * together register the push token.
     */
    @Override
    public void initializeX5Web(Context context) {
        AppUtil.registerPushToken(getSdkVersion(context));
    }

    @Override
    public String getSdkVersion(Context context) {
        return MiPushClient.o(context);
    }

    /**
     * 解析推送消息，返回跳转参数
     */
    public NotifyTransitActivity.BrowserParam checkJumpFromPush(Activity activity, Intent intent) {
        // Returns null for a missing activity or intent. It also returns null when there is no
        // message, the payload is not valid JSON, or the type is not 1, 2 or 3. The type defaults
        // to 0 when absent.
        if (activity==null || intent==null) return null;
        // The key_message extra must be absent or a MiPushMessage, because the cast is applied
        // directly.
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
        XiuLog.info("multi_welcome", "NotInter.FlavorDispatcher.message=" + message);
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message.c());
                int type = json.optInt("type", 0);
                // Type 1 opens an anchor by uid and uses jump code 1.
                if (type == 1) {
                    AnchorBean anchor = new AnchorBean(json.optJSONObject("data"));
                    XiuLog.info("multi_welcome", "NotInter.FlavorDispatcher.type=" + type + ",anchor=" + anchor.getNickname());
                    return new NotifyTransitActivity.BrowserParam(1, anchor.getAnchorUid());

                } else if (type == 2) {
                    AnchorDispatcher.getInstance().prepare(activity);
                    LineChatInviteBean linechat = new LineChatInviteBean(json.optJSONObject("data"));
                    XiuLog.debug("linechat_notification", "checkJumpFromPush and json:" + linechat);
                    return new NotifyTransitActivity.BrowserParam(10, linechat);
                } else if (type == 3) {
                    AnchorBean singlemeet = new AnchorBean(json.optJSONObject("data"));
                    return new NotifyTransitActivity.BrowserParam(11, singlemeet);
                }
            } catch (JSONException e) {
                XiuLog.info("multi_welcome", "NotInter.FlavorDispatcher.checkJumpFromPush.exception=" + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only clears the view's text, and only when a view is supplied.
     */
    @Override
    public void bindPhoneInput(TextView resultView) {
        if(resultView != null) {
            resultView.setText("");
        }
    }

    /**
     * A null or empty phone is rejected before TextUtil.isMobilePhone is called.
     */
    @Override
    public boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && TextUtil.isMobilePhone(phone);
    }

    /**
     * Reports every phone as bound, whatever value is passed.
     */
    @Override
    public boolean isPhoneBound(String phone) {
        return true;
    }

    @Override
    public String getBindPhoneText() {
        return LanguageUtils.getString(R.string.register_phone_find_password_tip);
    }

    /**
     * Despite the method names, setting the listener starts the login authorization flow, and
     * removing it requests phone info. Both go through ShanYanLoginAssist with the same callback.
     */
    @Override
    public void setLoginClickListener(OnShanYanLoginClick onShanYanLoginClick) {
        ShanYanLoginAssist.openLoginAuth(onShanYanLoginClick);
    }

    @Override
    public void removeLoginClickListener(OnShanYanLoginClick onShanYanLoginClick) {
        ShanYanLoginAssist.requestPhoneInfo(onShanYanLoginClick);
    }

    // region AsyPayConfigManager

    @Override
    public Object getExtra(int methodId) { return AsyPayConfigManager.getInstance().getExtra(methodId); }

    @Override
    public Object[] getPriceTiers() { return AsyPayConfigManager.getInstance().getPriceTiers(); }

    @Override
    public void applyConfig(JSONObject jsonObject) { AsyPayConfigManager.getInstance().applyConfig(jsonObject); }

    @Override
    public void putExtra(int methodId, JSONObject extra) { AsyPayConfigManager.getInstance().putExtra(methodId, extra); }

    @Override
    public boolean isAmountLimited() { return AsyPayConfigManager.getInstance().isAmountLimited(); }

    @Override
    public boolean isCurrencyConverted() { return AsyPayConfigManager.getInstance().isCurrencyConverted(); }

    @Override
    public double getMinAmount() { return AsyPayConfigManager.getInstance().getMinAmount(); }

    @Override
    public double getMaxAmount() { return AsyPayConfigManager.getInstance().getMaxAmount(); }

    @Override
    public double getExchangeRate() { return AsyPayConfigManager.getInstance().getExchangeRate(); }

    @Override
    public String getCurrencyCode() { return AsyPayConfigManager.getInstance().getCurrencyCode(); }

    @Override
    public String getCountryCode() { return AsyPayConfigManager.getInstance().getCountryCode(); }

    @Override
    public String getNotifyUrl() { return AsyPayConfigManager.getInstance().getNotifyUrl(); }

    @Override
    public boolean isRetryOnFailure() { return AsyPayConfigManager.getInstance().isRetryOnFailure(); }

    @Override
    public boolean isOfflineAllowed() { return AsyPayConfigManager.getInstance().isOfflineAllowed(); }

    @Override
    public boolean isTestPayment() { return AsyPayConfigManager.getInstance().isTestPayment(); }

    @Override
    public boolean isDebugMode() { return AsyPayConfigManager.getInstance().isDebugMode(); }

    @Override
    public boolean isLogEnabled() { return AsyPayConfigManager.getInstance().isLogEnabled(); }

    @Override
    public boolean isSandboxEnv() { return AsyPayConfigManager.getInstance().isSandboxEnv(); }

    @Override
    public boolean isInitialized() { return AsyPayConfigManager.getInstance().isInitialized(); }

    @Override
    public boolean isPayEnabled() { return AsyPayConfigManager.getInstance().isPayEnabled(); }

    @Override
    public boolean isRefundEnabled() { return AsyPayConfigManager.getInstance().isRefundEnabled(); }

    @Override
    public boolean isSubscriptionEnabled() { return AsyPayConfigManager.getInstance().isSubscriptionEnabled(); }

    @Override
    public boolean isAutoRenew() { return AsyPayConfigManager.getInstance().isAutoRenew(); }

    @Override
    public boolean isVerifyEnabled() { return AsyPayConfigManager.getInstance().isVerifyEnabled(); }

    @Override
    public String getMerchantId() { return AsyPayConfigManager.getInstance().getMerchantId(); }

    @Override
    public String getOrderPrefix() { return AsyPayConfigManager.getInstance().getOrderPrefix(); }

    // endregion

    /**
     * 未同意时弹出隐私政策对话框
     */
    @Override
    public void setPrivacyAccepted(final FragmentActivity activity, boolean firstLaunch) {
        // Does nothing on first launch, when the guide flag is off, or without an activity.
        if (activity == null || !LiveShareData.getInstance().getFlagShowGuide() || firstLaunch) return;
        try {
            // Uses the same tag as the other agreement dialogs, so an existing one suppresses this
            // dialog.
            if (activity.getSupportFragmentManager().findFragmentByTag("AgreementDialogFragment") != null) return;
            String packNameQuery = "?packname=";
            String title = LanguageUtils.getString(R.string.agreement_dialog_title);
            // The page url is the domain manager's agreement url plus "?packname=" and the package
            // name. The base url must not already contain a query string.
            String url = ConstantsDomainManager.getInstance().getPipgUrl()+ packNameQuery + ApplicationUtil.getPackageName3();
            AgreementDialogFragment agreementDialogFragment = (AgreementDialogFragment) Go.agreementDialogFragment()
                    .withString("web_title", title)
                    .withString("url", url)
                    .navigation();

            // The callback is attached right after show, while the show transaction is still
            // pending. It is in place before the user can answer.
            agreementDialogFragment.show(activity.getSupportFragmentManager(), "AgreementDialogFragment");
            agreementDialogFragment.setCallBack(new CallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    super.onSuccess(data);
                    // Accepting stores the agreement through the protocol manager. Declining
                    // cancels notification id 0 and exits the app, so the user cannot continue
                    // without agreeing.
                    if (data) {
                        AppUser.getInstance().getProtocolManager().setAgree(activity, true);
                    } else {
                        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
                        DobyAppUtil.exitApp();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity and LoginTypeActivity as a single stack, with the login screen on top
     * and the main screen under it. Back from login returns to main. The bundle goes only to the
     * login intent.
     */
    @Override
    public void initWithBundle(Context context, Bundle bundle) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(context, MainActivity.class);
        intents[1] = intent;
        context.startActivities(intents);
    }

    /**
     * Turns a null web view from XiuWebView.newInstance into an IllegalStateException with a
     * localized message, so callers never receive null.
     */
    @Override
    public IWebView createX5Webview(Context context) throws IllegalStateException {
        IWebView iWebView = XiuWebView.newInstance(context);
        if(iWebView == null) {
            throw new IllegalStateException(LanguageUtils.getString(com.cj.xinhai.show.pay.R.string.create_webview_fail));
        }
        return iWebView;
    }

    /**
     * Delegates push setup to the NotInterInitManager singleton.
     */
    @Override
    public void xiuPushInit(Context context) {
        NotInterInitManager.getInstance().init(context);
    }

    // ===== 以下为接口空方法实现 =====

    @Override
    public int getChannelId() {
        // From here on, the methods return fixed defaults: 0, null, "", false or true. Callers
        // must be ready for null handlers and tokens.
        return 0;
    }

    @Override
    public IPayHandler createPayHandlerForActivity(Activity activity) {
        // Returns null, so callers must fall back to the lettered createPayHandler methods.
        return null;
    }

    @Override
    public void queryProducts(Activity activity, CallBack<Boolean> callBack) {

    }

    @Override
    public void launchPurchaseFlow(Activity activity) {

    }

    @Override
    public String getProductId() {
        // Returns an empty product id, while getPurchaseToken below returns null. Callers must
        // handle both empty and null.
        return "";
    }

    @Override
    public String getPurchaseToken() {
        return null;
    }

    @Override
    public void startActivityForRequest(Activity activity, int requestCode) {

    }

    @Override
    public void requestPermissionForCode(Activity activity, int requestCode) {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void startRegistTimer() {

    }

    @Override
    public void stopRegistTimer() {

    }

    @Override
    public void reportEvent(String eventName, int status, String msg) {

    }

    @Override
    public void initStatistics(Context context) {

    }

    @Override
    public void setUserToken(String token) {

    }

    @Override
    public void reportRegist(Context context, JSONObject json) {

    }

    @Override
    public IPayHandler createPayHandlerWithParam(Activity activity, Object params) {
        // Returns null whatever params are passed.
        return null;
    }

    @Override
    public void applyDomainList(JSONArray domainList) {

    }

    @Override
    public Object resolveDomain(Object param) {
        return null;
    }

    @Override
    public void startDomainCheck(CommonActivity activity) {

    }

    @Override
    public void shareContent(Activity activity, Object shareContent, String channel, IShareCallback callback) {

    }

    @Override
    public void shareLink(Activity activity, String channel, String title, String content, IShareCallback callback) {

    }

    @Override
    public int getConnectionState() {
        // Always reports connection state 0.
        return 0;
    }

    @Override
    public void fetchRegistId(Context context, CallBack<String> callBack) {

    }

    @Override
    public String buildBindParams(String value, String defaultValue) {
        // Ignores value and returns defaultValue unchanged. With ("x", "y") the result is "y".
        return defaultValue;
    }

    @Override
    public String getSessionToken() {
        return "";
    }

    @Override
    public boolean isFeatureEnabled(Context context) {
        // Reports the feature as enabled for every context.
        return true;
    }

    @Override
    public void onContextClosed(Context context) {

    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public String formatAmount(double amount) {
        // Formats every amount as an empty string, so callers showing prices must supply their own
        // text.
        return "";
    }

    @Override
    public String getRegistSource(Context context) {
        return "";
    }

    @Override
    public void checkChatDomain() {

    }

    @Override
    public boolean isChatDomainValid() {
        // Always false, so chat-domain checks here never pass.
        return false;
    }

    @Override
    public String formatPriceWithCurrency(String currencyCode, double amount) {
        return "";
    }

    /**
     * Every third-party and Facebook login factory here returns null, and the callbacks are never
     * called.
     */
    @Override
    public IInterThirdLogin openInterThirdLogin(Context context, String url, int loginType, IInterThirdLoginCallback callback) {
        return null;
    }

    @Override
    public IFacebookLogin createFacebookLogin(Context context, IFacebookLoginCallback callback) {
        return null;
    }

    @Override
    public IInterThirdLogin createInterThirdLogin(Context context, IInterThirdLoginCallback callback) {
        return null;
    }

    @Override
    public IInterThirdLogin createInterThirdLoginWithId(Context context, String loginId, int loginType, IInterThirdLoginCallback callback) {
        return null;
    }

}
