/*
 * Binds a layout whose root LinearLayout is the only mapped view to a BaseFrgRecyclerViewModle and
 * a MyDynamicFragment. The mDirtyFlags bitmask records what needs rebinding: invalidateAll sets
 * 0x4, a whole-object change on the view-model sets 0x1, hasPendingBindings reports any set bit,
 * and executeBindings resets it to zero without reading mVm or mCtx.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.fragment.MyDynamicFragment;

public class FragmentMyDynamicBindingImpl extends FragmentMyDynamicBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public FragmentMyDynamicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single-slot array is mapped, since no views with ids or included layouts are listed;
        // slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared and this binding is attached to the root before invalidateAll
        // overwrites the all-ones flag value with 0x4 and requests a rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((BaseFrgRecyclerViewModle) variable);
        }
        else if (BR.ctx == variableId) {
            setCtx((MyDynamicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(BaseFrgRecyclerViewModle Vm) {
        this.mVm = Vm;
    }
    public void setCtx(MyDynamicFragment Ctx) {
        this.mCtx = Ctx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((BaseFrgRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(BaseFrgRecyclerViewModle Vm, int fieldId) {
        // A change to one property id leaves the flags untouched and returns false; only BR._all
        // sets 0x1.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
