/*
 * Logs in with a phone number and SMS code through PhoneLoginViewModle. The activity validates the
 * number and opens the picture-code dialog with SMS type 5. When the dialog returns OK, it keeps
 * the accepted code, disables the get-code button and has the view model start the countdown,
 * which reports back through onCountDown. A text change in either field decides whether login is
 * enabled. The login button passes the area-coded number, the trimmed code and yzmCode to
 * loginByPhone. Choosing an area code in SelectCodeDialogFragment saves it and clears the typed
 * number.
 */
package com.cydero.m95xiu.amvvm.phonelogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityPhoneLoginBinding;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.PhoneCodeEditText;
import com.cydero.m95xiu.view.SelectCodeDialogFragment;
import com.cydero.m95xiu.view.YzmDialogFragment;

/**
 * 手机号 + 短信验证码登录（/95xiu/activity/phoneLogin）。
 * The SMS code is asked for through the picture-code dialog (YzmDialogFragment); a new phone
 * number is registered by the server on its first login.
 */
public class PhoneLoginActivity extends BaseMVVMAvtivity<ActivityPhoneLoginBinding, PhoneLoginViewModle> implements IPhoneLogin,
        ITextChangeListener, View.OnClickListener, PhoneCodeEditText.ICodeListener, SelectCodeDialogFragment.ISelectCodeListener {

    /**
     * sendsms type of a login code (1 register, 2 find password, 3 bind, 4 unbind, 6 password).
     */
    private static final int SMS_TYPE_LOGIN = 5;

    /**
     * The picture code the dialog last accepted; null until the user asked for an SMS code.
     */
    private String yzmCode;

    @Override
    protected PhoneLoginViewModle createViewModel() {
        // The view model gets this activity as its IPhoneLogin, which is how countdown ticks reach
        // onCountDown.
        return new PhoneLoginViewModle(this);
    }

    @Override
    protected ActivityPhoneLoginBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_phone_login);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The area code from FlavorsDispatcher is the starting value until onSelect replaces it.
        binding.phoneInput.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
        binding.phoneInput.setCodeListener(this);
        binding.phoneInput.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_number));
        binding.phoneInput.setTextChangeListener(this);
        binding.checkCodeInput.getEditText().setHint(R.string.register_phone_code);
        binding.checkCodeInput.setTextChangeListener(this);
        binding.getCodeText.setText(LanguageUtils.getString(R.string.register_phone_get_code));
        binding.getCodeText.setEnabled(true);
        binding.getCodeText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        // Stays disabled until onTextChange finds a valid number and code.
        binding.loginButton.setEnabled(false);
        DobyStatusBarUtils.applyStatusBarPadding(this, binding.statusBarHolder);
    }

    @Override
    protected void setTitleBar() {
        if (null != titleBarView) {
            titleBarView.setTitle(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_login_title)));
            titleBarView.addDefaultLeft();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference to the bound instances, not by id.
        if (v == binding.getCodeText) {
            requestVerifyCode();
        } else if (v == binding.loginButton) {
            String areaCode = binding.phoneInput.getCode().trim();
            // Validity was settled by onTextChange, which enables this button only when both the
            // number and the code pass their checks.
            vm().loginByPhone(FlavorsDispatcher.getInstance().buildBindParams(areaCode, getPhoneNumber()),
                    binding.checkCodeInput.getEditText().getText().toString().trim(), yzmCode);
        }
    }

    /**
     * The number is checked first; only a valid one opens the picture-code dialog, which sends
     * the SMS and starts the countdown when the server accepts it.
     */
    private void requestVerifyCode() {
        String areaCode = binding.phoneInput.getCode().trim();
        // Emptiness is checked on the bare number, so empty input gets the "enter number" toast
        // rather than the invalid-number toast.
        if (TextUtils.isEmpty(getPhoneNumber())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_number));
            return;
        }
        String phoneNumber = FlavorsDispatcher.getInstance().buildBindParams(areaCode, getPhoneNumber());
        // The combined area-code form is validated with AppUtil.isValidPhone, while onTextChange
        // checks the bare number with FlavorsDispatcher.isValidPhone.
        if (!AppUtil.isValidPhone(phoneNumber)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            return;
        }
        YzmDialogFragment f = (YzmDialogFragment) Go.yzmDialog()
                .withString("phone", phoneNumber).withInt("type", SMS_TYPE_LOGIN).navigate();
        f.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
            @Override
            public void onResult(boolean isOk, String code) {
                // On cancel the button stays enabled and yzmCode keeps its earlier value.
                if (isOk) {
                    binding.getCodeText.setEnabled(false);
                    yzmCode = code;
                    vm().startCountDown(true);
                }
            }
        });
        f.show(getSupportFragmentManager(), "YzmDialogFragment");
    }

    @Override
    public void onCountDown(int countDown) {
        // Example: 45 shows "45" plus the reget-seconds text. Zero or less restores the reget text
        // and re-enables the button that the dialog callback disabled.
        if (countDown > 0) {
            binding.getCodeText.setText(countDown + LanguageUtils.getString(R.string.register_phone_reget_sec));
        } else {
            binding.getCodeText.setText(LanguageUtils.getString(R.string.register_phone_reget));
            binding.getCodeText.setEnabled(true);
        }
    }

    @Override
    public void onTextChange() {
        boolean phoneValid = FlavorsDispatcher.getInstance().isValidPhone(getPhoneNumber());
        // The SMS code field is validated with the view model's isPasswordValid.
        boolean codeValid = vm().isPasswordValid(binding.checkCodeInput.getEditText().getText().toString().trim());
        binding.loginButton.setEnabled(phoneValid && codeValid);
    }

    private String getPhoneNumber() {
        try {
            // Any exception gives "", so callers treat it as an empty number.
            return binding.phoneInput.getEditText().getText().toString().trim().replaceAll(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCodeClick() {
        // The code tip stays hidden while the picker is open; onDismiss restores it.
        binding.phoneInput.setCodeTip(false);
        SelectCodeDialogFragment.newInstance(this).show(getSupportFragmentManager(), "SelectCodeDialogFragment");
    }

    @Override
    public void onSelect(String code) {
        // An empty selection changes nothing. Otherwise the code is saved under select_nation_code
        // and the typed number is cleared so it is entered again for the new code.
        if (!TextUtils.isEmpty(code)) {
            binding.phoneInput.setCode(code);
            SharePreUtils.putString("select_nation_code", code);
            binding.phoneInput.getEditText().setText("");
        }
    }

    @Override
    public void onDismiss() {
        binding.phoneInput.setCodeTip(true);
    }

    @Override
    public boolean enableOutSideHideKeyboard() {
        // Touches outside an input hide the soft keyboard on this screen.
        return true;
    }

    @Override
    public String getPageName() {
        return vm().getTitle();
    }
}
