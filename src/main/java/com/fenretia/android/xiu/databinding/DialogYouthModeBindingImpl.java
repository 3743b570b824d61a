/*
 * Concrete binding for the youth-mode dialog that finds the three child views by id and holds
 * them, but binds no variables or expressions. The constructor maps the views, attaches the
 * binding to the root and marks it dirty. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear a single dirty bit, so a rebind does no view work.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;

public class DialogYouthModeBindingImpl extends DialogYouthModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. The root takes slot 0, so the three
        // ids take slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.tv_youth_mode, 2);
        sViewsWithIds.put(R.id.btn_dismiss, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // status bits
    private long mDirtyFlags = -1L;

    public DialogYouthModeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogYouthModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the id map: slot 3 is the button, slot 1 the tip text and slot 2
        // the mode text.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[3], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root, before setRootTag attaches this binding
        // to the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit. The lock keeps the flag consistent when invalidation and
            // binding run on different threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; the binding holds no variable fields.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding only clears the dirty bit, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

}
