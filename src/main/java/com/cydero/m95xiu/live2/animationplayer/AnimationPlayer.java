/*
 * Plays queued animations inside a WebView whose page is built in the background by
 * AnimationHtml.Factory, driving the page through JavaScript calls and listening to it through a
 * bridge object. enqueue puts a profile on a queue and starts playback when nothing is playing;
 * playNext takes the next profile, tells both listeners, and calls loadJson in the page. The page
 * then calls back through JS: getImage fetches each image from the current profile's listener and
 * caches it as base64, and animationMainEnd clears the page, notifies the listeners and plays the
 * next queued profile on the main thread. initSettings drops the queue and any posted callbacks.
 * Requests for bodymovin.js and jquery_min.js are answered from raw resources.
 */
package com.cydero.m95xiu.live2.animationplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class AnimationPlayer extends XiuWebView {
    /**
     * Main-thread handler; bridge methods run on a WebView background thread, so anything touching
     * listeners, toasts or the WebView is posted here.
     */
    private XiuWeakHandler handler = new XiuWeakHandler(Looper.getMainLooper());
    /**
     * Pending profiles, added by enqueue and taken in order by playNext.
     */
    private LinkedBlockingQueue<AnimationProfile> profileQueue;
    /**
     * True from playNext starting a profile until the posted main-end handler runs or the view is
     * detached; enqueue starts playback only while it is false.
     */
    private boolean playing;
    /**
     * Set by initSettings and cleared by playNext; if still set when a main end is handled, the
     * image cache and current profile are released.
     */
    private boolean stopped;


    public static void createInstance(Context context) {
        // Replaces any existing instance and holds only the application context, so the shared
        // player does not keep an Activity alive.
        instance = new AnimationPlayer(context.getApplicationContext());
    }

    public static AnimationPlayer getInstance(Context context) {
        if (instance == null) {
            createInstance(context);
        }
        return instance;
    }

    public AnimationPlayer(Context context) {
        super(context);
        setup();
    }

    private static AnimationPlayer instance;

    /**
     * Profile whose images getImage serves; set by playNext and released only when a main end is
     * handled while stopped.
     */
    private AnimationProfile currentProfile;
    private JS jsBridge;
    /**
     * Base64 image strings keyed by target.toString() plus file name; also the lock shared by the
     * bridge thread and the main thread.
     */
    private HashMap<String, String> imageCache;
    private AnimationLister layoutListener;
    private AnimationLister animationListener;


    public void setListerForLayout(AnimationLister lister) {
        this.layoutListener = lister;
    }

    public void setAnimationLister(AnimationLister lister) {
        this.animationListener = lister;
    }

    private void setup() {
        imageCache = new HashMap<>();
        profileQueue = new LinkedBlockingQueue<>();
        setEnabled(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The bridge is exposed under the dispatcher's name, which is the object name the page
        // script calls.
        AllocJsCallDispatcher basicService = (AllocJsCallDispatcher) Go.jsGlobalDispatcher();
        addJavascriptInterface(jsBridge = new JS(), basicService.getName());
        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDatabaseEnabled(false);

        // serve the bundled scripts instead of fetching them
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Any URL containing either script name gets the raw resource; if opening it
                // throws, the response from super is kept.
                WebResourceResponse response = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    response = super.shouldInterceptRequest(view, url);
                    if (url.contains("bodymovin.js")) {
                        try {
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", DobyApp.app().getResources().openRawResource(R.raw.bodymovin));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (url.contains("jquery_min.js")) {
                        try {
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", DobyApp.app().getResources().openRawResource(R.raw.jquery_min));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return response;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same matching as the URL-only callback, using the request's URL.
                    String url = request.getUrl().toString();
                    if (url.contains("bodymovin.js")) {
                        try {
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", DobyApp.app().getResources().openRawResource(R.raw.bodymovin));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (url.contains("jquery_min.js")) {
                        try {
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", DobyApp.app().getResources().openRawResource(R.raw.jquery_min));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return response;
            }
        });

        setWebChromeClient(new XiuWebView.WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage.message().contains("Uncaught ReferenceError")) {
                    XiuLog.info("onConsoleMessage_Uncaught", consoleMessage.message());
                }
                XiuLog.info("onConsoleMessage", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
                XiuLog.info("onJsAlert", message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(webProgressListener != null){
                    webProgressListener.onProgressChanged(view,newProgress);
                }
                // Set once the page reports full progress and never reset; hideProgressBar returns
                // it.
                if (newProgress == 100) progressComplete = true;
            }
        });

        // Starts building and loading the page; until it loads, loadJson and clearAll calls have
        // nothing to run.
        htmlLoadTask.execute();
    }

    private AsyncTask<Void, Void, String> htmlLoadTask = new AsyncTask<Void, Void, String>() {
        @Override
        protected String doInBackground(Void... voids) {
            return AnimationHtml.Factory.createHtml(DobyApp.app());
        }

        @Override
        protected void onPostExecute(String html) {
            // An empty page leaves the WebView blank, so queued animations cannot play.
            if (TextUtils.isEmpty(html)) {
                return;
            }
            try {
                super.onPostExecute(html);
                loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
            }
        }
    };

    /**
     * Synchronized because both enqueue and the main-end handler can start the next profile.
     */
    private synchronized boolean playNext() {
        stopped = false;

        AnimationProfile nextProfile = profileQueue.poll();
        if (nextProfile == null) {
            // With nothing left, a main end with id 0 is sent through the bridge so playing is
            // reset and listeners get onMainEnd(0).
            if (profileQueue.isEmpty() && jsBridge != null) {
                jsBridge.animationMainEnd(0);
            }
            return false;
        }

        if (layoutListener != null) {
            layoutListener.onAnimationStart(nextProfile.target.getTargetId());
        }
        if (animationListener != null) {
            animationListener.onAnimationStart(nextProfile.target.getTargetId());
        }

        // Set before playProfile so an enqueue during playback only queues.
        playing = true;

        currentProfile = nextProfile;
        playProfile(nextProfile);

        return true;
    }

    private void playProfile(AnimationProfile next) {
        // The profile index goes to loadJson as its scale-type argument.
        if (next != null)
            runLoadJson(next.key, next.index, next.target.getTargetId());
    }

    public <T extends AnimationTarget> void enqueue(String url, int index, ILoadImageListener<T> listener, T extra) {
        // The url becomes the profile key and is spliced into the script text as-is, so it must
        // already be a valid JavaScript argument such as a quoted string.
        AnimationProfile ap = new AnimationProfile(url, listener, index, extra);
        profileQueue.add(ap);
        // While playing, the new profile waits until animationMainEnd chains to it.
        if (!playing) {
            playNext();
        }
    }

    public void initSettings() {
        // Setting stopped first makes a later main end release the cache; clearing the queue stops
        // chaining; removing callbacks drops posted bridge work before onAllEnd is posted.
        stopped = true;
        profileQueue.clear();
        handler.removeCallbacksAndMessages(null);
        clearJsAnimations();
        jsBridge.animationAllEnd();
    }

    private void runLoadJson(String url, int scaleType, int pluginId) {
        // For key "'a.json'", index 2 and target id 7 the call is
        // javascript:loadJson('a.json',2,7).
        String jsCode = "javascript:loadJson(" + url + "," + scaleType + "," + pluginId + ")";
        loadUrl(jsCode);
    }

    private void clearJsAnimations() {
        loadUrl("javascript:clearAll()");
    }

    public static String encodeBase64(byte[] input) {
        if (input == null)
            return null;
        // NO_WRAP keeps line breaks out of the text, which goes straight into a data URI.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the next enqueue start playback after the view leaves the window.
        playing = false;
    }

    private class JS {
        @JavascriptInterface
        public String getImage(final String url) {
            XiuLog.info("json anim getImage", url);
            // Takes the text after the last slash, or the whole url when there is none:
            // "images/img_0.png" gives "img_0.png".
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            synchronized (imageCache) {
                String imageData = null;
                ILoadImageListener<AnimationTarget> iLoadImageListener = null;
                if (currentProfile != null) {
                    iLoadImageListener = currentProfile.listener;
                    imageData = imageCache.get(currentProfile.target.toString().concat(fileName));
                }
                // Loads from the listener only on a cache miss; the result is stored under the
                // same key for later calls.
                if (iLoadImageListener != null && imageData == null) {
                    imageData = encodeBase64(iLoadImageListener.loadImage(currentProfile.target, fileName));
                    imageCache.put(currentProfile.target.toString().concat(fileName), imageData);
                }
                // Every image is returned as a PNG data URI.
                return "data:image/png;base64," + imageData;
            }
        }

        // player height requested by the page script
        @JavascriptInterface
        public int h(int rotation) {
            // The rotation argument is ignored; the result is 1160 or 1232.
            return computeHeight(getContext());
        }

        @JavascriptInterface
        public void toast(final String message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Toasts are shown on the main thread and only in debug builds.
                    if (AppEnviron.isDebugBuild())
                        ApplicationUtil.showShortToast(message);
                }
            });
        }

        @JavascriptInterface
        public void log(final String message) {
            XiuLog.info("jsAnimation", message);
        }

        @JavascriptInterface
        public void domLoaded() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (AppEnviron.isDebugBuild())
                        ApplicationUtil.showShortToast("dom加载完成");
                }
            });
        }

        // canvas width requested by the page script
        @JavascriptInterface
        public int w(int originalWidth) {
            // Always 720, whatever width the page passes.
            return 720;
        }

        @JavascriptInterface
        public void animationAmtoDrawStart(final int filePath) {
            XiuLog.info("jsAnimation", "js animationAmtoDrawStart call " + filePath);
        }

        @JavascriptInterface
        public void animationAmtoEnd(final int filePath) {
            XiuLog.info("jsAnimation", "js animationAmtoEnd call " + filePath);

        }

        @JavascriptInterface
        public void animationMainDrawStart(final int filePath) {
            // Here the animation listener hears first and the layout listener second, the reverse
            // of the start and end callbacks.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XiuLog.info("jsAnimation", "js animationMainDrawStart call " + filePath);
                    if (animationListener != null) {
                        animationListener.onDrawStart(filePath);
                    }
                    if (layoutListener != null) {
                        layoutListener.onDrawStart(filePath);
                    }
                }
            });
        }

        @JavascriptInterface
        public void animationMainEnd(final int filePath) {
            XiuLog.info("jsAnimation", "animationMainEnd call = " + filePath);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XiuLog.info("jsAnimation", "animationEnd");
                    // Runs on the main thread: reset playing, clear the page, notify both
                    // listeners, release if stopped, then chain to the next profile.
                    playing = false;
                    clearJsAnimations();
                    if (layoutListener != null) {
                        layoutListener.onMainEnd(filePath);
                    }
                    if (animationListener != null) {
                        animationListener.onMainEnd(filePath);
                    }
                    if (stopped) {
                        synchronized (imageCache) {
                            imageCache.clear();
                            if (currentProfile != null) {
                                currentProfile.release();
                                currentProfile = null;
                            }
                        }
                    }
                    // Chaining happens only when something is queued; playNext is not called on an
                    // empty queue here.
                    if (!profileQueue.isEmpty()) {
                        playNext();
                    }
                }
            });
        }

        @JavascriptInterface
        public void animationAllEnd() {
            XiuLog.info("jsAnimation", "animationAllEnd call");
            // Posted so both listeners get onAllEnd on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutListener != null) {
                        layoutListener.onAllEnd();
                    }
                    if (animationListener != null) {
                        animationListener.onAllEnd();
                    }
                }
            });

        }
    }

    /**
     * With a bottom inset and a view shorter than the display, the result is 1160; for example,
     * display 2340 and view 2200 leave 140, so 1160, otherwise 1232.
     */
    private int computeHeight(Context context) {
        if (hasBottomInset(context)) {
            int height2 = context.getResources().getDisplayMetrics().heightPixels;
            int cur = height2 - getHeight();
            if (cur > 0)
                return 1160;
        }
        return 1232;
    }

    private boolean hasBottomInset(Context context) {
        // Usable height is the root height minus the status bar and the visible frame's top: root
        // 2340, status bar 80, top 80 gives 2180, so a 2100 view counts as inset.
        int usableHeight = getRootView().getHeight();
        Rect r = new Rect();
        getRootView().getWindowVisibleDisplayFrame(r);
        usableHeight -= ScreenUtils.getStatusBarHeight(context);
        usableHeight -= r.top;
        return getHeight() < usableHeight;
    }

    /**
     * One queued request: the key sent to loadJson, the index, the target and the listener that
     * supplies its images.
     */
    private static class AnimationProfile<T extends AnimationTarget> {
        public ILoadImageListener<T> listener;
        public int index;
        public String key;

        public T target;

        private AnimationProfile(String key, ILoadImageListener<T> iLoadImageListener, int index, T extra) {
            this.listener = iLoadImageListener;
            this.index = index;
            // Interned, so equal keys share one String instance.
            this.key = key.intern();
            this.target = extra;
        }

        public void release() {
            // Drops references so the released profile no longer holds its target or listener.
            key = null;
            target = null;
            listener = null;
        }
    }

    public interface AnimationTarget {
        /**
         * Sent to loadJson as the plugin id and passed to the listeners' start callbacks.
         */
        int getTargetId();
    }

    public interface AnimationLister {
        void onAnimationStart(int targetId);

        void onDrawStart(int targetId);

        void onAllEnd();

        void onMainEnd(int targetId);
    }

    /**
     * No-op implementation, so a caller overrides only the callbacks it needs.
     */
    public static class AnimationListerAdapter implements AnimationLister {
        @Override
        public void onAnimationStart(int targetId) {

        }

        @Override
        public void onDrawStart(int targetId) {

        }

        @Override
        public void onAllEnd() {

        }

        @Override
        public void onMainEnd(int targetId) {

        }
    }

    WebProgressListener webProgressListener;

    public void setWebProgressListener(WebProgressListener webProgressListener) {
        this.webProgressListener = webProgressListener;
    }

    public  interface WebProgressListener{
        public void onProgressChanged(WebView view, int newProgress);
    }

    boolean progressComplete = false;
    public boolean hideProgressBar(){ return progressComplete;}
}
