/*
 * Shows a cancelable help dialog whose body is a web page. createView makes the window transparent
 * and title-less and inflates the help layout. initFrame then wires the close button, converts the
 * title text through LanguageUtils, and places a newly created XiuWebView inside fl_webview, where
 * it loads the help URL from ConstantsDomainManager. onDestroyView detaches and destroys that web
 * view before the view hierarchy goes away.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class LiveDragonHelpDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.fl_webview)
    FrameLayout fl_webview;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private XiuWebView webView;

    @Override
    public void initFrame() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (null != tv_title) {
            String title = tv_title.getText().toString();
            title = LanguageUtils.convert(title);
            tv_title.setText(title);
        }

        webView = XiuWebView.newInstance(getContext());

        // If the web view cannot be created, the user gets a toast and the frame stays empty. The
        // close button is already wired at that point, so the dialog can still be dismissed.
        if (null == webView) {
            // 弹出错误提示窗口
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            return;
        }

        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fl_webview.addView(webView, webParams);
        // 指引
        webView.loadUrl(ConstantsDomainManager.getInstance().getDragonHelpUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window changes are made here, before inflation, because requestFeature must be called
        // before the window's content is set or Android throws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 无标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.layout_live_dragon_game_help, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // The web view is removed from its container and destroyed before super runs, and the
        // field is nulled so a second call skips this block.
        if (null != webView) {
            if (null != fl_webview) {
                fl_webview.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and touches outside the window both dismiss the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
