/*
 * Full-screen dialog that shows the web page at url over an undimmed background. onLayoutCreated
 * inflates the layout, onFrameReady makes a tap on the outer frame close the dialog and starts
 * loading the page, and dismiss releases the web view.
 */
package com.cydero.m95xiu.live2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;

/**
 * 中间web对话框
 */
public class CenterWebDialogFragment extends BaseFullDialogFragment {

    @BindView(R.id.wb_cornor)
    XiuWebView webview;

    @BindView(R.id.rl_frame)
    RelativeLayout mRelativeLayout;

    String url;

    @Override
    protected void onLayoutCreated(LinearLayout pLinearRoot) {
        super.onLayoutCreated(pLinearRoot);
        // Without a context, no layout is inflated.
        if (context == null )return;
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_center_web,pLinearRoot, true);
    }

    @Override
    public void onFrameReady(LinearLayout pLinearRoot) {
        mRelativeLayout.setOnClickListener(v -> onCloseClick(v));
        loadUrl();
    }

    private void loadUrl(){
        if(webview != null) {
            webview.setWebViewClient(webview.new WebViewClient());
            // Background color 0 is fully transparent, so the frame behind shows until the page
            // draws.
            webview.setBackgroundColor(0);
            webview.loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog()!=null&&getDialog().getWindow()!=null){
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            wlp.dimAmount = 0f;
            window.setAttributes(wlp);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The web view is released after the base dismiss, on every close path, including the
        // frame tap.
        super.dismiss();
        if(webview !=null){
            webview.release();
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, this falls back to the application context instead of
        // returning null.
        Context c = super.getContext();
        if(c == null){
            c = DobyApp.app();
        }
        return c;
    }


}
