/*
 * Changes the signed-in user's password in one of two forms, picked by the user's edit-password
 * type. One form takes the old and new password. The other takes a phone number with a selectable
 * country code, an SMS code and a new password, and the code button starts a 120-second countdown.
 * The Save action in the title bar validates the form locally and posts to the edit-password
 * endpoint. The network callback hands the outcome to handler, which toasts and finishes on
 * success or toasts the error text. A one-shot timer raises the soft keyboard shortly after
 * opening and is cancelled in onDestroy.
 */
package com.cydero.m95xiu.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.db.table.UserTable;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;
import com.cydero.m95xiu.view.SelectCodeDialogFragment;
import com.cydero.m95xiu.view.YzmDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AccountModifyPassActivity extends BaseActivity implements View.OnClickListener, TitleBarView.OnTitleBarClickListener,
        RegisterCodeEditText.ICodeListener, SelectCodeDialogFragment.ISelectCodeListener {
    /**
     * Accepts 6 to 20 ASCII letters and digits that are neither all digits nor all letters:
     * "abc123" matches, while "123456" fails the first lookahead and "abcdef" the second.
     */
    public static String pwRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

    @BindView(R.id.edt_pw)
    EditText edtPw;
    @BindView(R.id.iv_clean_pw)
    ImageView ivCleanPw;
    @BindView(R.id.et_pass)
    RegisterEditText etPass;
    @BindView(R.id.imgv_show_password)
    ImageView imgvShowPassword;
    @BindView(R.id.edt_pw_confirm)
    EditText edtPwConfirm;
    @BindView(R.id.iv_clean_pw_confirm)
    ImageView ivCleanPwConfirm;

    @BindView(R.id.ll_modify_pass_no_first)
    LinearLayout llModifyPassNoFirst;
    @BindView(R.id.tv_get_repeat)
    TextView tvGetRepeat;
    @BindView(R.id.et_phone)
    RegisterCodeEditText etPhone;
    @BindView(R.id.et_check)
    RegisterEditText etCheck;
    @BindView(R.id.rl_modify_pass_first)
    RelativeLayout rlModifyPassFirst;
    /**
     * Seconds left before the code button is re-enabled; reset to 120 for each new send and
     * decremented once a second by a runnable posted on the button.
     */
    private int countdown = 120;
    /**
     * Holds the text the verification dialog returned when confirmed.
     */
    private String verifyCode;
    /**
     * One-shot timer for the delayed keyboard; kept so onDestroy can cancel it.
     */
    private Timer keyboardTimer;

    /**
     * Receives outcomes from the HTTP callbacks. what 1 means success: toast and close the screen.
     * Any other what toasts msg.obj, so senders must pass a non-null object, and every sender here
     * passes a String.
     */
    private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ApplicationUtil.showResToast(R.string.t_modify_success);
                finish();
            } else {
                ApplicationUtil.showShortToast(msg.obj.toString());
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);

        // Seeds the visibility flag with a Boolean, because togglePasswordVisibility unboxes the
        // tag and a null tag would throw.
        imgvShowPassword.setTag(false);

        edtPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds text and hides again when it is
                // emptied.
                if (s.length() > 0) {
                    ivCleanPw.setVisibility(View.VISIBLE);
                    ivCleanPw.setImageResource(R.drawable.clean_selector);
                } else {
                    ivCleanPw.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtPwConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivCleanPwConfirm.setVisibility(View.VISIBLE);
                    ivCleanPwConfirm.setImageResource(R.drawable.clean_selector);
                } else {
                    ivCleanPwConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtPw.requestFocus();
        // java.util.Timer runs the task once, 300 ms later, on the timer's own background thread.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // show the soft keyboard shortly after the screen opens
                InputUtils.toggleSoftInput(AccountModifyPassActivity.this, 0, 2);
            }
        }, 300);

        // Type 1 shows the phone and SMS-code form; any other value keeps the old-password form.
        if (AppUser.getInstance().getUser().getEditPwdType() == 1) {
            llModifyPassNoFirst.setVisibility(View.GONE);
            rlModifyPassFirst.setVisibility(View.VISIBLE);

            etCheck.getEditText().setHint(R.string.register_phone_code);

            etPhone.setCodeListener(this);
            // Pre-fills the country code from FlavorsDispatcher; onSelect can replace it later.
            etPhone.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPhone.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_number));

            etPass.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_input_password));
            // The class and variation flags together make the new-password field mask its input.
            etPass.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPass.setShowPasswordVisible(View.VISIBLE);

            tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_get_code));
            tvGetRepeat.setEnabled(true);

        } else {
            rlModifyPassFirst.setVisibility(View.GONE);
            llModifyPassNoFirst.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setTitleBar() {
        // titleBarView may be absent, in which case no title, Save action or click listener is
        // set.
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.modify_password));
            titleBarView.setRightString(R.string.save);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View v, int stringResId) {
        if (stringResId == R.string.save) {
            // Type 0 submits the old-password form; every other type goes through the phone and
            // SMS-code path.
            if (AppUser.getInstance().getUser().getEditPwdType() == 0) {
                submitOldPassword();
            } else {
                submitPhonePassword();
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.modify_password);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending keyboard task from running after the screen is gone.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
            keyboardTimer = null;
        }
        super.onDestroy();
    }


    @Override
    @OnClick(
            {R.id.iv_clean_pw_confirm, R.id.iv_clean_pw, R.id.imgv_show_password, R.id.tv_get_repeat}
    )
    public void onClick(View v) {
        // Dispatches by view id for the four views bound in the @OnClick list.
        int id = v.getId();
        if (id == R.id.iv_clean_pw_confirm) {
            edtPwConfirm.setText("");
        } else if (id == R.id.iv_clean_pw) {
            edtPw.setText("");
        } else if (id == R.id.imgv_show_password) {
            togglePasswordVisibility();
        } else if (id == R.id.tv_get_repeat) {//获取重新验证码
            String code = etPhone.getCode().trim();
            // Stops with a toast when isPhoneBound rejects the selected country code.
            if (!FlavorsDispatcher.getInstance().isPhoneBound(code)) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_code));
                return;
            }

            // Strips surrounding and inner spaces, so "12 34 56" becomes "123456".
            String phone = etPhone.getText().trim().replaceAll(" ", "");
            if (TextUtils.isEmpty(phone)) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_phone));
                return;
            }

            // From here on the phone value is the result of buildBindParams, and both the validity
            // check and the dialog receive it.
            phone = FlavorsDispatcher.getInstance().buildBindParams(code, phone);

            if (!AppUtil.isValidPhone(phone)) {
                ApplicationUtil.showResToast(R.string.t_user_phone);
                // An invalid number also clears the field so the user re-enters it.
                etPhone.setText("");
                return;
            }
            // Opens the verification dialog with the phone value and type 6.
            YzmDialogFragment yzmDialog = (YzmDialogFragment) Go.yzmDialog().withString("phone", phone)
                    .withInt("type", 6).navigation();
            yzmDialog.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean isSure, String result) {
                    // Only on confirm: the button is disabled, the result is stored and a fresh
                    // 120-second countdown starts; cancelling leaves the button usable.
                    if (isSure) {
                        tvGetRepeat.setEnabled(false);
                        verifyCode = result;
                        startCountdown(true);
                    }
                }
            });
            yzmDialog.show(getSupportFragmentManager(), "YzmDialogFragment");
        }

    }

    /**
     * With countNew false the countdown resumes from the current value. If that value is already
     * zero or less, the button is reset at once.
     */
    private void startCountdown(boolean countNew) {
        if (countNew) {
            countdown = 120;
        }
        // tvGetRepeat is nulled on unbind, so the countdown does nothing once the views are
        // released.
        if (tvGetRepeat != null) {
            if (countdown > 0) {
                tvGetRepeat.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the current value and then decrements it. From 120 the texts run
                        // 120, 119 … 1, and after showing 1 the value hits 0, so the reget text
                        // appears and the button is enabled.
                        tvGetRepeat.setText(countdown + LanguageUtils.getString(R.string.register_phone_reget_sec));
                        countdown--;
                        if (countdown > 0) {
                            // Reposts the same runnable, so a single chain of one-second ticks
                            // drives the whole countdown.
                            tvGetRepeat.postDelayed(this, 1000);
                        } else {
                            tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_reget));
                            tvGetRepeat.setEnabled(true);
                        }
                    }
                });
            } else {
                tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_reget));
                tvGetRepeat.setEnabled(true);
            }
        }
    }

    /**
     * Toggles masking only on edtPwConfirm, the new-password field of the old-password form, and
     * the ImageView's Boolean tag records whether it is shown.
     */
    private void togglePasswordVisibility() {
        if (imgvShowPassword == null || edtPwConfirm == null) {
            return;
        }

        if ((boolean) imgvShowPassword.getTag()) {
            imgvShowPassword.setImageResource(R.drawable.bg_password_hide);
            imgvShowPassword.setTag(false);
            edtPwConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imgvShowPassword.setImageResource(R.drawable.bg_password_show);
            imgvShowPassword.setTag(true);
            edtPwConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method changes.
        edtPwConfirm.setSelection(edtPwConfirm.getText().length());
    }

    /**
     * Validates in a fixed order, and the first failure toasts and returns: country code, phone
     * validity, non-empty SMS code, non-empty password, SMS code of exactly 6 characters, password
     * length 6 to 20, then the two character-set checks. A 5-character code stops at the length
     * check even when the password is also bad.
     */
    private void submitPhonePassword() {
        String phone = etPhone.getEditText().getText().toString().trim().replaceAll(" ", "");
        final String newPass = etPass.getEditText().getText().toString().trim();
        final String checkCode = etCheck.getEditText().getText().toString().trim();
        String code = etPhone.getCode().trim();

        if (!FlavorsDispatcher.getInstance().isPhoneBound(code)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_code));
            return;
        }

        // The combined value from buildBindParams is what gets validated and sent as "phone".
        String uniPhone = FlavorsDispatcher.getInstance().buildBindParams(code, phone);
        if (!AppUtil.isValidPhone(uniPhone)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_input_right_number));
            return;
        }

        if ("".equals(checkCode.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_code));
            return;
        }

        if ("".equals(newPass)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_password_not_null));
            return;
        }

        if (checkCode.trim().length() != 6) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_code_tip));
            return;
        }

        // A password of 5 or 21 characters skips the request and goes to the length toast in the
        // else branch.
        if (newPass.length() >= 6 && newPass.length() <= 20) {
            if (!TextUtil.isCharNumLine(newPass)) {
                ApplicationUtil.showResToast(R.string.tip_pass_char_num_line);
                return;
            }

            if (!TextUtil.isCharNum(newPass)) {
                ApplicationUtil.showResToast(R.string.tip_pass_char_num);
                return;
            }

            User user = AppUser.getInstance().getUser();
            AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
            params.putString("session_id", user.getuSessionId());
            params.putString("uid", Integer.toString(user.getuId()));
            params.putString("password_new", newPass);
            // Sends the user's current edit-password type with the request.
            params.putInt("type", user.getEditPwdType());
            params.putString("code", checkCode);
            params.putString("phone", uniPhone);

            AsyHttpManager.sendRequestWithoutProgress("/myprofile/editpassword.php", params, new OnHttpListener(this, true) {
                @Override
                public void onHttpListener(boolean isSucc, Object jObject) {
                    JSONObject obj = (JSONObject) jObject;
                    // The base listener gets the response first; this method then acts only when
                    // isSucc is true.
                    super.onHttpListener(isSucc, obj);
                    if (isSucc) {
                        try {
                            // On result 1 the local password is updated and the type is set to 0,
                            // so the old-password form shows next time. The user JSON is saved
                            // before the success message closes the screen.
                            if (obj.optInt("result") == 1) {
                                // 更新数据库
                                UserTable.getInstance().updatePassword(AppUser.getInstance().getUser().getuId(), newPass);
                                AppUser.getInstance().getUser().setEditPwdType(0);
                                AppUser.getInstance().saveUserJson();
                                handler.sendMessage(handler.obtainMessage(1));
                            } else {
                                // Any other result toasts the server's msg, which optString turns
                                // into "" when the key is missing.
                                handler.sendMessage(handler.obtainMessage(0, obj.optString("msg")));
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response falls back to a generic
                            // error toast.
                            handler.sendMessage(handler.obtainMessage(0, AccountModifyPassActivity.this.getString(R.string.unknow_err)));
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected String getTag() {
                    // Both submit paths label their requests with this same tag.
                    return "RQ_MODIFY_PASS";
                }
            });
        } else {
            ApplicationUtil.showResToast(R.string.tip_pass_num);
        }
    }

    /**
     * Checks, in order, that both passwords are non-empty, that the new one is 6 to 20 characters
     * and passes both character-set checks, and that it differs from the user id as text; then it
     * sends the old and new passwords.
     */
    private void submitOldPassword() {
        final String oldPassword = edtPw.getText().toString().trim();
        final String newPassword = edtPwConfirm.getText().toString().trim();
        if ("".equals(oldPassword.trim())) {
            ApplicationUtil.showResToast(R.string.t_pass_empty);
            return;
        }

        if ("".equals(newPassword.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_new_password));
            return;
        }


        if (newPassword.length() >= 6 && newPassword.length() <= 20) {
            if (!TextUtil.isCharNumLine(newPassword)) {
                ApplicationUtil.showResToast(R.string.tip_pass_char_num_line);
                return;
            }
            if (!TextUtil.isCharNum(newPassword)) {
                ApplicationUtil.showResToast(R.string.tip_pass_char_num);
                return;
            }
            if (!TextUtils.isEmpty(newPassword)) {
                // Rejects a new password equal to the numeric user id: for uid 100200 the password
                // "100200" is refused.
                if (newPassword.equals(AppUser.getInstance().getUser().getuId() + "")) {
                    ApplicationUtil.showResToast(R.string.tip_pass_same);
                    return;
                }
            }
            final User user = AppUser.getInstance().getUser();
            AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
            params.putString("session_id", user.getuSessionId());
            params.putString("uid", Integer.toString(user.getuId()));
            params.putString("password_old", oldPassword);
            params.putString("password_new", newPassword);
            AsyHttpManager.sendRequestWithoutProgress("/myprofile/editpassword.php", params, new OnHttpListener(this, true) {
                @Override
                public void onHttpListener(boolean isSucc, Object jObject) {
                    JSONObject obj = (JSONObject) jObject;
                    super.onHttpListener(isSucc, obj);
                    if (isSucc) {
                        try {
                            // Success here updates only the stored password; the edit-password
                            // type is left as it was.
                            if (obj.optInt("result") == 1) {
                                // 更新数据库
                                UserTable.getInstance().updatePassword(AppUser.getInstance().getUser().getuId(), newPassword);
                                handler.sendMessage(handler.obtainMessage(1));
                            } else {
                                handler.sendMessage(handler.obtainMessage(0, obj.optString("msg")));
                            }
                        } catch (Exception e) {
                            handler.sendMessage(handler.obtainMessage(0, AccountModifyPassActivity.this.getString(R.string.unknow_err)));
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected String getTag() {
                    return "RQ_MODIFY_PASS";
                }
            });
        } else {
            ApplicationUtil.showResToast(R.string.tip_pass_num);
        }
    }

    @Override
    public void onCodeClick() {
        if (etPhone != null) {
            etPhone.setCodeTip(false);
        }
        SelectCodeDialogFragment.newInstance(this).show(getSupportFragmentManager(), "SelectCodeDialogFragment");
    }

    @Override
    public void onSelect(String code) {
        // Ignores a null or empty selection. Otherwise it applies the code, stores it under
        // "select_nation_code" and clears the phone number field.
        if (!TextUtils.isEmpty(code) && etPhone != null) {
            etPhone.setCode(code);
            SharePreUtils.putString("select_nation_code", code);
            etPhone.setText("");
        }
    }

    @Override
    public void onDismiss() {
        if (etPhone != null) {
            etPhone.setCodeTip(true);
        }
    }

    public void onSure(View view) {

    }

    public void onCancel(View view) {

    }
}
