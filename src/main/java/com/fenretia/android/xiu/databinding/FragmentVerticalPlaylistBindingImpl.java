/*
 * Binds the vertical playlist fragment's layout. A static table maps five view IDs to slots in the
 * array that mapBindings fills, and the private constructor casts those slots into the base
 * class's view fields. A long of dirty bits records pending work: invalidateAll marks a full
 * rebind and asks for one, view-model change callbacks add a bit, and executeBindings clears every
 * bit without writing to any view. setVariable routes the two layout variables by their BR ids to
 * setters that only store the reference.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

public class FragmentVerticalPlaylistBindingImpl extends FragmentVerticalPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array. Slot 0 is left for the tagged root, so
     * the highest index, 5, fits the array size of 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_refreshlayout, 1);
        sViewsWithIds.put(R.id.smart_header, 2);
        sViewsWithIds.put(R.id.vp_viewPager, 3);
        sViewsWithIds.put(R.id.smart_footer, 4);
        sViewsWithIds.put(R.id.tv_limit, 5);
    }

    public FragmentVerticalPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected into a 6-slot array inside the this() call because the base
        // constructor needs them as arguments, and Java requires that call to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerticalPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cydero.m95xiu.avclip.widget.PlanStateFrameLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[4]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.cydero.m95xiu.avclip.widget.AvClipVerticalViewPager) bindings[3]
            );
        // Clears the layout tag that mapBindings used to find the root before setRootTag attaches
        // this binding to the root view.
        this.planStateLayout.setTag(null);
        setRootTag(root);
        // The field initializer runs right after super returns, so mDirtyFlags is all ones here.
        // invalidateAll then replaces it with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped, because 0x4
                // alone already stands for a full rebind.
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
        // Any other id leaves variableSet false, which tells the caller that this layout does not
        // declare the variable.
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((com.cydero.m95xiu.avclip.fragment.VerticalPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel ViewModel) {
        this.mVm = ViewModel;
    }
    public void setFragment(@Nullable com.cydero.m95xiu.avclip.fragment.VerticalPlayListFragment Fragment) {
        this.mCtx = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel ViewModel, int fieldId) {
        // Only BR.allId, meaning any property may have changed, sets the bit and returns true.
        // Every other field id returns false and requests no rebind.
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
            // Clearing to zero makes hasPendingBindings report false until the next invalidateAll
            // or view-model notification.
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits: 0x1 view model changed, 0x4 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
