/*
 * Declares the binding for a layout whose root is a FindGridView, kept in gridView. It also holds
 * bindable FindMainPageViewModle and FindGameFragment variables, which FragmentFindGameBindingImpl
 * sets.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.amain.vm.FindMainPageViewModle;
import com.cydero.m95xiu.fragment.FindGameFragment;
import com.cydero.m95xiu.view.FindGridView;

public abstract class FragmentFindGameBinding extends ViewDataBinding {
    public final FindGridView gridView;
    @Bindable
    protected FindMainPageViewModle mViewModel;

    @Bindable
    protected FindGameFragment mFragment;

    /**
     * The grid view is the only view argument; the Impl passes the root slot here.
     */
    protected FragmentFindGameBinding(
        Object bindingComponent, View root, int localFieldCount
        , FindGridView gridView
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.gridView = gridView;
    }
}
