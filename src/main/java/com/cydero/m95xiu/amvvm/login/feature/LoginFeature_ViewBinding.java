/*
 * Connects LoginFeature to its inflated layout. The constructor looks up each required view by id,
 * writes the five view fields into the target, and gives five buttons a debouncing click listener
 * that calls target.onClick. ButterKnife.bind, called from ViewStubFeature.initViews, finds this
 * class from the target's class name. unbind reverses all of this and may run only once.
 */
package com.cydero.m95xiu.amvvm.login.feature;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class LoginFeature_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private LoginFeature target;

    /**
     * The click-target views are kept so unbind can remove their listeners. The forgot, SMS and
     * account buttons are held only here, not as fields of the target.
     */
    private View btnAccountMoreView;
    private View btnLoginView;
    private View btnForgotView;
    private View btnLoginSmsView;
    private View btnAccountView;

    public LoginFeature_ViewBinding(final LoginFeature target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time instead of later.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_account_more, "field 'btnAccountMore' and method 'onClick'");
        target.btnAccountMore = Utils.castView(view, R.id.btn_account_more, "field 'btnAccountMore'", ImageButton.class);
        btnAccountMoreView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread handles
        // its re-enable post, and it shares that state with all such listeners. A quick double tap
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LoadingButtonView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot, "method 'onClick'");
        btnForgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_sms, "method 'onClick'");
        btnLoginSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_account, "method 'onClick'");
        btnAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFeature target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the target's view fields are null, and LoginFeature.clear checks etAccount
        // and etPassword for that.
        target.tvTips = null;
        target.etAccount = null;
        target.btnAccountMore = null;
        target.etPassword = null;
        target.btnLogin = null;

        // Detaches each click listener so the views stop calling the released target.
        btnAccountMoreView.setOnClickListener(null);
        btnAccountMoreView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnForgotView.setOnClickListener(null);
        btnForgotView = null;
        btnLoginSmsView.setOnClickListener(null);
        btnLoginSmsView = null;
        btnAccountView.setOnClickListener(null);
        btnAccountView = null;
    }
}
