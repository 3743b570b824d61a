/*
 * Builds the gift panel's binding by walking the inflated tree once against a table of twelve view
 * ids. It then casts each array slot to the type the parent expects and passes the views in the
 * parent's field order. The RelativeLayout root stays in a private field. Nothing is bound from
 * data, so the dirty bit is the only state and executeBindings just clears it.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class LayoutLive2InputGiftBindingImpl extends LayoutLive2InputGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids get slots 1 to 12 in the order listed; slot 0 is the root, hence the size 13 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_gift_tabs, 1);
        sViewsWithIds.put(R.id.sp_seize, 2);
        sViewsWithIds.put(R.id.rl_receiver, 3);
        sViewsWithIds.put(R.id.tv_user_coins, 4);
        sViewsWithIds.put(R.id.tv_give_name, 5);
        sViewsWithIds.put(R.id.tv_pop_number, 6);
        sViewsWithIds.put(R.id.iv_num_spinner, 7);
        sViewsWithIds.put(R.id.iv_name_spinner, 8);
        sViewsWithIds.put(R.id.rl_send_count, 9);
        sViewsWithIds.put(R.id.btn_sned_gift, 10);
        sViewsWithIds.put(R.id.tv_charge, 11);
        sViewsWithIds.put(R.id.v_blank_gift, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public LayoutLive2InputGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutLive2InputGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: btn_sned_gift sits in slot 10
        // yet is the first view argument, and tv_user_coins in slot 4 is the eleventh.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.legacy.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and schedules the first rebind, so hasPendingBindings is true
        // until it runs.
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
        // Accepts any variable id and value without storing them, reporting success each time.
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
