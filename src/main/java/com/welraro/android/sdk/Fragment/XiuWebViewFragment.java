/*
 * Hosts a web view that is created in code and added to a FrameLayout, loads the "url" argument in
 * it, and passes pause, resume, destroy and activity results on to it. The factories put the URL
 * and options into the arguments and store a callback. onCreate reads the arguments.
 * onActivityCreated builds the web view, calls the callback, then attaches any stored clients and
 * loads the URL. Because the clients are attached only in that last step, a client must be set
 * before onActivityCreated or inside the callback to take effect.
 */
package com.welraro.android.sdk.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.webview.IWebChromeClient;
import com.welraro.android.sdk.abs.webview.IWebViewClient;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.XiuWebView;

public class XiuWebViewFragment extends CommonFragment {

    String url;

    boolean isUploadFile;

    boolean isShowProgress;


    private XiuWebView webView;
    private IWebViewClient customWebViewClient;
    private IWebChromeClient customWebChromeClient;
    private FrameLayout container;
    private XiuWebView.WebViewClient webViewClient;
    private XiuWebView.WebChromeClient webChromeClient;
    private ICallBack<XiuWebViewFragment> callBack;

    public static XiuWebViewFragment newInstance(String url, ICallBack<XiuWebViewFragment> callBack) {
        XiuWebViewFragment fregment = new XiuWebViewFragment();
        fregment.setCallBack(callBack);
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        fregment.setArguments(mBundle);
        return fregment;
    }

    /**
     * Adds the two flags to the bundle that newInstance already created, so getArguments() is
     * never null here.
     */
    public static XiuWebViewFragment newInstanceWithOptions(String url, boolean isUploadFile, boolean isShowProgress, ICallBack<XiuWebViewFragment> callBack) {
        XiuWebViewFragment fregment = newInstance(url, callBack);
        fregment.getArguments().putBoolean("is_upload_file", isUploadFile);
        fregment.getArguments().putBoolean("is_show_progress", isShowProgress);
        return fregment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiu_webview, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            Bundle mBundle = getArguments();
            if (mBundle != null) {
                // The arguments are read only while url is still empty, so a URL already in the
                // field is kept.
                if (TextUtils.isEmpty(url)) {
                    url = mBundle.getString("url");
                    isUploadFile = mBundle.getBoolean("is_upload_file");
                }
            }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If no web view can be created, a toast is shown and the whole host activity is closed.
        if (!initWebView()) {
            ApplicationUtil.showResToast(R.string.create_webview_fail);
            getActivity().finish();
            return;
        }
        if (callBack != null) {
            // Runs before setupWebView, so a client set on the fragment inside the callback is
            // still attached.
            callBack.onSuccess(this);
        }
        setupWebView();
    }

    private boolean initWebView() {
        container = (FrameLayout) rootView.findViewById(R.id.fl_parent);
        if (webView != null) {
            // A web view left from an earlier call is released before a new one is created.
            webView.release();
        }
        webView = XiuWebView.newInstance(getActivity());
        if (webView == null) {
            return false;
        }
        if (isShowProgress) {
            webView.showProgressBar();
        }
        webView.setIsUploadFile(isUploadFile);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        return true;
    }

    private void setupWebView() {
        if (webViewClient != null) {
            // Each client is attached only when set; a null field leaves the web view's own client
            // in place.
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (customWebViewClient != null) {
            webView.setWebViewClient2(customWebViewClient);
        }

        if (customWebChromeClient != null) {
            webView.setWebChromeClient2(customWebChromeClient);
        }

        // An empty or missing URL leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    public XiuWebView getWebView() {
        return webView;
    }

    public void goBackIfPossible() {
        // Does nothing when there is no web view or it has no history.
        if (webView != null) {
            if (webView.canGoBack())
                webView.goBack();
        }
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void setWebViewClient(XiuWebView.WebViewClient webViewClient) {
        // Only stored; it reaches the web view only if set before setupWebView runs in
        // onActivityCreated.
        this.webViewClient = webViewClient;
    }


    public void setCallBack(ICallBack<XiuWebViewFragment> callBack) {
        // Held in a field, not in the arguments, so a fragment the system recreates from its
        // arguments has no callback.
        this.callBack = callBack;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the web view after the base class has unregistered from EventBus and run
            // its destroy handling.
            webView.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            // Passes every activity result to the web view, which decides whether the request code
            // is its own.
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getPageName() {
        // The class's simple name is the page name used for statistics.
        return XiuWebViewFragment.class.getSimpleName();
    }
}
