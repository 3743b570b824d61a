/*
 * Locates the status bar holder and title bar in an inflated tree and accepts a view model and an
 * activity, but its executeBindings changes no views. The private constructor casts the mapped
 * array into the base class, and invalidateAll sets bit 0x4. An allId notice from the view model
 * sets bit 0x1. Each rebind only clears the flags, so hasPendingBindings reports false afterwards.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

public class ActivitySystemCenterBindingImpl extends ActivitySystemCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivitySystemCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySystemCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
            setViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.m95xiu.activity.messages.SystemCenterActivity) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids other than vmId and ctxId, leaving both fields unchanged.
            return variableSet;
    }

    public void setViewModel(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setActivity(com.cydero.m95xiu.activity.messages.SystemCenterActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Returning true for allId tells the base class this change needs a rebind; other ids
            // return false.
            case BR.allId: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bits without reading them, since no view in this layout depends
            // on a bound variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
