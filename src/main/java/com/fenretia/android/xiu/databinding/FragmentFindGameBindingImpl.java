/*
 * Binds the find-game layout, whose root FindGridView is its only view, and stores the view model
 * and fragment given through setVariable. Constructing it clears the root's binding tag and queues
 * a first rebind. That rebind, like any later one, resets the dirty flags without touching the
 * grid.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.cydero.m95xiu.amain.vm.FindMainPageViewModle;
import com.cydero.m95xiu.fragment.FindGameFragment;
import com.cydero.m95xiu.view.FindGridView;

public class FragmentFindGameBindingImpl extends FragmentFindGameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, since the grid is reached as slot 0 through its binding tag.
        sViewsWithIds = null;
    }

    public FragmentFindGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot holds the root grid view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentFindGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FindGridView) bindings[0]
            );
        // gridView is the root itself, so clearing its tag clears the root's tag.
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-refresh bit, replacing whatever bits were pending.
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
        // Routes BR.vmId and BR.ctxId to their setters; other ids leave the variables unchanged
        // and return false.
        if (BR.vmId == variableId) {
            setViewModel((FindMainPageViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((FindGameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FindMainPageViewModle ViewModel) {
        mViewModel = ViewModel;
    }

    public void setFragment(FindGameFragment Fragment) {
        mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable the base class tracks for this binding.
                return onChangeViewModel((FindMainPageViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FindMainPageViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // A BR.allId change sets bit 0x1 and returns true; other ids return false.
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
        // The pass only resets the bits, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
