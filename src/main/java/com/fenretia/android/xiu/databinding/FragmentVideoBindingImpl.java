/*
 * Binds the video page layout. mapBindings collects six views, using the ID table for slots 1 to 5
 * and the root LinearLayout for slot 0, and the constructor hands slots 1 to 5 to the base fields
 * in parameter order. invalidateAll, onChangeViewModel and executeBindings share mDirtyFlags under
 * the instance lock: the first two set bits and the last clears them. setVariable accepts only the
 * vmId and ctxId variables.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is not in this table because it holds the root LinearLayout, which mapBindings finds
     * by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.tpi, 2);
        sViewsWithIds.put(R.id.btn_create, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.vp_like, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots: index 0 for the root plus the five IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root LinearLayout has no public field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, narrowing the flags to 0x4 and
        // queuing the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for vmId or ctxId; a false result lets the caller try another binding.
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((com.cydero.m95xiu.amain.fragment.AvClipFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle ViewModel) {
        // Stores the reference only, with no dirty bit set and no rebind requested, so the views
        // change only when a later pass runs.
        this.viewModel = ViewModel;
    }
    public void setFragment(@Nullable com.cydero.m95xiu.amain.fragment.AvClipFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle ViewModel, int fieldId) {
        // A change reported under BR.allId marks bit 0x1 and returns true; any other field id is
        // ignored.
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
            // Clears all bits without touching a view, so a pass only resets hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // pending rebind bits: 0x1 view model changed, 0x4 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
