/*
 * Holds the status bar placeholder and a content FrameLayout of a layout as public final fields,
 * along with a BaseViewModel and a BaseMVVMAvtivity declared @Bindable. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding and then stores the two
 * views.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;

public abstract class ActivityFamilyBinding extends ViewDataBinding {
    @NonNull
    public final View statusBarHolder;
    @NonNull
    public final FrameLayout contentFrame;


    @Bindable
    protected BaseViewModel mViewModel;
    @Bindable
    protected BaseMVVMAvtivity mActivity;
    /**
     * The contenter argument is stored as contentFrame.
     */
    protected ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusBarHolder
        , FrameLayout contenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHolder = statusBarHolder;
        this.contentFrame = contenter;
    }
}
