/*
 * Binds the charts-week layout, whose root FrameLayout is the single mapped view, and accepts the
 * view model and the fragment as variables. Neither variable drives any view, because
 * executeBindings only clears the dirty flags. The binding's work is therefore limited to holding
 * references and reporting pending state.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.halloffame.ChartsWeekStarFragment;

public class FragmentChartsWeekBindingImpl extends FragmentChartsWeekBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the root is reached as slot 0 through its binding tag.
        sViewsWithIds = null;
    }

    public FragmentChartsWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 1 holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentChartsWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        // container is bindings[0], the root itself, so its binding tag is cleared here.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here, kept apart from 0x1, which marks view-model
                // changes. The constructor's call replaces the initial -1 with it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((BaseFrgRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((ChartsWeekStarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BaseFrgRecyclerViewModle ViewModel) {
        mViewModel = ViewModel;
    }

    public void setFragment(ChartsWeekStarFragment Fragment) {
        mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseFrgRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseFrgRecyclerViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // A BR.allId change only sets bit 0x1 and asks for a rebind, and that rebind does
            // nothing beyond clearing the bits.
            case BR.allId :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind just resets the flags, so hasPendingBindings
        // reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
