/*
 * Concrete binding for a layout with two ViewStubs. mapBindings fills an 8-slot array: slot 0 is
 * the LinearLayout root found by tag, and slots 1 to 7 come from the ID table. The private
 * constructor wraps slots 6 and 7 in ViewStubProxy objects. No variables are declared;
 * executeBindings clears the dirty flag, then runs the bindings of whichever stub layouts have
 * been inflated.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;

public class ActivityLoginV2BindingImpl extends ActivityLoginV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.tl_title, 5);
        sViewsWithIds.put(R.id.vs_login, 6);
        sViewsWithIds.put(R.id.vs_signup, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count is 0. The raw ViewStub slots are wrapped here because loginStub and
        // signupStub hold proxies, not the stubs themselves.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.cydero.m95xiu.view.WrapTabLayout) bindings[5]
            , (com.cydero.m95xiu.view.WelcomeView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each proxy to this binding lets a layout inflated from the stub get a binding
        // using this binding's component. This must happen before either stub inflates.
        this.loginStub.setContainingBinding(this);
        this.signupStub.setContainingBinding(this);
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
            mDirtyFlags = 0;
        }
        // inflated stubs get their own bindings executed
        if (loginStub.getBinding() != null) {
            // getBinding is null until the stub has inflated, so an uninflated stub is skipped;
            // executeBindingsOn runs the child binding's own pass.
            executeBindingsOn(loginStub.getBinding());
        }
        if (signupStub.getBinding() != null) {
            executeBindingsOn(signupStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
