/*
 * Binds the anchor info panel layout: it finds the root RelativeLayout and the close button and
 * stores the view model. It writes nothing to any view, so a rebind only clears the dirty flags.
 */
package com.cydero.library.livegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.livegame.BR;
import com.cydero.library.livegame.R;

/**
 * The panel's content is filled by the anchor info feature, so the view model is only kept.
 */
public class LivingGameAnchorInfomation2BindingImpl extends LivingGameAnchorInfomation2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // close_button lands in slot 1 of the two-slot bindings array; slot 0 is the root, which
        // becomes infoLayout.
        sViewsWithIds.put(R.id.close_button, 1);
    }

    public LivingGameAnchorInfomation2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LivingGameAnchorInfomation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all flag; all it does is keep hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // Any other id returns false, telling the caller this layout has no such variable.
            setViewModel((com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel ViewModel) {
        // Sets no flag and asks for no rebind, since executeBindings reads nothing from the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass: hasPendingBindings then reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
