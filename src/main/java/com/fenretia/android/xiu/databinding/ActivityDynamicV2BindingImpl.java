/*
 * Binds a layout with four mapped views to a BaseViewModel and a BaseMVVMAvtivity. mapBindings
 * collects those views, and the private constructor passes them to the superclass out of index
 * order before it marks the binding dirty. setVariable stores a variable without raising a dirty
 * bit, onFieldChange sets bit 0x1 only for BR.allId, and executeBindings clears the bits under a
 * lock on the binding without changing any view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;

public class ActivityDynamicV2BindingImpl extends ActivityDynamicV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root; for example, fl_contenter maps to slot 3, which the private
        // constructor casts to FrameLayout for contentFrame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.title_bar, 2);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.fl_contenter, 3);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.iv_send_dynamic, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityDynamicV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order: slot 1 for the status bar holder, 3 for the
        // content frame, 4 for the send button, then 2 for the title bar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the binding starts with bit 0x4 pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is from invalidateAll or a BR.allId change
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vmId selects the view model and BR.ctxId selects the activity; any other id falls
        // through and returns false.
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
        // Only a change reported with BR.allId sets bit 0x1 and returns true; other property ids
        // are ignored.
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
            // Clears every bit in one step, after which hasPendingBindings returns false until a
            // bit is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
