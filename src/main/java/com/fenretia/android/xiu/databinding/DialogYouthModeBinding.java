/*
 * Abstract data-binding class for the youth-mode dialog layout. It exposes the dismiss button and
 * two text views as public final fields, which a generated subclass fills from the inflated view
 * tree.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogYouthModeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDismiss;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvYouthMode;

    /**
     * Subclasses pass in views they have already located in the layout; _localFieldCount is the
     * number of observable fields the binding tracks.
     */
    protected DialogYouthModeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDismiss, TextView tvTip, TextView tvYouthMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismiss = btnDismiss;
        this.tvTip = tvTip;
        this.tvYouthMode = tvYouthMode;
    }

}
