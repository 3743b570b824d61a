/*
 * Runs the login screen's logic. Account-and-password logins go to Constants.loginPath, while
 * quick, third-party and one-key phone logins go to Constants.registerPath through requestLogin;
 * each server result code becomes a toast, an inline error, a revocation dialog or a finished
 * login. A successful response first passes AppUtil.checkBindPhone, and register-path logins first
 * pass AppUtil.openModifyName as well; then AppUser stores the user and onLoginSuccess navigates
 * and posts Event.LoginSuccess. The fields phoneQueryBody, modifyName and isBinding carry state
 * between the phone verify callback, the modify-name step and the final user save. Intent extras
 * read in dispatchCreate decide where the user lands after login.
 */
package com.cydero.m95xiu.amvvm.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.mmshow.router.XPostcard;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.OnShanYanLoginClick;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IFacebookLogin;
import com.welraro.android.sdk.flavors.abs.IFacebookLoginCallback;
import com.welraro.android.sdk.flavors.abs.IInterThirdLoginCallback;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.manager.ShareUserInforsManager;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.adapter.MyPopupListAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.bean.ModifyNameBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModle extends BaseViewModel<ILoginView> implements OnShanYanLoginClick,
        IFacebookLoginCallback, IInterThirdLoginCallback, MyPopupListAdapter.MyOnItemClickListener {

    /**
     * When set, this receives the activity results forwarded by dispatchActivityResult, and
     * onLoginSuccess releases it.
     */
    IFacebookLogin facebookLogin;

    public LoginViewModle(ILoginView view) {
        super(view);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every handled code dismisses the loading dialog first. 0 and 1 only toast, and 5 toasts
        // the xiu_not_install_wechat string. 2, 3, 4, 6, 11 and 12 retry the register-path login
        // as a third-party login. 7 is the code onVerifyResult passes to hasMessage, and it runs
        // the phone path with isThirdLogin false.
        switch (msg.what) {
            case 0:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_login_net_error));
                break;
            case 1:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_cancel_login)));
                break;
            // These codes and 11/12 below do the same thing: loginAfterVerify(true) resends
            // whatever third-party credentials AppUser currently holds.
            case 2:
            case 3:
            case 4:
            case 6:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                retryLogin();
                break;
            case 11:
            case 12:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                retryLogin();
                break;
            case 7:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                loginAfterVerify(false);
                break;
            case 5:
                XiuDialogUtil.dismissLoadingDialog(getContext2());
                ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_not_install_wechat)));
                break;
        }

        // The base handler runs after the switch for every message, handled or not, so its return
        // value is the one reported.
        return super.handleMessage(msg);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__login");

        // Without extras these fields stay null. getSelectAccount then yields "", and
        // onLoginSuccess falls back to the router skip path instead of the anchor page.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            selectAccount = extras.getString("selectAccount");
            anchorBean = (AnchorBean) extras.getSerializable("anchor_msg");
            mineTag = extras.getString("mine");
        }
    }

    @Override
    public boolean dispatchCreateView(Bundle savedInstanceState, Intent arguments, LayoutInflater inflaterIn) {
        // A positive perform_login extra starts one login right away; 0 or an unlisted value
        // starts none. Most of these numbers match what getLoginTypeCode reports after an
        // auto-mode login (2, 4, 6, 10, 11, 12). The exception is 13, which starts phoneLogin,
        // while a one-key phone login reports 7.
        int loginType = arguments.getIntExtra("perform_login", 0);
        if (loginType > 0) {
            switch (loginType) {
                case 2:
                    if (view != null) {
                        view.qqLogin();
                    }
                    break;
                case 4:
                    if (view != null) {
                        view.wechatLogin();
                    }
                    break;
                case 12:
                    if (view != null) {
                        view.twitterLogin();
                    }
                    break;
                case 10:
                    if (view != null) {
                        view.googleLogin();
                    }
                    break;
                case 6:
                    if (view != null) {
                        view.facebookLogin();
                    }
                    break;
                case 13:
                    if (view != null) {
                        view.phoneLogin();
                    }
                    break;
                case 11:
                    if (view != null) {
                        view.lineLogin();
                    }
                    break;
                default:
                    break;
            }
        }

        return super.dispatchCreateView(savedInstanceState, arguments, inflaterIn);
    }

    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.dispatchActivityResult(requestCode, resultCode, data);

        // The third-party login object gets the result only after the base class has seen it.
        if (facebookLogin != null) {
            facebookLogin.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemDelete(AccountBean accountBean, int position) {
        // The account list is saved before the view is told, so getFirstSPExcludeOther reads the
        // list with the deleted entry already gone.
        MyAccountsActivity.saveMyDatas();
        view.onMyAccountListDeleted(accountBean, MyAccountsActivity.getFirstSPExcludeOther());
    }

    @Override
    public void onItemClick(int position) {
        // position indexes straight into getSP2Datas(), so the adapter must show that same list in
        // the same order, or get() throws.
        view.onMyAccountListItemClick(MyAccountsActivity.getSP2Datas().get(position));
    }


    private AnchorBean anchorBean;
    private String mineTag;
    private String phoneQueryBody;
    private ModifyNameBean modifyName;
    private boolean isBinding = false;

    public void goToAnchor() {
        // Opens the one-key sign-up screen and forwards the anchor extra, if one arrived, so that
        // screen receives the same anchor_msg.
        XPostcard postcard = Go.signUpOneKeyActivity(view.getContext());
        if (anchorBean != null) {
            postcard.putSerializable("anchor_msg", anchorBean);
        }
        postcard.navigate();
    }

    //跳转忘记密码
    public void openHomePage() {
        Go.forgetPassWordActivity(getContext2()).navigate();
    }

    /**
     * 检查密码长度是否符合要求 密码长度要求在6-12位
     *
     */
    public boolean isPasswordValid(String pass) {
        // The input is not trimmed, so spaces count. For example, "abc123" (6 chars) and a 12-char
        // password pass, while 5 or 13 chars fail. Null is rejected by TextUtils.isEmpty before
        // length() is called.
        return !TextUtils.isEmpty(pass) && pass.length() >= 6 && pass.length() <= 12;
    }

    /**
     * 检查用户名长度是否符合要求 用户名长度要求在6-20位
     *
     */
    public boolean isAccountValid(String account) {
        // Same rule with an upper bound of 20: a 20-char account passes, a 21-char one fails, and
        // null or "" fails.
        return !TextUtils.isEmpty(account) && account.length() >= 6 && account.length() <= 20;
    }

    public boolean areInputsFilled(String account, String password1) {
        // Checks only that both are non-empty, with no length rule, so "  " counts as filled here.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password1);
    }

    //*****************************************服务器登录******************************************//

    private String selectAccount;

    /**
     * Blank input (checked after trim, so "   " counts as blank) toasts a prompt and stops. A
     * disabled feature gate returns with no message. uid and session_id are sent as the literal
     * "0".
     */
    public void loginByAccount(final String name, final String password) {
        if (name.trim().length() == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_id));
            return;
        }
        if (password.trim().length() == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_password));
            return;
        }
        if (!FlavorsDispatcher.getInstance().isFeatureEnabled(getContext2())) {
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("user", name);
        params.putString("uid", "0");
        params.putString("session_id", "0");
        params.putString("pass", password);
        params.putString("imsi", Properties.getPhoneNumber(getContext2()));
        params.putString("device_id", Properties.deviceId);
        // The address is added only when a saved one exists; otherwise the parameter is left out,
        // not sent empty.
        String location = LocationUtils.getSavedAddress(getContext2());
        if (!TextUtils.isEmpty(location)) {
            params.putString("address", location);
        }
        AsyHttpManager.sendRequestWithoutProgress(Constants.loginPath, params, new OnHttpListener(true, getContext2(), true) {
            @Override
            public void onHttpListener(boolean httpSuccess, Object response) {
                handleResponse(httpSuccess, (JSONObject) response);
            }

            public void handleResponse(boolean httpSuccess, JSONObject obj) {
                // The base listener runs first. Parsing only follows when httpSuccess is true; a
                // failed request gets no handling here.
                super.onHttpListener(httpSuccess, obj);
                if (httpSuccess) {
                    try {
                        // result codes: 1 continues through the bind-phone step. -1 and 0 show the
                        // server msg inline as a wrong account or password. 2 opens the revocation
                        // dialog, and 3 toasts msg. Any other value produces no feedback.
                        int code = obj.optInt("result");
                        if (code == 1) {
                            JSONObject msgJsonObj = obj.optJSONObject("msg");
                            boolean isbinding = false;
                            String sid = "";
                            int uid = 0;
                            // If "msg" is absent or empty, the defaults false, "" and 0 go into
                            // the bundle handed to checkBindPhone.
                            if (ObjectUtils.isNotEmpty(msgJsonObj)) {
                                isbinding = msgJsonObj.optInt("is_binding", 0) > 0;
                                sid = msgJsonObj.optString("session_id", "");
                                uid = msgJsonObj.optInt("id", 0);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("session_id", sid);
                            bundle.putInt("uid", uid);
                            // The stored user changes only inside onSuccess. If the bind step
                            // fails, a toast shows and the view closes, and the user saved before
                            // this login stays as it was.
                            AppUtil.checkBindPhone(view.getContext(),
                                    obj.optInt("bind_phone", 0), isbinding, bundle, new CallBack<String>() {
                                        @Override
                                        public void onSuccess(String phone) {
                                            super.onSuccess(phone);
                                            // Order matters. The old user is cleared and live
                                            // tools reset before handleLoginResponse parses obj
                                            // with the typed password. The phone from the bind
                                            // step is written after parsing, so it overrides the
                                            // parsed phone and is then persisted.
                                            AppUser.getInstance().clearUser(getContext2());
                                            UmengSDKUtil.onEvent(LokApp.app(), "u_success__login");
                                            MyToolsManager.getInstance().clearLiveTools();
                                            try {
                                                AppUser.getInstance().handleLoginResponse(getContext2(),
                                                        AppUser.ParseType.pt_normalLogin, obj, password);
                                                if (!TextUtils.isEmpty(phone)) {
                                                    AppUser.getInstance().getUser().setuPhone(phone);
                                                    AppUser.getInstance().getUser().setuIsBindPhone(true);
                                                    AppUser.getInstance().saveUserJson();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Reporting and the success toast come after the user
                                            // is stored. accountOrPassIsWrong(false, "") clears
                                            // any inline error left from an earlier failed
                                            // attempt.
                                            FlavorsDispatcher.getInstance().reportRegist(getContext2(), obj);
                                            view.accountOrPassIsWrong(false, "");
                                            ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_sucess)));
                                            AppUser.getInstance().onLogin(getContext2());
                                            // Passing false makes getLoginTypeCode report -1 and
                                            // calls MyAccountsActivity.setCurrentUser(false).
                                            onLoginSuccess(false);
                                        }

                                        @Override
                                        public void onError(int errCode, String msg) {
                                            super.onError(errCode, msg);
                                            ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_fail)));
                                            closeView();
                                        }
                                    });
                        } else if (code == -1 || code == 0) {
                            String errorStr = "";
                            if (ObjectUtils.isNotEmpty(obj)) {
                                errorStr = obj.optString("msg");
                            }
                            view.accountOrPassIsWrong(true, errorStr);
                        } else if (code == 2) {
                            // The dialog needs a FragmentActivity host for its fragment manager
                            // and a non-empty user_info. If either is missing, code 2 shows
                            // nothing.
                            if (getActivity2() instanceof FragmentActivity) {
                                JSONObject userInfoJsonObject = obj.optJSONObject("user_info");
                                if (ObjectUtils.isNotEmpty(userInfoJsonObject)) {
                                    String sid = userInfoJsonObject.optString("session_id", "");
                                    int uid = userInfoJsonObject.optInt("id", 0);
                                    // The server msg is used when obj is non-empty, otherwise the
                                    // phone_code_login_fail string. sid and uid come from
                                    // user_info, not from "msg".
                                    AppUtil.showRevocationDialog(((FragmentActivity) getActivity2()).getSupportFragmentManager(),
                                            ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") : ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)),
                                            null, sid, uid);
                                }
                            }
                        } else if (code == 3) {
                            String errMsg = ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") :
                                    ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail));
                            ApplicationUtil.showShortToast(errMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_LOGIN";
            }
        });
    }

    //------------------------------------- 快速登录
    private boolean canProceedLogin(boolean bCall) {
        // Returns true when neither the register limit nor the region limit is set. Otherwise it
        // falls into guest mode: with bCall false that finishes the view, and with true it only
        // logs and records the event.
        if (!FunctionShareData.getInstance().isLimitRegister() && !FunctionShareData.getInstance().isLimitRegion()) {
            return true;
        }
        enterGuest(bCall);
        return false;
    }

    public void updateSessionAutoReg() {
        // autoReg is computed once and captured by the callback. The request is sent even when it
        // is false, but then the response can only close the view.
        final boolean autoReg = canProceedLogin(true);

        Go.libsDispatcher().requestWithListener(getContext2(), autoReg, new OnHttpListener() {

            @Override
            public void onHttpListener(boolean httpSuccess, Object response) {
                handleResponse(httpSuccess, (JSONObject) response);
            }

            public void handleResponse(boolean httpSuccess, JSONObject obj) {
                super.onHttpListener(httpSuccess, obj);

                XiuLog.info("register_after_agree", "loginviewmodle updateSessionAutoReg callback ," +
                        "isAutoReg=" + autoReg + ",httpSuccessed=" + httpSuccess + ",obj=" + obj);

                // A login counts only when all three hold. For example, autoReg true with a
                // successful but empty response still goes to closeView.
                if (autoReg && httpSuccess && ObjectUtils.isNotEmpty(obj)) {
                    onLoginSuccess(false);
                } else {
                    closeView();
                }
            }
        });
    }

    // 协议同意回调

    public void onAgreementResult(boolean argee) {
        // When the user declines and setAgreeInit returns true (the case the log line below
        // describes), the session auto-register path runs. Every other outcome, including
        // acceptance, goes to quickRegister.
        if (!argee) {
            if (AppUser.getInstance().getProtocolManager().setAgreeInit(view.getContext(), true, true)) {
                XiuLog.info("register_after_agree", "click back,setAgree is first, updateSessionAutoReg");
                updateSessionAutoReg();
            } else {
                quickRegister();
            }
        } else {
            quickRegister();
        }
    }

    /**
     * If the limit check fails, quickRegister never sends a request, because
     * canProceedLogin(false) has already finished the view.
     */
    private void quickRegister() {
        if (!canProceedLogin(false)) {
            return;
        }
        // requestLogin reads register_type from the AppUser user, so type 6 must be set before the
        // request is built.
        AppUser.getInstance().getUser().setuRegisterType(6);
        // isSilent returns true for this request, and any error goes to goGuestMode, which
        // finishes the view. A non-1 result code never retries.
        requestLogin(new OnHttpListener(true, getContext2(), true) {
            @Override
            public void onHttpListener(boolean httpSuccess, Object response) {
                handleResponse(httpSuccess, (JSONObject) response);
            }

            @Override
            public void onError(boolean httpSuccess, Object response) {
                handleError(httpSuccess, (JSONObject) response);
            }

            public void handleResponse(boolean httpSuccess, JSONObject obj) {
                super.onHttpListener(httpSuccess, obj);
                if (httpSuccess && ObjectUtils.isNotEmpty(obj)) {
                    int code = obj.optInt("result");
                    if (code == 1) {
                        JSONObject msgJsonObj = obj.optJSONObject("msg");
                        int uid = 0;
                        String sid = "";
                        if (ObjectUtils.isNotEmpty(msgJsonObj)) {
                            // This writes the shared isBinding field, not a local, so the value
                            // stays on the view model after the callback ends.
                            isBinding = msgJsonObj.optInt("is_binding", 0) > 0;
                            sid = msgJsonObj.optString("session_id", "");
                            uid = msgJsonObj.optInt("id", 0);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sid);
                        bundle.putInt("uid", uid);
                        // first_register == 1 chooses the parse type through
                        // AppUser.ParseType.fromThirdLogin.
                        boolean isFirstRegister = obj.optInt("first_register") == 1;
                        try {
                            AppUser.getInstance().handleLoginResponse(getContext2(), AppUser.ParseType.fromThirdLogin(isFirstRegister), obj, "");

                            // modifyName is set only in loginAfterVerify's modify-name callback.
                            // If an earlier run on this view model set it, its avatar (when
                            // non-empty), nickname and sex overwrite the freshly parsed user and
                            // are saved.
                            if (modifyName != null) {
                                if (!TextUtils.isEmpty(modifyName.getmImageUrl())) {
                                    AppUser.getInstance().getUser().setuAvatarUrl(modifyName.getmImageUrl());
                                }
                                AppUser.getInstance().getUser().setuNickName(modifyName.getmNickName());
                                AppUser.getInstance().getUser().setuSex(modifyName.getmSex());
                                AppUser.getInstance().saveUserJson();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        FlavorsDispatcher.getInstance().reportRegist(getContext2(), obj);
                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_sucess)));
                        AppUser.getInstance().onLogin(getContext2());
                        // true makes getLoginTypeCode read the register type, which was set to 6
                        // above. Type 6 has no mapping, so the event carries -1.
                        onLoginSuccess(true);
                    } else if (code == 2) {
                        if (getActivity2() instanceof FragmentActivity) {
                            JSONObject userinfoJsonObj = obj.optJSONObject("user_info");
                            if (ObjectUtils.isNotEmpty(userinfoJsonObj)) {
                                String sid = userinfoJsonObj.optString("session_id", "");
                                int uid = userinfoJsonObj.optInt("id", 0);
                                AppUtil.showRevocationDialog(((FragmentActivity) getActivity2()).getSupportFragmentManager(),
                                        ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") : ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)), null,
                                        sid, uid);
                            }
                        }
                    } else if (code == 3) {
                        String errMsg = ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") :
                                ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail));
                        ApplicationUtil.showShortToast(errMsg);
                    }

                }

            }

            // Any request error leaves the register flow for guest mode, which finishes the login
            // view.
            public void handleError(boolean httpSuccess, JSONObject obj) {
                goGuestMode();
            }

            @Override
            protected String getTag() {
                return "RQ_REGISTER";
            }

            @Override
            protected boolean isSilent() {
                return true;
            }
        });
    }

    private void goGuestMode() {
        enterGuest(false);
    }

    /**
     * Always logs and records the guest event. The view is finished only when call is false;
     * updateSessionAutoReg passes true and lets its own callback close the view.
     */
    private void enterGuest(boolean call) {
        XiuLog.debugDefault("LoginViewModel ==========> 进入游客模式");
        UmengSDKUtil.onEvent(LokApp.app(), "u_click__login_guest");
        if (!call) {
            getView2().finish();
        }
    }

    // 重试登录
    public void retryLogin() {
        // Retries always count as third-party logins. That choice sets the analytics event name
        // and the flag passed to openModifyName.
        loginAfterVerify(true);
    }

    /**
     * On result 1 the steps run in order: the register request, then openModifyName, then
     * checkBindPhone, then the user save and onLoginSuccess(true). A failure at either callback
     * step toasts xiu_login_fail and closes the view without saving.
     */
    public void loginAfterVerify(boolean isThirdLogin) {
        requestLogin(new OnHttpListener(getContext2(), true) {
            @Override
            public void onHttpListener(boolean httpSuccess, Object response) {
                handleResponse(httpSuccess, (JSONObject) response);
            }

            public void handleResponse(boolean httpSuccess, JSONObject obj) {
                super.onHttpListener(httpSuccess, obj);
                if (httpSuccess && ObjectUtils.isNotEmpty(obj)) {
                    // Codes 2 and 3 are handled as in the account login. Other codes, an empty
                    // body or a failed request produce no feedback here.
                    int code = obj.optInt("result");
                    if (code == 1) {
                        JSONObject msgJsonObj = obj.optJSONObject("msg");
                        int uid = 0;
                        String sid = "";
                        if (ObjectUtils.isNotEmpty(msgJsonObj)) {
                            isBinding = msgJsonObj.optInt("is_binding", 0) > 0;
                            sid = msgJsonObj.optString("session_id", "");
                            uid = msgJsonObj.optInt("id", 0);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sid);
                        bundle.putInt("uid", uid);

                        boolean isFirstRegister = obj.optInt("first_register") == 1;
                        AppUtil.openModifyName(getContext2(), isFirstRegister, isThirdLogin,
                                obj.optJSONObject("msg"), new CallBack<ModifyNameBean>() {

                                    @Override
                                    public void onSuccess(ModifyNameBean bean) {
                                        super.onSuccess(bean);
                                        if (ObjectUtils.isNotEmpty(bean)) {
                                            // A null or empty bean leaves any earlier modifyName
                                            // in place, and that earlier value is then applied
                                            // below.
                                            modifyName = bean;
                                        }

                                        // isBinding is the field assigned a few lines above from
                                        // "is_binding" in this same response.
                                        AppUtil.checkBindPhone(view.getContext(),
                                                obj.optInt("bind_phone", 0), isBinding, bundle, new CallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String phone) {
                                                        super.onSuccess(phone);
                                                        if (isThirdLogin) {
                                                            UmengSDKUtil.onEvent(LokApp.app(), "u_success__third_login");
                                                        } else {
                                                            UmengSDKUtil.onEvent(LokApp.app(), "u_success_shan_yan_login");
                                                        }
                                                        try {
                                                            // Unlike the account login, this path does not clear
                                                            // the user here; onVerifyResult clears it before a
                                                            // phone login. The parsed user is then overridden by
                                                            // the bound phone and then by the modify-name
                                                            // values, and saveUserJson persists each override.
                                                            AppUser.getInstance().handleLoginResponse(getContext2(), AppUser.ParseType.fromThirdLogin(isFirstRegister), obj, "");

                                                            if (!TextUtils.isEmpty(phone)) {
                                                                AppUser.getInstance().getUser().setuPhone(phone);
                                                                AppUser.getInstance().getUser().setuIsBindPhone(true);
                                                                AppUser.getInstance().saveUserJson();
                                                            }

                                                            if (modifyName != null) {
                                                                if (!TextUtils.isEmpty(modifyName.getmImageUrl())) {
                                                                    AppUser.getInstance().getUser().setuAvatarUrl(modifyName.getmImageUrl());
                                                                }
                                                                AppUser.getInstance().getUser().setuNickName(modifyName.getmNickName());
                                                                AppUser.getInstance().getUser().setuSex(modifyName.getmSex());
                                                                AppUser.getInstance().saveUserJson();

                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        FlavorsDispatcher.getInstance().reportRegist(getContext2(), obj);
                                                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_sucess)));
                                                        AppUser.getInstance().onLogin(getContext2());
                                                        // true makes the success event carry the type mapped
                                                        // from the current register type. For example, a
                                                        // phone login set to 10 reports 7.
                                                        onLoginSuccess(true);
                                                    }

                                                    @Override
                                                    public void onError(int errCode, String msg) {
                                                        super.onError(errCode, msg);
                                                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_fail)));
                                                        closeView();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(int errCode, String msg) {
                                        super.onError(errCode, msg);
                                        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_login_fail)));
                                        closeView();
                                    }
                                });

                    } else if (code == 2) {
                        if (getActivity2() instanceof FragmentActivity) {
                            JSONObject userInfoJsonObject = obj.optJSONObject("user_info");
                            if (ObjectUtils.isNotEmpty(userInfoJsonObject)) {
                                String sid = userInfoJsonObject.optString("session_id", "");
                                int uid = userInfoJsonObject.optInt("id", 0);
                                AppUtil.showRevocationDialog(((FragmentActivity) getActivity2()).getSupportFragmentManager(),
                                        ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") : ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail)), null,
                                        sid, uid);
                            }
                        }
                    } else if (code == 3) {
                        String errMsg = ObjectUtils.isNotEmpty(obj) ? obj.optString("msg") :
                                ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.phone_code_login_fail));
                        ApplicationUtil.showShortToast(errMsg);
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_REGISTER";
            }

        });
    }

    /**
     * Every field comes from the current AppUser user and the shared sid/uid, so callers set the
     * register type and third-party fields beforehand. quickRegister sets 6 and onVerifyResult
     * sets 10.
     */
    public void requestLogin(OnHttpListener<JSONObject> onHttpListener) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("open_id", AppUser.getInstance().getUser().getThird_uid());
        params.putString("session_id", ShareUserInforsManager.getInstance().getSid(getContext2()));
        params.putString("uid", ShareUserInforsManager.getInstance().getUid(getContext2()));
        params.putString("nickname", AppUser.getInstance().getUser().getuNickName());
        params.putString("sex", "" + AppUser.getInstance().getUser().getuSex());
        params.putString("register_type", "" + AppUser.getInstance().getUser().getuRegisterType());
        params.putString("head_image", AppUser.getInstance().getUser().getuAvatarUrl());
        params.putString("head_image", AppUser.getInstance().getUser().getuAvatarUrl());
        params.putString("accesstoken", AppUser.getInstance().getUser().getThird_token());
        params.putString("imei", Properties.createImei(LokApp.app()));
        params.putString("codetoken", Properties.getUuid(LokApp.app()));
        params.putString("device_id", Properties.deviceId);

        // The third-party token is sent a second time as token_secret, but only when it is
        // non-empty.
        if (!TextUtils.isEmpty(AppUser.getInstance().getUser().getThird_token())) {
            params.putString("token_secret", AppUser.getInstance().getUser().getThird_token());
        }
        // Only a type-10 login with a stored body adds phone_query_body. The body is parsed as
        // JSON and the SDK version and app id are added to it. If the body is malformed, the
        // exception is only printed and the request still goes out without this parameter.
        if (AppUser.getInstance().getUser().getuRegisterType() == 10 && !TextUtils.isEmpty(phoneQueryBody)) {

            try {
                JSONObject phoneJsonObj = new JSONObject(phoneQueryBody);
                phoneJsonObj.put("version", AppFlavor.getInstance().getShanyanSdkVersion());
                phoneJsonObj.put("appId", AppFlavor.getInstance().getShanyanAppId());
                params.putString("phone_query_body", phoneJsonObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String location = LocationUtils.getSavedAddress(getContext2());
        if (!TextUtils.isEmpty(location)) {
            params.putString("address", location);
        }

        // The caller's listener decides all handling; this method adds none of its own.
        AsyHttpManager.sendRequestWithoutProgress(Constants.registerPath, params, onHttpListener);
    }

    /**
     * 1000 resets the loading dialog by dismissing and reshowing it. It then stores the body for
     * requestLogin, clears the user, sets register type 10 and passes 7 to hasMessage, which
     * handleMessage maps to loginAfterVerify(false). 1011 does nothing. Any other code toasts a
     * verify failure and opens the phone login screen.
     */
    void onVerifyResult(int code, String bodyStr) {
        if (code == 1000) {
            XiuDialogUtil.dismissLoadingDialog(getContext2());
            XiuDialogUtil.showLoadingDialog(getContext2());
            this.phoneQueryBody = bodyStr;
            AppUser.getInstance().clearUser(getContext2());
            AppUser.getInstance().getUser().setuRegisterType(10);
            hasMessage(7);
        } else if (code == 1011) {
            //取消登录
        } else {
            //容错
            ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.xiu_verify_fail)));
            Go.phoneLoginActivity(getActivity2()).navigate();
        }
    }


    public void onLoginSuccess(boolean autoMode) {
        // Releasing the third-party login and marking the current account come before any
        // navigation.
        if (facebookLogin != null) facebookLogin.releaseLogin();
        MyAccountsActivity.setCurrentUser(autoMode);
        //正常流程
        if (anchorBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("anchor_msg", anchorBean);
            Go.livePlayingAnchorActivity(getContext2(), anchorBean.getUserId()).mergeExtras(bundle).navigate();
        } else {
            // With no anchor, a non-empty param_router_skip_path is opened with all of this
            // screen's intent extras merged in. Without one, nothing is navigated.
            String skipPath = view.getIntent().getStringExtra("param_router_skip_path");
            if (!TextUtils.isEmpty(skipPath)) {
                Go.createPostcard(view.getContext(), skipPath)
                        .mergeExtras(view.getIntent().getExtras())
                        .navigate();
            }
        }
        // The event is posted even when no navigation happened. Outside the test environment it
        // also carries whether mineTag equals "mine"; a null mineTag gives false.
        EventBus.getDefault().post(
                !AppEnviron.isTestEnvironment() ? new Event.LoginSuccess(785, getLoginTypeCode(autoMode), "mine".equals(mineTag)) :
                        new Event.LoginSuccess(785, getLoginTypeCode(autoMode)));
    }

    // 将注册类型转换为登录成功事件中的登录方式
    private int getLoginTypeCode(boolean autoMode) {
        // Without autoMode the result is -1 regardless of the stored type. With autoMode, for
        // example, register type 7 gives 4, 13 gives 10, and an unmapped type such as 6 gives -1.
        int loginType = -1;
        int registerType = autoMode ? AppUser.getInstance().getUser().getuRegisterType() : -1;
        if (registerType == 5) {
            loginType = 2;
        } else if (registerType == 7) {
            loginType = 4;
        } else if (registerType == 10) {
            loginType = 7;
        } else if (registerType == 8) {
            loginType = 6;
        } else if (registerType == 15) {
            loginType = 12;
        } else if (registerType == 13) {
            loginType = 10;
        } else if (registerType == 14) {
            loginType = 11;
        }
        return loginType;
    }

    public String getSelectAccount() {
        // Null maps to "", so callers can use the result without a null check.
        return selectAccount == null ? "" : selectAccount;
    }

    public String getTitle() {
        return "登录";
    }

    // ------------------------账号一键登录相关---------------------//

    private boolean showErrorToast;

    /**
     * showErrorToast is kept for the later failure and cancel callbacks. The permission request is
     * skipped in the test environment, and otherwise runs only when no user is logged in or
     * showToast is true.
     */
    public void requestPhonePermission(boolean showToast) {
        this.showErrorToast = showToast;
        if (!AppEnviron.isTestEnvironment() && (!AppUser.getInstance().isLoggedIn() || showToast)) {
            //如果没有登录才获取电话权限
            PermissionUtil.requestPhoneStatePermission(getContext2(), new PermissionUtil.OnPermissionResultListener() {
                @Override
                public void onPermissionGranted(Context context, List<String> perms) {
                    super.onPermissionGranted(context, perms);
                    // The granted and denied branches do the same thing, so the permission outcome
                    // does not matter. This view model is registered as the login click listener
                    // exactly when isRequestPhoneInfo is true, and removed otherwise.
                    if (LokApp.app().isRequestPhoneInfo()) {
                        FlavorsDispatcher.getInstance().setLoginClickListener(LoginViewModle.this);
                    } else {
                        FlavorsDispatcher.getInstance().removeLoginClickListener(LoginViewModle.this);
                    }
                }

                @Override
                public void onPermissionDenied(Context context, List<String> deniedPerms, List<String> grantedPerms) {
                    super.onPermissionDenied(context, deniedPerms, grantedPerms);
                    if (LokApp.app().isRequestPhoneInfo()) {
                        FlavorsDispatcher.getInstance().setLoginClickListener(LoginViewModle.this);
                    } else {
                        FlavorsDispatcher.getInstance().removeLoginClickListener(LoginViewModle.this);
                    }
                }
            });
        }
    }

    @Override
    public void onLoginButtonClick(View view) {

        // Hands the click straight to the view's account login handler.
        getView2().onAccountLoginClick(view);

    }

    @Override
    public void onPrivacyClick(View view) {
        Go.phoneLoginActivity(getContext2()).navigate();

    }

    @Override
    public void onDismiss() {
        // Closing the one-key panel sends a register-path retry using the third-party data already
        // stored in AppUser.
        retryLogin();
    }

    @Override
    public void onLoginResult(int code, String data) {
        // Hands the code and body to onVerifyResult, where 1000 starts the phone login.
        onVerifyResult(code, data);
    }

    @Override
    public void onLoginFailure(int code, String data) {
        // 1022 sets the request-phone-info flag and registers this view model as listener again.
        // Other codes only toast and open the phone login screen when the last permission request
        // asked for error toasts.
        if (code == 1022) {
            LokApp.app().setRequestPhoneInfo(true);
            FlavorsDispatcher.getInstance().setLoginClickListener(this);
        } else {
            if (showErrorToast) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_net_not_support));
                Go.phoneLoginActivity(getContext2()).navigate();
            }

        }
    }

    @Override
    public void onLoginCancel(int code, String data) {
        // A cancel with code 1000, or any cancel while showErrorToast is false, shows nothing.
        if (code != 1000 && showErrorToast) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_net_not_support));
            Go.phoneLoginActivity(getContext2()).navigate();

        }
    }

}
