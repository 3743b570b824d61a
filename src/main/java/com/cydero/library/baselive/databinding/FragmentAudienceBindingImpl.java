/*
 * Connects the inflated audience layout to FragmentAudienceBinding: the root RelativeLayout and
 * six views with ids are located in one pass, cast to their widget types and handed to the base
 * class as final fields. The layout holds no variables, so updates reduce to one dirty bit set by
 * invalidateAll and cleared by executeBindings, with hasPendingBindings true until then.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class FragmentAudienceBindingImpl extends FragmentAudienceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 6 in this table's order, e.g. tv_audinece at 1 and audience_text
        // at 6; the casts in the constructor must use the same numbers.
        sViewsWithIds.put(R.id.tv_audinece, 1);
        sViewsWithIds.put(R.id.smart_recyclerview, 2);
        sViewsWithIds.put(R.id.smart_header, 3);
        sViewsWithIds.put(R.id.smart_refreshlayout, 4);
        sViewsWithIds.put(R.id.smart_footer, 5);
        sViewsWithIds.put(R.id.audience_text, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAudienceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, so bindings[6] comes first as
        // audienceText and bindings[1] last as tvAudinece; a wrong slot here would fail the cast
        // or attach the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.welraro.android.sdk.refresh.MyClassicsFooter) bindings[5]
            , (com.welraro.android.sdk.refresh.MyClassicsHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welraro.android.sdk.refresh.MySmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all that is left to do, as no expression writes to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
