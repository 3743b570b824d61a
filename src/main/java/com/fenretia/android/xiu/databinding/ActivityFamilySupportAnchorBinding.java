/*
 * Holds the status bar placeholder, the title bar and a title TextView of a layout as public final
 * fields, with a BaseActRecyclerViewModle and a FamilySupportAnchorActivity declared @Bindable.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding,
 * then stores each view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.FamilySupportAnchorActivity;

public abstract class ActivityFamilySupportAnchorBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarHolder;
    @NonNull

    public final View titleBar;
    @NonNull

    public final TextView titleText;

    @Bindable
    protected BaseActRecyclerViewModle mRecyclerViewModel;
    @Bindable
    protected FamilySupportAnchorActivity mActivity;
    /**
     * A subclass must pass the title bar before the title text; both are stored exactly as given.
     */
    protected ActivityFamilySupportAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarHolder
        , View titleBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHolder = statusBarHolder;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
