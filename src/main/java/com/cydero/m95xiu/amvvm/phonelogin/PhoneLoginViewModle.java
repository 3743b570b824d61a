/*
 * View model behind a phone-number login screen. It reads an optional anchor from the launching
 * intent, checks the phone and code, and posts them with device identifiers to the phone-login
 * endpoint, then handles the reply according to its result code. On a successful login it stores
 * the login and records the account, reports the registration and opens the profile-completion
 * step, then posts a login event and navigates to the anchor's page or the main screen. It also
 * runs a per-second resend countdown, with countDownSeconds carried between ticks and each value
 * passed to the view's onCountDown.
 */
package com.cydero.m95xiu.amvvm.phonelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ModifyNameBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginViewModle extends BaseViewModel<IPhoneLogin> {

    /**
     * Seconds left on the resend countdown; reset to 120 on a fresh start and lowered by one on
     * each tick.
     */
    private int countDownSeconds;
    /**
     * Anchor from the launching intent, set only in dispatchCreate; while it is not null, a
     * completed login opens that anchor's page instead of the main screen.
     */
    private AnchorBean anchor;

    public PhoneLoginViewModle(IPhoneLogin view) {
        super(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__phone_login");
        //读取传入的主播信息，登录成功后直接跳转到该主播的主页
        Bundle bundle = intent.getExtras();
        // An intent without extras leaves anchor null, so login falls back to the main screen.
        if (bundle!=null)
            anchor = (AnchorBean) bundle.getSerializable("anchor_msg");
    }

    /**
     * Accepts lengths 4 to 20 inclusive, so "abc" fails and "abcd" passes; a null or empty value
     * fails before its length is read. loginByPhone does not call it and only rejects a blank
     * code.
     */
    public boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 4 && password.length() <= 20;
    }

    /**
     * 通过手机号及验证码登录，访问手机登录接口
     */
    public void loginByPhone(String userPhone, String realPwd, String intent) {
        // A bad phone or a blank code shows a toast and returns before any request is built.
        if (null == userPhone || !AppUtil.isValidPhone(userPhone)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_input_right_number));
            return;
        }
        // Because of trim, a code of only spaces counts as blank.
        if (null == realPwd || "".equals(realPwd.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_code));
            return;
        }

        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("code", realPwd);
        requestParams.putString("phone", userPhone);
        requestParams.putInt("register_type", 11);
        requestParams.putString("imsi", Properties.getPhoneNumber(getContext2()));
        requestParams.putString("imei", Properties.createImei(LokApp.app()));
        requestParams.putString("device_id", Properties.deviceId);
        String address = LocationUtils.getSavedAddress(getContext2());//手机登录区域地址记录
        // The address field is sent only when a saved address exists; otherwise it is left out of
        // the request.
        if (!TextUtils.isEmpty(address))
            requestParams.putString("address", address);
        AsyHttpManager.sendRequestWithoutProgress(Constants.phoneLoginPath, requestParams, new OnHttpListener<JSONObject>(true, getContext2(), true) {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject result_msg) {
                super.onHttpListener(isSuccess, result_msg);
                // A failed request or an empty body does nothing here beyond the super call.
                if (isSuccess && ObjectUtils.isNotEmpty(result_msg)) {
                    int result = result_msg.optInt("result");
                    //1 == 新注册
                    boolean newRegister = result_msg.optInt("first_register") == 1;
                    // Result 1 logs the user in, 2 opens a revocation dialog with the session and
                    // user ids, and 3 toasts the server msg. Any other value toasts msg too, or
                    // the localized failure text when msg is empty.
                    if (result == 1) {
                        UmengSDKUtil.onEvent(LokApp.app(), "u_success__phone_login");
                        //1 正常登录
                        try {
                            // A JSONException is only printed, and onLogin and the steps after it
                            // still run.
                            AppUser.getInstance().handleLoginResponse(getContext2(), AppUser.ParseType.fromPhoneLogin(newRegister), result_msg, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AppUser.getInstance().onLogin(getContext2());
                        //记住最近的账号
                        MyAccountsActivity.getSP2Datas();
                        MyAccountsActivity.setCurrentUser(false);

                        // Registration is reported for every result-1 login; newRegister is not
                        // checked before this call.
                        FlavorsDispatcher.getInstance().reportRegist(getContext2(), result_msg);
                        //引导用户完善昵称、头像等信息
                        AppUtil.openModifyName(getContext2(), newRegister, false, result_msg.optJSONObject("msg"), new CallBack<ModifyNameBean>() {
                            @Override
                            public void onSuccess(ModifyNameBean result) {
                                super.onSuccess(result);
                                // Profile fields are copied and saved only when a result comes
                                // back, and the avatar only when its URL is non-empty. The login
                                // event and the navigation run even when the result is empty.
                                if (ObjectUtils.isNotEmpty(result)) {
                                    if (!TextUtils.isEmpty(result.getmImageUrl())) {
                                        AppUser.getInstance().getUser().setuAvatarUrl(result.getmImageUrl());
                                    }
                                    AppUser.getInstance().getUser().setuNickName(result.getmNickName());
                                    AppUser.getInstance().getUser().setuSex(result.getmSex());
                                    AppUser.getInstance().saveUserJson();
                                }
                                EventBus.getDefault().post(new Event.LoginSuccess(785, 13));

                                if (null != anchor) {//有主播信息时，登录成功后直接去主播个人主页
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("anchor_msg", anchor);
                                    Go.createPostcard(getContext2(), anchor.getUserId()).withBundle(bundle).navigate();
                                } else {
                                    Go.mainActivity(getContext2()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                // This path only calls super, so no login event is posted and no
                                // navigation happens.
                                super.onError(errorCode, errorMessage);
                            }
                        });
                    } else if (result == 2) {
                        // The dialog needs a FragmentManager, so nothing is shown when the
                        // activity is not a FragmentActivity or user_info is missing.
                        if (getActivity2() instanceof FragmentActivity) {//弹出带会话信息的提示对话框
                            JSONObject userInfo = result_msg.optJSONObject("user_info");
                            if (ObjectUtils.isNotEmpty(userInfo)) {
                                String session_id = userInfo.optString("session_id", "");
                                int user_id = userInfo.optInt("id", 0);
                                AppUtil.showRevocationDialog(((FragmentActivity) getActivity2()).getSupportFragmentManager(), ObjectUtils.isNotEmpty(result_msg) ? result_msg.optString("msg")
                                        : ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)), null, session_id, user_id);
                            }
                        }
                    } else if (result == 3) {  //直接显示服务器返回的 msg
                        ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(result_msg) ? result_msg.optString("msg")
                                : ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)));
                    } else {
                        String mUrl = result_msg.optString("msg");
                        ApplicationUtil.showShortToast(TextUtils.isEmpty(mUrl) ? ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)) : mUrl);
                    }
                }
            }

            @Override
            protected boolean checkResult(boolean isSuccess, JSONObject result_msg) {
                // Defers to isResultAccepted, which returns true for every response.
                return isResultAccepted(isSuccess, result_msg);
            }

            protected boolean isResultAccepted(boolean isSuccess, JSONObject result_msg) {
                return true;
            }

            @Override
            protected String getTag() {
                return "LOGIN_PHONE";
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(boolean isStartCountDown) {
        // Passing true restarts from 120, and false resumes from the current value. Once the count
        // has reached 0, passing false just reports 0 again.
        if (isStartCountDown) {
            countDownSeconds = 120;
        }
        if (countDownSeconds > 0) {
            // The first tick is posted at once, not after a second. Each tick lowers the count and
            // reschedules itself only while the count is above 0, so starting from 120 the view
            // gets 119 down to 0 and the chain ends at 0.
            this.post(new Runnable() {
                @Override
                public void run() {
                    countDownSeconds = countDownSeconds - 1;
                    if (countDownSeconds > 0) {
                        postDelayed(this, 1000L);
                    }
                    // The view is told the new value after the next tick is scheduled, including
                    // the final 0.
                    getView2().onCountDown(countDownSeconds);
                }
            });
        } else {
            getView2().onCountDown(countDownSeconds);
        }

    }

    public String getTitle() {
        return "手机登录";
    }
}
