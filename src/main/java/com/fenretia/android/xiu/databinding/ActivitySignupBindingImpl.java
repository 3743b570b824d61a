/*
 * Binds the sign-up layout. The constructor maps seventeen views, and executeBindings fills two
 * texts and sets the agreement view's visibility. The texts come from string resources passed
 * through ApplicationUtil.replaceLoginText, and the visibility comes from an AppEnviron build
 * check. All three are computed only when bit 0x4, set by invalidateAll, is present. A view-model
 * allId change raises 0x1 through onFieldChange, but no work is keyed on that bit, so such a
 * change leads to a bind that only clears the flags.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyActivity;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyViewModle;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are the root, the agreement view, the register text and the login title
        // text, so id views start at 4.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.sll_view, 6);
        sViewsWithIds.put(R.id.rylt_content, 7);
        sViewsWithIds.put(R.id.et_account, 8);
        sViewsWithIds.put(R.id.et_pass, 9);
        sViewsWithIds.put(R.id.ll_yzm, 10);
        sViewsWithIds.put(R.id.et_yzm_pic, 11);
        sViewsWithIds.put(R.id.iv_yzm_pic, 12);
        sViewsWithIds.put(R.id.tv_signup, 13);
        sViewsWithIds.put(R.id.tv_tips1, 14);
        sViewsWithIds.put(R.id.tv_tips2, 15);
        sViewsWithIds.put(R.id.llyt_sign, 16);
    }

    private final DobyWindowInsetRelativeLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0, three expression views at 1 to 3, and thirteen id views
        // at 4 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (ClearableEditText) bindings[8]
            , (PasswordEditText) bindings[9]
            , (ClearableEditText) bindings[11]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[7]
            , (ScrollView) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LoadingButtonView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (AgreementView) bindings[1]
            );
        this.rootLayout = (DobyWindowInsetRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate these three views.
        this.registerText.setTag(null);
        this.loginTitleText.setTag(null);
        this.agreementView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the set with 0x4 selects the full text and visibility pass.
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
        // Returns false for any id other than vmId or ctxId.
        if (BR.vmId == variableId) {
            setViewModel((SignUpOneKeyViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((SignUpOneKeyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignUpOneKeyViewModle ViewModel) {
        // Stores the reference only; no bit is set and no rebind is requested, so this call does
        // not refresh any view.
        this.viewModel = ViewModel;
    }
    public void setActivity(@Nullable SignUpOneKeyActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot returns false.
                return onViewModelChanged((SignUpOneKeyViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SignUpOneKeyViewModle ViewModel, int fieldId) {
        switch (fieldId) {
            // Raising 0x1 and returning true marks the change as handled; other field ids return
            // false.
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
        // Takes and clears under the lock, so a change that arrives during this pass sets a new
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean featureO = false;
        String androidResourcesRegisterTextResourcesRegisterHaveAccount = null;
        String androidResourcesRegisterTextResourcesRegisterHaveAccount1 = null;
        int featureOViewGoneViewVisible = 0;
        String androidResourcesLoginTitleTextResourcesPhoneLoginTitle = null;

        // Only the invalidate bit leads to view work. Example: with dirtyFlags equal to 0x1 the
        // block is skipped, and the method ends without touching any view.
        if ((dirtyFlags & 0x4L) != 0) {
            // read AppEnviron.isFeatureO()
            featureO = AppEnviron.isFanqieBuild();
            // The 0x8 and 0x10 branch bits are set on the local copy only and are not written back
            // to mDirtyFlags.
            if((dirtyFlags & 0x4L) != 0) {
                if(featureO) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read android.resources.getResources().getString(R.string.register_have_account)
                androidResourcesRegisterTextResourcesRegisterHaveAccount = registerText.getResources().getString(R.string.register_have_account);

                // read ApplicationUtil.replaceLoginText(android.resources.getResources().getString(R.string.register_have_account))
                androidResourcesRegisterTextResourcesRegisterHaveAccount1 = ApplicationUtil.replaceLoginText(androidResourcesRegisterTextResourcesRegisterHaveAccount);
                // read (AppEnviron.isFeatureO()) ? (View.GONE) : (View.VISIBLE)
                featureOViewGoneViewVisible = ((featureO) ? (View.GONE) : (View.VISIBLE));

                // read android.resources.getResources().getString(R.string.phone_login_title)
                androidResourcesLoginTitleTextResourcesPhoneLoginTitle = loginTitleText.getResources().getString(R.string.phone_login_title);

                // read ApplicationUtil.replaceLoginText(android.resources.getResources().getString(R.string.phone_login_title))
                androidResourcesLoginTitleTextResourcesPhoneLoginTitle = ApplicationUtil.replaceLoginText(androidResourcesLoginTitleTextResourcesPhoneLoginTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both texts were resolved through each view's own Resources, so they follow that
            // view's configuration.
            TextViewBindingAdapter.setText(this.registerText, androidResourcesRegisterTextResourcesRegisterHaveAccount1);
            TextViewBindingAdapter.setText(this.loginTitleText, androidResourcesLoginTitleTextResourcesPhoneLoginTitle);
            // Example: with the build check false the agreement view is VISIBLE, and with it true
            // the view is GONE.
            this.agreementView.setVisibility(featureOViewGoneViewVisible);
        }
    }
}
