/*
 * Fills the login bar's texts and button visibility from app resources and environment checks, not
 * from binding variables. With no variables, the only trigger is the invalidateAll call in the
 * constructor. The pass that follows reads each string, passes it through
 * ApplicationUtil.replaceLoginText and decides whether the Facebook and QQ buttons show. Later
 * passes find no dirty bit and do nothing unless invalidateAll runs again.
 */
package com.cydero.library.baselive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;

public class ViewLoginBar2BindingImpl extends ViewLoginBar2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewLoginBar2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root RelativeLayout at 0 and the four text views at 1 to 4, all found by
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoginBar2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.loginButton.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.loginBar.setTag(null);
        this.qqLoginButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only input bit; setting it makes the next pass redo every text and
                // visibility.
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
        // No variables exist, so every id is reported as set and then ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bits 0x2 to 0x10 record which branch the test-environment check took, in the local copy
        // only.
        if ((dirtyFlags & 0x1L) != 0) {
                if(AppEnviron.isTestEnvironment()) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x2L;
                        dirtyFlags |= 0x8L;
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {

                // Each label is read from resources and passed through replaceLoginText before it
                // is set, so the shown text may differ from the raw string.
                TextViewBindingAdapter.setText(this.loginButton, ApplicationUtil.replaceLoginText(loginButton.getResources().getString(R.string.live_accout_login)));
                TextViewBindingAdapter.setText(this.facebookLoginButton, ApplicationUtil.replaceLoginText(facebookLoginButton.getResources().getString(R.string.loginbar_facebook_login)));
            // The Facebook button shows only in the test environment.
            this.facebookLoginButton.setVisibility(AppEnviron.isTestEnvironment() ? View.VISIBLE : View.GONE);
                TextViewBindingAdapter.setText(this.qqLoginButton, ApplicationUtil.replaceLoginText(qqLoginButton.getResources().getString(R.string.qq_login)));
            // Example: outside the test environment with an expired trial, the QQ button is
            // VISIBLE. In the test environment, or while the trial has not expired, it is GONE.
            this.qqLoginButton.setVisibility((AppEnviron.isTestEnvironment() || !ApplicationUtil.isTrialExpired())? View.GONE : View.VISIBLE);
                TextViewBindingAdapter.setText(this.titleText, ApplicationUtil.replaceLoginText(titleText.getResources().getString(R.string.live_login_title)));
        }
    }
}
