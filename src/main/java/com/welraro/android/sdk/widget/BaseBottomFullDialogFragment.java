/*
 * Base for a full-screen dialog that opens from the bottom. createView inflates dialog_bottom_full
 * through data binding, keeps its root and inner content LinearLayout, and calls onContentCreated.
 * initFrame wires the clicks so that a tap on the outer frame dismisses the dialog, then hands the
 * content to initContent. onStart runs the parent's sizing and then overwrites it with its own:
 * MATCH_PARENT both ways, unless the dispatcher found through ARouter accepts the activity, in
 * which case the window takes the real screen width and the real height less the visible bars.
 */
package com.welraro.android.sdk.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.databinding.DialogBottomFullBinding;

public abstract class BaseBottomFullDialogFragment extends BaseDialogFragment implements View
        .OnClickListener {

    protected View rootView = null;
    LinearLayout contentLayout;
    /**
     * Filled by BaseBottomFullDialogFragment_ViewBinding; it is not taken from the data binding.
     */
    @BindView(R.id.llyt_bottom_full)
    RelativeLayout llytFrame;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        DialogBottomFullBinding dialogBottomFullBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_full, container, false);
        rootView = dialogBottomFullBinding.getRoot();
        contentLayout = dialogBottomFullBinding.llytBottomContent;
        if (rootView != null) {
            onContentCreated(contentLayout);
        }
        return rootView;
    }

    protected void onContentCreated(LinearLayout contentLayout) {

    }

    @Override
    public void initFrame() {
        if (rootView == null) {
            return;
        }
        llytFrame.setOnClickListener(this);
        // The content gets a click listener too, so taps inside it are consumed and do not reach
        // the frame; onClick ignores its id.
        contentLayout.setOnClickListener(this);
        // When isFrameEnabled returns false, the frame listener is removed, so tapping outside the
        // content no longer dismisses.
        if (isFrameEnabled()) {
            llytFrame.setEnabled(true);
            llytFrame.setOnClickListener(this);
        } else {
            llytFrame.setEnabled(false);
            llytFrame.setOnClickListener(null);
        }
        // contentLayout is declared as a LinearLayout, so this test fails only when it is null.
        if (contentLayout instanceof LinearLayout) {
            initContent(contentLayout);
        }

    }

    protected boolean isFrameEnabled() {
        return true;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    /**
     * 初始化内容
     */
    public abstract void initContent(LinearLayout parent);

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            ILibsDispatcher libsDispatcher = (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher").navigation();
            // This answer decides between plain MATCH_PARENT sizing and exact sizing that leaves
            // room for the system bars.
            boolean dispatcher = libsDispatcher.isValid((Object) getActivity());
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = getDimAmount();
            // Set after super.onStart, so any window animation the parent chain set is replaced by
            // DownDialogStyle.
            lp.windowAnimations = R.style.DownDialogStyle;
            if (!dispatcher) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                int[] point = ScreenUtils.getScreenRealSize(getActivity());
                // If the size array is too short, width and height keep the values super.onStart
                // set.
                if (point.length >= 2) {
                    lp.width = point[0];
                    int statusBarHeight = ScreenUtils.getVisibleStatusBarHeight(resolveActivity());
                    boolean hasNavigation = ScreenUtils.hasNavBar(getActivity());
                    int navigationHeight = 0;
                    if (hasNavigation) {
                        navigationHeight = ScreenUtils.getNavigationBarHeight();
                    }
                    // For example, a real height of 2400 px with an 80 px status bar and a 130 px
                    // navigation bar gives a 2190 px window.
                    lp.height = point[1] - statusBarHeight - navigationHeight;
                }
            }
            window.setGravity(Gravity.BOTTOM);
            // With a transparent window background, only the inflated layout is visible around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the outer frame dismisses; clicks on the content fall through with no effect.
        if (v.getId() == R.id.llyt_bottom_full) {
            dismiss();
        }
    }


}
