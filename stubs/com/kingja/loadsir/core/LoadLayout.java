/*
 * Replacement written for this project (stubs/): a small stand-in for LoadSir (com.kingja.loadsir), which
 * no registry serves. It really swaps state views (loading, empty, error...) over the registered view.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the registered content (the SuccessCallback's view) and shows one state page at a time over it.
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Context context;
    private Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;
    private View stateView;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** Installs the content page and shows it. */
    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.VISIBLE);
        if (successView.getParent() instanceof ViewGroup && successView.getParent() != this) {
            ((ViewGroup) successView.getParent()).removeView(successView);
        }
        if (successView.getParent() == null) {
            // the content fills the layout, which takes the content's place and size in the old parent
            addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentCallback = SuccessCallback.class;
    }

    /** Registers a copy of a state page for this layout. */
    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        addCallback(copy);
    }

    /** Registers a page; the first one of each class counts. */
    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void setOnReloadListener(Callback.OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /** Shows the page of that class (SuccessCallback.class: the content). Unknown classes are ignored. */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callbackClass);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    show(callbackClass);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private void show(Class<? extends Callback> callbackClass) {
        Callback target = callbacks.get(callbackClass);
        if (target == null) {
            Log.w("LoadSir", "no callback " + callbackClass + " registered");
            return;
        }
        if (callbackClass == currentCallback) {
            return;
        }
        Callback previous = currentCallback == null ? null : callbacks.get(currentCallback);
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        Callback success = callbacks.get(SuccessCallback.class);
        View successView = success == null ? null : success.getRootView();
        if (callbackClass == SuccessCallback.class) {
            if (successView != null) {
                successView.setVisibility(View.VISIBLE);
            }
        } else {
            View view = target.getRootView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateView = view;
            if (successView != null) {
                successView.setVisibility(target.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            }
            target.onAttach(context, view);
        }
        if (previous != null && previous != target && currentCallback != SuccessCallback.class) {
            previous.onDetach();
        }
        currentCallback = callbackClass;
    }
}
