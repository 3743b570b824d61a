/*
 * Fills FragmentFindRankingBinding's tab layout and pager from a three-slot mapBindings array and
 * holds the view model and fragment set through setVariable. Only the root LinearLayout's tag is
 * cleared before invalidateAll queues the first pass. executeBindings applies nothing to the views
 * and just resets the bits set by invalidateAll and view-model changes.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.fragment.FindRankingFragment;
import com.cydero.m95xiu.view.WrapTabLayout;
import com.cydero.m95xiu.vm.FindRankingViewModel;

public class FragmentFindRankingBindingImpl extends FragmentFindRankingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tl_ranking and vp_ranking take slots 1 and 2; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.tl_ranking, 1);
        sViewsWithIds.put(R.id.vp_ranking, 2);
    }
    private final LinearLayout rootLayout;

    public FragmentFindRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFindRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tabLayout and slot 2 viewPager.
        super(bindingComponent, root, 1
            , (WrapTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // The root is kept only to clear its binding tag; no getter exposes it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the constructor's call replaces the initial -1 with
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The view model and fragment are only stored; neither setter marks a dirty bit.
        if (BR.vmId == variableId) {
            setViewModel((FindRankingViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((FindRankingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FindRankingViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    public void setFragment(FindRankingFragment Fragment) {
        mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The observable in local slot 0 is handled as the ranking view model.
                return onChangeViewModel((FindRankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FindRankingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR.allId sets bit 0x1 and returns true so a rebind is scheduled.
            case BR.allId :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind here consists only of resetting the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
