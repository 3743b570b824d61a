/*
 * Offers the login methods behind a protocol-agreement checkbox. Every button routes through
 * onClick: close goes back at once, and otherwise an unchecked agreement triggers
 * FlavorsDispatcher.checkPermission, which on a true result ticks the box and replays the same
 * click. Third-party logins go through a ThirdLoginViewV2 created in initViews with
 * thirdLoginListener. Phone login goes through the view model's permission request except in the
 * test environment. While logged out, back presses are consumed and report the agreement to the
 * view model. A matching login-success event closes the page.
 */
package com.cydero.m95xiu.amvvm.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.abs.IThirdLoginListener;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.widget.ThirdLoginViewV2;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.view.AgreementView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginTypeActivity extends BaseMVVMAvtivity implements View.OnClickListener, ILoginView{

    @BindView(R.id.btn_login_qq)
    Button btnLoginQq;
    @BindView(R.id.btn_login_wechat)
    Button btnLoginWechat;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.agv_view)
    AgreementView agv;

    @BindView(R.id.doby_statusbar_title_holder_id)
    View vHolder;

    /**
     * Created in initViews and never added to this layout here. The login methods null-check it,
     * so calls made before initViews do nothing.
     */
    private ThirdLoginViewV2 thirdLoginView;

    @Override
    protected BaseViewModel createViewModel() {
        return createLoginViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_login_type);
    }

    /**
     * Factory that createViewModel delegates to; getPageName and the other vm() casts rely on it
     * returning a LoginViewModle.
     */
    protected LoginViewModle createLoginViewModel() {
        return new LoginViewModle(this);
    }

    @Override
    public String getPageName() {
        return ((LoginViewModle) vm()).getTitle();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Logged on every initViews, so a recreated activity logs the switch again.
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__login_type");
        DobyStatusBarUtils.setViewTopMargin(this, vHolder);

        thirdLoginView = new ThirdLoginViewV2(getContext());
        // The listener is attached immediately, before any login method can use the view.
        thirdLoginView.setmThirdLoginListener(thirdLoginListener);

        // QQ is visible only when isTrialExpired is true, and WeChat only when isLegacyFlag is
        // true; otherwise each is GONE and takes no space.
        btnLoginQq.setVisibility(ApplicationUtil.isTrialExpired() ? View.VISIBLE : View.GONE);
        btnLoginWechat.setVisibility(AppEnviron.isLegacyFlag() ? View.VISIBLE : View.GONE);
        // The starting checkbox state comes from protocolChecked when offline props are enabled,
        // and from isAgreed otherwise.
        boolean agv_isCheck = AppEnviron.isPropsEnabledOffline() ? AppUser.getInstance().getProtocolManager().isProtocolChecked() : AppUser.getInstance().getProtocolManager().isAgreed();
        agv.setChecked(agv_isCheck);
        agv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking records agreement. Unchecking leaves the stored agreement and
                // protocolChecked untouched, so clearing the box does not revoke an earlier
                // agreement.
                if (isChecked) {
                    XiuLog.info("register_after_agree", new Object[]{"login activity,onCheckedChanged,setAgree"});
                    AppUser.getInstance().getProtocolManager().setAgree(LoginTypeActivity.this, true);
                    AppUser.getInstance().getProtocolManager().setProtocolChecked(true);
                }
            }
        });

        //隐藏协议状态
        if (AppEnviron.isPropsEnabledOnline()) {
            // With online props enabled the checkbox is hidden, but isAgreed is still checked on
            // every click.
            agv.setCheckVisibility(View.GONE);
        }

        // ic_app_logo is used only in production when online mode is off; every other combination
        // shows ic_app.
        if (AppEnviron.isProduction() && !AppEnviron.isOnlineMode()) {
            ivLogo.setImageResource(R.drawable.ic_app_logo);
        } else {
            ivLogo.setImageResource(R.drawable.ic_app);
        }
    }

    @Override
    public boolean isForbidActivitySwipeBack() {
        // Swipe-back stays blocked until the protocol has been agreed.
        return !AppUser.getInstance().getProtocolManager().isAgreed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the third-party view only for request code 9001, and only in
        // the test environment.
        if (requestCode == 9001 && AppEnviron.isTestEnvironment() && thirdLoginView != null) {
            thirdLoginView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.btn_login_qq, R.id.btn_login_wechat, R.id.btn_close, R.id.btn_login_phone, R.id.btn_login_more})
    public void onClick(View v) {
        final int id = v.getId();
        // Close is handled before the agreement check, so leaving never requires agreement.
        if (id == R.id.btn_close) {
            onBackPressed();
            return;
        }

        if (!agv.isAgreed()) {
            // On a true result the box is ticked and onClick runs again with the same view. A
            // false result drops the click.
            FlavorsDispatcher.getInstance().checkPermission(this, new CallBack<Boolean>(){
                @Override
                public void onSuccess(Boolean result) {
                    super.onSuccess(result);
                    if (result) {
                        agv.setChecked(true);
                        LoginTypeActivity.this.onClick(v);
                    }
                }
            });
            return;
        }

        // btn_close cannot reach here, since it returned above.
        if (id == R.id.btn_login_qq) {
            qqLogin();
        } else if (id == R.id.btn_login_wechat) {
            wechatLogin();
        } else if (id == R.id.btn_login_phone) {
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__login_phone");
            phoneLogin();
        } else if (id == R.id.btn_login_more) {
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__login_more");
            Go.loginV2Activity(this).start();
        }
    }

    @Override
    public boolean onBackPressedEx() {
        // Logged in, back uses the default handling. Logged out, every path returns true and
        // reports to the view model: at once when agreed, or after checkPermission succeeds.
        if (AppUser.getInstance().isLoggedIn()) {
            return super.onBackPressedEx();
        } else {
            boolean isChecked = agv.isAgreed();
            if (!isChecked) {
                FlavorsDispatcher.getInstance().checkPermission(this, new CallBack<Boolean>(){
                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        if (result) {
                            ((LoginViewModle) vm()).onAgreementResult(isChecked);
                            // The box is ticked only after the view model has been told the
                            // result.
                            agv.setChecked(true);
                        }
                    }
                });
            } else {
                XiuLog.info("register_after_agree", new Object[]{"click back,agv.isChecked，tryRegister"});
                ((LoginViewModle) vm()).onAgreementResult(isChecked);
                return true;
            }
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        // Only a non-null event whose userId equals 785 closes this page.
        if (event != null && event.userId == 785) {
            finish();
        }
    }

    /* ================== IView ================== */
    @Override
    public void accountOrPassIsWrong(boolean show, String error) {

    }

    @Override
    public void onAccountLoginClick(View goView) {
        // The account-login entry opens the same page as the more button.
        Go.loginV2Activity(this).start();
    }

    @Override
    public void onMyAccountListItemClick(AccountBean bean) {

    }

    @Override
    public void onMyAccountListDeleted(AccountBean account, AccountBean nextAccount) {

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    /**
     * This and the other third-party login methods hand off to thirdLoginView and do nothing while
     * it is null.
     */
    @Override
    public void qqLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginQQ();
        }
    }

    @Override
    public void wechatLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginWechat();
        }
    }

    @Override
    public void facebookLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginFacebook();
        }
    }

    @Override
    public void phoneLogin() {
        // Same branch as LoginActivityV2.phoneLogin: a permission request outside the test
        // environment, a direct launch inside it.
        if (!AppEnviron.isTestEnvironment()) {
            ((LoginViewModle) vm()).requestPhonePermission(true);
        } else {
            Go.phoneLoginActivity(this).start();
        }
    }

    @Override
    public void twitterLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginTwitter();
        }
    }

    @Override
    public void lineLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginLine();
        }
    }

    @Override
    public void googleLogin() {
        if (thirdLoginView != null) {
            thirdLoginView.loginGoogle();
        }
    }

    public boolean isCheckAgreement() {
        // Always reports that the agreement must be checked.
        return true;
    }

    /* ================== ThirdLoginListener ================== */
    private IThirdLoginListener thirdLoginListener = new IThirdLoginListener() {
        // Back from the third-party view starts phone login, the same way phoneLogin does, before
        // returning the default result.
        @Override
        public boolean shouldHandleBack(View v) {
            if (!AppEnviron.isTestEnvironment()) {
                ((LoginViewModle) vm()).requestPhonePermission(true);
            } else {
                Go.phoneLoginActivity(LoginTypeActivity.this).start();
            }
            return super.shouldHandleBack(v);
        }

        // A reset from the third-party view asks the view model to retry the login.
        @Override
        public void onReset() {
            ((LoginViewModle) vm()).retryLogin();
        }
    };
}
