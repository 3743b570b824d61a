/*
 * Connects the find page layout's views to FragmentFindBinding's fields and keeps the view model
 * and fragment passed in through setVariable. The public constructor collects five slots with
 * mapBindings, the private one forwards four of them and clears the root's tag, and invalidateAll
 * queues the first pass. executeBindings updates no view and only resets the dirty bits that
 * invalidateAll and view-model changes set.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.amain.fragment.FindFragment;
import com.cydero.m95xiu.amain.vm.FindMainPageViewModle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot map for the four views below the LinearLayout root, which is slot 0.
        // btn_menu's slot 3 is the view stored as backButton.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.tpi, 2);
        sViewsWithIds.put(R.id.btn_menu, 3);
        sViewsWithIds.put(R.id.vp_find, 4);
    }
    private final LinearLayout rootLayout;

    public FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btn_menu) becomes backButton and slot 1 the status-bar holder, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (View) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped views need no tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 marks a full refresh, so hasPendingBindings returns true from construction until the
        // first executeBindings pass.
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
        // Accepts BR.vmId and BR.ctxId; anything else returns false so callers can tell the
        // variable is not in this layout.
        if (BR.vmId == variableId) {
            setViewModel((FindMainPageViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((FindFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FindMainPageViewModle ViewModel) {
        mViewModel = ViewModel;
    }

    public void setFragment(FindFragment Fragment) {
        mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The tracked observable in slot 0 is cast to FindMainPageViewModle before its
                // change is checked.
                return onChangeViewModel((FindMainPageViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FindMainPageViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR.allId marks bit 0x1; the returned true has the base class request a rebind.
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
        // Clears every bit under the lock; there are no view expressions to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
