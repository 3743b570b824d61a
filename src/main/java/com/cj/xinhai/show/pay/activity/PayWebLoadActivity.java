/*
 * Hosts a payment web page in a WebView that init() creates at runtime and places in a
 * FrameLayout. It then loads the target URL with a form-encoded POST or a plain GET, chosen by the
 * pay type in PayParams. The static jump2* helpers put web_url, web_title, payparams and sometimes
 * oid into the extras and start the page for a result. init() needs mParams and mUrl to be set
 * already; without them it shows a toast and finishes. Page scripts report a result through a
 * JavaScript object named "pay", which posts an EventBus event and closes the page. For pay type
 * 43, the URLs seen in onPageFinished decide the result code that finish() returns.
 */
package com.cj.xinhai.show.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.constants.PayEvent;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.abs.webview.IWebViewClient;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ToastManager;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值相关的跳转页面
 */
public class PayWebLoadActivity extends CommonActivity {
    /**
     * Used as the prefix of the log tag in onPageFinished.
     */
    public static final String TAG = PayWebLoadActivity.class.getSimpleName();
    /**
     * Comes from the "payparams" extra. Its pay type chooses how the page loads: 43 posts uid,
     * session, price and oid; 46 posts app and user fields; any other type uses GET. The same
     * object is sent back in the JS result event.
     */
    PayParams mParams;
    String mUrl;
    String title;

    /**
     * Text for the left title view, read from "left_sub"; tapping that view also closes the page.
     */
    String activity_title;
    /**
     * Order id from the "oid" extra; it is sent as a POST field only for pay type 43.
     */
    String oid;

    @BindView(R.id.tv_activity_center_title)
    TextView tvActivityCenterTitle;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;

    /**
     * A new instance is created on every init(); if an earlier one exists, it is stopped before
     * the reference is replaced.
     */
    private IWebView webview;

    /**
     * A pending callback on the app-wide handler; notifyLoadFinished cancels it and clears the
     * field.
     */
    private Runnable mLoadCompletedRunnable;
    private static final long S_CACHE_TIME = 30000;
    /**
     * Result code that finish() returns for pay type 43. It starts at 0 (Activity.RESULT_CANCELED)
     * and becomes RESULT_OK once a success URL finishes loading.
     */
    private int beibaoResult = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init();
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        // init() uses tvActivityCenterTitle, flWebview and webProgress, so the layout has to be in
        // place first.
        setContentView(R.layout.activity_pay_web_load);

        init();
    }

    private void init() {

        // The params and a non-empty URL are both required; if either is missing, nothing loads
        // and the page closes with the failure toast.
        if (mParams == null || TextUtils.isEmpty(mUrl)) {
            ApplicationUtil.showResToast(R.string.common_data_operation_failed);
            finish();
            return;
        }
        tvActivityCenterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });

        // The indeterminate spinner stays visible until onPageFinished hides it.
        webProgress.setIndeterminate(true);
        webProgress.setVisibility(View.VISIBLE);

        if(webview!=null){
            webview.stopLoading();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        try {
            // Creation can throw; in that case the exception message is shown and the page closes
            // before any view is attached.
            webview = FlavorsDispatcher.getInstance().createX5Webview((Context) this);

        } catch (Exception e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(e.getMessage());
            finish();
            return;
        }
        flWebview.addView(webview.getView(), params);
        XiuWebView.AllocJsCallDispatcher allocJsCallDispatcher = new WapPayJsContactor(this, mParams);
        // Registers WapPayJsContactor under the name from getName(), "pay", so page scripts can
        // call pay.result(cmd, msg).
        webview.addJavascriptInterface(allocJsCallDispatcher.getJsCallDispatcher(this, webview), allocJsCallDispatcher.getName());
        webview.setWebViewClient2(new IWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(IWebView webView, String s) {

                // Returning false lets the WebView load every URL itself, so redirects stay inside
                // this page.
                return false;
            }

            @Override
            public void onPageFinished(IWebView webView, String s) {
                XiuLog.info(TAG + "_onPageFinished", "url is:" + s);
                if (webProgress != null) {
                    webProgress.setVisibility(View.GONE);
                }

                // For pay type 43 the finished URL decides the outcome. A URL containing
                // "checkout/done" or "cbwebpaypalsuccess" sets RESULT_OK, which finish() returns
                // later. A URL containing "checkout/login" or "checkout/review" only cancels the
                // pending load callback.
                if (isBeibao()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.contains("checkout/done") || s.contains("cbwebpaypalsuccess")) {
                            beibaoResult = Activity.RESULT_OK;
                        } else if (s.contains("checkout/login") || s.contains("checkout/review")) {
                            notifyLoadFinished();
                        }
                    }
                    // When the finished URL contains the start URL, the page's jumptosubmit()
                    // function is invoked through a javascript: URL.
                    if (s.contains(mUrl)) {
                        if (webview != null) {
                            webview.loadUrl("javascript:jumptosubmit()");
                        }

                    }


                } else {
                    // For every other pay type, any finished page counts as load complete.
                    notifyLoadFinished();
                }


            }
        });

        if (tvCenterTitle != null && !TextUtils.isEmpty(title)) {
            tvCenterTitle.setText(title);
        }

        if(tvActivityCenterTitle!=null && !TextUtils.isEmpty(activity_title)){
            tvActivityCenterTitle.setText(activity_title);
        }


        // Pay type 43 posts uid, session_id, price and oid, each URL-encoded as UTF-8 and joined
        // with "&"; price is the string form of getPayMoney().
        if (!TextUtils.isEmpty(mUrl)) {
            if (isBeibao()) {
                StringBuilder builder = new StringBuilder("");

                try {


                    if (mParams == null || mParams.getPayMoney() <= 0) {
                        ApplicationUtil.showResToast(R.string.common_data_operation_failed);
                        finish();
                    }
                    builder.append("uid" + "=" + URLEncoder.encode("" + AppUser.getInstance().getUser().getuId(), "utf-8"));
                    builder.append("&");
                    builder.append("session_id" + "=" + URLEncoder.encode("" + AppUser.getInstance().getUser().getuSessionId(), "utf-8"));
                    builder.append("&");
                    builder.append("price" + "=" + URLEncoder.encode("" + mParams.getPayMoney(), "utf-8"));
                    builder.append("&");
                    builder.append("oid" + "=" + URLEncoder.encode(oid, "utf-8"));

                } catch (UnsupportedEncodingException e) {

                    e.printStackTrace();
                }
                // URL encoding leaves only ASCII characters, so getBytes() with the default
                // charset sends the body unchanged.
                webview.postUrl(mUrl, builder.toString().getBytes());
            } else if (isAliPay()) {
                StringBuilder builder = new StringBuilder("");
                try {
                    builder.append("packname" + "=" + URLEncoder.encode("" + ApplicationUtil.getPackageName2(DobyApp.app()), "utf-8"));
                    builder.append("&");
                    builder.append("version_code" + "=" + URLEncoder.encode("" + ApplicationUtil.getVersionCode(DobyApp.app()), "utf-8"));
                    builder.append("&");
                    builder.append("total_fee" + "=" + URLEncoder.encode("" + mParams.getPayMoney(), "utf-8"));
                    builder.append("&");
                    builder.append("userid" + "=" + URLEncoder.encode("" + AppUser.getInstance().getUser().getuId(), "utf-8"));
                    builder.append("&");
                    builder.append("session_id" + "=" + URLEncoder.encode(AppUser.getInstance().getUser().getuSessionId(), "utf-8"));
                    builder.append("&");
                    builder.append("consume_type" + "=" + URLEncoder.encode("1", "utf-8"));
                    builder.append("&");
                    builder.append("description" + "=" + URLEncoder.encode(LanguageUtils.convert("#coin#购买"), "utf-8"));
                    builder.append("&");
                    builder.append("imei" + "=" + URLEncoder.encode(Properties.getImei(), "utf-8"));
                    builder.append("&");
                    builder.append("subject" + "=" + URLEncoder.encode(LanguageUtils.convert("#coin#购买"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The POST is sent only if at least one field was appended; an encoding failure on
                // the first field leaves the builder empty, and nothing loads.
                if (!TextUtils.isEmpty(builder)) {
                    webview.postUrl(mUrl, builder.toString().getBytes());
                }
            } else {
                // Any other pay type, including 45, opens the URL with a plain GET.
                webview.loadUrl(mUrl);
            }
        }

    }

    /**
     * If a callback is set, it is removed from the app handler and the field is cleared, so a
     * second call does nothing.
     */
    private void notifyLoadFinished() {
        if (mLoadCompletedRunnable != null) {
            DobyApp.app().getHandler().removeCallbacks(mLoadCompletedRunnable);
            mLoadCompletedRunnable = null;
        }
    }

    @Override
    public String getPageName() {
        // Appends the numeric pay type to a fixed prefix, for example the prefix followed by "43";
        // the suffix is empty when mParams is null.
        return "wap支付_" + (mParams == null ? "" : mParams.getPayType());
    }


    /**
     * The pay-type tests compare getPayType() with fixed codes; a null mParams matches none of
     * them.
     */
    private boolean isBeibao() {
        return mParams != null && mParams.getPayType() == 43;
    }

    private boolean isWeChat() {
        return mParams != null && mParams.getPayType() == 45;
    }

    private boolean isAliPay() {
        return mParams != null && mParams.getPayType() == 46;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The WebView is paused in onStop rather than onPause, so it keeps running while the
        // activity is only partly hidden.
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.stopLoading();
        }
    }

    @Override
    public void finish() {
        // Pay type 43 returns beibaoResult to the caller of startForResult; other types leave the
        // result unset. This runs for every close path, including the title tap and the JS result.
        if (isBeibao()) {
            setResult(beibaoResult);
        }
        super.finish();
    }


    /**
     * Requires a non-null activity and params plus a non-empty url and title. Otherwise it shows
     * the failure toast and returns false. The page is started with request code 0.
     */
    public static boolean jump2Debit(Activity activity, PayParams payParams, String url, String title) {
        if (activity != null && payParams != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", title);
            bundle.putSerializable("payparams", payParams);
            Go.payWebLoadActivity(activity).putExtras(bundle).startForResult(0);
            return true;
        }
        ToastManager.getInstance().showResource(R.string.common_data_operation_failed);
        return false;
    }

    /**
     * Same checks as jump2Debit, plus a required order id; the title is taken from
     * FlavorsDispatcher.getPurchaseToken().
     */
    public static boolean jump2BeibaoWeb(Activity activity, String url, PayParams payParams, String oid) {
        if (activity != null && payParams != null && !TextUtils.isEmpty(oid) && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", FlavorsDispatcher.getInstance().getPurchaseToken());
            bundle.putSerializable("payparams", payParams);
            bundle.putString("oid", oid);
            Go.payWebLoadActivity(activity).putExtras(bundle).startForResult(0);
            return true;
        }
        ToastManager.getInstance().showResource(R.string.common_data_operation_failed);
        return false;
    }

    /**
     * Checks only the activity and the url. If payParams is null, init() later closes the page
     * with the failure toast.
     */
    public static boolean jump2WeChatWap(Activity activity, PayParams payParams, String url) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", "微信支付");
            bundle.putSerializable("payparams", payParams);
            Go.payWebLoadActivity(activity).putExtras(bundle).startForResult(0);
            return true;
        }
        ToastManager.getInstance().showResource(R.string.common_data_operation_failed);
        return false;

    }

    /**
     * Performs no checks and returns true. The URL is AsyHttpManager.buildUrl("") plus a fixed
     * path. init() posts the user fields only if params has pay type 46; otherwise it loads with
     * GET.
     */
    public static boolean jump2Ali(Activity activity, PayParams params) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", AsyHttpManager.buildUrl("")+"/pay2/alipay2/wappay/user_pay_android.php");
        bundle.putString("web_title", "支付宝支付");
        bundle.putSerializable("payparams",params);
        Go.payWebLoadActivity(activity).putExtras(bundle).startForResult(0);
        return true;
    }


    /**
     * JavaScript bridge exposed to the page as "pay". It holds the activity through a
     * SoftReference, so the bridge alone does not keep the activity alive, and keeps the params to
     * send back in the result event.
     */
    private static class WapPayJsContactor implements XiuWebView.AllocJsCallDispatcher {
        SoftReference<Activity> activity;
        PayParams payParams;

        public WapPayJsContactor(Activity activity, PayParams payParams) {
            this.activity = new SoftReference<>(activity);
            this.payParams = payParams;
        }

        @Override
        public Object getJsCallDispatcher(Activity activity, IWebView webView) {
            // The bridge itself is the object injected into the page, so its @JavascriptInterface
            // methods are what scripts can call.
            return this;
        }

        @Override
        public void clear() {

        }

        @Override
        public void init(Context context) {
        }

        @Override
        public String getName() {
            return "pay";
        }

        // Called from the page's JS: posts the result and closes the page
        @JavascriptInterface
        public void result(int cmd,String msg){
            try{
                // The event carries the original params along with the page's cmd and msg. Any
                // exception is printed and swallowed, so it never propagates back into the
                // WebView's JavaScript bridge thread.
                EventBus.getDefault().post(new PayEvent.WapPayResult(payParams,cmd,msg));
                // If the activity has already been collected, only the event is posted.
                Activity host = activity.get();
                if(host != null){
                    host.finish();
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
