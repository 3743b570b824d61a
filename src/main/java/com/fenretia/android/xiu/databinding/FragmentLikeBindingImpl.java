/*
 * Concrete binding for fragment_like. It finds four views by id, hands them to the
 * FragmentLikeBinding constructor and keeps a single dirty flag. It has no variables and no
 * observed fields, so setVariable and onFieldChange always return false and executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;

/**
 * Binding of layout/fragment_like.xml without expressions: executeBindings only clears the dirty flags.
 */
public class FragmentLikeBindingImpl extends FragmentLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the array that mapBindings fills is the root, so these four ids take slots 1
        // to 4 and the array needs 5 entries, which matches the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_find, 1);
        sViewsWithIds.put(R.id.fragment_like_tl, 2);
        sViewsWithIds.put(R.id.tv_like_title, 3);
        sViewsWithIds.put(R.id.vp_like, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast must match the actual view type
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.cydero.m95xiu.view.WrapTabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. hasPendingBindings reports true until executeBindings
                // resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variableId, known or not, ends up here and returns false.
        variableSet = false;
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
    //end
}
