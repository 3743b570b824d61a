/*
 * Wraps an activity's content or a single view in a MyLoadLayout so that status pages can be shown
 * in its place. Builder collects callbacks and an optional default type. register detaches the
 * target from its parent and installs it as the success layout. It then puts the new layout back
 * at the target's index with the target's layout params, applies the builder's callbacks and shows
 * the default. findLoadLayout finds a layout that is already in place.
 */
package com.welraro.android.sdk.loadsir;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLoadSir {
    /**
     * The instance keeps this builder by reference, so callbacks added after build still apply to
     * later register calls, because applyBuilder reads the same list.
     */
    public static class Builder {

        private List<Callback> callbacks;
        private Class<? extends Callback> defaultCallback;

        public Builder() {

            callbacks = new ArrayList<>();
        }

        /**
         * 注册状态页面
         *
         * @param callback 实现{@link Callback}
         */
        public Builder addCallback(Callback callback) {

            callbacks.add(callback);
            return this;
        }

        /**
         * 设置默认的状态回调
         *
         * @param defaultCallback 默认使用状态回调
         */
        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {

            this.defaultCallback = defaultCallback;
            return this;
        }

        List<Callback> getCallbacks() {

            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {

            return defaultCallback;
        }

        public MyLoadSir build() {

            return new MyLoadSir(this);
        }
    }

    private Builder builder;

    public MyLoadSir(Builder builder) {

        this.builder = builder;
    }

    /**
     * For an activity, this checks the first child of the content frame. For a view, it checks the
     * view's direct parent. It returns null for any other object, or when no MyLoadLayout is found
     * there.
     */
    public static MyLoadLayout findLoadLayout(Object obj) {

        MyLoadLayout loadLayout = null;
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            ViewGroup contentLayout = activity.findViewById(android.R.id.content);
            View rootView = contentLayout != null ? contentLayout.getChildAt(0) : null;
            if (rootView instanceof MyLoadLayout) {
                loadLayout = (MyLoadLayout) rootView;
            }
        } else if (obj instanceof View) {
            View view = (View) obj;
            ViewGroup adapterView = (ViewGroup) view.getParent();
            if (adapterView instanceof MyLoadLayout) {
                loadLayout = (MyLoadLayout) adapterView;
            }
        }
        return loadLayout;
    }

    /**
     * Throws IllegalArgumentException if the target is neither an Activity nor a View, or if there
     * is no content to wrap, such as an activity whose content frame has no child. A view with no
     * parent is still wrapped, but the returned layout is not attached anywhere.
     */
    public LoadLayout register(Object target, Callback.OnReloadListener onReloadListener) {

        Context context;
        ViewGroup contentParent;
        int index = 0;
        View oldContent;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            contentParent = activity.findViewById(android.R.id.content);
        } else if (target instanceof View) {
            View view = (View) target;
            ViewGroup tempContentParent = view.getParent() == null ? null : (ViewGroup) view.getParent();
            contentParent = tempContentParent;
            context = view.getContext();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }

        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        if (target instanceof View) {
            View childView = (View) target;
            oldContent = childView;
            // Finds the target's position so that the layout can take its place. index stays 0
            // when the parent is null.
            for (int i = 0; i < childCount; i++) {
                if (contentParent.getChildAt(i) == childView) {
                    index = i;
                    break;
                }
            }
        } else {
            // For an activity, only the first child of the content frame is wrapped.
            oldContent = contentParent != null ? contentParent.getChildAt(0) : null;
        }

        if (oldContent == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s", target.getClass().getSimpleName()));
        }

        // An Android view can have only one parent, so the old content has to be removed before it
        // goes inside the new layout.
        if (contentParent != null) {
            contentParent.removeView(oldContent);
        }
        // These params come from the removed view, so the layout inherits the target's size and
        // placement rules.
        ViewGroup.LayoutParams params = oldContent.getLayoutParams();
        MyLoadLayout loadLayout = new MyLoadLayout(context,onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));

        // A SmartRefreshLayout parent is given the layout through setRefreshContent instead of
        // addView.
        if (contentParent instanceof SmartRefreshLayout) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) contentParent;
            refreshLayout.setRefreshContent(loadLayout);
        } else if (contentParent != null) {
            contentParent.addView(loadLayout, index, params);
        }

        applyBuilder(loadLayout);
        return loadLayout;
    }

    /**
     * Callbacks are set up in the order they were added. showCallback runs only after all of them
     * are set up, so the default type can name any of them.
     */
    private void applyBuilder(MyLoadLayout loadLayout) {

        List<Callback> list = builder.getCallbacks();
        Class<? extends Callback> defaultType = builder.getDefaultCallback();

        if (list != null && list.size() > 0) {
            for (Callback callback : list) {
                loadLayout.setupCallback(callback);
            }
        }
        if (defaultType != null) {
            loadLayout.showCallback(defaultType);
        }
    }
}
