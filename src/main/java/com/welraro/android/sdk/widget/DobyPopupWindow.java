/*
 * PopupWindow that prints show and dismiss exceptions instead of throwing them, and ignores show
 * calls while the popup is already showing. It shows only when ApplicationUtil.checkActivityValid
 * accepts the stored context. With dimBackground set, each show call fades the host Activity
 * window's alpha to 0.4 and dismiss fades it back to 1, both over 500 ms through one shared
 * ValueAnimator. The alpha field keeps the last applied value, so each new fade starts where the
 * previous one stopped.
 */
package com.welraro.android.sdk.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welraro.android.sdk.util.ApplicationUtil;

public class DobyPopupWindow extends PopupWindow {

    /**
     * Used for the validity check and for dimming. It stays null with the no-argument constructor,
     * in which case dimming does nothing and the show calls pass null to checkActivityValid.
     */
    private Context context;
    private boolean dimBackground;
    /**
     * Last alpha written to the Activity window. It starts at 1 and changes only when the context
     * is an Activity that has a window.
     */
    private float alpha = 1;
    /**
     * Only one fade runs at a time, because animateAlpha ends the previous one before starting
     * another.
     */
    private ValueAnimator alphaAnimator;

    public DobyPopupWindow() {
        super();
    }

    public DobyPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public DobyPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DobyPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public DobyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        this.context = contentView.getContext();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming starts before the already-showing and validity checks, so a repeated call
        // restarts the fade toward 0.4 even though nothing new is shown; every show overload does
        // the same.
        if (dimBackground) {
            dimWindow();
        }
        try {
            if (isShowing()) {
                return;
            }

            // Shows only when checkActivityValid returns true for the stored context; otherwise
            // only the dimming above takes effect.
            if (ApplicationUtil.checkActivityValid(context)){
                super.showAtLocation(parent, gravity, x, y);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (dimBackground) {
            dimWindow();
        }
        try {
            if (isShowing()) {
                return;
            }
            if (ApplicationUtil.checkActivityValid(context)){
                super.showAsDropDown(anchor);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (dimBackground) {
            dimWindow();
        }
        try {
            if (isShowing()) {
                return;
            }
            if (ApplicationUtil.checkActivityValid(context)){
                super.showAsDropDown(anchor, xoff, yoff);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (dimBackground) {
            dimWindow();
        }
        try {
            if (isShowing()) {
                return;
            }
            if (ApplicationUtil.checkActivityValid(context)){
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void dismiss() {
        // Undims even when the popup is not showing, while super.dismiss runs only when it is
        // showing.
        if (dimBackground) {
            undimWindow();
        }
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dim and undim run only while this flag is true, so clearing it while the window is dimmed
     * leaves the window at 0.4 after dismiss.
     */
    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    private void setWindowAlpha(float colorAlpha) {
        // 不是activity 就无法执行
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                alpha = colorAlpha;
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = colorAlpha;
                window.setAttributes(lp);
            }
        }
    }


    private void animateAlpha(float endValue) {
        if (alphaAnimator != null) {
            // end() jumps the running fade to its end value before the new one starts. For
            // example, dismissing halfway through a dim sets alpha to 0.4 and then fades from 0.4
            // to 1.
            alphaAnimator.end();
            alphaAnimator = null;
        }
        alphaAnimator = ValueAnimator.ofFloat(alpha, endValue);
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(this::applyAnimatedAlpha);
        alphaAnimator.start();
    }

    private void applyAnimatedAlpha(ValueAnimator animator) {
        // getAnimatedValue returns a Float for an ofFloat animator, and each frame writes that
        // value to the window alpha.
        Float v = (Float) animator.getAnimatedValue();
        setWindowAlpha(v);
    }

    private void dimWindow() {
        animateAlpha(0.4f);
    }

    private void undimWindow() {
        animateAlpha(1f);
    }

}
