/*
 * Builds the concrete binding for a layout whose executeBindings updates no view. The public
 * constructor has mapBindings walk the view tree into a 14-slot array, and the private constructor
 * casts the slots into the superclass fields, then tags the root and schedules a first pass.
 * mDirtyFlags, guarded by synchronized(this), is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;

public class ActivityForgetPassBindingImpl extends ActivityForgetPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its array slot. Slot 0 is absent because mapBindings finds the root
        // through its binding tag instead, and any ID not listed here is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.sll_view, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.rl_message_safe_code, 5);
        sViewsWithIds.put(R.id.et_message_check, 6);
        sViewsWithIds.put(R.id.tv_message_get_repeat, 7);
        sViewsWithIds.put(R.id.et_pass, 8);
        sViewsWithIds.put(R.id.et_pass_repeat, 9);
        sViewsWithIds.put(R.id.btn_commit, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_signup, 13);
    }
    // views
    @NonNull
    private final com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout mboundView0;

    public ActivityForgetPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array for slots 0 through 13, one above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts pick slots, so bindings[10] becomes
        // btnCommit and bindings[1] becomes statusBarHolder; a view of another class at that ID
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.cydero.m95xiu.view.LoadingButtonView) bindings[10]
            , (android.view.View) bindings[1]
            , (com.cydero.m95xiu.view.ClearableEditText) bindings[6]
            , (com.cydero.m95xiu.view.PasswordEditText) bindings[8]
            , (com.cydero.m95xiu.view.PasswordEditText) bindings[9]
            , (com.cydero.m95xiu.view.PhoneCodeEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout) bindings[0];
        // Clears the layout tag that inflation left on the root container; setRootTag below then
        // stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, replacing the field initializer's all-bits value with 0x1 so the first pass
        // sees a pending bind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clears the flag without touching any view, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
