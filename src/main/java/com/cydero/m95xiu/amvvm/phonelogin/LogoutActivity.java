/*
 * Verifies the phone bound to the logged-in account and submits an account cancellation. onCreate
 * prefills the area code and, when the account has a bound phone, the number itself. The get-code
 * button sends an SMS request and starts a resend lockout when the server answers with result 1.
 * Submit sends uid, session, phone and code to /user/account_cancel.php. On success
 * onAccountDestroyed posts AccountDestroyEvent, logs out, opens login and finishes. startCountDown
 * and onDestroy share the countDownTimer field, and each cancels any running timer.
 */
package com.cydero.m95xiu.amvvm.phonelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityLogoutBinding;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 注销账号的最后一步（/95xiu/activity/logout，由 AccountDestroyTipsDialogFragment 打开）：
 * 验证账号绑定的手机号，提交注销申请。成功后注销流程的页面关闭（AccountDestroyEvent），
 * 当前账号退出登录并回到登录页；注销期内登录可撤销（RevocationAccountDestroyTipsDialogFragment）。
 */
public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sets the length of the resend lockout; each tick shows the seconds left until the get-code
     * button is enabled again.
     */
    private static final int COUNT_DOWN_SECONDS = 120;

    private ActivityLogoutBinding binding;
    private TextView tvGetCode;
    /**
     * At most one timer runs at a time: startCountDown cancels the previous timer and onDestroy
     * cancels the last one.
     */
    private XCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logout);
        DobyStatusBarUtils.applyStatusBarPadding(this, binding.statusBarHolder);
        // The area code comes from FlavorsDispatcher whether or not a phone is bound; only the
        // number depends on the binding.
        binding.registerCodeEdit.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
        // The bound phone is the one to verify, so it is filled in for the user.
        if (AppUser.getInstance().getUser().getuIsBindPhone()) {
            binding.registerCodeEdit.setText(AppUser.getInstance().getUser().getuPhone());
        }
        binding.registerEdit.setHint(LanguageUtils.getString(R.string.logout_code_hint));
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            requestVerifyCode();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private String getPhone() {
        // Spaces are stripped, so "138 0000 0000" becomes "13800000000", before buildBindParams
        // joins it with the trimmed area code. The SMS request and the submit both use this same
        // value.
        String phone = binding.registerCodeEdit.getText().trim().replaceAll(" ", "");
        return FlavorsDispatcher.getInstance().buildBindParams(binding.registerCodeEdit.getCode().trim(), phone);
    }

    /**
     * Sends the SMS code of type 4 (verify the account's own phone), as unbinding does.
     */
    private void requestVerifyCode() {
        final String phone = getPhone();
        // An empty or invalid number shows a toast and sends no request.
        if (TextUtils.isEmpty(phone) || !AppUtil.isValidPhone(phone)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            return;
        }
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("phone", phone);
        requestParams.putString("type", "4");
        requestParams.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("codetoken", Properties.getUuid(LokApp.app()));
        requestParams.putInt("client_side", 2);
        AsyHttpManager.sendRequestWithoutProgress(Constants.smsPath, requestParams, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, Object obj) {
                JSONObject result = (JSONObject) obj;
                // The base listener handles the response first. Any non-empty reply then toasts
                // its msg, but only result 1 starts the lockout, so a refused request leaves the
                // button enabled.
                super.onHttpListener(isSuccess, result);
                if (isSuccess && ObjectUtils.isNotEmpty(result)) {
                    ApplicationUtil.showShortToast(result.optString("msg"));
                    if (result.optInt("result") == 1) {
                        startCountDown();
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_LOGOUT_YZM";
            }
        });
    }

    private void startCountDown() {
        // The button stays disabled until onFinish, so taps during the lockout send no second
        // request.
        tvGetCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new XCountDownTimer(COUNT_DOWN_SECONDS, 1000L) {
            @Override
            public void onTick(int secondsLeft) {
                // Shows secondsLeft followed by the reget-seconds text, for example 60 and then
                // the suffix.
                tvGetCode.setText(secondsLeft + LanguageUtils.getString(R.string.register_phone_reget_sec));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(LanguageUtils.getString(R.string.register_phone_reget));
                tvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * 提交注销申请
     */
    private void submit() {
        String phone = getPhone();
        String code = binding.registerEdit.getText().trim();
        // The phone is checked before the code, so an invalid number is reported even when the
        // code is also empty.
        if (TextUtils.isEmpty(phone) || !AppUtil.isValidPhone(phone)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.logout_code_hint));
            return;
        }
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("phone", phone);
        requestParams.putString("code", code);
        AsyHttpManager.sendRequestWithoutProgress("/user/account_cancel.php", requestParams, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, Object obj) {
                JSONObject result = (JSONObject) obj;
                super.onHttpListener(isSuccess, result);
                // msg is empty when the reply is empty, and the toasts below then fall back to
                // logout_success or logout_fail.
                String msg = ObjectUtils.isNotEmpty(result) ? result.optString("msg") : "";
                // httpResult is read after the super call has handled the response; both it and
                // isSuccess must hold before the account is treated as cancelled.
                if (isSuccess && httpResult) {
                    ApplicationUtil.showShortToast(TextUtils.isEmpty(msg) ? LanguageUtils.getString(R.string.logout_success) : msg);
                    onAccountDestroyed();
                } else {
                    ApplicationUtil.showShortToast(TextUtils.isEmpty(msg) ? LanguageUtils.getString(R.string.logout_fail) : msg);
                }
            }

            @Override
            protected String getTag() {
                return "RQ_ACCOUNT_CANCEL";
            }
        });
    }

    /**
     * The destroy screens close on the event; the user is logged out and sent to the login page.
     */
    private void onAccountDestroyed() {
        // An exception while posting is only printed, so logout and navigation still run.
        try {
            EventBus.getDefault().post(new LiveEvent.AccountDestroyEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logout runs before navigation, so the login page opens with no signed-in user.
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing login page, and finish
        // removes this one.
        AppUser.getInstance().logout(this);
        Go.loginActivity(this).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from updating tvGetCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public String getPageName() {
        return LanguageUtils.getString(R.string.logout_title);
    }
}
