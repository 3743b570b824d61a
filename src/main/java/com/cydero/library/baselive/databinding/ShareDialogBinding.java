/*
 * Holds the share dialog's root RelativeLayout and its RecyclerView for the Impl to fill; the
 * layout declares no binding variables.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShareDialogBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView shareGridView;

    protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, RecyclerView shareGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shareGridView = shareGridView;
    }
}
