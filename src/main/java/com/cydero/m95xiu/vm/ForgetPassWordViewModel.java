/*
 * Drives the forgot-password screen: it runs the send-code countdown shown by the view, checks the
 * phone number, code and passwords locally, and posts the reset request. On success it returns to
 * the main activity and closes this screen. The countdown lives in a field that each tick lowers
 * and reports through onCountDown, so a fresh start and a resume share one counter. resetPassword
 * and formatPhone both pass the number through FlavorsDispatcher.buildBindParams before
 * AppUtil.isValidPhone. Each failed check shows a toast and stops there.
 */
package com.cydero.m95xiu.vm;

import android.content.Intent;
import android.text.TextUtils;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.views.abs.IForgetPassWordView;

import org.json.JSONObject;

public class ForgetPassWordViewModel extends BaseViewModel<IForgetPassWordView> {

    /**
     * Its pending work is dropped in release and the field is then set to null, so nothing may use
     * it after release.
     */
    private XiuWeakHandler handler = new XiuWeakHandler<>();
    /**
     * Seconds left on the send-code countdown; startCountDown sets it and each tick lowers it by
     * one.
     */
    private int countdown;

    public ForgetPassWordViewModel(IForgetPassWordView view) {
        super(view);
    }

    @Override
    public void release() {
        // The null check makes a second release call harmless.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.release();
    }

    // 发送验证码倒计时时间
    public void startCountDown(boolean btn_msg_auth) {
        // true starts a new 120-second run; false resumes from whatever count remains.
        if (btn_msg_auth) {
            countdown = 120;
        }
        if (countdown > 0) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The count is lowered before it is reported, so a fresh start reports 119,
                    // 118, … 0, which is 120 ticks one second apart; the chain stops reposting
                    // once it reaches 0.
                    countdown--;
                    if (countdown > 0) {
                        postDelayed(this, 1000L);
                    }
                    getView2().onCountDown(countdown);
                }
            };
            post(runnable);
        } else {
            // When not restarting and nothing is left, the view is told 0 at once and no tick is
            // posted.
            getView2().onCountDown(countdown);
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword(String areaCode, String phone, String code, String pwd, String confirmPwd, String imgCode) {
        // The number is combined with the area code first, so validity is judged on the combined
        // form, which is also the form sent in the request.
        phone = FlavorsDispatcher.getInstance().buildBindParams(areaCode, phone);
        if (!AppUtil.isValidPhone(phone)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.t_user_phone));
            return;
        }
        // code must not be null; only its trimmed form is checked for blankness and length.
        if (TextUtils.isEmpty(code.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_code));
            return;
        }
        if (pwd == null || confirmPwd == null ||
                TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_password_not_null));
            return;
        }
        // Exactly six characters after trimming, e.g. " 123456 " passes.
        if (code.trim().length() != 6) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_code_tip));
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_password_diff));
            return;
        }

        // The password must have 6 to 20 characters and be accepted by TextUtil.isCharNumLine; a
        // 5- or 21-character password gets the t_pass toast.
        if (pwd.length() < 6 || pwd.length() > 20 || !TextUtil.isCharNumLine(pwd)) {
            ApplicationUtil.showResToast(R.string.t_pass);
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("phone", phone);
        params.putString("code", code);
        params.putString("password", pwd);
        // codetoken carries the UUID that Properties.getUuid returns for the application.
        params.putString("codetoken", Properties.getUuid(LokApp.app()));
        params.putString("image_code", imgCode);
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/findpasswordv3.php", params, new OnHttpListener(true, getContext2(), true) {
            @Override
            public void onHttpListener(boolean httpResult, Object customObjResult) {
                handleResult(httpResult, (JSONObject) customObjResult);
            }

            public void handleResult(boolean result, JSONObject customObjResult) {
                // The base listener handles the response first; the success branch then shows the
                // confirmation, returns to the main activity and closes this view.
                super.onHttpListener(result, customObjResult);
                if (httpResult) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.forget_change_password_success));
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing
                    // main activity instead of adding another one on top.
                    Go.mainActivity(getContext2()).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
                    closeView();
                }
            }

            @Override
            protected String getTag() {
                return "FIND_PASS_WORD";
            }
        });
    }

    /**
     * Returns the combined number, or null after a toast when the area code is not phone-bound,
     * the number is empty, or the combined result fails AppUtil.isValidPhone; callers must check
     * for null.
     */
    public String formatPhone(String areaCode, String phone) {
        if (!FlavorsDispatcher.getInstance().isPhoneBound(areaCode)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_code));
            return null;
        }
        if (phone.length() == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_number));
            return null;
        }

        phone = FlavorsDispatcher.getInstance().buildBindParams(areaCode, phone);

        if (!AppUtil.isValidPhone(phone)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            return null;
        }
        return phone;
    }

    /**
     * 新设置的密码和找回的密码是否填写正确
     */
    public boolean isInputValid(String phone, String pwd, String newPwd, String code) {
        // && binds tighter than ||, so this reads (domestic and exactly 11 characters) or
        // (overseas and accepted by FlavorsDispatcher.isValidPhone). For example, a domestic
        // 11-character number passes without any other check.
        boolean phoneFlag = !AppEnviron.isOverseasVersion() && phone.length() == 11 || (AppEnviron.isOverseasVersion() &&
                FlavorsDispatcher.getInstance().isValidPhone(phone));
        boolean pwdFlag = pwd.length() >= 6 && pwd.length() <= 20;
        boolean newPwdFlag = newPwd.length() >= 6 && newPwd.length() <= 20;
        // A code of 4 to 8 characters passes here, a wider range than the exact six that
        // resetPassword requires.
        boolean codeFlag = code.length() >= 4 && code.length() <= 8;

        return phoneFlag && pwdFlag && newPwdFlag && codeFlag;
    }

}
