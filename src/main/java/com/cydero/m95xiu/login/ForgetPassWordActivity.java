/*
 * A password-reset screen where the user enters a phone number with a country code, an SMS code
 * and a new password twice. Each text change runs the view model's isInputValid and enables the
 * commit button only when it passes. Requesting a code formats the phone through the view model,
 * opens a code dialog, and on confirm stores the entered code, disables the request link and
 * starts the view model's countdown, whose ticks return through onCountDown. Commit gathers the
 * cleaned fields plus that stored code and hands them to resetPassword. A layout listener and two
 * touch listeners share two flags to scroll the password fields above the soft keyboard.
 */
package com.cydero.m95xiu.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.PhoneCodeEditText;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.SelectCodeDialogFragment;
import com.cydero.m95xiu.view.YzmDialogFragment;
import com.cydero.m95xiu.views.abs.IForgetPassWordView;
import com.cydero.m95xiu.vm.ForgetPassWordViewModel;

public class ForgetPassWordActivity extends BaseMVVMAvtivity implements ITextChangeListener, RegisterCodeEditText.ICodeListener, SelectCodeDialogFragment.ISelectCodeListener, IForgetPassWordView {
    @BindView(R.id.et_phone)
    PhoneCodeEditText etPhone;
    @BindView(R.id.et_message_check)
    ClearableEditText etCheck;
    @BindView(R.id.tv_message_get_repeat)
    TextView tvGetRepeat;
    @BindView(R.id.et_pass)
    PasswordEditText etPass;
    @BindView(R.id.et_pass_repeat)
    PasswordEditText etPassRepeat;
    @BindView(R.id.btn_commit)
    LoadingButtonView btnCommit;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.sll_view)
    ScrollView sllView;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Formatted phone from formatPhone; a null result means the view model rejected the input, and
     * no code dialog opens.
     */
    private String checkedPhone;
    /**
     * Code confirmed in the code dialog; it stays null until a dialog is confirmed, and commit
     * passes it on as it is.
     */
    private String yzmCode;
    /**
     * Set by a tap on either password field; only then may the layout listener scroll.
     */
    private boolean passFieldTouched = false;
    /**
     * True while the view is scrolled for an open keyboard, so the scroll happens once per
     * keyboard appearance and is undone once.
     */
    private boolean keyboardScrolled = false;
    @Override
    protected BaseViewModel createViewModel() {
        // createForgetPassWordViewModel is protected, so a subclass can return its own
        // ForgetPassWordViewModel here.
        return createForgetPassWordViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_forget_pass);
    }

    protected ForgetPassWordViewModel createForgetPassWordViewModel() {
        return new ForgetPassWordViewModel(this);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.forget_title));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Prefills the country code from the flavor settings; onSelect can replace it later.
        etPhone.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
        etPhone.setTextChangeListener(this);
        etPass.setTextChangeListener(this);
        etPassRepeat.setTextChangeListener(this);
        etCheck.setTextChangeListener(this);
        tvGetRepeat.setEnabled(true);
        // Commit starts disabled and is only enabled by onTextChange once the view model accepts
        // all four inputs.
        btnCommit.setEnabled(false);

        bindPasswordClickListeners();
        // The repeat field is the target, so scrolling brings the lower of the two password fields
        // into view.
        keepInputVisible(sllView, etPassRepeat);

        tvLogin.setText(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.login_has_account)));
        tv1.setText(FlavorsDispatcher.getInstance().getBindPhoneText());
    }

    /**
     * 软键盘弹出后，滚动View，显示密码输入框，只在用户聚焦密码输入框时触发
     */
    private void keepInputVisible(View view, View input) {
        // Runs on every layout pass for the life of the activity, so the two flags gate it: it
        // scrolls once per keyboard appearance, and only after a password field was tapped.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                view.getWindowVisibleDisplayFrame(r);
                                // Root height minus the visible bottom approximates the keyboard
                                // height, e.g. a root of 2000 and a visible bottom of 1200 gives
                                // 800, which is over 150 and counts as keyboard open.
                                int heightDiff = view.getRootView().getHeight() - r.bottom;

                                if (heightDiff > 150 && passFieldTouched && !keyboardScrolled) {
                                    int[] location = new int[2];
                                    input.getLocationInWindow(location);
                                    // Distance from the input's bottom edge to the visible bottom,
                                    // e.g. top at 1100, height 150 and r.bottom 1200 give 50, so
                                    // the content scrolls up by 50; ScrollView clamps the result
                                    // to its scroll range.
                                    int y = location[1] + input.getHeight() - r.bottom;
                                    view.scrollBy(0, y);
                                    keyboardScrolled = true;
                                } else if (heightDiff <= 150 && keyboardScrolled) {
                                    // When the keyboard closes, the scroll and both flags reset,
                                    // so the next tap on a password field arms the scroll again.
                                    view.scrollTo(0, 0);
                                    keyboardScrolled = false;
                                    passFieldTouched = false;
                                }
                            }
                        });
    }

    /**
     * Only taps on the inner edit texts arm the keyboard scroll. Focus from other sources leaves
     * passFieldTouched false.
     */
    private void bindPasswordClickListeners() {
        etPass.getEditText()
                .setOnTouchListener(
                        new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    passFieldTouched = true;
                                }
                                // Returning false leaves the touch to the EditText, so focus and
                                // cursor placement still happen.
                                return false;
                            }
                        });

        etPassRepeat.getEditText()
                .setOnTouchListener(
                        new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    passFieldTouched = true;
                                }
                                return false;
                            }
                        });
    }

    @Override
    public boolean enableOutSideHideKeyboard() {
        return true;
    }

    @OnClick({R.id.tv_message_get_repeat, R.id.btn_commit, R.id.tv_login, R.id.tv_signup})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_commit) {
            String phoneCode = etPhone.getCode().trim();
            // Phone spaces are removed with the regex replaceAll, and the passwords with a plain
            // replace; the SMS check is only trimmed, not stripped of inner spaces.
            String phone = etPhone.getEditText().getText().toString().trim().replaceAll(" ", "");
            String check = etCheck.getEditText().getText().toString().trim();
            String pass = etPass.getEditText().getText().toString().trim().replace(" ", "");
            String pass2 = etPassRepeat.getEditText().getText().toString().trim().replace(" ", "");
            ((ForgetPassWordViewModel) vm()).resetPassword(phoneCode, phone, check, pass, pass2, yzmCode);
        } else if (viewId == R.id.tv_message_get_repeat) {
            requestSmsCode();
        } else if (viewId == R.id.tv_login) {
            Go.loginActivity(this).navigate();
            // The login screen replaces this one, so Back does not return here; sign-up below
            // keeps this screen on the stack.
            finish();
        } else if (viewId == R.id.tv_signup) {
            Go.signUpOneKeyActivity(this).navigate();
        }
    }

    private void requestSmsCode() {
        String phoneCode = etPhone.getCode().trim();
        String phone = etPhone.getEditText().getText().toString().trim().replaceAll(" ", "");
        checkedPhone = ((ForgetPassWordViewModel) vm()).formatPhone(phoneCode, phone);
        // A null here stops the request before any dialog is shown.
        if (checkedPhone == null)
            return;

        YzmDialogFragment fragment = ((YzmDialogFragment) Go.yzmDialog()
                .withString("phone", checkedPhone)
                .withInt("type", 2)
                .navigate());
        fragment.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
            @Override
            public void onResult(boolean isConfirm, String code) {
                if (isConfirm) {
                    // The link stays disabled until onCountDown reports zero, which blocks a new
                    // request while the countdown runs.
                    tvGetRepeat.setEnabled(false);
                    yzmCode = code;
                    ((ForgetPassWordViewModel) vm()).startCountDown(true);
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "YzmDialogFragment");
    }

    @Override
    public void onCountDown(int second) {
        // A positive value shows the seconds followed by a suffix, e.g. 42 gives "42" plus the
        // localized text; zero or less restores the label and re-enables the link.
        if (second > 0) {
            tvGetRepeat.setText(second + LanguageUtils.getString(R.string.register_phone_reget_sec));
        } else {
            tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_reget));
            tvGetRepeat.setEnabled(true);
        }
    }

    public void showLoading() {
        btnCommit.showLoading();
    }

    public void hideLoading() {
        btnCommit.hideLoading();
    }

    @Override
    public String getPageName() {
        return "找回密码-身份验证";
    }

    @Override
    public void onTextChange() {
        String phone = etPhone.getEditText().getText().toString().trim().replaceAll(" ", "");
        // Passwords are read untrimmed here, while commit trims and strips spaces, so validation
        // sees the raw text.
        String pass = etPass.getEditText().getText().toString();
        String pass2 = etPassRepeat.getEditText().getText().toString();
        String check = etCheck.getEditText().getText().toString().trim();

        boolean isValid = ((ForgetPassWordViewModel) vm()).isInputValid(phone, pass, pass2, check);
        btnCommit.setEnabled(isValid);
    }

    @Override
    public void onCodeClick() {
        if (etPhone != null) {
            // The code tip is hidden while the country picker is open, and onDismiss shows it
            // again.
            etPhone.setCodeTip(false);
        }
        SelectCodeDialogFragment fragment = SelectCodeDialogFragment.newInstance(this);
        fragment.show(getSupportFragmentManager(), "ModifyHeadDialogFragment");
    }

    @Override
    public void onSelect(String code) {
        // A null or empty selection is ignored and leaves the current code in place.
        if (!TextUtils.isEmpty(code)) {
            if (etPhone != null) {
                etPhone.setCode(code);
                // The choice is saved under "select_nation_code", and the number is cleared
                // because it was typed for the previous code.
                SharePreUtils.putString("select_nation_code", code);
                etPhone.getEditText().setText("");
            }
        }
    }

    @Override
    public void onDismiss() {
        if (etPhone != null) {
            etPhone.setCodeTip(true);
        }
    }

    public void onSure(View v) {

    }

    public void onCancel(View v) {

    }
}
