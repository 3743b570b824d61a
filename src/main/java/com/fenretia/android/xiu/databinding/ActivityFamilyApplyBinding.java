/*
 * Keeps the status bar placeholder, a clear-button ImageView and the title bar of a layout as
 * public final views, along with a BaseActRecyclerViewModle and a FamilyApplyManageActivity
 * declared @Bindable. The constructor hands the binding component, root and local field count to
 * ViewDataBinding before it stores each view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.FamilyApplyManageActivity;

public abstract class ActivityFamilyApplyBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarHolder;
    @NonNull

    public final ImageView clearButton;

    @NonNull

    public final View titleBar;

    @Bindable
    protected BaseActRecyclerViewModle mRecyclerViewModel;
    @Bindable
    protected FamilyApplyManageActivity mActivity;
    /**
     * The btClear argument becomes clearButton; a subclass must keep this argument order.
     */
    protected ActivityFamilyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarHolder
        , ImageView btClear
        , View titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHolder = statusBarHolder;
        this.clearButton = btClear;

        this.titleBar = titleBar;
    }
}
