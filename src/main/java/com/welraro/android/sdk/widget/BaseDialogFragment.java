/*
 * Each hook looks up the ILibsDispatcher again through ARouter and asks it about the activity from
 * resolveActivity. onViewCreated starts ImmersionBar navigation hiding and onDestroy releases it
 * under the same check, so the two stay paired. onStart does nothing when there is no dialog or
 * window.
 */
package com.welraro.android.sdk.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Dialog sized from ScreenUtils.getScreenRealSize, with the navigation bar hidden when the dispatcher accepts the
 * activity.
 */
public abstract class BaseDialogFragment extends CommonDialogFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ILibsDispatcher libsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();
        if (libsDispatcher.isValid((Object) resolveActivity())) {
            // The ImmersionBar is tied to this fragment, which is why onDestroy releases it with
            // ImmersionBar.destroy(this).
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ILibsDispatcher libsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();
        if (libsDispatcher.isValid((Object) resolveActivity())) {
            ImmersionBar.destroy(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int[] point = ScreenUtils.getScreenRealSize(getActivity());
            // A null or short size array falls back to MATCH_PARENT in both directions.
            if (point != null && point.length >= 2) {
                lp.width = point[0];
                lp.height = point[1];
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(lp);
        }
    }

}
