/*
 * Binds LoginDialog's login container and its three login option views by id with Butter Knife.
 * Each lookup throws if the view is absent from source or is not of the expected type, so the
 * layout must contain all four ids. unbind must be called only once: it drops the target and nulls
 * each field, and a second call throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LoginDialog_ViewBinding implements Unbinder{

    private LoginDialog target;

    public LoginDialog_ViewBinding(LoginDialog target, View source){
        this.target = target;
        target.mllLoginParent = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'mllLoginParent'", RelativeLayout.class);
        target.mqqLoginView = Utils.findRequiredViewAsType(source, R.id.rl_qqLogin, "field 'mqqLoginView'",TextView.class);
        target.rl_facebookLogin = Utils.findRequiredViewAsType(source, R.id.rl_facebookLogin, "field 'rl_facebookLogin'",TextView.class);
        target.mAccountLoginView = Utils.findRequiredViewAsType(source, R.id.ll_accountLogin, "field 'mAccountLoginView'",TextView.class);
    }

    @Override
    public void unbind() {
        LoginDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so a later unbind hits the exception
        // above.
        this.target = null;

        target.mllLoginParent = null;
        target.mqqLoginView = null;
        target.rl_facebookLogin = null;
        target.mAccountLoginView = null;
    }
}
