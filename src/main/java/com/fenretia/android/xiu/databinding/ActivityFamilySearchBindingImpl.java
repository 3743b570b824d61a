/*
 * Binds a search layout to a recycler view model and a FamilySearchActivity. mapBindings fills
 * five slots, slot 0 being the root that the superclass keeps in rootLayout. The private
 * constructor then clears the root's tag and calls invalidateAll. setVariable stores values only,
 * onFieldChange sets bit 0x1 for BR.allId, and executeBindings clears the bits.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenretia.android.xiu.BR;
import com.cydero.m95xiu.FamilySearchActivity;

public class ActivityFamilySearchBindingImpl extends ActivityFamilySearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rl_search is slot 2, tv_back slot 3 and sv_search slot 4, and the root sits at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.rl_search, 2);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.tv_back, 3);
        sViewsWithIds.put(com.fenretia.android.xiu.R.id.sv_search, 4);
    }

    public ActivityFamilySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFamilySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as rootLayout, and the SearchView cast expects the view at
        // sv_search to be of that class.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cydero.m95xiu.live2.widget.SearchView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Uses the inherited rootLayout, already assigned by the superclass constructor, to clear
        // the layout marker from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 overwrites all earlier bits and keeps hasPendingBindings true until
                // executeBindings.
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
        // Returns false for any id other than BR.vmId or BR.ctxId; a value of the wrong type fails
        // at the cast.
        if (BR.vmId == variableId) {
            setRecyclerViewModel((com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.m95xiu.FamilySearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle RecyclerViewModel) {
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setActivity(@Nullable FamilySearchActivity Activity) {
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
        // Only BR.allId raises bit 0x1; every other property id returns false.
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
            // Resets the bits under the lock that guards mDirtyFlags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
