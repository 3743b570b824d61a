/*
 * Replacement written for this project (stubs/): a small stand-in for LoadSir (com.kingja.loadsir), which
 * no registry serves. It really swaps state views (loading, empty, error...) over the registered view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The content page: the view that was registered, shown when the data is there.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
