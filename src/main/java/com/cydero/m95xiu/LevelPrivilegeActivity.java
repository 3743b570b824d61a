/*
 * Shows the level-privilege page. It loads the user-privilege URL from ConstantsDomainManager into
 * a XiuWebViewFragment placed in flyt_parent. When the fragment reports success through its
 * callback, a custom WebViewClient is built on the fragment's web view and installed. The title
 * and the page name are both the fixed text "等级特权".
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Fragment.XiuWebViewFragment;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;

import java.util.Objects;

/**
 * 等级特权页面
 *
 */

public class LevelPrivilegeActivity extends BaseActivity {

    /**
     * Null until the fragment's onSuccess callback runs. After that it holds the client that was
     * installed on the fragment.
     */
    private XiuWebView.WebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_privilege_layout);
        loadWebFragment(ConstantsDomainManager.getInstance().getUserPrivilegeUrl());
    }

    @Override
    protected void setTitleBar() {
        if(titleBarView != null) {
            titleBarView.setTitle("等级特权");
            titleBarView.showDivider();
        }
    }

    private void loadWebFragment(String url) {
        XiuWebViewFragment xiuWebViewFragment = XiuWebViewFragment.newInstance(url, new CallBack<XiuWebViewFragment>() {
            @Override
            public void onSuccess(XiuWebViewFragment fragment) {
                super.onSuccess(fragment);
                if (null != fragment) {
                    // The ".new" syntax creates the inner class for this particular web view.
                    // requireNonNull throws if the fragment has no web view yet.
                    webViewClient = Objects.requireNonNull(fragment.getWebView()).new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            super.shouldOverrideUrlLoading(view, url);
                            // The result of super is discarded, and every navigation request
                            // reports true.
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }
                    };
                    fragment.setWebViewClient(webViewClient);
                }
            }
        });
        // replace removes any fragment already in flyt_parent. commit only schedules the
        // transaction, so the callback runs later.
        getSupportFragmentManager().beginTransaction().replace(R.id.flyt_parent, xiuWebViewFragment).commit();
    }

    @Override
    public String getPageName() {
        return "等级特权";
    }
}
