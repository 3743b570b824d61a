/*
 * Maps the status bar holder, title bar and tip text out of an inflated tree and accepts a view
 * model and an activity without updating any view from them. Construction casts the 4-slot array
 * into the base class, clears the root's tag, and calls invalidateAll, which sets bit 0x4 and
 * schedules a rebind. An allId notice from the view model adds bit 0x1, and each executeBindings
 * pass only zeroes the flags.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

public class ActivitySystemMessageBindingImpl extends ActivitySystemMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        // tv_tip takes slot 3, which the constructor hands to the base class as tipText.
        sViewsWithIds.put(R.id.tv_tip, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public ActivitySystemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and the id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
            setActivity((com.cydero.m95xiu.activity.messages.SystemMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            // false means the id is not a variable of this layout.
            return variableSet;
    }

    public void setViewModel(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setActivity(com.cydero.m95xiu.activity.messages.SystemMessageActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model; the count of 1 passed to the base constructor allows
                // no other slot.
                return onViewModelChanged((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            case BR.allId: {
                synchronized(this) {
                    // The bit is set under the lock because executeBindings resets the flags under
                    // the same lock.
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
            // Zeroing ends the pending state; no view is updated from the view model or the
            // activity.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
