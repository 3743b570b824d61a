/*
 * Binds a layout with a root LinearLayout and one id-mapped TextView to a RankingViewModel and a
 * RankingFragment. sViewsWithIds sends R.id.tv_ranking_tip to slot 1 of the array mapBindings
 * fills, and the private constructor passes that slot up as tvRankingTip. mDirtyFlags holds the
 * pending state: invalidateAll sets 0x4, a whole-object view-model change sets 0x1, and
 * executeBindings clears it without touching any view.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.fragment.RankingFragment;
import com.cydero.m95xiu.vm.RankingViewModel;

public class FragmentRankingBindingImpl extends FragmentRankingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ranking_tip, 1);
    }
    private final LinearLayout mboundView0;

    public FragmentRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 is the view found by tv_ranking_tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable local field count, not the view count of 2 used by mapBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag, attaches this binding to the root, then invalidateAll swaps the
        // all-ones initial flags for 0x4 and requests a rebind.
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
            setVm((RankingViewModel) variable);
        }
        else if (BR.ctx == variableId) {
            setCtx((RankingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(RankingViewModel Vm) {
        this.mVm = Vm;
    }
    public void setCtx(RankingFragment Ctx) {
        this.mCtx = Ctx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RankingViewModel Vm, int fieldId) {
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
