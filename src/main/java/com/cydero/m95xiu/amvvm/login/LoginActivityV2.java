/*
 * Runs a two-tab account screen: tab 0 shows the login panel and tab 1 the sign-up panel, and each
 * panel is a feature object built over its own ViewStub. initViews builds both features, registers
 * the tab listener, and then initialises only the login feature. The listener switches which
 * feature is shown. When registration or region is limited and no debug proxy is set, the sign-up
 * tab opens phone login instead and selects tab 0 again, with suppressTabSelect keeping that
 * reselection from running the login-tab branch. A matching login-success event closes the page.
 */
package com.cydero.m95xiu.amvvm.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.amvvm.login.feature.LoginFeature;
import com.cydero.m95xiu.amvvm.login.feature.SignUpFeature;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the ILoginView callbacks, only phoneLogin does anything on this screen.
 */
public class LoginActivityV2 extends BaseMVVMAvtivity implements ILoginView {

    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.vs_login)
    ViewStub vsLogin;
    @BindView(R.id.vs_signup)
    ViewStub vsSignUp;
    /**
     * Gets a top margin from DobyStatusBarUtils in initViews.
     */
    @BindView(R.id.doby_statusbar_title_holder_id)
    View vHolder;

    /**
     * Both features are null until initViews runs, and the tab listener is registered only after
     * they are built, so it never sees them null.
     */
    private LoginFeature loginFeature;
    private SignUpFeature signUpFeature;
    // skips the next login tab event, which comes from switching back after the register redirect
    private boolean suppressTabSelect;

    /**
     * Protected factory that createViewModel delegates to, so a subclass can supply its own
     * LoginViewModle.
     */
    protected LoginViewModle createLoginViewModel() {
        return new LoginViewModle(this);
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_login_v2);
    }

    @Override
    public String getPageName() {
        // The cast holds because createViewModel returns the result of createLoginViewModel.
        return ((LoginViewModle) vm()).getTitle();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The @BindView fields are used below, so they must already be bound when super returns.
        super.initViews(savedInstanceState);

        DobyStatusBarUtils.setViewTopMargin(this, vHolder);

        loginFeature = new LoginFeature(this, binding, vsLogin);
        signUpFeature = new SignUpFeature(this, binding, vsSignUp);
        final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                switch (pos) {
                    case 0://登录
                        // Trace of a redirect: tapping tab 1 under a limit sets the flag, and 50
                        // ms later tab 0 is selected. This branch then only clears the flag, so no
                        // analytics event is logged and the panels stay as they were.
                        if (!suppressTabSelect) {
                            UmengSDKUtil.onEvent(LokApp.app(), "u_click__tab_login");
                            loginFeature.show();
                            signUpFeature.hide();
                        } else {
                            suppressTabSelect = false;
                        }
                        break;
                    case 1://注册
                        UmengSDKUtil.onEvent(LokApp.app(), "u_click__tab_register");
                        // Either limit blocks sign-up, but only while no debug proxy is set. With
                        // a proxy set, the sign-up panel is shown even under limits.
                        if ((FunctionShareData.getInstance().isLimitRegister() ||
                                FunctionShareData.getInstance().isLimitRegion()) &&
                                !DebugDispatcher.getInstance().isProxySet()) {
                            suppressTabSelect = true;
                            Go.phoneLoginActivity(getContext()).start();
                            // Posted on the TabLayout rather than called directly, so the
                            // reselection runs after this callback has returned.
                            tlTitle.postDelayed(() -> selectLoginTab(), 50);
                        } else {
                            loginFeature.hide();
                            signUpFeature.show();
                        }
                        break;
                }
            }

            private void selectLoginTab() {
                // Assumes the layout defines at least one tab; getTabAt(0) would otherwise return
                // null.
                tlTitle.getTabAt(0).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Adding a listener does not report the tab that is already selected, so the initial panel
        // state comes from loginFeature.init() alone.
        tlTitle.addOnTabSelectedListener(listener);

        loginFeature.init();
    }

    @Override
    public void accountOrPassIsWrong(boolean show, String error) {

    }

    @Override
    public void wechatLogin() {

    }

    @Override
    public void qqLogin() {

    }

    @Override
    public void facebookLogin() {

    }

    @Override
    public void phoneLogin() {
        // Outside the test environment, phone login goes through the view model's permission
        // request. In the test environment it opens the phone-login page directly.
        if (!AppEnviron.isTestEnvironment()) {
            ((LoginViewModle) vm()).requestPhonePermission(true);
        } else {
            Go.phoneLoginActivity(this).start();
        }
    }

    @Override
    public void twitterLogin() {

    }

    @Override
    public void lineLogin() {

    }

    @Override
    public void googleLogin() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        // Only a non-null event whose userId equals 785 closes this page; every other event is
        // ignored.
        if (event != null && event.userId == 785) {
            finish();
        }
    }

    @Override
    public boolean enableOutSideHideKeyboard() {
        // Tapping outside an input hides the keyboard only after the protocol has been agreed.
        return AppUser.getInstance().getProtocolManager().isAgreed();
    }

    @Override
    public boolean enableInSideShowKeyboard() {
        // The same agreement gate decides whether touching an input shows the keyboard.
        return AppUser.getInstance().getProtocolManager().isAgreed();
    }

    @Override
    public void onTouchDisabledEditText() {
        // Reminds the user to read the agreement when they touch an input that is still disabled.
        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.agreement_please_read));
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createLoginViewModel();
    }

    public boolean isCheckAgreement() {
        // Always reports that the agreement must be checked.
        return true;
    }

    @Override
    public void onAccountLoginClick(View view) {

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
}
