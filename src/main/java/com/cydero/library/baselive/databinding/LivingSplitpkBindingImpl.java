/*
 * Binds a layout whose root is a LiveSplitPkView. It accepts a view model and an activity through
 * setVariable and keeps them in the inherited fields. executeBindings pushes nothing into the
 * view; each pass only clears the dirty flags.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.BR;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;

public class LivingSplitpkBindingImpl extends LivingSplitpkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 keeps every bit set until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LiveSplitPkView mboundView0;

    public LivingSplitpkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LivingSplitpkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is the only one onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LiveSplitPkView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit here; 0x1 marks a whole view-model change.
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
        if (BR.viewModel == variableId) {
            setViewModel((LiveViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((LiveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; neither setter marks a dirty bit or requests a rebind.
     */
    public void setViewModel(LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setActivity(LiveActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateViewModelDirty((LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean updateViewModelDirty(LiveViewModel ViewModel, int fieldId) {
        // Only BR._all is handled; a single-property change returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings
        // returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
