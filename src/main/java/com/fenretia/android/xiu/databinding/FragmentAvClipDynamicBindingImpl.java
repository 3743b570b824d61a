/*
 * Concrete binding for the clip list layout, where the root FrameLayout is itself the container
 * field. setVariable routes vmId and ctxId values to the view-model and fragment fields. A
 * property change with id allId on local field 0 sets dirty bit 0x1, while invalidateAll sets 0x4.
 * executeBindings clears every bit and updates no views, so the flags only feed
 * hasPendingBindings.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment;

public class FragmentAvClipDynamicBindingImpl extends FragmentAvClipDynamicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // status bits
    private long mDirtyFlags = -1L;

    public FragmentAvClipDynamicBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is bound, so one slot is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentAvClipDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.FrameLayout) bindings[0]);
        // container is the root at slot 0. Its layout tag is cleared before setRootTag attaches
        // this binding to the same view.
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after construction the flags are 0x4, so hasPendingBindings is true until
            // the scheduled executeBindings sets them to 0.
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

        // Ids other than vmId and ctxId return false, telling the caller the variable does not
        // belong to this layout.
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle) variable);
        } else if(BR.ctxId == variableId) {
            setFragment((com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseFrgRecyclerViewModle Model) {
        // Null is accepted and stored; the change is not marked dirty.
        this.viewModel = Model;
    }

    public void setFragment(AvClipDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only index 0 is handled; any other index returns false.
                return onViewModelChanged((BaseFrgRecyclerViewModle) object, fieldId);
            }
        }

        return false;
    }

    private boolean onViewModelChanged(BaseFrgRecyclerViewModle viewModel, int fieldId) {
        switch (fieldId) {
            case BR.allId: {
                synchronized (this) {
                    // With 0x4 still pending, the flags become 0x5. Either way they stay non-zero
                    // until executeBindings.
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
            // No expressions are bound, so this pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

}
