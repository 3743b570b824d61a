/*
 * Abstract binding for a layout with two bindable variables: a list view-model and the fragment
 * hosting it. The generated subclass stores setVariable values into these protected fields.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.fragment.AttendDynamicFragment;

public abstract class DynamicAttenMainBinding extends ViewDataBinding {
    @Bindable
    protected BaseFrgRecyclerViewModle viewModel;
    @Bindable
    protected AttendDynamicFragment fragment;

    protected DynamicAttenMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
