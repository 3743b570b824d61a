/*
 * Base for dialogs anchored to the bottom edge. onCreate applies the BottomDialog style with no
 * title. createView inflates the layout id returned by setNotFocusable, and onActivityCreated
 * passes rootView to initView. onStart makes the window full width at the bottom and takes dim and
 * height from overridable hooks.
 */
package com.welraro.android.sdk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welraro.android.sdk.R;

public abstract class BaseBottomDialog extends DobyDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Reads isCancelOnTouchOutside, which defaults to true.
        getDialog().setCanceledOnTouchOutside(isCancelOnTouchOutside());
        return inflater.inflate(setNotFocusable(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The default getDialogHeight is MATCH_PARENT (-1), which is not greater than 0, so the
        // window falls back to WRAP_CONTENT; only a positive pixel height is used as given.
        if (getDialogHeight() > 0) {
            lp.height = getDialogHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        lp.gravity = Gravity.BOTTOM;

        // Runs after the defaults are filled in, so a subclass can change any of them before
        // setAttributes applies them.
        configureWindow(lp);
        window.setAttributes(lp);
    }

    public abstract void initView(View rootView);

    /**
     * Must return the layout resource id that createView inflates.
     */
    public abstract int setNotFocusable();

    public void configureWindow(WindowManager.LayoutParams params) {

    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    public boolean isCancelOnTouchOutside() {
        return true;
    }

    public String getDialogTag() {
        return "base_bottom_dialog";
    }
}
