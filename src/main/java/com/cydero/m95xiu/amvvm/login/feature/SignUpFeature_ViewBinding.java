/*
 * Connects SignUpFeature to its inflated layout. The constructor puts the three input fields, the
 * captcha image and the sign-up button into the target, and gives four clickable views a
 * debouncing listener that calls target.onClick. ButterKnife.bind finds this class from the
 * target's class name when ViewStubFeature.initViews binds. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.cydero.m95xiu.amvvm.login.feature;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class SignUpFeature_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeat call is detected.
     */
    private SignUpFeature target;

    /**
     * Kept so unbind can remove the click listeners. btn_login_sms and btn_account have no field
     * in the target.
     */
    private View ivYzmPicView;
    private View btnSignUpView;
    private View btnLoginSmsView;
    private View btnAccountView;

    public SignUpFeature_ViewBinding(final SignUpFeature target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails during binding.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearableEditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordEditText.class);
        target.etYzmPic = Utils.findRequiredViewAsType(source, R.id.et_yzm_pic, "field 'etYzmPic'", ClearableEditText.class);
        // The captcha image is both a bound field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_yzm_pic, "field 'ivYzmPic' and method 'onClick'");
        target.ivYzmPic = Utils.castView(view, R.id.iv_yzm_pic, "field 'ivYzmPic'", ImageView.class);
        ivYzmPicView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so
        // one quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
        target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", LoadingButtonView.class);
        btnSignUpView = view;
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
        SignUpFeature target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the target's fields are null, which is why SignUpFeature.onTextChange checks
        // btnSignUp.
        target.etAccount = null;
        target.etPass = null;
        target.etYzmPic = null;
        target.ivYzmPic = null;
        target.btnSignUp = null;

        // Detaches the listeners so the views stop calling the released target.
        ivYzmPicView.setOnClickListener(null);
        ivYzmPicView = null;
        btnSignUpView.setOnClickListener(null);
        btnSignUpView = null;
        btnLoginSmsView.setOnClickListener(null);
        btnLoginSmsView = null;
        btnAccountView.setOnClickListener(null);
        btnAccountView = null;
    }
}
