/*
 * Binds the mass records layout, which has no binding expressions. Construction maps only the
 * root, sets this binding as the root's tag and calls invalidateAll to flag a pending rebind;
 * executeBindings later zeroes the flags. vm and ctx are accepted through setVariable and stored,
 * but nothing reads them while binding.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

/**
 * Binding of layout/activity_mass.xml without expressions: executeBindings only clears the dirty flags.
 */
public class ActivityMassBindingImpl extends ActivityMassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityMassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 1 slot: the root at index 0, with no ids or includes mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's lookup tag; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is binary 100, flag 2 only, so vm (0x1L) and ctx (0x2L) stay clear.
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
        // Returns true only for vmId and ctxId; other ids give false.
        if (BR.vmId == variableId) {
            setVm((com.cydero.library.dobyfunction.base.BaseViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setCtx((com.cydero.m95xiu.MassActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cydero.library.dobyfunction.base.BaseViewModel Vm) {
        // No dirty bit is set and no rebind follows, because executeBindings never reads vm.
        this.mVm = Vm;
    }
    public void setCtx(@Nullable com.cydero.m95xiu.MassActivity Ctx) {
        this.mCtx = Ctx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): ctx
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
