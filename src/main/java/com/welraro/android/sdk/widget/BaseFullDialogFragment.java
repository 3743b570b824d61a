/*
 * Base for full-screen dialogs. It inflates dialog_full as the root inside a transparent,
 * title-less window and stretches that window to the real screen size in onStart. Subclasses
 * adjust the root through onLayoutCreated, right after inflation, and onFrameReady, at the end of
 * initFrame. The llyt_full frame works as a tap-to-dismiss backdrop, and initFrame decides whether
 * it does from isTouchDismissEnabled and the "is_cancelable" argument that
 * setDismissOnOutsideTouch writes. initFrame needs rootView, so it does nothing if it runs before
 * the view is created.
 */
package com.welraro.android.sdk.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;

public abstract class BaseFullDialogFragment extends CommonDialogFragment implements View.OnClickListener {

    @BindView(R.id.llyt_full)
    LinearLayout llytFrame;
    protected View rootView = null;

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window calls run only when the dialog already exists. requestFeature must come
        // before the window's content is set, so it is done here, before the view is returned.
        context = requireHostContext();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Outside taps on the dialog window start disabled; setDismissOnOutsideTouch can turn
            // them on later.
            dialog.setCanceledOnTouchOutside(false);
        }
        rootView = inflater.inflate(R.layout.dialog_full, container, false);
        // The hook runs only when the inflated root is a LinearLayout.
        if (null != rootView && rootView instanceof LinearLayout) {
            this.onLayoutCreated((LinearLayout) rootView);
        }
        return rootView;
    }

    /**
     * override to customize the root view right after it is inflated
     *
     * @param linearLayout root view of dialog_full.xml
     */
    protected void onLayoutCreated(LinearLayout linearLayout) {
    }

    @Override
    public void initFrame() {
        if (rootView == null) {
            return;
        }
        llytFrame = rootView.findViewById(R.id.llyt_full);
        Bundle bundle = this.getArguments();
        // Without an arguments bundle, the frame keeps whatever click state it already had.
        if (bundle != null) {
            // isCancelable is true when frame taps must not dismiss. Example:
            // isTouchDismissEnabled() returns true and the argument is absent, so it defaults to
            // true; the && gives true and the negation gives false, so the frame is enabled and a
            // click dismisses. If the argument is false or the override returns false, taps are
            // ignored.
            boolean isCancelable = !(isTouchDismissEnabled() && bundle.getBoolean("is_cancelable", true));
            if (isCancelable) {
                llytFrame.setEnabled(false);
                llytFrame.setOnClickListener(null);
            } else {
                llytFrame.setEnabled(true);
                llytFrame.setOnClickListener(this);
            }
        }
        if (rootView instanceof LinearLayout) {
            this.onFrameReady((LinearLayout) rootView);
        }
    }

    /**
     * called at the end of initFrame
     *
     * @param linearLayout frame of current dialog_full
     */
    public abstract void onFrameReady(LinearLayout linearLayout);

    /**
     * Whether or not touching the frame around the dialog content may dismiss
     * the dialog. By default, this property is true.
     */
    protected boolean isTouchDismissEnabled() {
        return true;
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                ViewGroup.LayoutParams layoutParams = window.getAttributes();

                // When ScreenUtils reports at least a width and a height, the window takes the
                // real screen size; otherwise it falls back to MATCH_PARENT. The attributes object
                // is the window's own WindowManager.LayoutParams, hence the cast back.
                int[] wh = ScreenUtils.getScreenRealSize(getActivity());
                if(wh!=null&&wh.length>=2) {
                    layoutParams.width = wh[0];
                    layoutParams.height = wh[1];
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                window.setAttributes((WindowManager.LayoutParams) layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the frame's id dismisses. Subclasses with other clickable views handle them in
        // their own onClick and then call this one.
        if (v.getId() == R.id.llyt_full) {
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    /**
     * sets whether the dialog is dismissed when touching its outside area
     *
     * @param dismiss is dismiss when touches it's outside area
     */
    public void setDismissOnOutsideTouch(boolean dismiss) {
        // Applies the value to the live dialog now and stores it under "is_cancelable", so a later
        // initFrame run enables or disables frame taps to match. Without an arguments bundle, only
        // the dialog is updated.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(dismiss);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("is_cancelable", dismiss);
        }
    }
}
