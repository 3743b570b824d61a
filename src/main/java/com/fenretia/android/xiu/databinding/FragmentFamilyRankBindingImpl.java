/*
 * Maps the family-rank layout's views by id into FragmentFamilyRankBinding's fields and stores the
 * view model and fragment variables. Construction runs mapBindings, passes slots 1 to 5 to the
 * base class, clears the root's binding tag and queues a first rebind. Dirty bits track a full
 * refresh (0x4) and view-model changes (0x1), but executeBindings sets no view from them and only
 * resets the flags.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.fragment.FamilyRankFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentFamilyRankBindingImpl extends FragmentFamilyRankBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor; for example,
        // iv_about at 2 becomes aboutView. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.ll_bar, 1);
        sViewsWithIds.put(R.id.iv_about, 2);
        sViewsWithIds.put(R.id.tpi, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    private final RelativeLayout rootLayout;

    public FragmentFamilyRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so ll_bar (slot 1) is
        // passed third as barLayout.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (MagicIndicator) bindings[3]
            , (ViewPager) bindings[5]
            );
        // The root RelativeLayout is kept only so its binding tag can be cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; the next executeBindings pass clears it.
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
        // A wrong value type for vmId or ctxId throws ClassCastException at the cast instead of
        // returning false.
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((BaseFragmentViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((FamilyRankFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BaseFragmentViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    public void setFragment(FamilyRankFragment Fragment) {
        mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 can arrive, because the base class was given a local field
                // count of 1.
                return onChangeViewModel((BaseFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Any other field id reports no change, so no rebind is scheduled for it.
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
        // No view depends on a variable, so the pass only clears the bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
