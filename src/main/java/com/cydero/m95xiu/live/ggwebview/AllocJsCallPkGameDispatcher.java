/*
 * Extends the global JavaScript bridge with the calls a PK-game page can make: a toast, a confirm
 * dialog whose buttons call back into the page, and a request to start the game in the hosting
 * live activity. WebView runs JavascriptInterface methods off the UI thread, so dialog and game
 * work is posted through the inherited handler, and the call is dropped if handler is null. The
 * nested provider supplies this dispatcher for each activity and web view pair.
 */
package com.cydero.m95xiu.live.ggwebview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.welraro.android.sdk.abs.webview.IWebView;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.m95xiu.live2.base.LiveActivity;

public class AllocJsCallPkGameDispatcher extends JsCallGlobalDispatcher {
    private static final String TAG = AllocJsCallPkGameDispatcher.class.getSimpleName();

    public AllocJsCallPkGameDispatcher(Activity activity, IWebView webView) {
        super(activity, webView);
    }

    @JavascriptInterface
    public void showToast(String msg) {
        ApplicationUtil.showShortToast(msg);
    }

    @JavascriptInterface
    public void alert(final String msg) {
        // A null or empty message shows no dialog and triggers no page callback.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Escape the message so it stays a single JavaScript string literal
        final String jsMsg = msg.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");

        // The dialog shows the raw msg, while the escaped copy goes into the callback URL; for
        // example, it's becomes it\'s inside the quotes.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NormalDialogFragment dlg = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onSureClick(View view) {
                            if (webView != null) {
                                // The page gets the message back through onAlertSure or
                                // onAlertCancel, depending on which button was pressed.
                                webView.loadUrl("javascript:onAlertSure('" + jsMsg + "')");
                            }
                        }

                        @Override
                        public void onCancelClick(View view) {
                            if (webView != null) {
                                webView.loadUrl("javascript:onAlertCancel('" + jsMsg + "')");
                            }
                        }
                    });
                    dlg.setContent(msg);

                    ApplicationUtil.showDialogSafely(mActivity, dlg, "NormalDialogFragment");
                }
            });
        }


    }

    @JavascriptInterface
    public void onPlayGame() {
        XiuLog.info("pkgame111", "==============> onPlayGame: ");
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XiuLog.info("pkgame111", "==============> onPlayGame1: ");
                    onPlayGameExe();
                }
            });
        }
    }

    protected void onPlayGameExe() {
        XiuLog.info("pkgame111", "==============> onPlayGameExe 1: ");
        // Only a LiveActivity host starts the game; any other host ignores the request.
        if (mActivity != null && mActivity instanceof LiveActivity) {
            ((LiveActivity) mActivity).vm().playPkGame((Object) null);
        }
    }

    /**
     * createJsCallDispatcher builds a new dispatcher for each activity and web view it is given,
     * while init only logs.
     */
    public static class AllocJsCallPKGameProvider extends AllocJsCallDispatcherProvider {

        @Override
        protected JsCallGlobalDispatcher createJsCallDispatcher(Activity activity, IWebView webView) {
            return new AllocJsCallPkGameDispatcher(activity, webView);
        }

        @Override
        public void init(Context context) {
            XiuLog.info(TAG, "init call," + context);
        }
    }

}
