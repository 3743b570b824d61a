package com.welraro.android.sdk.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the app's dialogs (BaseDialogFragment, BaseFullDialogFragment, BaseNormalDialogFragment
 * and their subclasses). The layout comes from onCreateDialogView (or a subclass's createView);
 * once the views are bound, initFrame is called. Clicks on the dialog's
 * buttons are reported to the SimpleDialogCallBackListener set with setCallBackListener.
 */
public class CommonDialogFragment extends DobyDialogFragment {

    /**
     * The host context, set when the fragment is attached.
     */
    protected Context context;

    protected SimpleDialogCallBackListener dialogListener;

    private DialogInterface.OnCancelListener onCancelListener;

    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateDialogView(inflater, container, savedInstanceState);
    }

    /**
     * Subclasses return the dialog's layout here.
     */
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFrame();
    }

    /**
     * Called once the views exist and are bound.
     */
    public void initFrame() {
    }

    /**
     * True keeps DobyDialogFragment's default window (not focusable, so no keyboard). Dialogs
     * with their own frame or with input return false.
     */
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    @Override
    protected boolean shouldSetNotFocusable() {
        return shouldUseDefaultStyle();
    }

    /**
     * The fragment's context, or the host activity while detached.
     */
    public Context requireHostContext() {
        Context hostContext = getContext();
        return hostContext != null ? hostContext : getHostActivity();
    }

    /**
     * True lays the dialog's window over the status bar too.
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen() && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public Context getDialogContext() {
        return context != null ? context : requireHostContext();
    }

    public void setCallBackListener(SimpleDialogCallBackListener listener) {
        this.dialogListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Callbacks of a dialog's buttons; each does nothing unless overridden.
     */
    public static class SimpleDialogCallBackListener {

        public void onSureClick(View view) {
        }

        public void onCancelClick(View view) {
        }

        /**
         * Called once the dialog's content is set up.
         */
        public void onFinishInitView() {
        }

        public void onResult(boolean isSure) {
        }

        public void onResult(boolean isSure, String data) {
        }
    }
}
