/*
 * Binds a layout holding a status bar placeholder and a title bar to two variables, a recycler
 * view model and a DynamicOfTa, but writes no variable value into any view. The public constructor
 * has mapBindings collect the views, and the private constructor passes them to the superclass and
 * then calls invalidateAll. setVariable sends each variable id to its setter. onFieldChange sets
 * dirty bit 0x1 when the view model reports BR.allId, and executeBindings only clears the bits
 * that hasPendingBindings reads.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;
import com.cydero.m95xiu.DynamicOfTa;

public class ActivityDynamicTaBindingImpl extends ActivityDynamicTaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the array that mapBindings returns; slot 0 holds
        // the root, so these two ids take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.title_bar, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityDynamicTaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 covers the root plus the two mapped views, so any index in sViewsWithIds
        // must stay below 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value of the field, with 0x4,
                // so hasPendingBindings reports true until executeBindings runs.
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
        // An id that matches neither branch returns false, which tells the caller this layout has
        // no such variable; a non-null value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.vmId == variableId) {
            setRecyclerViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setDynamic((com.cydero.m95xiu.DynamicOfTa) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle RecyclerViewModel) {
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setDynamic(@Nullable DynamicOfTa Dynamic) {
        this.mDynamic = Dynamic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeRecyclerViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewModel(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle RecyclerViewModel, int fieldId) {
        // Only the whole-object change id marks the binding dirty; any other field id returns
        // false and leaves the bits as they are.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
