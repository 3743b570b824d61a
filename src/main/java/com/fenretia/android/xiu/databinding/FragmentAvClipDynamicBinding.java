/*
 * Abstract binding for a layout whose root FrameLayout is exposed as container. It has two
 * bindable variables, a list view-model and the clip fragment that hosts it, and the generated
 * subclass passes the root in as container.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment;

public abstract class FragmentAvClipDynamicBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected BaseFrgRecyclerViewModle viewModel;
    @Bindable
    protected AvClipDynamicFragment fragment;

    protected FragmentAvClipDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
