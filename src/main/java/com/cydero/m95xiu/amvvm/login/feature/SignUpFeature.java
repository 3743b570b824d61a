/*
 * Runs the one-key sign-up panel inside a ViewStub. After the stub inflates, initViews sets the
 * hints, connects the account, password and picture-code fields to onTextChange, loads the captcha
 * image and asks the SignUpOneKeyViewModle for a temporary user id. The ISignUpOneKey callback
 * onAsynGeneredUserId fills the account field. onTextChange enables sign-up only when all three
 * fields pass the view model's checks, and onClick submits, refreshes the captcha or opens another
 * screen. show and hide slide the panel in from and out to the side opposite the login panel.
 */
package com.cydero.m95xiu.amvvm.login.feature;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.amvvm.signuponekey.ISignUpOneKey;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class SignUpFeature extends ViewStubFeature<ViewDataBinding> implements View.OnClickListener,
        ITextChangeListener, ISignUpOneKey {

    /**
     * Created in the constructor with this feature as its ISignUpOneKey view. It supplies the
     * field checks, the captcha hint and URL, the temporary id request and the sign-up call.
     */
    private SignUpOneKeyViewModle viewModel;

    /**
     * ButterKnife sets this field in initViews through SignUpFeature_ViewBinding. It is null until
     * the stub inflates and again after unbind.
     */
    @BindView(R.id.et_account)
    ClearableEditText etAccount;
    @BindView(R.id.et_pass)
    PasswordEditText etPass;
    @BindView(R.id.et_yzm_pic)
    ClearableEditText etYzmPic;
    @BindView(R.id.iv_yzm_pic)
    ImageView ivYzmPic;
    @BindView(R.id.btn_sign_up)
    LoadingButtonView btnSignUp;

    public SignUpFeature(BaseMVVMAvtivity avtivity, ViewDataBinding dataBinding, ViewStub stub) {
        super(avtivity, dataBinding, stub);
        viewModel = (SignUpOneKeyViewModle) vm().addChild(new SignUpOneKeyViewModle(SignUpFeature.this));
    }

    @Override
    protected void initViews(ViewDataBinding dataBinding) {
        // Binds the fields first, because every following line uses them.
        super.initViews(dataBinding);

        etPass.getEditText().setHint(LanguageUtils.getString(R.string.register_input_password));

        etAccount.setTextChangeListener(SignUpFeature.this);
        etPass.setTextChangeListener(SignUpFeature.this);

        // Centres the captcha input vertically at a fixed height of 38 dp.
        etYzmPic.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        etYzmPic.getEditText().setHeight(ScreenUtils.dp2px(38.0F));

        // The hint text comes from the view model. The image loads from getCaptchaUrl(false), with
        // R.drawable.yzm_defaults passed as the default image.
        etYzmPic.getEditText().setHint(viewModel.createHintText());
        etYzmPic.setTextChangeListener(SignUpFeature.this);
        ImageHelper.loadImage(getContext(),viewModel.getCaptchaUrl(false),ivYzmPic,R.drawable.yzm_defaults);

        viewModel.requestTempUserId();

        // Stays disabled until onTextChange finds all three inputs valid.
        btnSignUp.setEnabled(false);
    }

    @Override
    public Intent getIntent() {
        return mActivity != null ? mActivity.getIntent() : null;
    }

    @Override
    public void show() {
        UmengSDKUtil.onEvent(LokApp.app(),"u_switch__tab_register");
        init();
        if (mParent != null) {
            // Slides in from +1 to 0, the opposite side from LoginFeature's -1, and becomes
            // visible when the animation starts. hide() slides back to +1 and sets GONE only at
            // the end.
            AnimUtils.startTranslateXAccelerate(mParent, 1.0F, 0.0F, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mParent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, false);
        }
    }

    @Override
    public void hide() {
        if (mParent != null) {
            AnimUtils.startTranslateXDecelerate(mParent, 0.0F, 1.0F, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mParent.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, false);
        }
    }

    @Override
    public void onAsynGeneredUserId(String generatedAccount) {
        // Replaces the account text and moves the cursor past the last character. For example, a
        // 10-character account leaves the selection at 10.
        EditText editText = etAccount.getEditText();
        editText.setText(generatedAccount);
        editText.setSelection(editText.length());
    }

    @Override
    public boolean isCheck() {
        return true;
    }

    @Override
    public void onTextChange() {
        // All three checks run on trimmed text, and each must return true. A null btnSignUp, as
        // after unbind, is skipped.
        boolean flag1 = viewModel.isValidAccount(etAccount.getEditText().getText().toString().trim());
        boolean flag2 = viewModel.isValidPassword(etPass.getEditText().getText().toString().trim());
        boolean flag3 = viewModel.isValidCode(etYzmPic.getEditText().getText().toString().trim());
        boolean flag = flag1 && flag2 && flag3;
        if(btnSignUp!=null){
            btnSignUp.setEnabled(flag);
        }
    }

    @Override
    @OnClick({R.id.iv_yzm_pic, R.id.btn_sign_up, R.id.btn_login_sms, R.id.btn_account})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_sign_up) {
            // The account and picture code have every space removed, not just trimmed, while the
            // password is only trimmed. For example, " ab c " becomes "abc", but " p w " becomes
            // "p w".
            viewModel.signUp(etAccount.getEditText().getText().toString().trim().replaceAll(" ",""),
                    etPass.getEditText().getText().toString().trim(),
                    etYzmPic.getEditText().getText().toString().trim().replaceAll(" ",""));
        } else if (viewId == R.id.iv_yzm_pic) {
            // Tapping the captcha image reloads it from getCaptchaUrl(true) and empties the typed
            // code, so a code typed for the previous image is discarded.
            ImageHelper.loadImage(getContext(),viewModel.getCaptchaUrl(true),ivYzmPic,R.drawable.yzm_defaults);
            etYzmPic.getEditText().setText("");
        } else if (viewId == R.id.btn_login_sms) {
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__login_sms");
            viewModel.goToPhoneSignUp();
        } else if (viewId == R.id.btn_account) {
            Go.myAccountsActivity(getContext()).navigate();
        }
    }
}
