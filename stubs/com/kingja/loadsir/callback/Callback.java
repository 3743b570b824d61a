/*
 * Replacement written for this project (stubs/): a small stand-in for LoadSir (com.kingja.loadsir), which
 * no registry serves. It really swaps state views (loading, empty, error...) over the registered view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state page of a LoadLayout. Its view is made on first use: from the layout onCreateView() names,
 * or, when that is 0, from onBuildView(); onViewCreate() then sets it up. A tap on the view reloads
 * (onReloadEvent may take it first). copy() gives each layout its own instance of a registered callback.
 */
public abstract class Callback implements Cloneable {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The page's view, made on first call. */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        int resId = onCreateView();
        View view = resId == 0 ? onBuildView(context) : LayoutInflater.from(context).inflate(resId, null);
        if (view == null) {
            view = new View(context);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, v)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        rootView = view;
        onViewCreate(context, view);
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    /** A layout resource for the page, or 0 to build it in onBuildView. */
    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** The page was shown. */
    public void onAttach(Context context, View view) {
    }

    /** The page was hidden. */
    public void onDetach() {
    }

    /** Whether the content stays visible under this page. */
    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }

    /** Return true to take a tap on the page instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** A fresh copy with the same settings and no view yet. */
    public Callback copy() {
        try {
            Callback c = (Callback) super.clone();
            c.rootView = null;
            return c;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
