/*
 * Gathers the per-flavor capabilities into one interface and adds lifecycle hooks, privacy
 * handling, sharing, and factories for login and payment. Those capabilities are push, login
 * clicks, web view, chat domain, analytics, registration stats, pay config, phone binding and
 * store purchase. Because it extends ARouter's IProvider, one implementation can be looked up as a
 * service, so callers reach every flavor feature through a single object. The factories return
 * IPayHandler or IInterThirdLogin objects. The caller then drives those objects and forwards
 * activity results to them through handlePayResult or handleActivityResult.
 */
package com.welraro.android.sdk.flavors.abs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.core.CallBack;

public interface IFlavorsDispatcher extends IProvider, IXiuPush, ISYLogin, IX5Webview, IChatDomainCheck, ITalkingDataGA, IGoogleRegistStatistic, IAsyPayConfig, IBindPhone, IGooglePaySource {

    void initWithBundle(Context context, Bundle bundle);

    void setPrivacyAccepted(FragmentActivity activity, boolean isAccept);

    void reportEvent(String eventId, int eventCode, String eventName);

    void showPrivacyPolicy(Activity activity);

    void onActivityResume(Activity activity);

    void onContextClosed(Context context);

    /**
     * The suffixed variants share this signature of taking only an Activity, and the
     * implementation decides how they differ, so check it before picking one.
     */
    IPayHandler createPayHandler(Activity activity);

    IPayHandler createPayHandlerC(Activity activity);

    IPayHandler createPayHandlerD(Activity activity);

    IPayHandler createPayHandlerE(Activity activity);

    IPayHandler createPayHandlerF(Activity activity);

    IPayHandler createPayHandlerG(Activity activity);

    IPayHandler createPayHandlerH(Activity activity);

    IPayHandler createPayHandlerI(Activity activity);

    void startActivityForRequest(Activity activity, int requestCode);

    boolean isFeatureEnabled(Context context);

    void initSdk(Context context);

    void initStatistics(Context context);

    String getSessionToken();

    String getSdkVersion(Context context);

    /**
     * The outcome comes back as a Boolean through the CallBack rather than as a return value.
     */
    void checkPermission(Activity activity, CallBack<Boolean> callBack);

    String getLanguage(Context context);

    String getRegion(Context context);

    String getChannelName(Context context);

    String getPackageTag(Context context);

    /**
     * NullPointerException is unchecked, so this clause does not force callers to catch it; it
     * only documents that the failure can surface that way.
     */
    String getAppVersion(Context context) throws NullPointerException;

    void setUserToken(String token);

    void requestPermissionForCode(Activity activity, int requestCode);

    /**
     * shareBitmap is typed Object, and the outcome is reported through the success, cancel or
     * error methods of IShareCallback.
     */
    void shareContent(Activity activity, Object shareBitmap, String sharePlatform, IShareCallback shareCallback);

    void shareLink(Activity activity, String linkUrl, String linkTitle, String description, IShareCallback shareCallback);

    int getChannelId();

    IFacebookLogin createFacebookLogin(Context context, IFacebookLoginCallback fbCallback);

    IInterThirdLogin createInterThirdLogin(Context context, IInterThirdLoginCallback thirdLoginCallback);

    /**
     * Has the same parameters as openInterThirdLogin; both build a third-party login for a given
     * user id and login type.
     */
    IInterThirdLogin createInterThirdLoginWithId(Context context, String userId, int loginType, IInterThirdLoginCallback thirdLoginCallback);

    /**
     * Parameters mirror Activity.onActivityResult, so a host activity can forward its result here
     * unchanged.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    Object parsePayResult(Activity activity, Intent data);

    IInterThirdLogin openInterThirdLogin(Context context, String userId, int loginType, IInterThirdLoginCallback thirdLoginCallback);

    /**
     * payParam is untyped, so what it must hold is up to the implementation.
     */
    IPayHandler createPayHandlerWithParam(Activity activity, Object payParam);

    IPayHandler createPayHandlerForActivity(Activity activity);

}
