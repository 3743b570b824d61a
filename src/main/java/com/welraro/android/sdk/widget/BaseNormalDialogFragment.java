/*
 * Base for dialogs that are not full screen. It opts out of the default style and, each time the
 * dialog starts, sets the window width to the tip_dialog_width dimension while leaving the height
 * as it is.
 */
package com.welraro.android.sdk.widget;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welraro.android.sdk.R;

public abstract class BaseNormalDialogFragment extends CommonDialogFragment {
    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Any exception from the resource lookup or the attribute update is printed and
            // swallowed, and the window keeps its previous width.
            try {
                if (window != null) {
                    ViewGroup.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = requireHostContext().getResources().getDimensionPixelSize(R.dimen.tip_dialog_width);
                    window.setAttributes((WindowManager.LayoutParams) layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
