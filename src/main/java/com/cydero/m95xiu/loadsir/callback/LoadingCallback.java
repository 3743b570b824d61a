/*
 * Loading page built in code: a LoadingView centered in a FrameLayout, rotating while attached and
 * stopped on detach. loadingView is set only in onViewCreate, so attach and detach before then do
 * nothing.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.view.LoadingView;

/**
 * 加载页面
 */
public class LoadingCallback extends OnHttpListener.LSCallback {

    private LoadingView loadingView;

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        // Clears the root click listener, so taps on the loading page do nothing.
        view.setOnClickListener(null);
        FrameLayout frameLayout = (FrameLayout) view;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        loadingView = new LoadingView(context);
        frameLayout.addView(loadingView, layoutParams);
    }

    @Override
    public void onAttach(Context context, View view) {
        if (loadingView != null) {
            // Rotation restarts on every attach, so showing the page again resumes the spinner.
            loadingView.startRotation();
        }
    }

    @Override
    public void onDetach() {
        if (loadingView != null) {
            // Stops the rotation once the page is detached, rather than leaving it running.
            loadingView.stopRotation();
        }
    }

    @Override
    public boolean getSuccessVisible() {
        // 加载时保持内容页可见
        return true;
    }

}
