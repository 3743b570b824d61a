/*
 * Builds the phone sign-up binding from an inflated view tree and applies its data-driven view
 * updates. The public constructor maps the tree into a 15-entry array. The private constructor
 * casts those entries into the base class, clears leftover tags, and calls invalidateAll, which
 * marks bit 0x4 and schedules a rebind. executeBindings then reads and clears the dirty bits; when
 * 0x4 is set, it sets the agreement view's visibility and the login hint text.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;

public class ActivitySignupPhoneBindingImpl extends ActivitySignupPhoneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array; views without a listed id (slots 0, 1
     * and 2) are found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.sll_view, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.rl_safe_code, 7);
        sViewsWithIds.put(R.id.et_check, 8);
        sViewsWithIds.put(R.id.tv_get_repeat, 9);
        sViewsWithIds.put(R.id.et_pass, 10);
        sViewsWithIds.put(R.id.et_pass_repeat, 11);
        sViewsWithIds.put(R.id.btn_commit, 12);
        sViewsWithIds.put(R.id.explain, 13);
        sViewsWithIds.put(R.id.tv_onekey_signup, 14);
    }
    // views
    private final com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout mboundView0;
    private final com.cydero.m95xiu.view.AgreementView mboundView2;

    public ActivitySignupPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot index used below, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignupPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable objects, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.cydero.m95xiu.view.LoadingButtonView) bindings[12]
            , (android.view.View) bindings[3]
            , (com.cydero.m95xiu.view.ClearableEditText) bindings[8]
            , (com.cydero.m95xiu.view.PasswordEditText) bindings[10]
            , (com.cydero.m95xiu.view.PasswordEditText) bindings[11]
            , (com.cydero.m95xiu.view.PhoneCodeEditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout) bindings[0];
        // Removes the binding tag now that mapBindings has located this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cydero.m95xiu.view.AgreementView) bindings[2];
        this.mboundView2.setTag(null);
        this.loginHintText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so that executeBindings sets the visibility and hint text on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x4 alone is the full-rebind bit
                // checked in executeBindings.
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
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.m95xiu.amvvm.signupbyphone.SignupByPhoneViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((com.cydero.m95xiu.amvvm.signupbyphone.SignUpByPhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller this layout has no variable with that id, so the value is not
            // stored.
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested here.
     */
    public void setViewModel(com.cydero.m95xiu.amvvm.signupbyphone.SignupByPhoneViewModle ViewModel) {
        this.signupViewModel = ViewModel;
    }

    public void setActivity(com.cydero.m95xiu.amvvm.signupbyphone.SignUpByPhoneActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cydero.m95xiu.amvvm.signupbyphone.SignupByPhoneViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cydero.m95xiu.amvvm.signupbyphone.SignupByPhoneViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the allId notice marks bit 0x1; any other field id returns false, so no rebind
            // is requested.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes that arrive while bindings run
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            if (AppEnviron.isTestEnvironment()) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The view is GONE when either environment check is true; for example, a test
            // environment gives GONE whatever the second check returns. It is VISIBLE only when
            // both checks are false.
            this.mboundView2.setVisibility(((AppEnviron.isTestEnvironment()  || AppEnviron.isFanqieBuild() )) ? android.view.View.GONE : android.view.View.VISIBLE);
            // The text comes from the login_has_account string resource passed through
            // replaceLoginText, so it is recomputed only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginHintText, com.welraro.android.sdk.util.ApplicationUtil.replaceLoginText(this.loginHintText.getResources().getString(com.fenretia.android.xiu.R.string.login_has_account)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
