/*
 * Implements the layout_like_login binding for a layout with no expressions and one RecyclerView
 * reached by id. Construction maps two slots and hands the RecyclerView to the superclass. It then
 * clears the root's tag, records the binding and queues a rebind by setting flag 2;
 * executeBindings only zeroes the flags. setVariable sends vmId to setViewModel and ctxId to
 * setBaseView, which store into the superclass fields viewModel and baseView.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;

/**
 * Binding of layout/layout_like_login.xml without expressions: executeBindings only clears the dirty flags.
 */
public class LayoutLikeLoginBindingImpl extends LayoutLikeLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id rv_guess_like into slot 1 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_guess_like, 1);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public LayoutLikeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root, 1 for the RecyclerView named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLikeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // The same ids as in the fragment bindings carry a BaseViewModel and an IBaseView here;
        // unknown ids return false.
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.library.dobyfunction.base.BaseViewModel) variable);
        }
        else if (BR.ctxId == variableId) {
            setBaseView((com.cydero.library.dobyfunction.base.IBaseView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Plain assignment: nothing is marked dirty, and executeBindings reads neither value.
     */
    public void setViewModel(@Nullable com.cydero.library.dobyfunction.base.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setBaseView(@Nullable com.cydero.library.dobyfunction.base.IBaseView BaseView) {
        this.baseView = BaseView;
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): baseView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
