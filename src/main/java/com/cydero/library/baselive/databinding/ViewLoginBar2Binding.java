/*
 * Holds the login bar's root and its four text views for the Impl to set. The constructor takes
 * them in the order login, Facebook, bar, QQ, title, and the Impl must pass the bindings in that
 * order.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewLoginBar2Binding extends ViewDataBinding {
    public final TextView loginButton;
    public final TextView facebookLoginButton;
    public final RelativeLayout loginBar;
    public final TextView qqLoginButton;
    public final TextView titleText;

    protected ViewLoginBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView loginButton, TextView facebookLoginButton, RelativeLayout loginBar,
        TextView qqLoginButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.facebookLoginButton = facebookLoginButton;
        this.loginBar = loginBar;
        this.qqLoginButton = qqLoginButton;
        this.titleText = titleText;
    }
}
