/*
 * Resolves the combo views from the inflated root via an id-to-slot table and hands them to the
 * parent, which here also receives the root itself as rootLayout. No variables are bound, so the
 * only state is the dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class LayoutLiveGiftComboBindingImpl extends LayoutLiveGiftComboBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids take slots 1 to 3; slot 0 is the root, hence size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_combo, 1);
        sViewsWithIds.put(R.id.combo_count_image, 2);
        sViewsWithIds.put(R.id.countdown_progress_bar, 3);
    }

    public LayoutLiveGiftComboBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveGiftComboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the FrameLayout rootLayout, so there is no separate
        // private root field here. A root of another type would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cydero.m95xiu.live2.widget.RingProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is reached through rootLayout, which the parent constructor has already set.
        this.rootLayout.setTag(null);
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
