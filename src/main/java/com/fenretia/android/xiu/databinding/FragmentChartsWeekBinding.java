/*
 * Declares the binding for a layout whose only referenced view is a FrameLayout. It also holds two
 * bindable variables, a recycler view model and a ChartsWeekStarFragment, which
 * FragmentChartsWeekBindingImpl sets through setVariable.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.halloffame.ChartsWeekStarFragment;

public abstract class FragmentChartsWeekBinding extends ViewDataBinding {
    public final FrameLayout container;
    @Bindable
    protected BaseFrgRecyclerViewModle mViewModel;

    @Bindable
    protected ChartsWeekStarFragment mFragment;

    /**
     * localFieldCount is passed straight to the base class; the Impl passes 1.
     */
    protected FragmentChartsWeekBinding(
        Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
    }
}
