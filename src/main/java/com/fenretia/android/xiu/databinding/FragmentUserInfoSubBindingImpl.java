/*
 * Binds a layout rooted at a NestedScrollView, with seventeen more views reached by id and no
 * variables or observed fields. The static sViewsWithIds table gives each id a slot from 1 to 17,
 * mapBindings fills an eighteen-slot array from it, and the private constructor casts each slot
 * and passes it up to the matching field. mDirtyFlags only holds bit 0x1 from invalidateAll until
 * executeBindings clears it.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.FansGroupView;
import com.cydero.m95xiu.view.OtherBottomItemView;

public class FragmentUserInfoSubBindingImpl extends FragmentUserInfoSubBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the 18 passed to mapBindings; each one is read
        // back by index in the private constructor.
        sViewsWithIds.put(R.id.llyt_frame, 1);
        sViewsWithIds.put(R.id.fgv_user_info_sub, 2);
        sViewsWithIds.put(R.id.diveide_fgv_user_info_sub, 3);
        sViewsWithIds.put(R.id.tv_user_info_nick_name, 4);
        sViewsWithIds.put(R.id.tv_user_info_id, 5);
        sViewsWithIds.put(R.id.iv_user_info_vip_level, 6);
        sViewsWithIds.put(R.id.iv_user_info_star_level, 7);
        sViewsWithIds.put(R.id.iv_user_info_wealth_level, 8);
        sViewsWithIds.put(R.id.rlyt_signature, 9);
        sViewsWithIds.put(R.id.tv_signature_tip, 10);
        sViewsWithIds.put(R.id.tv_user_info_signature, 11);
        sViewsWithIds.put(R.id.ll_anchor_label, 12);
        sViewsWithIds.put(R.id.rv_anchor_label, 13);
        sViewsWithIds.put(R.id.item_family, 14);
        sViewsWithIds.put(R.id.item_badge, 15);
        sViewsWithIds.put(R.id.item_car, 16);
        sViewsWithIds.put(R.id.v_sep, 17);
    }

    public FragmentUserInfoSubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 equals the root plus the seventeen entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable local field count. Casts follow the base constructor's parameter
        // order, which is alphabetical by field, so slots appear out of order; for example, slot 3
        // goes to divider and slot 0, the root, goes to scrollRoot.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (FansGroupView) bindings[2]
            , (OtherBottomItemView) bindings[15]
            , (OtherBottomItemView) bindings[16]
            , (OtherBottomItemView) bindings[14]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[13]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (View) bindings[17]
            );
        // scrollRoot is the root, so clearing its tag and then calling setRootTag attaches this
        // binding to it; invalidateAll replaces the all-ones initial flags with 0x1 and requests a
        // rebind.
        this.scrollRoot.setTag(null);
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
}
