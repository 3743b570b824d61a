/*
 * Binds the service-center layout: three views are mapped, a view model and an activity can be
 * set, and one observable slot watches the view model for allId changes. No expression writes to a
 * view, so executeBindings only clears mDirtyFlags. Bit 0x1 marks a view-model change, and 0x4 is
 * set by invalidateAll.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.SericeCenterActivityV2;

public class ActivitySericeCenterBindingImpl extends ActivitySericeCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        // The root uses slot 0, so the two id views take slots 1 and 2.
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivitySericeCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the status bar holder and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySericeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves observable slot 0 for the view model.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit only makes hasPendingBindings true until the next bind clears
                // it.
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
        // Other ids return false and leave both fields as they were.
        if (BR.vmId == variableId) {
            setViewModel((BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((SericeCenterActivityV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseActRecyclerViewModle ViewModel) {
        // Stores the reference only; no flag or rebind follows.
        this.viewModel = ViewModel;
    }
    public void setActivity(@Nullable SericeCenterActivityV2 Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BaseActRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BaseActRecyclerViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Returning true for allId marks the change as handled so the base class can request a
            // rebind; other field ids return false.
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
            // Clears all bits under the lock; no view needs updating.
            mDirtyFlags = 0;
        }
    }
}
