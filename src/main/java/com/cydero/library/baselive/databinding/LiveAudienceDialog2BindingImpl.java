/*
 * Binds a dialog layout whose views are only captured and never driven by data: it has no
 * variables, no observed objects and no expressions. The static table gives each view id its slot
 * in the array that mapBindings fills, and the constructor hands the views to the base class by
 * slot. Dirty flags exist only so that the first scheduled pass runs and clears them.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class LiveAudienceDialog2BindingImpl extends LiveAudienceDialog2Binding {

    /**
     * There are no included layouts in this dialog.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes. Slot 0 holds the root, so the ids fill
        // slots 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_audience_dialog, 1);
        sViewsWithIds.put(R.id.tv_report, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.fl_header, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
        sViewsWithIds.put(R.id.tv_setting_manager, 7);
        sViewsWithIds.put(R.id.tv_nick_name, 8);
        sViewsWithIds.put(R.id.ll_tag, 9);
        sViewsWithIds.put(R.id.iv_star_level, 10);
        sViewsWithIds.put(R.id.iv_wealth_level, 11);
        sViewsWithIds.put(R.id.iv_family_level, 12);
        sViewsWithIds.put(R.id.tv_id, 13);
        sViewsWithIds.put(R.id.placeholder, 14);
        sViewsWithIds.put(R.id.ll_badge, 15);
        sViewsWithIds.put(R.id.iv_badge_left, 16);
        sViewsWithIds.put(R.id.rv_badge, 17);
        sViewsWithIds.put(R.id.iv_badge_right, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.fgv_audience_dialog2, 20);
        sViewsWithIds.put(R.id.gv_function_panel_line, 21);
        sViewsWithIds.put(R.id.gv_function_panel, 22);
    }

    public LiveAudienceDialog2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root plus the 22 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LiveAudienceDialog2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed objects. The arguments follow the base constructor's order, not slot
        // order; for example, slot 20 comes first and slot 0 second.
        super(bindingComponent, root, 0
            , (com.cydero.m95xiu.live2.widget.FansGroupView) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (com.cydero.m95xiu.live2.widget.FamilyMarkView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the root's tag is cleared here; the other views are reached through the id table.
        this.flAudienceDialogRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Reports true for every id while storing nothing, whatever the argument is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings return false; no view is written.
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
