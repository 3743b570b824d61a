/*
 * Concrete binding for the layout behind ActivityLoginTypeBinding. Its executeBindings updates no
 * view, so it only resolves views and tracks dirty bits. mapBindings fills a 10-slot array, slots
 * 0 and 1 from binding tags and 2 to 9 from the ID table. The private constructor casts the slots
 * into fields, tags the root and calls invalidateAll.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.statusbar.DobyWindowInsetLayout;
import com.cydero.m95xiu.amvvm.login.LoginActivityV2;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;

public class ActivityLoginTypeBindingImpl extends ActivityLoginTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent because the two root containers are found by binding tag, not
        // by ID.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.btn_login_qq, 5);
        sViewsWithIds.put(R.id.btn_login_wechat, 6);
        sViewsWithIds.put(R.id.btn_login_phone, 7);
        sViewsWithIds.put(R.id.btn_login_more, 8);
        sViewsWithIds.put(R.id.agv_view, 9);
    }
    // views
    @NonNull
    private final DobyWindowInsetLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityLoginTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves local field 0, which onFieldChange treats as the LoginViewModle. The
        // casts choose slots, so bindings[9] becomes agreementView.
        super(bindingComponent, root, 1
            , (com.cydero.m95xiu.view.AgreementView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (DobyWindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4; hasPendingBindings stays true until executeBindings zeroes the
                // flags.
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
     * BR.ctxId goes to setActivityV2 and BR.vmId to setViewModel. Any other ID returns false, and
     * a value of the wrong class throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ctxId == variableId) {
            setActivityV2((LoginActivityV2) variable);
        }
        else if (BR.vmId == variableId) {
            setViewModel((LoginViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind.
     */
    public void setActivityV2(@Nullable LoginActivityV2 ActivityV2) {
        this.mActivityV2 = ActivityV2;
    }
    public void setViewModel(@Nullable LoginViewModle ViewModel) {
        this.mViewModel = ViewModel;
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
     * Only BR.allId counts as a change: it sets bit 0x1 and returns true; other field IDs return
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
        // Clears every bit, including 0x1 from view-model changes, without updating any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
