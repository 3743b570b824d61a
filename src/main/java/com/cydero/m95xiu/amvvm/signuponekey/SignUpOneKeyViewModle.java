/*
 * View model for one-key registration. On creation it logs an analytics event, keeps an optional
 * anchor passed in the intent extras and requests a temporary user ID that the view puts in the
 * account field. signUp validates the input in a fixed order, shows a toast and stops at the first
 * failure, and otherwise posts the registration. A result of 1 logs the user in, sets RESULT_OK
 * and opens the name-editing step. After that step succeeds it posts the login-success event and
 * navigates to the anchor's live room or to home. The anchor is also forwarded to phone sign-up.
 */
package com.cydero.m95xiu.amvvm.signuponekey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.mmshow.router.XPostcard;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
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
import com.cydero.library.dobyfunction.utils.TextUtil;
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

public class SignUpOneKeyViewModle extends BaseViewModel<ISignUpOneKey> {
    /**
     * Built once when the view model is created; its codetoken uses the same UUID call that signUp
     * sends as codetoken.
     */
    String captchaUrl = "https://" + AppEnviron.mainHost + "/app/captcha/captchav2.php?codetoken=" + Properties.getUuid(LokApp.app());
    /**
     * Read from the "anchor_msg" extra and stays null when it is absent; it decides where
     * navigation goes after registering.
     */
    AnchorBean anchor;

    public SignUpOneKeyViewModle(ISignUpOneKey iView) {
        super(iView);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent bundle) {
        super.dispatchCreate(savedInstanceState, bundle);
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__register");
        // The extras may be absent, in which case anchor stays null; the temporary ID is requested
        // either way.
        Bundle data = bundle.getExtras();
        if (data != null) {
            anchor = (AnchorBean) data.getSerializable("anchor_msg");
        }
        requestTempUserId();
    }

    public void signUp(String account, String pass, String code) {
        if (TextUtils.isEmpty(account) || account.trim().length() == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_account));
            return;
        }
        // A 5-character account such as "abc12" fails here, and so does any account that fails
        // TextUtil.isCharNumLine.
        if (account.length() < 6 || account.length() > 12 || !TextUtil.isCharNumLine(account)) {
            ApplicationUtil.showResToast(R.string.t_user);
            return;
        }
        if (TextUtils.isEmpty(pass) || "".equals(pass.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_password));
            return;
        }
        // Length 6 to 20; the two character checks below then run in order, so each failing check
        // shows its own message.
        if (pass.length() < 6 || pass.length() > 20) {
            ApplicationUtil.showResToast(R.string.tip_pass_num);
            return;
        }
        if (!TextUtil.isCharNumLine(pass)) {
            ApplicationUtil.showResToast(R.string.tip_pass_char_num_line);
            return;
        }
        if (!TextUtil.isCharNum(pass)) {
            ApplicationUtil.showResToast(R.string.tip_pass_char_num);
            return;
        }

        // A password equal to the account is rejected.
        if (!TextUtils.isEmpty(pass)
                && pass.equals(account)) {
            ApplicationUtil.showResToast(R.string.tip_pass_same);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_code));
            return;
        }
        // The agreement is required only in this build; in other builds the agreement row is
        // hidden by the activity.
        if (AppEnviron.isFanqieBuild() && view != null && !view.isCheck()) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_user_service));
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("username", account);
        params.putString("password", pass);
        params.putInt("register_type", 4);
        params.putString("imsi", Properties.getImsi(getContext()));
        params.putString("imei", Properties.createImei(LokApp.app()));
        params.putString("codetoken", Properties.getUuid(LokApp.app()));
        params.putString("image_code", code);
        params.putString("device_id", Properties.deviceId);
        String city = LocationUtils.getSavedAddress(getContext());
        if (!TextUtils.isEmpty(city)) {
            params.putString("address", city);
        }
        // Runs before the response arrives, so it applies whatever the server returns.
        AppUser.getInstance().clearUser(getContext());
        AsyHttpManager.sendBaseRequest(Constants.registerPath, params, new OnHttpListener<JSONObject>(true, getContext(), true) {

            @Override
            protected String getTag() {
                return "RQ_REGISTER";
            }

            @Override
            public void onHttpListener(boolean success, JSONObject object) {
                handleResponse(success,object);
            }

            public void handleResponse(boolean success, JSONObject object) {
                // The base listener sees the response first; the result code is read only when the
                // request itself succeeded.
                super.onHttpListener(success, object);
                if (success) {
                    int result = object.optInt("result");
                    if (result == 1) {
                        UmengSDKUtil.onEvent(LokApp.app(), "u_success__register", "一键注册");
                        //解析用户信息
                        try {
                            // A parse failure is only printed; onLogin and the steps below still
                            // run.
                            AppUser.getInstance().handleLoginResponse(getContext(), AppUser.ParseType.pt_oneKeyReg, object, pass);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AppUser.getInstance().onLogin(getContext());

                        FlavorsDispatcher.getInstance().reportRegist(getContext(), object);

                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.register_login_success)));
                        // Marks the sign-up activity's result as OK for whichever screen started
                        // it.
                        view.getActivity().setResult(Activity.RESULT_OK);

                        MyAccountsActivity.getSP2Datas();
                        MyAccountsActivity.setCurrentUser(false);

                        // Navigation waits for this callback; onError below only defers to the
                        // base class, so a failed name step leaves the user on this screen.
                        AppUtil.openModifyName(getContext(), true, false, object.optJSONObject("msg"), new CallBack<ModifyNameBean>() {
                            @Override
                            public void onSuccess(ModifyNameBean param) {
                                super.onSuccess(param);
                                if (ObjectUtils.isNotEmpty(param)) {
                                    if (!TextUtils.isEmpty(param.getmImageUrl())) {
                                        AppUser.getInstance().getUser().setuAvatarUrl(param.getmImageUrl());
                                    }
                                    AppUser.getInstance().getUser().setuNickName(param.getmNickName());
                                    AppUser.getInstance().getUser().setuSex(param.getmSex());
                                    AppUser.getInstance().saveUserJson();
                                }
                                // The activity finishes when it receives this event, so it closes
                                // before the next screen opens.
                                EventBus.getDefault().post(new Event.LoginSuccess(785, 9));

                                if (anchor != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("anchor_msg", anchor);
                                    // With an anchor the user goes to that anchor's live room and
                                    // the anchor is passed along; otherwise home opens with
                                    // CLEAR_TOP.
                                    Go.liveRoom(getContext(), anchor.getAnchorUid()).with(bundle).navigation();
                                } else {
                                    Go.home(getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                                }

                            }

                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                            }
                        });
                    } else if (result == 2) { //已注册
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_account_register));
                    } else {
                        // Any other result shows the server's msg, or an empty string when there
                        // is none.
                        ApplicationUtil.showShortToast(object.optString("msg", ""));
                    }

                }
            }
        });
    }

    /**
     * 请求临时userid
     */
    public void requestTempUserId() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("device_id", Properties.deviceId);
        // Only the device ID is sent; the returned ID pre-fills the account field, which the user
        // may edit before signing up.
        AsyHttpManager.sendDefaultRequest("/user/getuser.php", params, new OnHttpListener<JSONObject>(getContext(), true) {

            @Override
            protected String getTag() {
                return "RQ_GET_TEMP_USER_ID";
            }

            @Override
            public void onHttpListener(boolean success, JSONObject object) {
                handleResponse(success,object);
            }

            public void handleResponse(boolean success, JSONObject object) {
                super.onHttpListener(success, object);
                if (success) {
                    view.onAsynGeneredUserId(object.optString("temp_user_id", ""));
                }

            }
        });
    }

    /**
     * 去登录
     */
    public void goToLogin() {
        Go.login(getContext()).navigation();
        // Closes this screen after starting login.
        closeView();
    }

    /**
     * 手机注册页面
     */
    public void goToPhoneSignUp() {
        XPostcard postcard = Go.phoneSignUp(getContext());
        // Forwards the anchor so phone sign-up can send the user to the same destination.
        if (anchor != null) {
            postcard.withSerializable("anchor_msg", anchor);
        }
        postcard.navigation();
    }

    /**
     * Length only, for enabling the button; for example "abc_12" and "abc 12" both pass here,
     * while signUp applies the character rules.
     */
    public boolean isValidAccount(String account) {
        return !TextUtils.isEmpty(account)
                && account.length() >= 6
                && account.length() <= 12;
    }

    public boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password)
                && password.length() >= 6
                && password.length() <= 20;
    }

    /**
     * Any non-empty code passes; the server decides whether it matches the image.
     */
    public boolean isValidCode(String code) {
        return !TextUtils.isEmpty(code);
    }

    /**
     * @param reFresh 是否需要刷新验证码
     */
    public String getCaptchaUrl(boolean reFresh) {
        // Both branches return the same URL; a refresh only adds the analytics event.
        if (reFresh) {
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__verification");
            return captchaUrl;
        }
        return captchaUrl;
    }

    public SpannableStringBuilder createHintText() {
        return new SpannableStringBuilder(LanguageUtils.getString(R.string.register_input_code));
    }

    public String getPageName() {
        return "一键注册";
    }

}
