/*
 * Hosts a web page in a fragment, configured by launch flags. The flags choose the layout, title
 * text, status bar colour, progress display and upload support, plus an optional script-call
 * dispatcher found by router path. Each setup replaces the fragment. Once the fragment reports
 * success, a page client is installed that hides the progress bar, fills the title and toggles a
 * go-back button. Activity results are handed to the web view before the base handling.
 */
package com.welraro.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.Fragment.XiuWebViewFragment;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.XiuWebView;

public class WebLoadActivity extends CommonActivity  implements TitleBarView.OnTitleBarClickListener {

    /**
     * Launch options, written by the injector from the extras web_url, is_hide_title, web_title,
     * left_sub, dispatcher_router, is_immersion, is_dark_mode, is_upload_file, is_show_progress
     * and is_from_blank.
     */
    String web_url;
    boolean isHideTitle;
    String title;
    String back;
    String dispatcherRouter;
    boolean isImmersion;
    boolean isDarkMode;
    boolean isUploadFile;
    boolean isShowProgress;
    boolean isFromBlank;

    @BindView(R.id.web_progress)
    ProgressBar webProgress;

    protected XiuWebViewFragment fragment;

    private XiuWebView.WebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isImmersion must already hold its launch value here, since it picks between the
        // immersive and the standard layout.
        setContentView(isImmersion ? R.layout.activity_web_load_immersion : R.layout.activity_web_load);
        setupPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the page from the current field values, replacing the existing fragment with a
        // fresh one.
        setupPage();
    }

    private void setupPage() {
        readProgressFlag();
        webProgress.setIndeterminate(true);
        webProgress.setVisibility(View.VISIBLE);
        loadWebFragment(web_url);
    }

    private void readProgressFlag() {
        // With extras present but no is_show_progress key, the flag becomes true. With no extras
        // at all, it keeps its injected value.
        if (null != getIntent() && null != getIntent().getExtras()) {
            isShowProgress = getIntent().getExtras().getBoolean("is_show_progress", true);
        }
    }

    @Override
    protected void setHolderBackground() {
        if (isImmersion) {
            super.setHolderBackgroundColor(ContextCompat.getColor(DobyApp.app(), R.color.transparent));
        } else {
            super.setHolderBackground();
        }
    }


    @Override
    protected void setTitleBar() {
        if (null != titleBarView) {
            // The go-back button starts hidden and is shown by onPageFinished only while the page
            // has history. onClick matches the same string resource id to handle its taps.
            if (isFromBlank) {
                titleBarView.setRightString(R.string.common_goback);
                titleBarView.hideRight();
                titleBarView.setOnTitleBarClickListener(this);
            }
            if (!isHideTitle) {
                titleBarView.setTitle(!TextUtils.isEmpty(title) ? title : "");
            }
            if (isImmersion) {
                titleBarView.setTitleBackgroundResource(R.color.transparent);
                titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            }
        }
    }

    private void loadWebFragment(String web_url) {
        // isShowProgress is passed in when the fragment is created, so readProgressFlag must run
        // before this call for the flag to take effect.
        fragment = XiuWebViewFragment.newInstanceWithOptions(web_url, isUploadFile, isShowProgress, new CallBack<XiuWebViewFragment>() {
            @Override
            public void onSuccess(final XiuWebViewFragment fragment) {
                super.onSuccess(fragment);
                if (fragment != null) {
                    if (!TextUtils.isEmpty(dispatcherRouter)) {
                        // The router result is cast to the script-call dispatcher type, so a path
                        // that resolves to another type throws ClassCastException.
                        fragment.getWebView().setDispatcher((XiuWebView.AllocJsCallDispatcher) ARouter.getInstance().build(dispatcherRouter).navigation());
                    }
                    // The callback's parameter shadows the field, so the field is reached through
                    // WebLoadActivity.this. The new client is also kept in webViewClient.
                    WebLoadActivity.this.fragment.setWebViewClient(WebLoadActivity.this.webViewClient = fragment.getWebView().new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Only pages launched with is_from_blank handle this prefix. For
                            // example, newtab:page.html loads page.html in this same view and
                            // consumes the request. Other URLs go to the parent client.
                            if (url.startsWith("newtab:") && isFromBlank) {
                                view.loadUrl(url.replaceFirst("newtab:", ""));
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            if (null != webProgress) {
                                webProgress.setVisibility(View.GONE);
                            }
                            if (!isHideTitle && null != titleBarView) {
                                String title = view.getTitle();
                                // A launch title takes precedence, and the document's own title is
                                // used only when none was given.
                                titleBarView.setTitle(!TextUtils.isEmpty(WebLoadActivity.this.title) ? WebLoadActivity.this.title : title);
                            }
                            if (isFromBlank && null != titleBarView) {
                                // The right button is visible only while the view has history to
                                // return to.
                                titleBarView.setRightVisible(null != view && view.canGoBack());
                            }
                        }
                    });
                }
            }
        });
        // replace removes any earlier fragment in the container, so a new intent swaps the page
        // rather than stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.webview, fragment).commit();
    }

    @Override
    protected void setStatusBarFontColor() {
        // Dark mode clears the light status bar flag, which gives light icons. Otherwise the base
        // colour applies.
        if (isDarkMode) {
            DobyStatusBarHelper.clearLightStatusBar(this);
        } else {
            super.setStatusBarFontColor();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (null != fragment && null != fragment.getWebView()) {
            fragment.getWebView().handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return "WebLoadActivity";
    }

    @Override
    public void onClick(View v, int type) {
        if (type == R.string.common_goback) {
            if (null != fragment) {
                fragment.goBackIfPossible();
            }
        }
    }
}
