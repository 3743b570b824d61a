/*
 * Shows an agreement in a modal dialog with a title, a WebView sized to a fraction of the screen,
 * and agree and decline buttons. The choice is reported through the CallBack as onSuccess(true) or
 * onSuccess(false). Title and URL come from the title and mUrl fields via getTitle and getUrl,
 * which subclasses can override along with getLayoutId. initFrame builds the web view after the
 * views are bound, and dismiss and onDismiss both release it.
 */
package com.cydero.m95xiu.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.BaseNormalDialogFragment;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class AgreementDialogFragment extends BaseNormalDialogFragment implements View.OnClickListener {

    String mUrl;

    String title;

    protected XiuWebView webView;

    @BindView(R.id.textView)
    TextView tvTitle;

    @BindView(R.id.ll_container)
    protected LinearLayout ll_container;
    @BindView(R.id.fl_webview)
    protected FrameLayout fl_webview;
    @BindView(R.id.btn_not)
    protected TextView btnNot;
    @BindView(R.id.btn_agree)
    protected Button btnAgree;
    private CallBack callBack;

    public AgreementDialogFragment() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, inflate attaches the layout and returns the container itself.
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void initFrame() {

        tvTitle.setText(getTitle());

        // In the test environment the decline button is hidden and gets no listener, so agreeing
        // is the only way to close the dialog.
        btnNot.setVisibility(AppEnviron.isTestEnvironment() ? View.GONE : View.VISIBLE);
        btnNot.setOnClickListener(AppEnviron.isTestEnvironment() ? null : this);
        btnAgree.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_webview.getLayoutParams();
        if (layoutParams != null) {
            // The web area is 80% of screen width and 33% of height, or 40% in the test
            // environment; for example, 1080x2000 gives 864x660, or 864x800.
            layoutParams.width = (int) (ScreenUtils.getAppScreenWidth(getHostActivity()) * 0.80);
            layoutParams.height = (int) (ScreenUtils.getAppScreenHeight(getHostActivity()) * (AppEnviron.isTestEnvironment() ? 0.40f : 0.33f));
            fl_webview.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // newInstance may return null; then nothing is loaded and a failure toast is shown while
        // the dialog stays open.
        webView = XiuWebView.newInstance(getContext());

        if (webView != null) {
            fl_webview.addView(webView, params);
            // Gives page scripts the app-wide JS dispatcher taken from the router.
            XiuWebView.AllocJsCallDispatcher dispatcher = (XiuWebView.AllocJsCallDispatcher) Go
                    .jsGlobalDispatcher();
            webView.setDispatcher(dispatcher);

            webView.loadUrl(getUrl());
            // 85% of screen width, for example 918px on a 1080px-wide screen.
            ll_container.setMinimumWidth((int) (ScreenUtils.getAppScreenWidth(getActivity()) * 0.85));
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
        }
    }

    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the key listener below, touches outside and every key, back included, are
        // swallowed, so the buttons are the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        return dialog;
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_agree) {
            if (callBack != null) {
                callBack.onSuccess(true);
            }

        } else if (i == R.id.btn_not) {
            if (callBack != null) {
                callBack.onSuccess(false);
            }

        }

        // Dismisses after any click, including ids other than the two buttons.
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is printed and swallowed instead of reaching the caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when super.show threw; a successful show returns its own result.
        return 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);

            // Releases and nulls the view so that the second of dismiss and onDismiss, which can
            // both run, skips it.
            if (null != webView) {
                webView.release();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();

            if (null != webView) {
                webView.release();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
