/*
 * Configures a MultiLinearLayout root with fixed values. With no variables, the constructor's
 * invalidateAll sets the one dirty bit. The first pass then applies the cache count, item gap,
 * item height, line count and setRevers flag, and later passes do nothing unless invalidateAll
 * runs again.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

public class ViewStubMultilinearlayoutBindingImpl extends ViewStubMultilinearlayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    // views
    private final MultiLinearLayout mboundView0;

    public ViewStubMultilinearlayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewStubMultilinearlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (MultiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes the next pass reapply all five fixed settings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The values are constants and dimension resources, so they need setting only after an
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {

                this.mboundView0.setCacheCount(3);
                // getDimension converts to pixels for the current density and returns a float; the
                // int cast drops the fraction.
                this.mboundView0.setItemGap((int)  mboundView0.getResources().getDimension(R.dimen.distance_30dp));
                this.mboundView0.setItemHeigh((int)  mboundView0.getResources().getDimension(R.dimen.distance_20dp));
                this.mboundView0.setLine(1);
                this.mboundView0.setRevers(false);
        }
    }
}
