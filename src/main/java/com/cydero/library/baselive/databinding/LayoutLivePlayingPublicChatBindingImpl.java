/*
 * Binds the public chat layout. The layout has no variables and no observed fields, so a binding
 * pass only clears its single flag. It then runs the pending bindings of the fast-chat stub, but
 * only once that stub has been inflated. The views are located once by mapBindings and cast into
 * the parent's final fields.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;

public class LayoutLivePlayingPublicChatBindingImpl extends LayoutLivePlayingPublicChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id. Slot 0 is the content layout, found by its binding tag.
        sViewsWithIds.put(R.id.v_contest_space, 1);
        sViewsWithIds.put(R.id.rl_public_chat, 2);
        sViewsWithIds.put(R.id.rv_public_chat, 3);
        sViewsWithIds.put(R.id.tv_unread, 4);
        sViewsWithIds.put(R.id.v_fastchat, 5);
    }

    public LayoutLivePlayingPublicChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLivePlayingPublicChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The ViewStub in slot 5 is wrapped in a ViewStubProxy so that
        // inflation can be tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cydero.m95xiu.live2.widget.SizeEventConstraintLayout) bindings[0]
            , (com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.contentLayout.setTag(null);
        // Registers this binding as the stub's parent, so a binding inflated from the stub is tied
        // to this one.
        this.fastChatStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full bind is due.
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
        // Returns true for any id but stores nothing, because the layout declares no variables.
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
        // Before inflation the stub has no binding. Afterwards, its pending bindings run in the
        // same pass as this one.
        if (fastChatStub.getBinding() != null) {
            executeBindingsOn(fastChatStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
