/*
 * Base dialog fragment that wraps the DialogFragment lifecycle and the show and dismiss calls so
 * exceptions are printed instead of thrown. Subclasses supply their layout through createView,
 * which onCreateView binds with ButterKnife. The host Activity is kept in the activity field and
 * refreshed in onCreateView, onActivityCreated and getHostActivity. After the activity is created,
 * the dialog window is made non-focusable unless shouldSetNotFocusable is overridden, and onStart
 * can apply the bottom slide animation style. show skips a second instance of the same class
 * already registered under the same tag.
 */
package com.welraro.android.sdk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;

/**
 * @Description: 通用dialog
 */
public class DobyDialogFragment  extends DialogFragment {
    //布局
    protected View rootView;
    /**
     * Host Activity. It can hold the DobyApp.app().main() fallback after onCreateView, and becomes
     * null when getHostActivity runs while detached.
     */
    protected Activity activity = null;

    /**
     * Set only when ButterKnife.bind succeeds; it stays null if binding throws.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills any @Autowired fields of the concrete subclass from the fragment's
        // arguments.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = resolveActivity();
        // createView is the layout hook. ButterKnife then binds the generated _ViewBinding of this
        // class or its nearest superclass, for example FullDialogFragment_ViewBinding. A missing
        // required view throws, and the exception is caught and printed here.
        rootView = createView(inflater, container, savedInstanceState);
        try {
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-read from getActivity(), replacing any fallback Activity chosen in onCreateView.
        activity = getActivity();
        // FLAG_NOT_FOCUSABLE stops the dialog window from taking key input focus, so key input
        // goes to the window behind it.
        if (shouldSetNotFocusable()) {
            setNotFocusable();
        }
    }

    private void setNotFocusable() {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();

            // Replaces the window's animation style with BottomDialogStyle. This is skipped when
            // the dialog or its window is null.
            if (useBottomAnimation() && getDialog() != null) {
                final Window win = getDialog().getWindow();
                if (win != null) {
                    WindowManager.LayoutParams windowParams = win.getAttributes();
                    windowParams.windowAnimations = R.style.BottomDialogStyle;
                    win.setAttributes(windowParams);
                }
            }
            // checkActivityValid receives the host or fallback Activity. Any exception from it or
            // from the steps above is printed, not thrown.
            ApplicationUtil.checkActivityValid(resolveActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 是否使用底部弹出动画
     */
    protected boolean useBottomAnimation() {
        return AppEnviron.isOverlayModern();
    }
    /**
     * Returns getActivity() when attached. When detached, it returns DobyApp.app().main() but
     * still sets the activity field to null.
     */
    public Activity getHostActivity() {
        super.getContext();
        activity = getActivity();
        if (activity == null){
            return DobyApp.app().main();
        }
        return activity;
    }
    /**
     * Chooses the Activity used for inflation and resources; subclasses can override it. The
     * default delegates to getHostActivity.
     */
    protected Activity resolveActivity() {
        return getHostActivity();
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //同tag下已有同类型的fragment时不再show
            if (null != manager ){
                Fragment f = manager.findFragmentByTag(tag);
                XiuLog.info("fragment_show_repeatedly", "tag=" + tag + ", f.class=" + f);
                // Skips only when the fragment found under the tag has exactly this runtime class;
                // a subclass or superclass instance does not block the show. For example, when two
                // instances of one subclass are shown with tag "tip", the second returns here.
                if ( f != null && f.getClass() == this.getClass()){
                    XiuLog.info("fragment_show_repeatedly", "return, class=" + this.getClass());
                    return;
                }
            }
            super.show(manager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Returns the back stack id from DialogFragment, or 0 when the call throws.
            return super.show(transaction, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            super.showNow(manager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean dismissIfVisible() {
        // Dismisses only when isVisible() is true and reports whether it did, so dialogs that are
        // hidden or not yet shown are left alone.
        if (isVisible()) {
            dismiss();
            return true;
        }
        return false;
    }


    /**
     * 子类重写以创建布局
     */
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view becomes rootView and the source for ButterKnife binding; the default
        // null leaves the dialog without content.
        return null;
    }

    /**
     * 是否应该设置非聚焦状态
     */
    protected boolean shouldSetNotFocusable() {
        // Defaults to true, so every subclass dialog is non-focusable unless it overrides this.
        return true;
    }
}
