/*
 * Popup that keeps the navigation bar hidden while it shows. Each show overload turns focus off,
 * shows through DobyPopupWindow, then sets the immersive sticky and hide-navigation flags on the
 * content view and turns focus back on.
 */
package com.welraro.android.sdk.widget;

import android.view.View;

public class HideNavgationBarPopWindow extends DobyPopupWindow {

    public HideNavgationBarPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Focus stays off while the window is added and is restored only after the immersive flags
        // are on the content view.
        clearFocusable();
        super.showAtLocation(parent, gravity, x, y);
        restoreImmersiveFocusable();
    }

    @Override
    public void showAsDropDown(View anchor) {
        clearFocusable();
        super.showAsDropDown(anchor);
        restoreImmersiveFocusable();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        clearFocusable();
        super.showAsDropDown(anchor, xoff, yoff);
        restoreImmersiveFocusable();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        clearFocusable();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        restoreImmersiveFocusable();
    }

    private void clearFocusable() {
        setFocusable(false);
    }

    // 隐藏导航栏后恢复焦点
    private void restoreImmersiveFocusable() {
        // Runs even when the superclass skipped the show because the popup was already showing or
        // the activity check failed. With no content view, the popup stays non-focusable. update()
        // applies the restored focusable flag to a window that is already shown.
        if(null != getContentView()){
            if(null != getContentView()){
                getContentView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            setFocusable(true);
            update();
        }
    }
}
