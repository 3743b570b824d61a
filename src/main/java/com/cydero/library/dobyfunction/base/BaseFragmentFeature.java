/*
 * Feature that registers with both its fragment and its activity; the constructor dereferences the
 * fragment, so a null fragment fails there with a NullPointerException.
 */
package com.cydero.library.dobyfunction.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentFeature<T extends ViewDataBinding> extends BaseFeature<T> {
    protected BaseMVVMFragment fragment;
    public BaseFragmentFeature(BaseMVVMFragment fragment, BaseMVVMAvtivity activity, T dataBinding, View parent) {
        super(activity, dataBinding, parent);
        this.fragment = fragment;
        fragment.addFeature(this);
    }

    @Override
    protected void initViews(T dataBinding) {
        if(fragment == null) throw new IllegalStateException("mFragment is null!");

    }
}
