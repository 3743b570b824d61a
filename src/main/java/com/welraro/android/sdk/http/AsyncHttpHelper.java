/*
 * Sends GET and POST requests through an OkHttp client that uses the platform's default trust
 * manager and hostname verifier, and delivers each result, typed by the listener, on the main
 * thread. The public entry points build a URL from a host and a relative path. executeGet or
 * executePost then add the fixed headers and can skip a URL already recorded as in flight. The
 * listener may veto the start before the call is enqueued. XiuCallback runs on OkHttp's thread,
 * reports timing events, parses the body as JSONObject, String or an IResultable type, and posts
 * onHttpListener then onHttpEnd through the main-looper handler. Methods routed through
 * executePostUrl send POST bodies whatever their names say.
 */
package com.welraro.android.sdk.http;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpHelper {

    /**
     * 日志标签
     */
    private final static String TAG = AsyncHttpHelper.class.getSimpleName();

    /**
     * 单例
     */
    private static volatile AsyncHttpHelper instance;

    /**
     * 调用okhttp的类
     */
    private OkHttpClient client;

    /**
     * 主线程HANDLER，用于UI处理
     */
    private XiuWeakHandler handler;

    /**
     * 当前执行中的请求集合
     */
    private List<String> executingPaths = null;
    /**
     * Built once in the constructor; initSslSocketFactory also fills trustManager, which OkHttp
     * needs alongside this factory.
     */
    private SSLSocketFactory sslSocketFactory;
    /**
     * Set as a side effect of initSslSocketFactory; it stays null when the default
     * TrustManagerFactory yields no X509 manager or setup throws.
     */
    private X509TrustManager trustManager;

    /**
     * Lazily creates the shared helper with double-checked locking on the class, and the volatile
     * field makes the fully built instance visible to other threads. The constructor is public, so
     * other instances with their own clients can also exist.
     */
    public static AsyncHttpHelper getInstance() {
        if (instance == null) {
            synchronized (AsyncHttpHelper.class) {
                if (instance == null) {
                    instance = new AsyncHttpHelper();
                }
            }
        }
        return instance;
    }

    public AsyncHttpHelper() {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder b = okHttpClient.newBuilder();
        // Must run before the builder call below, because initSslSocketFactory assigns the
        // trustManager field that sslSocketFactory(...) reads.
        sslSocketFactory = initSslSocketFactory();
        client = b
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(createHostnameVerifier())
                .connectTimeout(25L, TimeUnit.SECONDS)
                .readTimeout(25L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();

        // Results are posted here so that listeners run on the main looper and not on OkHttp's
        // dispatcher thread.
        handler = new XiuWeakHandler<>(Looper.getMainLooper());
    }

    /**
     * 对于信任证书的管理，使用系统默认的证书校验
     */
    private X509TrustManager createTrustManager() throws GeneralSecurityException {
        // Initialising with a null KeyStore makes the factory use the platform's installed CA
        // certificates; the first X509TrustManager found is returned, or null if there is none.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        return null;
    }

    /**
     * 对于域名主机链接验证策略，使用系统默认的验证
     */
    private HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Sends an HTTPS GET whose query string holds the parameters plus whatever
     * AsyHttpManager.addCommonParams adds.
     */
    public <T> void get(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        enqueueGet(host, relativeUrl, params, true, new XiuCallback(relativeUrl, onHttpListener));
    }

    /**
     * 无进度监听的POST请求(https)。
     *
     * @param host             主机host
     * @param relativeUrl      相对路径
     * @param params           请求参数
     * @param onHttpListener   回调接口
     * @param <T>              泛型
     */
    public <T> void getWithoutProgress(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        // Sends a POST through executePostUrl to the HTTPS URL, with no upload progress reporting.
        getWithProgress(host, relativeUrl, params, onHttpListener, null);
    }

    public <T> void getWithProgress(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener, ProgressListener listener) {
        // Routes to executePost, so the parameters travel in the request body and not in the query
        // string. The listener only matters for a FileWrapper stored under the key "files".
        executePostUrl(host, relativeUrl, params, true, new XiuCallback(relativeUrl, onHttpListener), listener);
    }

    /**
     * 普通请求
     *
     * @param host             主机host
     * @param relativeUrl      相对路径
     * @param params           请求参数
     * @param onHttpListener   回调接口
     * @param <T>              泛型
     */
    public <T> void getPlain(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        get(host, relativeUrl, params, onHttpListener);
    }

    /**
     * Ends in the same HTTPS POST as getWithoutProgress, passing through getWithProgressOnly and
     * getWithProgress.
     */
    public <T> void getPlainWithoutProgress(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        getWithProgressOnly(host, relativeUrl, params, onHttpListener, null);
    }

    /**
     * 带进度监听的POST请求(https)
     *
     * @param host             主机host
     * @param relativeUrl      相对路径
     * @param params           请求参数
     * @param onHttpListener   回调接口
     * @param listener         进度监听
     * @param <T>              泛型
     */
    public <T> void getWithProgressOnly(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener, ProgressListener listener) {
        getWithProgress(host, relativeUrl, params, onHttpListener, listener);
    }

    /**
     * 使用http协议的GET请求
     */
    public <T> void getInsecure(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        // Same as get, but over plain http, because isHttps is false when the URL is built.
        enqueueGet(host, relativeUrl, params, false, new XiuCallback(relativeUrl, onHttpListener));
    }

    public <T> void getHttp(String host, String relativeUrl, RequestParams params, OnHttpListener<T> onHttpListener) {
        // Sends a POST over plain http with no progress listener, through executeUrl and
        // executePostUrl.
        executeUrl(host, relativeUrl, params, false, new XiuCallback(relativeUrl, onHttpListener));
    }

    /**
     * 使用Get请求来获取数据
     */
    private Call enqueueGet(String host, String path, RequestParams params, boolean isHttps, Callback callback) {
        // Returns null without sending anything, and without calling the listener, when the query
        // string could not be encoded.
        String requestUrl = buildUrl(host, path, isHttps, params);

        if (requestUrl == null) {
            return null;
        }

        return executeGet(requestUrl, params, callback);
    }

    /**
     * Shared GET path. The URL arrives complete with its query, so no parameters are added here;
     * params only reaches the listener through attachRequest.
     */
    public Call executeGet(String url, RequestParams params, Callback callback) {
        url = AsyHttpManager.replaceHostUrl(url);
        // Exact-string match against executingPaths, so a GET with different query values counts
        // as a different request; when executingPaths is null this check lets every request
        // through.
        if (isRequestExecuting(url)) {
            return null;
        }

        ApplicationUtil.checkInsecureUrl(url);
        Request.Builder builder = newRequestBuilder().url(url);
        Request request = builder.build();
        Call call = client.newCall(request);
        boolean isRequestEnable = true;
        // Only an XiuCallback takes part in in-flight tracking and the start veto; any other
        // Callback is enqueued directly.
        if (callback instanceof XiuCallback) {
            if (executingPaths != null) {
                executingPaths.add(url);
            }

            ((XiuCallback) callback).attachRequest(url, params, callback, null, "get");
            // The listener's onHttpStart can cancel the send. If it returns false, the Call is
            // still created and returned but never enqueued, so no callback fires.
            isRequestEnable = ((XiuCallback) callback).notifyStart();
        }
        if (isRequestEnable) {
            call.enqueue(callback);
        }
        return call;
    }

    /**
     * 使用Post请求
     *
     * @param url        请求链接
     * @param params     参数
     * @param callback   回调接口
     * @param listener   上传进度监听
     */
    public Call executePost(String url, RequestParams params, Callback callback, ProgressListener listener) {
        // The host swap and common parameters are applied before the duplicate check, so the check
        // compares the rewritten URL. POST parameters live in the body, so two POSTs to one URL
        // with different bodies count as the same request.
        url = AsyHttpManager.replaceHostUrl(url);
        params = AsyHttpManager.addCommonParams(url, params);
        ApplicationUtil.checkInsecureUrl(url);

        XiuLog.info(TAG, "post requestUrl: " + url);
        // The body is built and logged before the duplicate check, so a skipped request still pays
        // for building it.
        RequestBody body = buildRequestBody(params, listener);
        if (isRequestExecuting(url)) {
            return null;
        }
        Request.Builder builder = newRequestBuilder().url(url);
        builder.post(body);
        Request request = builder.build();
        Call call = client.newCall(request);
        boolean isRequestEnable = true;
        if (callback instanceof XiuCallback) {
            if (executingPaths != null) {
                executingPaths.add(url);
            }

            ((XiuCallback) callback).attachRequest(url, params, callback, listener, "post");
            isRequestEnable = ((XiuCallback) callback).notifyStart();
        }
        if (isRequestEnable) {
            call.enqueue(callback);
        }
        return call;
    }

    /**
     * 生成带参数的URL
     */
    private String buildUrl(String host, String url, boolean isHttps, RequestParams params) {
        String completeUrl = null;
        if (isHttps) {
            completeUrl = buildHttpsUrl(host, url);
        } else {
            completeUrl = buildHttpUrl(host, url);
        }

        String queryString = buildQueryString(completeUrl, params);
        // null means encoding failed in buildQueryString; the caller then drops the request.
        if (queryString == null) {
            return null;
        }
        return completeUrl
                + (completeUrl.contains("?") || TextUtils.isEmpty(queryString) ? "" : "?")
                + queryString;
    }

    private String buildQueryString(String url, RequestParams params) {
        // Common parameters are merged here using the full URL; a null result or an empty string
        // map yields an empty query rather than null.
        params = AsyHttpManager.addCommonParams(url, params);
        if (params == null) {
            return "";
        }
        HashMap<String, String> stringParams = params.getUrlParams();
        if (stringParams == null || stringParams.size() == 0) {
            return "";
        }

        try {
            StringBuilder postContent = new StringBuilder();
            // Pairs come out in HashMap iteration order, so parameter order in the URL is not
            // fixed. Only the values are URL-encoded as UTF-8 and keys are used as given, so {a=x
            // y} gives a=x+y.
            for (String key : stringParams.keySet()) {
                if (!TextUtils.isEmpty(postContent)) {
                    postContent.append("&");
                }
                postContent.append(String.format("%s=%s", key, URLEncoder.encode(stringParams.get(key), "utf-8")));
            }
            return postContent.toString();
        } catch (Exception e) {
            XiuLog.error(TAG, e.toString());
        }

        return null;
    }

    private Call executePostUrl(String host, String relativeUrl, RequestParams params, boolean isHttps, Callback callback, ProgressListener listener) {
        // An absolute URL passed as relativeUrl goes through buildHttpsUrl or buildHttpUrl
        // unchanged, whatever isHttps says.
        String url = isHttps ? buildHttpsUrl(host, relativeUrl) : buildHttpUrl(host, relativeUrl);
        return executePost(url, params, callback, listener);
    }

    /**
     * post请求时实际调用方法
     */
    private Call executeUrl(String host, String relativeUrl, RequestParams params, boolean isHttps, Callback callback) {
        return executePostUrl(host, relativeUrl, params, isHttps, callback, null);
    }

    /**
     * post请求时构造body
     */
    private RequestBody buildRequestBody(RequestParams params, final ProgressListener listener) {

        // postContent is built alongside the body only for the log line; file parts log their file
        // names, not their content.
        HashMap<String, String> stringParams = params.getUrlParams();
        HashMap<String, File> fileParams = params.getFileParams();
        HashMap<String, FileWrapper> wrapperParams = params.getFileWrapperParams();
        StringBuilder postContent = new StringBuilder();
        postContent.append("{");
        RequestBody body;
        // With no File and no FileWrapper entries the body is URL-encoded form data. This branch
        // reads stringParams without a null check, so it expects at least one string parameter.
        if (ObjectUtils.isEmpty(fileParams) && ObjectUtils.isEmpty(wrapperParams)) {
            //不包含文件
            FormBody.Builder b = new FormBody.Builder();
            for (String key : stringParams.keySet()) {
                String value = stringParams.get(key);
                b.add(key, value);
                postContent.append(key).append("=").append(value).append(", ");
            }

            body = b.build();
        } else {
            //包含文件
            MultipartBody.Builder b = new MultipartBody.Builder();
            // Any file switches the whole body to multipart/form-data, and string values are then
            // sent as plain form-data parts.
            b.setType(MultipartBody.FORM);
            if (stringParams != null) {
                for (String key : stringParams.keySet()) {
                    String value = stringParams.get(key);
                    b.addFormDataPart(key, value);
                    postContent.append(key).append("=").append(value).append(", ");
                }
            }

            if (fileParams != null) {
                for (String key : fileParams.keySet()) {
                    File file = fileParams.get(key);
                    b.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                    postContent.append(key).append("=").append(file.getName()).append(", ");
                }
            }

            if (wrapperParams != null) {
                for (String key : wrapperParams.keySet()) {
                    FileWrapper file = wrapperParams.get(key);
                    // Wrappers with null data are skipped entirely, even on the streamed path,
                    // which reads from path instead of data.
                    if (file != null && file.data != null) {
                        MediaType mediaType = MediaType.parse(file.mimeType);
                        // Only the part keyed "files", and only when a progress listener is given,
                        // streams from disk through createFileBody; its bytes come from file.path,
                        // not from data, so path must be set.
                        if (key.equals("files") && listener != null) {
                            b.addFormDataPart(key, file.fileName, createFileBody(mediaType, new File(file.path), listener));
                        } else {
                            b.addFormDataPart(key, file.fileName, RequestBody.create(mediaType, file.data));
                        }
                        postContent.append(key).append("=").append(file.fileName).append(", ");
                    }
                }
            }

            body = b.build();
        }
        // Trims the trailing separator for the log, so {a=1, b=2, } becomes {a=1, b=2} and an
        // empty body logs as {}.
        String content = postContent.append("}").toString().replace(", }", "}");
        XiuLog.info(TAG, "post body: " + content);
        return body;
    }

    /**
     * Streams the file in chunks so that uploads can report progress; contentLength comes from
     * File.length and also serves as the progress total.
     */
    RequestBody createFileBody(final MediaType mediaType, final File file, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long bytesWritten = 0L;
                    // Reads up to 2048 bytes per pass and reports the running total after each
                    // write. For a 5000-byte file the calls see 2048, 4096 and then 5000, with
                    // done set only on the last.
                    for (Long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        if (listener != null) {
                            listener.onProgress(bytesWritten += readCount, contentLength(), bytesWritten == contentLength());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is rethrown after printing so that OkHttp fails the call; the
                    // finally block closes the file source on both paths.
                    throw e;
                } finally {
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * 创建SocketFactory Https请求时需要
     */
    private SSLSocketFactory createSocketFactory(TrustManager trustManager) {
        try {
            // Builds a TLS context that trusts only the given manager. A GeneralSecurityException
            // becomes an AssertionError, which is an Error and so escapes initSslSocketFactory's
            // catch of Exception.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }

    /**
     * Fills the trustManager field and returns the matching factory. Exceptions are printed, and a
     * null factory or trust manager is reported through UmengSDKUtil instead of being thrown.
     */
    public SSLSocketFactory initSslSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            trustManager = createTrustManager();
            sslSocketFactory = createSocketFactory(trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sslSocketFactory == null) {
            UmengSDKUtil.reportErrorMessage(DobyApp.app(), "sslSocketFactory is null");
        }

        if (trustManager == null) {
            UmengSDKUtil.reportErrorMessage(DobyApp.app(), "X509TrustManager is null");
        }
        return sslSocketFactory;
    }

    /**
     * 进度回调类
     */
    public interface ProgressListener {

        /**
         * Called from createFileBody's writeTo on the thread writing the request, not the main
         * thread; bytesRead is cumulative and done is true once it equals contentLength.
         */
        void onProgress(long bytesRead, long contentLength, boolean done);
    }

    /**
     * 构造Request Builder
     */
    private Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("platform", "1");
        // Build strings can hold characters OkHttp rejects in header values. The system version
        // falls back to "unknow" on any exception, the model only on IllegalArgumentException.
        try {
            builder.addHeader("systemVersion", Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
            builder.addHeader("systemVersion", "unknow");
        }

        try {
            builder.addHeader("phoneModel", Build.MODEL);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            builder.addHeader("phoneModel", "unknow");
        }
        return builder;
    }

    /**
     * 请求回调类，解析结果后在主线程通知监听者
     */
    private class XiuCallback<TData> implements Callback {

        /**
         * May be null; then notifyListener skips the result and no result is posted.
         */
        private OnHttpListener<TData> listener;
        private String relativeUrl;
        /**
         * Taken when the callback object is created, just before enqueueing, and used as the start
         * of the reported request duration.
         */
        private long startTime;
        /**
         * The URL recorded by attachRequest after host replacement, so that notifyListener removes
         * the same string from executingPaths.
         */
        private String executingPath;
        /**
         * Caches the response text, because an OkHttp body can be read only once while both
         * onResponse and notifyListener need it.
         */
        private String body;

        public XiuCallback(String relativeUrl, OnHttpListener<TData> l) {
            this.relativeUrl = relativeUrl;
            listener = l;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Runs on OkHttp's thread for network errors that produced no HTTP response. A timeout
            // is signalled first through onTimeout, then the result is delivered as a failure with
            // a null response.
            String reporteInfo = "fail response ----->" + e.toString();
            XiuLog.debug(TAG + "[asy_http_monitor]", "relativeUrl ----->" + relativeUrl + "\n" + reporteInfo);
            onEventValue(e.getMessage() != null ? e.getMessage() : e.toString());

            // 此处是服务器没有响应的处理，如链接超时，网络异常等一些情况
            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                notifyTimeout();
            }
            notifyListener(false, null);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A non-2xx status is logged and reported with its code and the response is closed,
            // but notifyListener still runs and produces the failure result for the listener's
            // type.
            if (!response.isSuccessful()) {
                String reporteInfo = "fail response ----->" + response.code();
                XiuLog.debug(TAG + "[asy_http_monitor]", "relativeUrl ----->" + relativeUrl + "\n" + reporteInfo);
                onEventValue(reporteInfo);
                response.close();
            } else {
                String webtime = response.header("Date");
                // The server's Date header is handed to TimeUtils.calibrateServerTime before the
                // body is read.
                TimeUtils.calibrateServerTime(webtime);
                // Reading the body here fills the cache that notifyListener reuses.
                body = readBody(response);
                reportEvent();
            }
            notifyListener(response.isSuccessful(), response);
        }

        protected String readBody(Response response) {
            // Reads only when nothing is cached; a read error is printed and an empty string is
            // returned instead of null.
            if (TextUtils.isEmpty(body)) {
                try {
                    body = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return body == null ? "" : body;
        }

        private void notifyListener(boolean isHttpSuccess, Response response) {
            // Clears the in-flight mark before any parsing, so a later identical request may start
            // even if the parsing below throws.
            if (ObjectUtils.isNotEmpty(executingPaths) && !TextUtils.isEmpty(executingPath)) {
                XiuLog.info("checkRequestExecuting", "executing finish path=" + executingPath);
                executingPaths.remove(executingPath);
            }
            if (listener != null) {
                // The listener names the expected result type and the branches below dispatch on
                // that class; a null class yields a failure with null data.
                Class<TData> clazz = (Class<TData>) listener.getGenericClass();
                if (clazz == null) {
                    postResult(false, null, listener);
                } else if (JSONObject.class.isAssignableFrom(clazz)) {
                    // 回调中TData是JSONObject类型
                    OnHttpListener<JSONObject> jsonListener = null;
                    JSONObject jsonResult = null;
                    try {
                        jsonListener = (OnHttpListener<JSONObject>) listener;
                        if (isHttpSuccess) {
                            // A body that is not valid JSON throws, which leaves jsonResult null
                            // and turns the result into a failure carrying the generic
                            // busy-message error JSON.
                            jsonResult = new JSONObject(readBody(response));
                        } else {
                            String httpError = "系统繁忙，请稍后再试";
                            // Example: a 500 response gives {"error":"code:500, 系统繁忙，请稍后再试"};
                            // after onFailure, where response is null, the text starts with
                            // code:null.
                            String errorJsonStr = "code:" + ((response == null) ? "null" : response.code());
                            errorJsonStr += ", " + httpError;
                            jsonResult = buildErrorJson(errorJsonStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isHttpSuccessWithJson = (jsonResult != null) && isHttpSuccess;
                    postResult(isHttpSuccessWithJson, jsonResult == null ? buildErrorJson("系统繁忙，请稍后再试") : jsonResult, jsonListener);
                } else if (String.class.isAssignableFrom(clazz)) {
                    // 回调中TData是String类型
                    OnHttpListener<String> stringListener = null;
                    String stringValue = null;
                    try {
                        stringListener = (OnHttpListener<String>) listener;
                        // On failure the listener gets the fixed busy message instead of the body;
                        // success follows the HTTP status alone.
                        stringValue = isHttpSuccess ? readBody(response) : "系统繁忙，请稍后再试";
                        if (stringValue == null) {
                            stringValue = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postResult(isHttpSuccess, stringValue, stringListener);
                } else if (IResultable.class.isAssignableFrom(clazz)) {
                    // 回调中TData是IResultable类型
                    TData data = null;
                    try {
                        if (isHttpSuccess) {
                            // Parsed with GSON using the listener's date pattern. A parse error or
                            // null result makes the outcome a failure with null data, and HTTP
                            // failures are never parsed.
                            data = GSONUtils.fromJson(readBody(response), clazz, listener.gsonDatePattern());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isHttpSuccessWithData = (data != null) && isHttpSuccess;
                    postResult(isHttpSuccessWithData, data, listener);
                } else {
                    // The exception is thrown on OkHttp's thread, and the listener receives no
                    // result.
                    String msg = "this class " + clazz + " must implements IResultable or extend from Resultable";
                    throw new IllegalArgumentException(msg);
                }
            }
        }

        private <K> void postResult(final boolean isHttpSuccess, final K httpData, final OnHttpListener<K> listenerTmp) {
            if (listenerTmp == null) {
                return;
            }
            // Both listener methods run on the main thread, onHttpListener first and onHttpEnd
            // second, with the same flag and data.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listenerTmp.onHttpListener(isHttpSuccess, httpData);
                    listenerTmp.onHttpEnd(isHttpSuccess, httpData);
                }
            });
        }

        private void reportEvent() {
            // A null error marks success, so onEventValue reports the measured duration.
            String isError = null;
            onEventValue(isError);
        }

        private void onEventValue(String isError) {
            // No event is sent in the debug environment or when there is no relative URL.
            if (AppEnviron.useDebugEnv || TextUtils.isEmpty(relativeUrl)) {
                return;
            }
            // Example: /user/info.php becomes u_value_api__user_info, since each slash turns into
            // an underscore and .php is removed.
            String eventId = "u_value_api_" + relativeUrl.replace("/", "_").replace(".php", "");
            // Success reports the milliseconds elapsed since the callback was built; any error
            // reports the fixed value 10000.
            int du = TextUtils.isEmpty(isError) ? Long.valueOf(System.currentTimeMillis() - startTime).intValue() : 10000;
            XiuLog.info("umeng_value_event_api", "---eventId:" + eventId + "---relativeUrl:" + relativeUrl + "---isError:" + isError + "---du:" + du);
            UmengSDKUtil.onEventWithError(DobyApp.app(), eventId, isError, du);
        }

        /**
         * 通知超时接口，供外部根据具体情况，执行相关逻辑
         */
        private void notifyTimeout() {
            if (listener != null) {
                listener.onTimeout();
            }
        }

        /**
         * 通知请求开始
         */
        private boolean notifyStart() {
            // Without a listener the request always proceeds.
            boolean isRequestEnable = true;
            if (listener != null) {
                isRequestEnable = listener.onHttpStart();
            }
            return isRequestEnable;
        }

        /**
         * 记录执行中的请求路径，并把请求参数交给监听者保存
         */
        private void attachRequest(String url, RequestParams params, Callback callback, ProgressListener listener, String type) {
            // Stored before notifyStart runs, so the path is already recorded when the listener is
            // asked.
            executingPath = url;

            if (this.listener != null) {
                // The method's own listener parameter is the progress listener, so the
                // OnHttpListener field is reached through this.listener.
                this.listener.attachParams(url, params, callback, listener, type);
            }
        }
    }

    /**
     * 构造错误JSON，当请求失败后告诉客户端异常信息
     */
    private JSONObject buildErrorJson(String httpError) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("error", httpError);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorJson;
    }

    /**
     * 构造HTTP的URL
     */
    public static String buildHttpUrl(String host, String relativeUrl) {
        XiuLog.info(TAG, relativeUrl);
        if (!TextUtils.isEmpty(relativeUrl) && (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://"))) {
            return relativeUrl;
        }
        return "http://" + host + relativeUrl;
    }

    /**
     * 构造HTTPS的URL
     */
    public static String buildHttpsUrl(String host, String relativeUrl) {
        XiuLog.info(TAG, relativeUrl);
        if (!TextUtils.isEmpty(relativeUrl) && (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://"))) {
            return relativeUrl;
        }
        return "https://" + host + relativeUrl;
    }

    /**
     * Compares exact strings against the URLs recorded by executeGet and executePost; returns
     * false whenever the list is absent or empty.
     */
    private boolean isRequestExecuting(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (executingPaths == null) {
            return false;
        }
        if (ObjectUtils.isNotEmpty(executingPaths) && executingPaths.contains(path)) {
            XiuLog.info("checkRequestExecuting", "executing path=" + path);
            return true;
        } else {
            XiuLog.info("checkRequestExecuting", "not executing path=" + path);
            return false;
        }
    }

    /**
     * 请求参数类
     */
    public static class RequestParams implements Serializable {

        /**
         * Created lazily on the first put, so getUrlParams returns null until a value is stored;
         * the getters hand out the maps themselves.
         */
        private HashMap<String, String> urlParams = null;

        private HashMap<String, File> fileParams = null;

        private HashMap<String, FileWrapper> fileWrapperParams = null;

        private HashMap<String, String> urlParamMap() {
            if (urlParams == null) {
                urlParams = new HashMap<>();
            }
            return urlParams;
        }

        private HashMap<String, FileWrapper> fileWrapperMap() {
            if (fileWrapperParams == null) {
                fileWrapperParams = new HashMap<>();
            }
            return fileWrapperParams;
        }

        /**
         * Ignores a null key or value and returns null; otherwise returns the value previously
         * stored under key, as HashMap.put does. An empty key is accepted here but rejected by the
         * numeric and boolean setters.
         */
        public String putString(String key, String val) {
            if (key == null || val == null) {
                return null;
            } else {
                return urlParamMap().put(key, val);
            }
        }

        public String putInt(String key, int val) {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                // Stores the decimal text of val, so 42 is sent as "42".
                return urlParamMap().put(key, "" + val);
            }
        }

        public String putLong(String key, long val) {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                return urlParamMap().put(key, "" + val);
            }
        }

        public String putBoolean(String key, boolean val) {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                // Booleans are sent as 1 or 0.
                return urlParamMap().put(key, val ? "1" : "0");
            }
        }

        public FileWrapper putFile(String key, FileWrapper val) {
            if (TextUtils.isEmpty(key) || val == null) {
                return null;
            } else {
                // Any entry here makes buildRequestBody build a multipart body instead of a form
                // body.
                return fileWrapperMap().put(key, val);
            }
        }

        public HashMap<String, String> getUrlParams() {
            return urlParams;
        }

        public HashMap<String, File> getFileParams() {
            return fileParams;
        }

        public HashMap<String, FileWrapper> getFileWrapperParams() {
            return fileWrapperParams;
        }

        @Override
        public String toString() {
            // The FileWrapper map is not included.
            return "mUrlParams:" + (urlParams == null ? "" : urlParams) + ", " + "mFileParams: " + (fileParams == null ? "" : fileParams);
        }
    }

    public static class FileWrapper implements Serializable {

        /**
         * Must be non-null for the part to be sent at all; path is not set by the constructor and
         * is read only for the streamed "files" upload with a progress listener.
         */
        public byte[] data;
        public String fileName;
        public String mimeType;
        public String path;

        public FileWrapper(byte[] data, String fileName, String mimeType) {
            this.data = data;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }
    }
}
