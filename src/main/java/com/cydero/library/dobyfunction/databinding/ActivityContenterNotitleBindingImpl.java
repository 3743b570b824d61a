/*
 * Generated binding for the no-title container layout. The static table maps view ids to slots in
 * the array that mapBindings fills. The constructor hands those views to the base class and marks
 * everything dirty. Because the layout binds no expressions, executeBindings only clears the dirty
 * flags, and the variable setters just store their values.
 */
package com.cydero.library.dobyfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.BR;
import com.cydero.library.dobyfunction.R;

public class ActivityContenterNotitleBindingImpl extends ActivityContenterNotitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.contenter, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityContenterNotitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 slots, matching the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContenterNotitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, index 0, which onFieldChange
        // treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag keeps the layout's binding tag from staying on the view after it
        // has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier flags with the single bit 0x4, the bit no variable or field
                // change sets.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.cydero.library.dobyfunction.base.BaseViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no flag is set and no rebind is requested, so a new view model
     * changes nothing on screen by itself.
     */
    public void setViewModel(com.cydero.library.dobyfunction.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setActivity(com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.library.dobyfunction.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.library.dobyfunction.base.BaseViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR.ALL_ID) sets bit 0x1 and reports a change; a change to
        // any single property returns false.
        if (fieldId == BR.ALL_ID) {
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
            // Nothing in the layout reads the variables, so running the bindings only resets the
            // dirty state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
