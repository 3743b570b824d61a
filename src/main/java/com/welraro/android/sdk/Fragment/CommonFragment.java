/*
 * Base class for the SDK's fragments: it creates the root view once and reuses it, binds views
 * with ButterKnife, and can wrap the root in a load view built from a request config. For the
 * fragment's lifetime it injects ARouter fields and registers with EventBus, and it reports each
 * resume and pause under the page name to two statistics paths. Subclasses must supply inflateView
 * and getPageName. They may override configureRequest, requireLogin and getParentCommonFragment to
 * turn on load wrapping, login handling and passing hidden changes down to child fragments.
 */
package com.welraro.android.sdk.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.buildtypes.BuildTypesDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.UmengSDKUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Base common fragment
 */
public abstract class CommonFragment extends Fragment {

    /**
     * Host activity, filled by onAttach or onCreate; getSafeActivity falls back to the app's main
     * activity while it is null.
     */
    protected Activity activity;
    private Unbinder unbinder;
    protected View rootView;
    protected OnHttpListener.RequestConfig requestConfig;
    /**
     * Set in onCreate and never reset; onResume and onPause only send the page event once this is
     * true.
     */
    protected boolean isCreated;
    protected boolean isActivityCreated;

    @Override
    public Context getContext() {
        // Returns the host or fallback activity instead of the framework context, so callers can
        // get a context before attach or after detach if the app has a main activity.
        return getSafeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = getActivity();
        isCreated = true;
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        try {
            // EventBus throws when this class has no @Subscribe methods; catching it lets
            // fragments without subscribers be created normally.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and reused when the view is created again, so binding and
        // request setup run only the first time.
        if (rootView == null) {
            rootView = inflateView(inflater, container, savedInstanceState);
            try {
                unbinder = ButterKnife.bind(this, rootView);
                OnHttpListener.RequestConfig.Builder RequestConfigBuilder = OnHttpListener.beginBuilder();
                // Only when configureRequest returns true is rootView replaced by the load view
                // wrapping the inflated layout; the ButterKnife bindings still point into the
                // inflated layout.
                if (configureRequest(RequestConfigBuilder)) {
                    requestConfig = RequestConfigBuilder.setLoadTarget(rootView, requireLogin()).build();
                    rootView = requestConfig.getLoadView();
                }
            } catch (Exception e) {
                // A failure in binding or request setup is only printed, and the view is still
                // returned, possibly unbound.
                e.printStackTrace();
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A reused view may still sit in its old parent, and a view with a parent cannot
                // be added to a new one, so it is detached first.
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public OnHttpListener.RequestConfig getRequestConfig() {
        return requestConfig;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity that is already set and only falls back to the attach context when the
        // field is empty.
        if (activity == null) {
            activity = (Activity) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * @return Page name for statistics
     */
    public abstract String getPageName();

    public Activity getSafeActivity() {
        super.getContext();
        Activity activity = this.activity;
        // Before attach or after detach the app's main activity is used instead, so the result is
        // null only if that is null too.
        if (activity == null) {
            activity = DobyApp.app().main();
        }
        return activity;
    }

    public Activity getCurrentActivity() {
        return getSafeActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Sends the page name under the key "frg_onPause" in a map named "pageName"; any
            // failure, including in getPageName, is caught so that pause still goes ahead.
            if (isCreated) {
                Map<String, String> commonMap = new HashMap<>();
                commonMap.put("frg_onPause", getPageName());
                FlavorsDispatcher.getInstance().trackEventMap("pageName", commonMap);
            }
            //友盟统计自定义页面结束时调用，与onPageStart配对使用
            UmengSDKUtil.onPageEnd(getPageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Mirror of onPause under the key "frg_onResume".
            if (isCreated) {
                Map<String, String> commonMap = new HashMap<>();
                commonMap.put("frg_onResume", getPageName());
                FlavorsDispatcher.getInstance().trackEventMap("pageName", commonMap);
            }
            //友盟统计自定义页面开始时调用，与onPageEnd配对使用
            UmengSDKUtil.onPageStart(getPageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuildTypesDispatcher.getInstance().onFragmentDestroy(getActivity(), this);
        try {
            // Caught because registration in onCreate may have failed, and unregistering then can
            // throw.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean requireLogin() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the change only when getParentCommonFragment returns a fragment; with the
        // default null, nothing goes down to the children.
        dispatchHiddenChanged(getParentCommonFragment(), hidden);
    }

    private void dispatchHiddenChanged(CommonFragment parentCommonFragment, boolean hidden) {
        try {
            // A fragment that is not added has no usable child fragment manager, so it stops here.
            if (!isAdded()) {
                return;
            }
            if (parentCommonFragment != null) {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (ObjectUtils.isNotEmpty(fragments)) {
                    for (int i = 0; i < fragments.size(); i++) {
                        Fragment childFragment = fragments.get(i);
                        // Only children that are CommonFragments are told; other fragments in the
                        // child manager are skipped.
                        if (childFragment instanceof CommonFragment) {
                            ((CommonFragment) childFragment).onParentVisibilityChanged(parentCommonFragment, hidden);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onParentVisibilityChanged(CommonFragment parentCommonFragment, boolean shown) {
        // Each child forwards with its own parent, so the change goes one more level down only if
        // that child also overrides getParentCommonFragment.
        dispatchHiddenChanged(getParentCommonFragment(), shown);
    }

    protected CommonFragment getParentCommonFragment() {
        // Default null turns off hidden-change passing; subclasses return a fragment to turn it
        // on.
        return null;
    }

    protected boolean isIdleCalled() {
        FragmentActivity parentFragmentActivity = getActivity();
        if (parentFragmentActivity instanceof CommonActivity) {
            return ((CommonActivity) parentFragmentActivity).isIdleCalled();
        }
        // False when the host is not a CommonActivity.
        return false;
    }

    /**
     * 配置请求参数
     */
    protected boolean configureRequest(OnHttpListener.RequestConfig.Builder builder){
        // Returning true makes onCreateView build a request config on the builder and use its load
        // view as the root.
        return false;
    }
}
