/*
 * Binds the video sub-page layout, whose only view is the root FrameLayout. The constructor maps
 * one slot and passes it to the base class. invalidateAll and onChangeViewModel set bits in
 * mDirtyFlags under the instance lock, hasPendingBindings reads them, and executeBindings clears
 * them. setVariable stores the view model or fragment when given the matching BR id.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;

public class FragmentVideoSubBindingImpl extends FragmentVideoSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an ID lookup: the only bound view is the root at slot 0, so the table is
        // null and mapBindings is asked for one slot.
        sViewsWithIds = null;
    }

    public FragmentVideoSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        // The frame is also the root, so this clears the root's tag before setRootTag attaches the
        // binding to it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initializer's all-ones value with 0x4, then requests a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.m95xiu.amain.vm.AvclipSubViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((com.cydero.m95xiu.avclip.fragment.AvClipSubFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydero.m95xiu.amain.vm.AvclipSubViewModle ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setFragment(@Nullable com.cydero.m95xiu.avclip.fragment.AvClipSubFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.amain.vm.AvclipSubViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.amain.vm.AvclipSubViewModle ViewModel, int fieldId) {
        // Bit 0x1 is set only for BR.allId; returning true tells the superclass a rebind is
        // needed.
        if (fieldId == BR.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass, because this layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits: 0x1 view model changed, 0x4 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
