/*
 * Binds a layout with a status bar placeholder, a title bar and a clear ImageView to a recycler
 * view model and a FamilyApplyManageActivity. mapBindings fills a four-slot array, and the private
 * constructor hands the slots to the superclass and then calls invalidateAll. The setters store
 * values only, onFieldChange raises bit 0x1 for a BR.allId change, and executeBindings clears the
 * bits without writing to any view.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;

public class ActivityFamilyApplyBindingImpl extends ActivityFamilyApplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_clear gets slot 3 after the status bar holder (1) and the title bar (2); slot 0 stays
        // with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.title_bar, 2);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.iv_clear, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityFamilyApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes second because the superclass expects the clear ImageView before the title
        // bar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used to locate it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 replaces whatever bits were set, including the all-ones starting value.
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
        // Returns true only for BR.vmId and BR.ctxId; for example, setVariable(BR.ctxId, activity)
        // stores it in mActivity and returns true.
        if (BR.vmId == variableId) {
            setRecyclerViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.m95xiu.FamilyApplyManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle RecyclerViewModel) {
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setActivity(@Nullable com.cydero.m95xiu.FamilyApplyManageActivity Activity) {
        this.mActivity = Activity;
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
        // Property changes other than BR.allId leave the dirty bits untouched and return false.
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
            // Reset under the same lock that invalidateAll and onChangeRecyclerViewModel use, so a
            // bit set concurrently is either cleared here or seen afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
