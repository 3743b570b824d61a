/*
 * Ties the search layout to a view model and an activity. No view expression reads either, so
 * executeBindings only clears the pending flags. The constructor maps nine views and reserves one
 * observable slot. Bit 0x1 records a view-model allId change reported through onFieldChange, and
 * 0x4 is set by invalidateAll. The setters store their value without touching the flags.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.m95xiu.SearchActivity;
import com.cydero.m95xiu.live2.widget.SearchView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the root occupies a slot outside this map, at 0, so ids start at 1.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.sv_search, 2);
        sViewsWithIds.put(R.id.ll_recommend, 3);
        sViewsWithIds.put(R.id.rl_search_history, 4);
        sViewsWithIds.put(R.id.tv_clear_search_history, 5);
        sViewsWithIds.put(R.id.rv_search_history, 6);
        sViewsWithIds.put(R.id.activity_search_guess_like_tv, 7);
        sViewsWithIds.put(R.id.rv_guess_like, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and eight id views at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives onFieldChange a slot 0, which is used for the view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (SearchView) bindings[2]
            , (TextView) bindings[5]
            );
        // rootLayout is bindings[0], already assigned by the superclass constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag set with the invalidate bit, making hasPendingBindings true
                // until the next bind clears it.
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
        // vmId and ctxId select the two setters; any other id returns false and changes nothing.
        if (BR.vmId == variableId) {
            setViewModel((BaseActRecyclerViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseActRecyclerViewModle ViewModel) {
        // Stores the reference only; it raises no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }
    public void setActivity(@Nullable SearchActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BaseActRecyclerViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BaseActRecyclerViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Returning true for allId reports the change as relevant, which lets the base class
            // schedule a rebind; other field ids are ignored.
            case BR.allId: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression is bound, so clearing the flags under the lock is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
