/*
 * Declares the view model and activity variables of the split-PK layout binding. Both are
 * @Bindable, so notifications use BR.viewModel and BR.activity.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

public abstract class LivingSplitpkBinding extends ViewDataBinding {
    @Bindable
    protected LiveViewModel mViewModel;

    @Bindable
    protected LiveActivity mActivity;

    protected LivingSplitpkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
