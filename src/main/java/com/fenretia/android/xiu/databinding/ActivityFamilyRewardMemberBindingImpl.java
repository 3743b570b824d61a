/*
 * Binds a layout with six mapped views to a recycler view model and a
 * FamilyRewardAllMemberActivity. mapBindings gathers the views into a seven-slot array, and the
 * private constructor reorders the slots into the superclass parameter order before it marks the
 * binding dirty. setVariable stores values without raising a bit, onFieldChange sets bit 0x1 only
 * for BR.allId, and executeBindings clears the bits under a lock on the binding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;
import com.cydero.m95xiu.FamilyRewardAllMemberActivity;

public class ActivityFamilyRewardMemberBindingImpl extends ActivityFamilyRewardMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 6, and slot 0 stays with the root; tv_tips is 4 and
        // tv_sure is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.title_bar, 2);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.below, 3);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.tv_tips, 4);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.tv_sure, 5);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.img_line, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityFamilyRewardMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views, the highest index being 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyRewardMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parameter order: 3 below, 1 status bar holder, 6 line, 2 title bar, 5
        // confirm text, 4 tip text; swapping 5 and 4 would put the tip in sureButton.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the binding begins with bit 0x4 pending and requests a rebind.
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
            // Any set bit counts as pending, whether 0x4 from invalidateAll or 0x1 from a view
            // model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BR.vmId, model) stores the model in mRecyclerViewModel and
        // returns true; an unknown id returns false.
        if (BR.vmId == variableId) {
            setRecyclerViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.m95xiu.FamilyRewardAllMemberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle RecyclerViewModel) {
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setActivity(@Nullable FamilyRewardAllMemberActivity Activity) {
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
        // Marks bit 0x1 and returns true only for a BR.allId change.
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
            // Clearing without updating views means later calls to hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
