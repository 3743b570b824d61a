/*
 * Binds the login dialog layout to its views and fills in two texts from string resources.
 * Construction maps the views into an eight-slot array, hands them to the parent binding, then
 * marks everything dirty. executeBindings later reads and clears the dirty flags under a lock.
 * When bit 0x1 is set, it writes the account-login text and a third-party-login text whose
 * resource depends on whether the app runs in the test environment.
 */
package com.cydero.library.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.user.R;
import com.cydero.library.user.widget.ThirdLoginViewV2;

public class DialogLoginBindingImpl extends DialogLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2, the root layout and the two
     * bound text views, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llyt_dialog, 3);
        sViewsWithIds.put(R.id.dialog_login_top_iv, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
        sViewsWithIds.put(R.id.tlv_login, 6);
        sViewsWithIds.put(R.id.imgv_close, 7);
    }

    public DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must match the number given to its id in sViewsWithIds, or the wrong view
     * lands in the field.
     */
    private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ThirdLoginViewV2) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tags of the three views that are not listed by id, so none of them carries a
        // tag after mapping.
        this.rootLayout.setTag(null);
        this.tvLoginAccount.setTag(null);
        this.tvThirdLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Setting it makes the next executeBindings rewrite both
                // texts.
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
        // No variables are handled: any id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // runtime flag for the third login text
            dirtyFlags |= AppEnviron.isTestEnvironment() ? 0x4L : 0x2L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.tvLoginAccount, ApplicationUtil.replaceLoginText(this.tvLoginAccount.getResources().getString(R.string.login_account)));
            TextViewBindingAdapter.setText(this.tvThirdLogin,
            AppEnviron.isTestEnvironment() ?
            this.tvThirdLogin.getResources().getString(R.string.third_login_google_play)
            :     this.tvThirdLogin.getResources().getString(R.string.third_login));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
