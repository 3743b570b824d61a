/*
 * Concrete binding for the layout behind ActivityLoginBinding. mapBindings fills a 19-slot array,
 * slots 0 to 4 from binding tags and 5 to 18 from the ID table, and the private constructor casts
 * the slots into fields. setVariable routes the two variables to plain setters, and onFieldChange
 * turns a view-model change into dirty bit 0x1. executeBindings snapshots and clears mDirtyFlags
 * under the lock; when bit 0x4 is set, it updates one view's visibility and two texts from
 * AppEnviron and string resources.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.statusbar.DobyWindowInsetLayout;
import com.cydero.m95xiu.amvvm.login.LoginActivity;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with IDs appear here. agreementView, loginButton, thirdLoginText and the two
        // root containers take slots 0 to 4, which mapBindings fills from binding tags.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 5);
        sViewsWithIds.put(R.id.rl_root, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.rl_login, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.et_account, 12);
        sViewsWithIds.put(R.id.btn_account_more, 13);
        sViewsWithIds.put(R.id.et_password, 14);
        sViewsWithIds.put(R.id.ll_btn, 15);
        sViewsWithIds.put(R.id.bt_forget, 16);
        sViewsWithIds.put(R.id.tv_signup, 17);
        sViewsWithIds.put(R.id.tlv_login, 18);
    }
    // views
    @NonNull
    private final DobyWindowInsetLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves local field 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (com.cydero.m95xiu.view.AgreementView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (com.cydero.m95xiu.view.LoadingButtonView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.cydero.m95xiu.view.ClearableEditText) bindings[12]
            , (com.cydero.m95xiu.view.PasswordEditText) bindings[14]
            , (com.cydero.m95xiu.view.WelcomeView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cydero.library.user.widget.ThirdLoginViewV2) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Views resolved from binding tags have those tags cleared; views found through the ID
        // table are left as they are.
        this.agreementView.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (DobyWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thirdLoginText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before updating views; bit 0x1 is reserved
                // for view-model changes.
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

    /**
     * Returns false for any ID other than BR.vmId and BR.ctxId. A value of the wrong class for a
     * matched ID throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((LoginViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable LoginViewModle ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModle) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR.allId sets bit 0x1 and returns true; any other field ID returns
     * false.
     */
    private boolean onChangeViewModel(LoginViewModle ViewModel, int fieldId) {
        if (fieldId == BR.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and reset happen together under the lock, so a change flagged while views are
        // updating sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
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
                if (AppEnviron.isFanqieBuild()) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }
        // View updates are gated on bit 0x4 alone, so a pass started only by bit 0x1 clears the
        // flags and changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            // When isFanqieBuild returns true the view is GONE, otherwise VISIBLE; this is
            // re-evaluated on each full rebind.
            this.agreementView.setVisibility(AppEnviron.isFanqieBuild() ? View.GONE : View.VISIBLE);
            // The common_login string passes through ApplicationUtil.replaceLoginText before
            // becoming the button text.
            this.loginButton.setButtonText(ApplicationUtil.replaceLoginText(this.loginButton.getResources().getString(R.string.common_login)));

            int thirdLoginTextRes;
            // A test environment selects third_login_google_play, otherwise third_login; the
            // choice is read again on every full rebind.
            if (AppEnviron.isTestEnvironment()) {
                thirdLoginTextRes = R.string.third_login_google_play;
            }
            else {
                thirdLoginTextRes = R.string.third_login;
            }
            TextViewBindingAdapter.setText(this.thirdLoginText, this.thirdLoginText.getResources().getString(thirdLoginTextRes));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
