/*
 * Full-screen dialog fragment that shows a spinning LoadingView in a 120 dp box, with an optional
 * message. Its four option fields are filled from the fragment arguments by the injector class in
 * this package. onLayoutCreated inflates the content, onFrameReady styles it from those options,
 * and onStart and onStop start and stop the spinner.
 */
package com.welraro.android.sdk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;

public class ProgressDialogView extends BaseFullDialogFragment {

    /**
     * When false, onFrameReady leaves the message view untouched.
     */
    boolean isVisible;

    /**
     * Only decides shouldUseDefaultStyle.
     */
    boolean isNotFocusable;

    String message;

    /**
     * Chooses between the two corner background drawables.
     */
    boolean isBackground;

    @BindView(R.id.rlyt_dialog)
    RelativeLayout rlytDialog;

    @BindView(R.id.lv_loading)
    LoadingView lvLoading;

    @BindView(R.id.tv_messag)
    TextView tv_messag;

    @Override
    protected boolean isTouchDismissEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFrameReady(LinearLayout frame) {
        rlytDialog.setBackground(ContextCompat.getDrawable(requireHostContext(), isBackground ? R.drawable.bg_progress_dialog_background_corner : R.drawable.bg_progress_dialog_corner));

        if (isVisible) {
            tv_messag.setVisibility(View.VISIBLE);
            tv_messag.setText(message);
        }
    }

    @Override
    protected void onLayoutCreated(LinearLayout frame) {
        super.onLayoutCreated(frame);
        // context is a base-class field; without a frame or a context nothing is inflated.
        if (null == frame || null == context) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the 120 dp square params below are what size it.
        View viewChild = inflater.inflate(R.layout.progress_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtils.dp2px(120),
                ScreenUtils.dp2px(120));
        frame.addView(viewChild, params);
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return isNotFocusable ? true : false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog() && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Production shows no dim behind the dialog; other environments keep the window's dim
            // amount.
            if (AppEnviron.isProduction()) {
                params.dimAmount = 0.0f;
            }
            window.setAttributes(params);
        }
        // lvLoading is bound optionally, so it is null when the layout lacks it.
        if (lvLoading != null) {
            lvLoading.startRotation();
        }
    }

    @Override
    public void onStop() {
        if (lvLoading != null) {
            lvLoading.stopRotation();
        }
        super.onStop();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    /**
     * Off the main thread, the update is posted to the message view's queue and re-enters this
     * method there. With no bound view nothing happens, and any exception is printed and dropped.
     * Unlike onFrameReady, this shows the message regardless of isVisible.
     */
    public void showMessage(final String message) {
        try {
            if (!ThreadUtils.isMainThread() && tv_messag != null) {
                tv_messag.post(() -> showMessageNow(message));
            } else if (tv_messag != null) {
                tv_messag.setVisibility(View.VISIBLE);
                tv_messag.setText(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showMessageNow(String message) {
        showMessage(message);
    }
}
