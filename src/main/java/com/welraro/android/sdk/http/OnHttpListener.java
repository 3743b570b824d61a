/*
 * Base callback for one HTTP request, typed by the reply type T, that drives the screen feedback
 * around the call. A RequestConfig, built through its Builder, holds the context and
 * loading-dialog flags. When a load target is set, it also holds a LoadSir LoadLayout whose
 * loading, empty, error, timeout and login pages the listener switches between. onHttpStart shows
 * the loading state or the login page, and onHttpListener toasts failures. onHttpEnd cancels
 * pending UI work and routes to onError, onEmpty or onSuccess. attachParams keeps the request so
 * that a reload from the LoadLayout can re-issue it through onReload.
 */
package com.welraro.android.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.loadsir.MyLoadLayout;
import com.welraro.android.sdk.loadsir.MyLoadSir;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.XiuLog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 返回的内容泛型化
 *
 * @param <T> 返回内容的类型
 */
public abstract class OnHttpListener<T> implements Callback.OnReloadListener {

    /**
     * Outcome of the last checkResult call, kept for subclasses.
     */
    protected boolean httpResult;
    /**
     * The "result" code of the last JSONObject reply that had one; it is left unchanged for other
     * replies.
     */
    protected int httpResultInt;
    private static final String TAG = OnHttpListener.class.getSimpleName();
    /**
     * Set by onEnd so getHandler stops creating handlers, and cleared by onReload so a retried
     * request can post its loading UI again.
     */
    private boolean destroyFlag;
    /**
     * The constructors replace a null config with a default one, which has no context, no loading
     * flag and no load target.
     */
    private RequestConfig mConfig;
    /**
     * Created lazily by getHandler; onEnd clears its queue and drops it.
     */
    private XiuWeakHandler handler;

    /**
     * With the default config onStart posts nothing and every page switch is a no-op, because
     * there is no context with showLoading and no LoadLayout.
     */
    public OnHttpListener() {
        this(beginBuilder().build());
    }

    public OnHttpListener(RequestConfig config) {
        mConfig = config;
        if (mConfig == null) {
            mConfig = beginBuilder().build();
        }
    }

    public OnHttpListener(Context context, boolean showLoading) {
        this(beginBuilder().setContext(context).setShowLoading(showLoading).build());
    }

    /**
     * skipDelay makes onStart post the loading dialog or view with no delay instead of after 950
     * or 1000 ms.
     */
    public OnHttpListener(boolean skipDelay, Context context, boolean showLoading) {
        this(beginBuilder().setContext(context).setShowLoading(showLoading).setSkipDelay(skipDelay).build());
    }


    public OnHttpListener(Context context, boolean showLoading, boolean cancelable) {
        this(beginBuilder().setContext(context).setShowLoading(showLoading).setCancelable(cancelable).build());
    }

    /**
     * 获取泛型类
     */
    public final Class<?> getGenericClass() {
        try {
            // This only resolves T when the direct superclass is OnHttpListener with a concrete
            // argument. For example, new OnHttpListener<JSONObject>() {} gives JSONObject.class. A
            // parameterized argument (List<X>) makes the cast throw, and then null is returned.
            Type type = getClass().getGenericSuperclass();
            // A raw listener (new OnHttpListener() {...}) reads its reply as the JSONObject the
            // server sends.
            if (!(type instanceof ParameterizedType)) {
                return JSONObject.class;
            }
            ParameterizedType par = (ParameterizedType) type;
            return (Class<?>) par.getActualTypeArguments()[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * These request fields are filled by attachParams and used by onReload and by the debug log
     * text.
     */
    private String absoluteUrl;
    private AsyncHttpHelper.RequestParams paramsMap;
    private String type;
    private okhttp3.Callback callback;
    private AsyncHttpHelper.ProgressListener progressListener;

    /**
     * Package-private hook that records the request so onReload can send it again with the same
     * okhttp callback; reload only acts when type is "get" or "post".
     */
    void attachParams(String absoluteUrl, AsyncHttpHelper.RequestParams paramsMap, okhttp3.Callback callback, AsyncHttpHelper.ProgressListener progressListener, String type) {
        this.absoluteUrl = absoluteUrl;
        this.paramsMap = paramsMap;
        this.callback = callback;
        this.progressListener = progressListener;
        this.type = type;
    }

    /**
     * Debug text listing the config flags and the stored request.
     */
    private String commonLogInfo() {
        return "\ncontext=" + mConfig.context + "\nisShowLoading=" + mConfig.showLoading + "\ntype=" + type + "\nurl=" + absoluteUrl + "\nparams=" + paramsMap;
    }

    /**
     * Subclasses may override this to name the request in logs; the default joins TAG and the URL.
     */
    protected String getTag() {
        return TAG + "_" + absoluteUrl;
    }

    /**
     * A tag that already contains TAG is used as is; any other is suffixed, so an override
     * returning "Home" logs as "Home-------------->OnHttpListener".
     */
    private String _getTag() {
        String tag = getTag();
        if (!TextUtils.isEmpty(tag) && tag.contains(TAG)) {
            //包含自己，无需拼接自己
            return tag;
        }
        String oneTag = tag + "-------------->" + TAG;
        return oneTag;
    }

    /**
     * 校验请求结果并记录到httpResult：JSONObject以result字段大于0为成功（无该字段视为成功），
     * IResultable以isHttpSuccess为准，其他类型视为成功
     */
    protected boolean checkResult(boolean httpSuccess, T result) {
        // Any reply that is neither a JSONObject nor an IResultable counts as success.
        boolean success = true;
        if (result instanceof JSONObject) {
            JSONObject object = (JSONObject) result;
            if (object.has("result")) {
                int code = object.optInt("result");
                httpResultInt = code;
                // For example, {"result":0} fails and sets httpResultInt to 0, {"result":2}
                // succeeds, and {"data":1} succeeds with httpResultInt unchanged.
                if (code <= 0) {
                    success = false;
                }
            }
        } else if (result instanceof IResultable) {
            success = ((IResultable) result).isHttpSuccess();
        }
        httpResult = success;
        return success;
    }

    public RequestConfig getConfig() {
        return mConfig;
    }

    public void setConfig(RequestConfig config) {
        this.mConfig = config;
    }

    //获取错误提示信息
    protected String getErrorMsg(boolean httpSuccess, T result) {
        // The default text is returned only for other reply types or when reading the message
        // throws.
        String strmsg = "系统繁忙，请稍后再试";
        try {
            if (result instanceof JSONObject) {
                JSONObject object = (JSONObject) result;
                // A JSONObject without "msg" gives "" rather than the default, so onHttpListener
                // shows no toast and showError falls back to its own default text.
                return object.optString("msg", "");
            } else if (result instanceof IResultable) {
                return ((IResultable) result).obtainHttpErrorMsg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strmsg;
    }

    //请求开始时调用此方法，需要登录时返回false
    protected boolean onHttpStart() {
        XiuLog.debug(_getTag(), "onHttpStart_testvrzb" + commonLogInfo());
        // Binding here lets the Builder's reload listener reach the listener of the most recently
        // started request on this config.
        mConfig.bindListener(this);
        // Under this flavor the login check is skipped.
        if (AppFlavor.getInstance().isLele()) {
            onStart();
            return true;
        }
        // Without a LoadLayout, needLogin is ignored.
        if (mConfig.loadLayout == null) {
            onStart();
            return true;
        }
        if (mConfig.needLogin) {
            // The login page replaces the loading state and onStart is not run; false tells the
            // caller the request needs login.
            onLogin();
            return false;
        }
        onStart();
        return true;
    }

    /**
     * http请求结束后调用此方法，校验结果并在失败时提示
     */
    public void onHttpListener(boolean httpSuccess, T result) {
        XiuLog.debug(_getTag(), "super.onHttpListener_testvrzb" + commonLogInfo() + "\nhttpSuccess=" + httpSuccess);
        XiuLog.debug(_getTag(), result + "");
        // The transport outcome is passed to NetReceiver before any toast logic.
        NetReceiver.updateNetworkConnected(httpSuccess);
        // A failed call, or a result not passing ObjectUtils.isNotEmpty, gets the generic network error
        // toast. Only a delivered result is checked for business failure.
        if (httpSuccess &&
                ObjectUtils.isNotEmpty(result)) {
            httpResult = checkResult(httpSuccess, result);
            String tipMsg = getErrorMsg(httpSuccess, result);
            // A toast appears only when the business check failed, the listener is not silent, and
            // there is message text to show.
            if (!httpResult && !isSilent() && !TextUtils.isEmpty(tipMsg)) {
                ApplicationUtil.showShortToast(tipMsg);
            }
        } else {
            if (!isSilent()) {
                ApplicationUtil.showResToast(R.string.common_network_error);
            }
        }
    }

    public void onHttpEnd(boolean httpSuccess, T result) {
        // onEnd runs first so that the pending dialog or loading view is cancelled before a result
        // page is shown.
        onEnd();
        if (!(httpSuccess &&
                ObjectUtils.isNotEmpty(result)) || !(httpResult = checkResult(httpSuccess, result))) {
            onError(httpSuccess, result);
        } else {
            // Subclasses override isDataEmpty to send a valid but empty reply to the empty page
            // instead of the success page.
            if (isDataEmpty()) {
                onEmpty();
            } else {
                onSuccess();
            }
        }
    }

    /**
     * Override to return true to suppress both the business-failure toast and the network-error
     * toast.
     */
    protected boolean isSilent() {
        return false;
    }

    @Override
    public void onReload(View v) {
        // Clearing the flag lets getHandler create a handler again, so the retried request's
        // onStart can post its loading UI.
        destroyFlag = false;
        switch (type) {
            case "get":
                AsyncHttpHelper.getInstance().executeGet(absoluteUrl, paramsMap, callback);
                break;
            case "post":
                AsyncHttpHelper.getInstance().executePost(absoluteUrl, paramsMap, callback, progressListener);
                break;
        }
    }

    /**
     * 需要登录
     *
     */
    public void onLogin() {
        mConfig.showLogin();
    }

    /**
     * 开始时调用此方法
     */
    public void onStart() {
        // Dialog mode: the dialog is posted after 950 ms, or at once with skipDelay. A request
        // whose onEnd runs first removes the runnable, so the dialog never appears.
        if (mConfig.loadLayout == null) {
            // The null check on showDialogRunnable stops a second start from scheduling another
            // dialog before onEnd clears it.
            if (mConfig.context != null && mConfig.showLoading && showDialogRunnable == null) {
                XiuWeakHandler handler = getHandler();
                // getHandler returns null after onEnd, so a start arriving after the end posts
                // nothing.
                if (handler != null) {
                    showDialogRunnable = new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogManager.getInstance().showLoading(
                                    mConfig.context, mConfig.cancelable);
                        }
                    };
                    handler.postDelayed(showDialogRunnable, mConfig.skipDelay ? 0 : 950);
                }
            }
            return;
        }
        XiuWeakHandler handler = getHandler();
        if (handler != null) {
            // Layout mode: the loading view is shown after 1000 ms unless onEnd has already
            // cleared the handler's queue.
            handler.postDelayed(() -> {
                mConfig.showLoadingView();
            }, mConfig.skipDelay ? 0 : 1000);
        }
    }

    /**
     * Pending dialog task, non-null only between scheduling in onStart and onEnd.
     */
    private Runnable showDialogRunnable;

    /**
     * 无论何种情况都需要的清理收尾调用此方法
     */
    public void onEnd() {
        // Only dialog mode cancels the pending dialog and hides any shown one for the context.
        if (mConfig.loadLayout == null) {
            if (handler != null && showDialogRunnable != null) {
                handler.removeCallbacks(showDialogRunnable);
                showDialogRunnable = null;
            }
            LoadingDialogManager.getInstance().hideLoading(mConfig.context);
        }
        if (handler != null) {
            // Removing all callbacks also drops the delayed showLoadingView posted in layout mode.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        destroyFlag = true;
    }

    public void onSuccess() {
        mConfig.showSuccess();
    }

    public boolean isDataEmpty() {
        return false;
    }

    public void onEmpty() {
        mConfig.showEmpty();
    }

    /**
     * Shows the error page with the reply's message; an empty message falls back to the default
     * text inside showError.
     */
    public void onError(boolean httpSuccess, T result) {
        mConfig.showError(getErrorMsg(httpSuccess, result));
    }

    public void onTimeout() {
        mConfig.showTimeout();
    }

    /**
     * Lets a subclass switch to the empty page directly.
     */
    protected void notifyDataEmpty() {
        mConfig.showEmpty();
    }

    protected void onTimeout(Context context) {
        mConfig.showTimeout();
    }

    public XiuWeakHandler getHandler() {
        // Returns null once onEnd has run, until onReload clears destroyFlag. The callback returns
        // false, so messages fall through to the handler's own handling.
        if (handler == null && !destroyFlag) {
            handler = new XiuWeakHandler<>(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int valid = msg.what;
                    return false;
                }
            });
        }
        return handler;
    }

    /**
     * Per-request UI options plus the LoadLayout. Every show method does nothing when loadLayout
     * is null, that is when no load target was set.
     */
    public static class RequestConfig {
        private Context context;
        private boolean showLoading;
        private boolean skipDelay;
        private boolean cancelable;
        private boolean needLogin;
        private Object loadTarget;
        private LoadLayout loadLayout;
        /**
         * Passed to MyLoadSir as the default callback when build registers a new layout.
         */
        private Class<? extends Callback> customCallbackClass;
        /**
         * When these are null, they are filled from the routed ILSCallbackProvider by build or
         * resolved at use by the get*CallbackClass methods.
         */
        private LSCallback loginCallback;
        private LSCallback loadingCallback;
        private LSCallback emptyCallback;
        private LSCallback timeoutCallback;
        private LSCallback errorCallback;
        private String toastMessage;
        /**
         * Set by onHttpStart through bindListener; reloads are forwarded to it.
         */
        private OnHttpListener httpListener;

        private void bindListener(OnHttpListener httpListener) {
            this.httpListener = httpListener;
        }

        private void showLoadingView() {
            if (loadLayout != null) {
                loadLayout.showCallback(getLoadingCallbackClass());
            }
        }

        public void showEmpty() {
            if (loadLayout != null) {
                loadLayout.showCallback(getEmptyCallbackClass());
            }
        }

        private void showDefaultError() {
            // The default text is non-empty, so this call cannot recurse again.
            showError("系统繁忙，请稍后再试");
        }

        private void showError(String errMsg) {
            if (loadLayout != null) {
                if (TextUtils.isEmpty(errMsg)) {
                    showDefaultError();
                    return;
                }
                // The message is set on the instance the layout holds, found by class, which works
                // only for a MyLoadLayout; showCallback then displays that class's page.
                Callback callback = getCallback(getErrorCallbackClass());
                if (callback instanceof LSCallback) {
                    ((LSCallback) callback).setMessage(errMsg);
                }
                loadLayout.showCallback(getErrorCallbackClass());
            }
        }

        private void showLogin() {
            if (loadLayout != null) {
                loadLayout.showCallback(getLoginCallbackClass());
            }
        }

        private void showTimeout() {
            if (loadLayout != null) {
                loadLayout.showCallback(getTimeoutCallbackClass());
            }
        }

        public void showSuccess() {
            if (loadLayout != null) {
                loadLayout.showCallback(SuccessCallback.class);
            }
        }

        /**
         * Returns null unless the layout is a MyLoadLayout that has a callback of that class.
         */
        public Callback getCallback(Class<? extends Callback> callbackClass) {
            Callback callback = null;
            if (loadLayout instanceof MyLoadLayout) {
                MyLoadLayout myLoadLayout = (MyLoadLayout) loadLayout;
                callback = myLoadLayout.getCallbackByType(callbackClass);
            }
            return callback;
        }

        /**
         * Each obtain method looks up the ILSCallbackProvider registered at the ARouter route path
         * and asks it for a new callback. A provider must be registered there for the cast and
         * call to succeed.
         */
        private static LSCallback obtainLoginCallback() {
            ILSCallbackProvider callbackProvider =
                    (ILSCallbackProvider) ARouter.getInstance().build("/95xiu/callback/provider").navigation();
            return callbackProvider.loginCallback();
        }

        private Class<? extends LSCallback> getLoginCallbackClass() {
            // showCallback switches pages by class, so when the field is null a provider instance
            // is fetched only to read its class.
            LSCallback callback = loginCallback;
            if (callback == null) {
                callback = obtainLoginCallback();
            }
            return callback.getClass();
        }

        private static LSCallback obtainEmptyCallback() {
            ILSCallbackProvider callbackProvider =
                    (ILSCallbackProvider) ARouter.getInstance().build("/95xiu/callback/provider").navigation();
            return callbackProvider.emptyCallback();
        }

        private Class<? extends LSCallback> getEmptyCallbackClass() {
            LSCallback callback = emptyCallback;
            if (callback == null) {
                callback = obtainEmptyCallback();
            }
            return callback.getClass();
        }

        private static LSCallback obtainErrorCallback() {
            ILSCallbackProvider callbackProvider =
                    (ILSCallbackProvider) ARouter.getInstance().build("/95xiu/callback/provider").navigation();
            return callbackProvider.errorCallback();
        }

        private Class<? extends LSCallback> getErrorCallbackClass() {
            LSCallback callback = errorCallback;
            if (callback == null) {
                callback = obtainErrorCallback();
            }
            return callback.getClass();
        }

        private static LSCallback obtainLoadingCallback() {
            ILSCallbackProvider callbackProvider =
                    (ILSCallbackProvider) ARouter.getInstance().build("/95xiu/callback/provider").navigation();
            return callbackProvider.loadingCallback();
        }

        private Class<? extends LSCallback> getLoadingCallbackClass() {
            LSCallback callback = loadingCallback;
            if (callback == null) {
                callback = obtainLoadingCallback();
            }
            return callback.getClass();
        }

        private static LSCallback obtainTimeoutCallback() {
            ILSCallbackProvider callbackProvider =
                    (ILSCallbackProvider) ARouter.getInstance().build("/95xiu/callback/provider").navigation();
            return callbackProvider.timeoutCallback();
        }

        private Class<? extends LSCallback> getTimeoutCallbackClass() {
            LSCallback callback = timeoutCallback;
            if (callback == null) {
                callback = obtainTimeoutCallback();
            }
            return callback.getClass();
        }

        /**
         * The LoadLayout as a View, or null when no load target was set.
         */
        public View getLoadView() {
            return loadLayout;
        }

        /**
         * Setters write straight into one RequestConfig; the Builder(config) form edits an
         * existing config in place.
         */
        public static class Builder {
            RequestConfig config;

            public Builder() {
                this.config = new RequestConfig();
            }

            public Builder(RequestConfig config) {
                if (config == null) {
                    this.config = new RequestConfig();
                } else {
                    this.config = config;
                }
            }

            public RequestConfig build() {
                // A layout is attached only once per config, and only when a load target was set.
                if (config.loadLayout == null && config.loadTarget != null) {
                    Callback.OnReloadListener reloadListener = new Callback.OnReloadListener() {
                        @Override
                        public void onReload(View v) {
                            reload(v);
                        }
                    };
                    LoadLayout layout = MyLoadSir.findLoadLayout(config.loadTarget);
                    // The target already has a layout: the reload listener is reattached so
                    // reloads reach this config's listener, and the callback fields stay null and
                    // are resolved at use.
                    if (layout != null) {
                        layout.setOnReloadListener(reloadListener);
                        config.loadLayout = layout;
                        return config;
                    }
                    MyLoadSir.Builder loadSirBuilder = new MyLoadSir.Builder();
                    // Otherwise all five callbacks are registered. Each field is assigned as it is
                    // added, so the page classes used later match the registered instances.
                    loadSirBuilder.addCallback(config.loginCallback = config.loginCallback != null ? config.loginCallback : obtainLoginCallback());
                    loadSirBuilder.addCallback(config.loadingCallback = config.loadingCallback != null ? config.loadingCallback : obtainLoadingCallback());
                    loadSirBuilder.addCallback(config.emptyCallback = config.emptyCallback != null ? config.emptyCallback : obtainEmptyCallback());
                    loadSirBuilder.addCallback(config.timeoutCallback = config.timeoutCallback != null ? config.timeoutCallback : obtainTimeoutCallback());
                    loadSirBuilder.addCallback(config.errorCallback = config.errorCallback != null ? config.errorCallback : obtainErrorCallback());
                    loadSirBuilder.setDefaultCallback(config.customCallbackClass);
                    // toastMessage becomes the empty page's text, but only when a new layout is
                    // registered here.
                    if (!TextUtils.isEmpty(config.toastMessage)) {
                        config.emptyCallback.setMessage(config.toastMessage);
                    }
                    layout = loadSirBuilder.build().register(config.loadTarget, reloadListener);
                    config.loadLayout = layout;
                }
                return config;
            }

            private void reload(View v) {
                // Nothing happens before the first onHttpStart has bound a listener.
                if (config.httpListener != null) {
                    config.httpListener.onReload(v);
                }
            }

            public RequestConfig.Builder setContext(Context context) {
                config.context = context;
                return this;
            }

            public RequestConfig.Builder setShowLoading(boolean showLoading) {
                config.showLoading = showLoading;
                return this;
            }

            public RequestConfig.Builder setSkipDelay(boolean skipDelay) {
                config.skipDelay = skipDelay;
                return this;
            }

            public RequestConfig.Builder setCancelable(boolean cancelable) {
                config.cancelable = cancelable;
                return this;
            }

            public RequestConfig.Builder setLoadTarget(Object target, boolean needLogin) {
                config.loadTarget = target;
                // needLogin only has effect when the config has a LoadLayout (see onHttpStart).
                config.needLogin = needLogin;
                return this;
            }

            public RequestConfig.Builder setEmptyCallback(LSCallback callback) {
                // Used as a registered instance only if build creates a new layout; otherwise only
                // its class is used by showEmpty.
                config.emptyCallback = callback;
                return this;
            }

            public RequestConfig.Builder setToastMessage(String message) {
                config.toastMessage = message;
                return this;
            }

            public RequestConfig.Builder setCustomCallback(Class<? extends Callback> customCallbackClass) {
                config.customCallbackClass = customCallbackClass;
                return this;
            }
        }
    }

    public static RequestConfig.Builder beginBuilder() {
        return new RequestConfig.Builder();
    }

    public static RequestConfig.Builder beginBuilder(RequestConfig config) {
        return new RequestConfig.Builder(config);
    }

    public String gsonDatePattern() {
        return "yyyy-MM-dd HH:mm:ss SSS";
    }

    /**
     * setMessage does nothing by default; callbacks that display text override it, and showError
     * and build call it.
     */
    public abstract static class LSCallback extends Callback {
        public void setMessage(String message) {
        }
    }

    /**
     * Supplies the default page for each state, fetched through ARouter when the config has none.
     */
    public interface ILSCallbackProvider {
        LSCallback loadingCallback();

        LSCallback emptyCallback();

        LSCallback errorCallback();

        LSCallback timeoutCallback();

        LSCallback loginCallback();
    }
}
