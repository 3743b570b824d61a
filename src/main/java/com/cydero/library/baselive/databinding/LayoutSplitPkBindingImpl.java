/*
 * Binds a split PK layout. The layout has 25 view slots and one included competitor-info layout,
 * whose binding sits in slot 1 and is treated as observed field 0. Invalidation, pending checks,
 * lifecycle owner and each binding pass are all forwarded to that child binding. They are also
 * forwarded to the countdown stub's binding once the stub is inflated. This binding has no
 * variables of its own, so its pass only clears the flags and delegates.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;

public class LayoutSplitPkBindingImpl extends LayoutSplitPkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count. The include is declared on the root in slot 0, and its
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_competitor_info"},
            new int[] {1},
            new int[] {com.cydero.library.baselive.R.layout.layout_live_competitor_info});
        // The remaining views are found by id in slots 2 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_split_pk_bottom_bg, 2);
        sViewsWithIds.put(R.id.iv_vs_gift_rank, 3);
        sViewsWithIds.put(R.id.rv_myself_gift_rank, 4);
        sViewsWithIds.put(R.id.rv_other_gift_rank, 5);
        sViewsWithIds.put(R.id.sb_split_pk, 6);
        sViewsWithIds.put(R.id.tv_myself_rank_level, 7);
        sViewsWithIds.put(R.id.tv_other_rank_level, 8);
        sViewsWithIds.put(R.id.ll_time_split_pk, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.tv_hint_split_pk, 11);
        sViewsWithIds.put(R.id.tv_time_split_pk, 12);
        sViewsWithIds.put(R.id.iv_myself_split_pk, 13);
        sViewsWithIds.put(R.id.iv_other_split_pk, 14);
        sViewsWithIds.put(R.id.iv_draw_split_pk, 15);
        sViewsWithIds.put(R.id.iv_treasure_box, 16);
        sViewsWithIds.put(R.id.sb_split_pk_gift_earnings, 17);
        sViewsWithIds.put(R.id.tv_other_split_pk, 18);
        sViewsWithIds.put(R.id.tv_myself_split_pk, 19);
        sViewsWithIds.put(R.id.vs_countdown, 20);
        sViewsWithIds.put(R.id.lottie_pk_split, 21);
        sViewsWithIds.put(R.id.left_anim_pk_split, 22);
        sViewsWithIds.put(R.id.right_anim_pk_split, 23);
        sViewsWithIds.put(R.id.lottie_tools_pk_split, 24);
    }

    public LayoutSplitPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root, inflates the include, and returns the 25 filled slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutSplitPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the included binding. bindings[1] is cast to a binding
        // object, not a view, and slot 20 is wrapped as a ViewStubProxy.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.cydero.m95xiu.live2.widget.splitpk.SplitPkAnimLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.cydero.m95xiu.live2.widget.splitpk.SplitPkAnimLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cydero.library.baselive.databinding.LayoutLiveCompetitorInfoBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            );
        // The root's binding tag was used only to locate it, so it is cleared here.
        this.rlContentSplitPk.setTag(null);
        // Makes this binding the parent of whatever binding the countdown stub inflates.
        this.vsCountdown.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind flag.
                mDirtyFlags = 0x2L;
        }
        // Also forces the included binding to rebind completely, so a full invalidate reaches both
        // layouts.
        vcCompetitorInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts as this binding's pending state, even when this
        // binding's own flags are clear.
        if (vcCompetitorInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its data on the same lifecycle as
        // this one.
        vcCompetitorInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included competitor-info binding. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVcCompetitorInfo((com.cydero.library.baselive.databinding.LayoutLiveCompetitorInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVcCompetitorInfo(com.cydero.library.baselive.databinding.LayoutLiveCompetitorInfoBinding VcCompetitorInfo, int fieldId) {
        // Only a whole-object change sets 0x1. Any other field id returns false.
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
            // No view here depends on the flags, so they are cleared without being read.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in every pass, whatever this binding's flags are.
        executeBindingsOn(vcCompetitorInfo);
        // The countdown binding exists only after the stub has been inflated.
        if (vsCountdown.getBinding() != null) {
            executeBindingsOn(vsCountdown.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vcCompetitorInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
