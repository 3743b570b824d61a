/*
 * Gives the whole process one facade over a wide interface by forwarding every call except init to
 * a delegate IFlavorsDispatcher. The delegate is not chosen here: the private constructor asks
 * ARouter to inject the dispatcher field, which is resolved by route path. Each forwarding method
 * has the same shape. It calls through when the delegate is present and otherwise returns a fixed
 * fallback such as null, an empty string, zero or false, with a few exceptions noted below. The
 * single instance is built lazily on the first getInstance call, so ARouter must be initialized
 * before that call.
 */
package com.welraro.android.sdk.flavors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.OnShanYanLoginClick;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.abs.IFacebookLogin;
import com.welraro.android.sdk.flavors.abs.IFacebookLoginCallback;
import com.welraro.android.sdk.flavors.abs.IFlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IInterThirdLogin;
import com.welraro.android.sdk.flavors.abs.IInterThirdLoginCallback;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.flavors.abs.IShareCallback;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlavorsDispatcher implements IFlavorsDispatcher {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance, with its injected dispatcher, to threads that read it without taking
     * the lock.
     */
    private static volatile FlavorsDispatcher instance;
    // Injected by FlavorsDispatcher$$ARouter$$Autowired
    IFlavorsDispatcher dispatcher;

    /**
     * Private, so instances come only from getInstance. Injection runs inside the constructor, so
     * the dispatcher field is filled before the instance is assigned and handed to any caller.
     */
    private FlavorsDispatcher() {
        //构造方法
        ARouter.getInstance().inject(this);
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * class lock, stops two threads that both saw null from each building an instance and running
     * injection twice.
     */
    public static FlavorsDispatcher getInstance() {
        if (instance == null) {
            synchronized (FlavorsDispatcher.class) {
                if (instance == null) {
                    instance = new FlavorsDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing and does not forward to the delegate. The delegate receives setup only through
     * methods such as initSdk, initWithBundle, initStatistics or initializeX5Web.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * All the pay handler factories from here through createPayHandlerI return null when no
     * delegate is present, so callers must null-check the handler before using it.
     */
    @Override
    public IPayHandler createPayHandler(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandler(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerForActivity(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerForActivity(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerC(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerC(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerD(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerD(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerE(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerE(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerF(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerF(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerG(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerG(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerH(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerH(activity);
        }
        return null;
    }

    @Override
    public IPayHandler createPayHandlerI(Activity activity) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerI(activity);
        }
        return null;
    }

    /**
     * param is passed through untouched as a plain Object, so whatever type it must have is
     * decided entirely by the delegate.
     */
    @Override
    public IPayHandler createPayHandlerWithParam(Activity activity, Object param) {
        if (dispatcher != null) {
            return dispatcher.createPayHandlerWithParam(activity, param);
        }
        return null;
    }

    /**
     * Returns null without a delegate, and in that case the callback is never handed anywhere, so
     * a caller waiting on it never gets a result.
     */
    @Override
    public IFacebookLogin createFacebookLogin(Context context, IFacebookLoginCallback callback) {
        if (dispatcher != null) {
            return dispatcher.createFacebookLogin(context, callback);
        }
        return null;
    }

    /**
     * createInterThirdLoginWithId and openInterThirdLogin forward the same four arguments in the
     * same order, so any difference in behaviour between them comes only from the delegate.
     */
    @Override
    public IInterThirdLogin createInterThirdLoginWithId(Context context, String id, int type, IInterThirdLoginCallback callback) {
        if (dispatcher != null) {
            return dispatcher.createInterThirdLoginWithId(context, id, type, callback);
        }
        return null;
    }

    @Override
    public IInterThirdLogin openInterThirdLogin(Context context, String id, int type, IInterThirdLoginCallback callback) {
        if (dispatcher != null) {
            return dispatcher.openInterThirdLogin(context, id, type, callback);
        }
        return null;
    }

    /**
     * Without a delegate the share request is dropped and the IShareCallback is never called,
     * neither with success nor with failure.
     */
    @Override
    public void shareContent(Activity activity, Object content, String id, IShareCallback callback) {
        if (dispatcher != null) {
            dispatcher.shareContent(activity, content, id, callback);
        }
    }

    @Override
    public void shareLink(Activity activity, String content, String title, String url, IShareCallback callback) {
        if (dispatcher != null) {
            dispatcher.shareLink(activity, content, title, url, callback);
        }
    }

    /**
     * Forwards the three onActivityResult values unchanged. Without a delegate the result is
     * discarded.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (dispatcher != null) {
            dispatcher.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns 0 without a delegate, the same value the delegate might return for a real state, so
     * a 0 alone does not prove that a delegate exists.
     */
    @Override
    public int getConnectionState() {
        if (dispatcher != null) {
            return dispatcher.getConnectionState();
        }
        return 0;
    }

    /**
     * getProductId and getPurchaseToken fall back to null, while formatAmount and
     * formatPriceWithCurrency fall back to "". Callers must handle both forms of absence.
     */
    @Override
    public String getProductId() {
        if (dispatcher != null) {
            return dispatcher.getProductId();
        }
        return null;
    }

    /**
     * No local formatting happens. For example, formatAmount(9.99) yields whatever text the
     * delegate builds, or "" with no delegate.
     */
    @Override
    public String formatAmount(double amount) {
        if (dispatcher != null) {
            return dispatcher.formatAmount(amount);
        }
        return "";
    }

    @Override
    public String formatPriceWithCurrency(String currency, double price) {
        if (dispatcher != null) {
            return dispatcher.formatPriceWithCurrency(currency, price);
        }
        return "";
    }

    @Override
    public String getPurchaseToken() {
        if (dispatcher != null) {
            return dispatcher.getPurchaseToken();
        }
        return null;
    }

    @Override
    public void launchPurchaseFlow(Activity activity) {
        if (dispatcher != null) {
            dispatcher.launchPurchaseFlow(activity);
        }
    }

    /**
     * Without a delegate the CallBack is never invoked with either true or false, so code awaiting
     * the answer must not block on it.
     */
    @Override
    public void queryProducts(Activity activity, CallBack<Boolean> callBack) {
        if (dispatcher != null) {
            dispatcher.queryProducts(activity, callBack);
        }
    }

    /**
     * As with queryProducts, the CallBack receives no value at all when no delegate exists, not
     * even null.
     */
    @Override
    public void fetchRegistId(Context activity, CallBack<String> callBack) {
        if (dispatcher != null) {
            dispatcher.fetchRegistId(activity, callBack);
        }
    }

    @Override
    public void reportRegist(Context activity, JSONObject args) {
        if (dispatcher != null) {
            dispatcher.reportRegist(activity, args);
        }
    }

    /**
     * startRegistTimer and stopRegistTimer keep no state here. Any timer lives in the delegate,
     * and with no delegate both calls do nothing.
     */
    @Override
    public void startRegistTimer() {
        if (dispatcher != null) {
            dispatcher.startRegistTimer();
        }
    }

    @Override
    public String getRegistSource(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getRegistSource(activity);
        }
        return null;
    }

    @Override
    public void stopRegistTimer() {
        if (dispatcher != null) {
            dispatcher.stopRegistTimer();
        }
    }

    /**
     * Falls back to false, which reads the same as "not yet reported", so a caller that reports
     * when this is false will retry with each call while no delegate exists.
     */
    @Override
    public boolean isRegistReported() {
        if (dispatcher != null) {
            return dispatcher.isRegistReported();
        }
        return false;
    }

    /**
     * Forwarded as-is. No pairing between onPageStart and onPageEnd is tracked here, so an
     * unmatched call is not detected.
     */
    @Override
    public void onPageStart(Activity activity) {
        if (dispatcher != null) {
            dispatcher.onPageStart(activity);
        }
    }

    @Override
    public void onPageEnd(Activity activity) {
        if (dispatcher != null) {
            dispatcher.onPageEnd(activity);
        }
    }

    /**
     * keyvalues is a raw Map and passes through unchecked, so its key and value types are only
     * whatever the delegate expects.
     */
    @Override
    public void trackEventMap(String event, Map keyvalues) {
        if (dispatcher != null) {
            dispatcher.trackEventMap(event, keyvalues);
        }
    }

    /**
     * The five arguments are forwarded by position. Swapping two of the int arguments would still
     * compile and would silently change their meaning in the delegate.
     */
    @Override
    public void trackEventDetail(String event, String label, int action, int channel, int moblie) {
        if (dispatcher != null) {
            dispatcher.trackEventDetail(event, label, action, channel, moblie);
        }
    }

    @Override
    public void trackEventCount(String event, int action, int channel) {
        if (dispatcher != null) {
            dispatcher.trackEventCount(event, action, channel);
        }
    }

    @Override
    public void showPrivacyPolicy(Activity activity) {
        if (dispatcher != null) {
            dispatcher.showPrivacyPolicy(activity);
        }
    }

    /**
     * Without a delegate the permission result never arrives, because the CallBack is not invoked.
     */
    @Override
    public void checkPermission(Activity activity, CallBack<Boolean> callBack) {
        if (dispatcher != null) {
            dispatcher.checkPermission(activity, callBack);
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        if (dispatcher != null) {
            dispatcher.onActivityResume(activity);
        }
    }

    @Override
    public void initSdk(Context activity) {
        if (dispatcher != null) {
            dispatcher.initSdk(activity);
        }
    }

    /**
     * The unchecked throws clause only documents what the delegate may throw. With no delegate the
     * method returns "" instead.
     */
    @Override
    public String getAppVersion(Context activity) throws NullPointerException {
        if (dispatcher != null) {
            return dispatcher.getAppVersion(activity);
        }
        return "";
    }

    @Override
    public String getRegion(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getRegion(activity);
        }
        return "";
    }

    @Override
    public String getLanguage(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getLanguage(activity);
        }
        return "";
    }

    /**
     * Unlike the other getters, the fallback is not a constant. Without a delegate the value comes
     * from Properties.getStandbyImsi for the given context.
     */
    @Override
    public String getChannelName(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getChannelName(activity);
        }
        return Properties.getStandbyImsi(activity);
    }

    /**
     * The fallback is the string "0", not "", so code that parses the tag as a number still gets 0
     * when no delegate is present.
     */
    @Override
    public String getPackageTag(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getPackageTag(activity);
        }
        return "0";
    }

    @Override
    public String getSdkVersion(Context activity) {
        if (dispatcher != null) {
            return dispatcher.getSdkVersion(activity);
        }
        return "";
    }

    @Override
    public void xiuPushInit(Context context) {
        if (dispatcher != null) {
            dispatcher.xiuPushInit(context);
        }
    }

    /**
     * count and timestamp pass through unchanged. No check of the count's range or the timestamp's
     * format happens here.
     */
    @Override
    public void reportEvent(String event, int count, String timestamp) {
        if (dispatcher != null) {
            dispatcher.reportEvent(event, count, timestamp);
        }
    }

    @Override
    public String getSessionToken() {
        if (dispatcher != null) {
            return dispatcher.getSessionToken();
        }
        return "";
    }

    /**
     * Returns null without a delegate, so a caller cannot tell a missing delegate from a result
     * the delegate itself reports as null.
     */
    @Override
    public Object parsePayResult(Activity activity, Intent data) {
        if (dispatcher != null) {
            return dispatcher.parsePayResult(activity, data);
        }
        return null;
    }

    /**
     * Without a delegate the TextView is left exactly as it was.
     */
    @Override
    public void bindPhoneInput(TextView tv) {
        if (dispatcher != null) {
            dispatcher.bindPhoneInput(tv);
        }
    }

    /**
     * With no delegate, every number is rejected as invalid, and isPhoneBound below likewise
     * reports false for every key.
     */
    @Override
    public boolean isValidPhone(String phone) {
        if (dispatcher != null) {
            return dispatcher.isValidPhone(phone);
        }
        return false;
    }

    @Override
    public boolean isPhoneBound(String key) {
        if (dispatcher != null) {
            return dispatcher.isPhoneBound(key);
        }
        return false;
    }

    @Override
    public String buildBindParams(String phone, String verify) {
        if (dispatcher != null) {
            return dispatcher.buildBindParams(phone, verify);
        }
        return "";
    }

    @Override
    public String getPhoneNumber() {
        if (dispatcher != null) {
            return dispatcher.getPhoneNumber();
        }
        return "";
    }

    @Override
    public String getBindPhoneText() {
        if (dispatcher != null) {
            return dispatcher.getBindPhoneText();
        }
        return "";
    }

    /**
     * Listeners are held only by the delegate. With no delegate, setLoginClickListener keeps no
     * reference, so a later removeLoginClickListener has nothing to undo.
     */
    @Override
    public void setLoginClickListener(OnShanYanLoginClick listener) {
        if (dispatcher != null) {
            dispatcher.setLoginClickListener(listener);
        }
    }

    @Override
    public void removeLoginClickListener(OnShanYanLoginClick listener) {
        if (dispatcher != null) {
            dispatcher.removeLoginClickListener(listener);
        }
    }

    /**
     * getExtra and putExtra share an int type key inside the delegate, and nothing is stored here.
     * Without a delegate, putExtra is lost and getExtra returns null.
     */
    @Override
    public Object getExtra(int type) {
        if (dispatcher != null) {
            return dispatcher.getExtra(type);
        }
        return null;
    }

    /**
     * Returns null, not an empty array, so iterating the result needs a null check first.
     */
    @Override
    public Object[] getPriceTiers() {
        if (dispatcher != null) {
            return dispatcher.getPriceTiers();
        }
        return null;
    }

    @Override
    public void applyConfig(JSONObject obj) {
        if (dispatcher != null) {
            dispatcher.applyConfig(obj);
        }
    }

    @Override
    public void putExtra(int type, JSONObject obj) {
        if (dispatcher != null) {
            dispatcher.putExtra(type, obj);
        }
    }

    /**
     * The payment settings from here to getOrderPrefix fall back to false, 0 or "". With no
     * delegate, every flag reads as off and getMinAmount and getMaxAmount are both 0.
     */
    @Override
    public boolean isAmountLimited() {
        if (dispatcher != null) {
            return dispatcher.isAmountLimited();
        }
        return false;
    }

    @Override
    public boolean isCurrencyConverted() {
        if (dispatcher != null) {
            return dispatcher.isCurrencyConverted();
        }
        return false;
    }

    @Override
    public double getMinAmount() {
        if (dispatcher != null) {
            return dispatcher.getMinAmount();
        }
        return 0;
    }

    @Override
    public double getMaxAmount() {
        if (dispatcher != null) {
            return dispatcher.getMaxAmount();
        }
        return 0;
    }

    /**
     * The fallback of 0 means that multiplying an amount by the rate yields 0. Dividing by it
     * yields Infinity, or NaN when the amount is also 0.
     */
    @Override
    public double getExchangeRate() {
        if (dispatcher != null) {
            return dispatcher.getExchangeRate();
        }
        return 0;
    }

    @Override
    public String getCurrencyCode() {
        if (dispatcher != null) {
            return dispatcher.getCurrencyCode();
        }
        return "";
    }

    @Override
    public String getCountryCode() {
        if (dispatcher != null) {
            return dispatcher.getCountryCode();
        }
        return "";
    }

    @Override
    public String getNotifyUrl() {
        if (dispatcher != null) {
            return dispatcher.getNotifyUrl();
        }
        return "";
    }

    @Override
    public boolean isRetryOnFailure() {
        if (dispatcher != null) {
            return dispatcher.isRetryOnFailure();
        }
        return false;
    }

    @Override
    public boolean isOfflineAllowed() {
        if (dispatcher != null) {
            return dispatcher.isOfflineAllowed();
        }
        return false;
    }

    @Override
    public boolean isTestPayment() {
        if (dispatcher != null) {
            return dispatcher.isTestPayment();
        }
        return false;
    }

    @Override
    public boolean isDebugMode() {
        if (dispatcher != null) {
            return dispatcher.isDebugMode();
        }
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        if (dispatcher != null) {
            return dispatcher.isLogEnabled();
        }
        return false;
    }

    @Override
    public boolean isSandboxEnv() {
        if (dispatcher != null) {
            return dispatcher.isSandboxEnv();
        }
        return false;
    }

    /**
     * false without a delegate, so anything gated on initialization stays gated for as long as no
     * delegate exists.
     */
    @Override
    public boolean isInitialized() {
        if (dispatcher != null) {
            return dispatcher.isInitialized();
        }
        return false;
    }

    @Override
    public boolean isPayEnabled() {
        if (dispatcher != null) {
            return dispatcher.isPayEnabled();
        }
        return false;
    }

    @Override
    public boolean isRefundEnabled() {
        if (dispatcher != null) {
            return dispatcher.isRefundEnabled();
        }
        return false;
    }

    @Override
    public boolean isSubscriptionEnabled() {
        if (dispatcher != null) {
            return dispatcher.isSubscriptionEnabled();
        }
        return false;
    }

    @Override
    public boolean isAutoRenew() {
        if (dispatcher != null) {
            return dispatcher.isAutoRenew();
        }
        return false;
    }

    @Override
    public boolean isVerifyEnabled() {
        if (dispatcher != null) {
            return dispatcher.isVerifyEnabled();
        }
        return false;
    }

    @Override
    public String getMerchantId() {
        if (dispatcher != null) {
            return dispatcher.getMerchantId();
        }
        return "";
    }

    @Override
    public String getOrderPrefix() {
        if (dispatcher != null) {
            return dispatcher.getOrderPrefix();
        }
        return "";
    }

    /**
     * Without a delegate, the accepted value is not recorded anywhere.
     */
    @Override
    public void setPrivacyAccepted(FragmentActivity activity, boolean value) {
        if (dispatcher != null) {
            dispatcher.setPrivacyAccepted(activity, value);
        }
    }

    /**
     * The only boolean method whose fallback is true. With no delegate the feature counts as
     * enabled, the reverse of every other boolean default in this class.
     */
    @Override
    public boolean isFeatureEnabled(Context activity) {
        if (dispatcher != null) {
            return dispatcher.isFeatureEnabled(activity);
        }
        return true;
    }

    @Override
    public void initStatistics(Context activity) {
        if (dispatcher != null) {
            dispatcher.initStatistics(activity);
        }
    }

    @Override
    public void initWithBundle(Context activity, Bundle bundle) {
        if (dispatcher != null) {
            dispatcher.initWithBundle(activity, bundle);
        }
    }

    @Override
    public void initializeX5Web(Context activity) {
        if (dispatcher != null) {
            dispatcher.initializeX5Web(activity);
        }
    }

    /**
     * Returns null without a delegate rather than throwing IllegalStateException. The throws
     * clause covers only what the delegate may throw.
     */
    @Override
    public IWebView createX5Webview(Context context) throws IllegalStateException {
        if (dispatcher != null) {
            return dispatcher.createX5Webview(context);
        }
        return null;
    }

    /**
     * This is the variant without an id and type. It also returns null when no delegate exists.
     */
    @Override
    public IInterThirdLogin createInterThirdLogin(Context context, IInterThirdLoginCallback callback) {
        if (dispatcher != null) {
            return dispatcher.createInterThirdLogin(context, callback);
        }
        return null;
    }

    /**
     * Falls back to 0, while getChannelName has a context-derived fallback, so the two can
     * disagree when no delegate is present.
     */
    @Override
    public int getChannelId() {
        if (dispatcher != null) {
            return dispatcher.getChannelId();
        }
        return 0;
    }

    /**
     * The domain list is kept only by the delegate. With no delegate the array is ignored, and
     * resolveDomain then returns null for any input.
     */
    @Override
    public void applyDomainList(JSONArray array) {
        if (dispatcher != null) {
            dispatcher.applyDomainList(array);
        }
    }

    @Override
    public Object resolveDomain(Object domain) {
        if (dispatcher != null) {
            return dispatcher.resolveDomain(domain);
        }
        return null;
    }

    /**
     * Requires a CommonActivity, not a plain Activity. Without a delegate no check is started.
     */
    @Override
    public void startDomainCheck(CommonActivity activity) {
        if (dispatcher != null) {
            dispatcher.startDomainCheck(activity);
        }
    }

    @Override
    public void checkChatDomain() {
        if (dispatcher != null) {
            dispatcher.checkChatDomain();
        }
    }

    /**
     * false without a delegate, even if checkChatDomain was called earlier, because neither call
     * has any effect here.
     */
    @Override
    public boolean isChatDomainValid() {
        if (dispatcher != null) {
            return dispatcher.isChatDomainValid();
        }
        return false;
    }

    /**
     * requestCode is forwarded unchanged, and nothing here records which codes were used.
     */
    @Override
    public void startActivityForRequest(Activity activity, int requestCode) {
        if (dispatcher != null) {
            dispatcher.startActivityForRequest(activity, requestCode);
        }
    }

    @Override
    public void requestPermissionForCode(Activity activity, int requestCode) {
        if (dispatcher != null) {
            dispatcher.requestPermissionForCode(activity, requestCode);
        }
    }

    /**
     * The token is stored only by the delegate. Nothing here links it to getSessionToken, which
     * has its own "" fallback.
     */
    @Override
    public void setUserToken(String token) {
        if (dispatcher != null) {
            dispatcher.setUserToken(token);
        }
    }

    /**
     * The last forwarding call. Without a delegate, closing the context has no effect here.
     */
    @Override
    public void onContextClosed(Context activity) {
        if (dispatcher != null) {
            dispatcher.onContextClosed(activity);
        }
    }


}
