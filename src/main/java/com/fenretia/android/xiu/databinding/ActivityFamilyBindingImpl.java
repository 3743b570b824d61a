/*
 * Binds a layout that has a status bar placeholder and a content FrameLayout to a view model and
 * an activity. The public constructor has mapBindings collect the views into a three-slot array,
 * and the private one hands slots 1 and 2 to the superclass and then calls invalidateAll.
 * setVariable stores values only, onFieldChange marks bit 0x1 on a BR.allId change, and
 * executeBindings clears the bits without updating views.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;

public class ActivityFamilyBindingImpl extends ActivityFamilyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        // fl_content takes slot 2, which the private constructor casts to FrameLayout; slot 0 is
        // the root.
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.fl_content, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot, id 0, is the one that onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so that it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, so hasPendingBindings is true until executeBindings clears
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable id that is neither BR.vmId nor BR.ctxId leaves both fields unchanged and
        // returns false.
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.library.dobyfunction.base.BaseViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.library.dobyfunction.base.BaseMVVMAvtivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    public void setActivity(@Nullable com.cydero.library.dobyfunction.base.BaseMVVMAvtivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.cydero.library.dobyfunction.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.library.dobyfunction.base.BaseViewModel viewModel, int fieldId) {
        // A change reported under any id other than BR.allId returns false and sets no bit.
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
            // Clears the dirty bits and performs no view updates.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
