/*
 * Concrete binding whose root is a single FrameLayout with no id-mapped children. setVariable
 * dispatches on the BR ids vmId and ctxId to store the view-model and the fragment. A property
 * change with id allId on local field 0 sets dirty bit 0x1, and invalidateAll sets 0x4.
 * executeBindings clears all bits without touching any view, so pending state is visible only
 * through hasPendingBindings.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.fragment.AttendDynamicFragment;

public class DynamicAttenMainBindingImpl extends DynamicAttenMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so mapBindings needs only one slot, for the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // status bits
    private long mDirtyFlags = -1L;

    public DynamicAttenMainBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DynamicAttenMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives onFieldChange a field index 0 to dispatch on.
        super(bindingComponent, root, 1);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after invalidateAll the flags are 0x4, so hasPendingBindings returns true
            // until executeBindings resets them to 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // The value is cast without a type check, so an object of another class passed under vmId
        // or ctxId throws ClassCastException.
        if (BR.vmId == variableId) {
            setViewModel((BaseFrgRecyclerViewModle) variable);
        } else if(BR.ctxId == variableId){
            setFragment( (AttendDynamicFragment) variable );
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /* setters */

    public void setViewModel(BaseFrgRecyclerViewModle viewModel) {
        // Only stores the reference; nothing is marked dirty or rebound here.
        this.viewModel = viewModel;
    }

    public void setFragment(AttendDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Index 0 is the only local field handled; changes on any other index return
                // false.
                return onViewModelChanged((BaseFrgRecyclerViewModle) object, fieldId);
            }
        }

        return false;
    }

    private boolean onViewModelChanged(BaseFrgRecyclerViewModle viewModel, int fieldId) {
        switch (fieldId) {
            case BR.allId: {
                synchronized (this) {
                    // OR keeps the invalidateAll bit if it is still pending, giving 0x5; any other
                    // field id returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
