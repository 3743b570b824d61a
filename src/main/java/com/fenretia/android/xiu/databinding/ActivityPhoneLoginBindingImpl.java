/*
 * Binds the phone login layout. The constructor maps eleven views, and the first bind sets the
 * login button's text from a string resource passed through ApplicationUtil.replaceLoginText. A
 * single dirty bit, 0x1, is set by invalidateAll and taken and cleared by executeBindings under
 * the object lock. No other code in this class raises the bit, so the text is recomputed once for
 * each invalidateAll.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.statusbar.DobyWindowInsetRelativeLayout;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PhoneCodeEditText;
import com.cydero.m95xiu.view.WelcomeView;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the root and the login button, which are found by tag rather than
        // through this map, so id views start at 2.
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.sll_view, 4);
        sViewsWithIds.put(R.id.rl_message_login, 5);
        sViewsWithIds.put(R.id.tv_welcome, 6);
        sViewsWithIds.put(R.id.et_message_phone, 7);
        sViewsWithIds.put(R.id.rl_message_safe_code, 8);
        sViewsWithIds.put(R.id.et_message_check, 9);
        sViewsWithIds.put(R.id.tv_message_get_repeat, 10);
    }

    private final DobyWindowInsetRelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the login button at 1, and nine id views at 2 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingButtonView) bindings[1]
            , (View) bindings[2]
            , (ClearableEditText) bindings[9]
            , (PhoneCodeEditText) bindings[7]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (ScrollView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[10]
            , (WelcomeView) bindings[6]
            );
        // Clears the tag that mapBindings used to find the button.
        this.loginButton.setTag(null);
        this.rootLayout = (DobyWindowInsetRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears under the lock, so a concurrent invalidateAll sets a fresh bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidResourcesLoginButtonResourcesCommonLogin = null;

        // Resolves the text through the button's own Resources, so it follows that view's
        // configuration.
        if ((dirtyFlags & 0x1L) != 0) {
                // read android.resources.getResources().getString(R.string.common_login)
                androidResourcesLoginButtonResourcesCommonLogin = loginButton.getResources().getString(R.string.common_login);

                // read ApplicationUtil.replaceLoginText(android.resources.getResources().getString(R.string.common_login))
                androidResourcesLoginButtonResourcesCommonLogin = ApplicationUtil.replaceLoginText(androidResourcesLoginButtonResourcesCommonLogin);
        }
        // Uses the same bit as the read above; when the bit is clear the local string stays null
        // and setButtonText is not reached.
        if ((dirtyFlags & 0x1L) != 0) {
            this.loginButton.setButtonText(androidResourcesLoginButtonResourcesCommonLogin);
        }
    }
}
