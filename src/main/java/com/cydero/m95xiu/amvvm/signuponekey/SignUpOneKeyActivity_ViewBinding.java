/*
 * Binds the activity's view fields to views found in a given root and routes clicks on the captcha
 * image, signup, phone-signup and login views to target.onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching the listeners, and can run only once.
 */
package com.cydero.m95xiu.amvvm.signuponekey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class SignUpOneKeyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings are already cleared.
     */
    private SignUpOneKeyActivity target;

    /**
     * Kept only so unbind can detach their click listeners; the login view has no activity field.
     */
    private View ivYzmPicView;
    private View tvSignupView;
    private View tvPhoneSignupView;
    private View tvLoginView;

    public SignUpOneKeyActivity_ViewBinding(SignUpOneKeyActivity target,  View source) {
        this.target = target;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordEditText.class);
        target.etYzmPic = Utils.findRequiredViewAsType(source, R.id.et_yzm_pic, "field 'etYzmPic'", ClearableEditText.class);
        // The description string only appears in the exception thrown when a required view is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_yzm_pic, "field 'ivYzmPic' and method 'onClick'");
        target.ivYzmPic = Utils.castView(view, R.id.iv_yzm_pic, "field 'ivYzmPic'", ImageView.class);
        ivYzmPicView = view;
        ivYzmPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick'");
        target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", LoadingButtonView.class);
        tvSignupView = view;
        tvSignupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_signup, "field 'tvPhoneSignup' and method 'onClick'");
        target.tvPhoneSignup = Utils.castView(view, R.id.tv_phone_signup, "field 'tvPhoneSignup'", TextView.class);
        tvPhoneSignupView = view;
        tvPhoneSignupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sllView = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sllView'", ScrollView.class);
        target.llytSign = Utils.findRequiredViewAsType(source, R.id.llyt_sign, "field 'llytSign'", LinearLayout.class);
        target.vHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'vHolder'");
        // The only optional lookup, so agv is null when the layout lacks this view; isCheck guards
        // for that.
        target.agv = Utils.findOptionalViewAsType(source, R.id.v_agreement, "field 'agv'", AgreementView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        tvLoginView = view;
        tvLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpOneKeyActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPass = null;
        target.etYzmPic = null;
        target.ivYzmPic = null;
        target.tvSignup = null;
        target.tvPhoneSignup = null;
        target.sllView = null;
        target.llytSign = null;
        target.vHolder = null;
        target.agv = null;

        // Detaching the listeners stops clicks from reaching an activity whose fields are already
        // null.
        ivYzmPicView.setOnClickListener(null);
        ivYzmPicView = null;
        tvSignupView.setOnClickListener(null);
        tvSignupView = null;
        tvPhoneSignupView.setOnClickListener(null);
        tvPhoneSignupView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
