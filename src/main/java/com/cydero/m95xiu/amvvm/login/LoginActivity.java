/*
 * Runs an account-and-password login screen that passes user actions to a LoginViewModle reached
 * through vm(), while the view model drives the screen back through the ILoginView callbacks.
 * initViews prefills the account field from saved accounts and registers the activity as
 * text-change listener for both fields. It also wires the agreement checkbox and the third-party
 * login listener, and the saved-account popup sends item clicks to the view model. Keyboard
 * changes slide the login panel and fade the third-party view, but only once the agreement is
 * accepted. isLoginRequired, set in onCreate before super.onCreate, changes cancel visibility,
 * finish and back handling, so that leaving without a login closes every activity of the task.
 */
package com.cydero.m95xiu.amvvm.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.abs.IThirdLoginListener;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.widget.ThirdLoginViewV2;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.adapter.MyPopupListAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.live2.widget.slideview.SlideUtils;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMVVMAvtivity implements View.OnClickListener, ITextChangeListener, ILoginView {
    @BindView(com.fenretia.android.xiu.R.id.et_account) ClearableEditText etAccount;
    @BindView(com.fenretia.android.xiu.R.id.btn_account_more) ImageView btnAccountMore;
    @BindView(com.fenretia.android.xiu.R.id.et_pass) PasswordEditText etPass;
    @BindView(com.fenretia.android.xiu.R.id.tv_cancel) TextView tvCancel;
    @BindView(com.fenretia.android.xiu.R.id.btn_login) LoadingButtonView btnLogin;
    @BindView(com.fenretia.android.xiu.R.id.tv_tips) TextView tvTips;
    @BindView(com.fenretia.android.xiu.R.id.agv) AgreementView agv;
    @BindView(com.fenretia.android.xiu.R.id.v_holder) View vHolder;
    @BindView(com.fenretia.android.xiu.R.id.tlv_login_view) ThirdLoginViewV2 tlvLoginView;
    @BindView(com.fenretia.android.xiu.R.id.rl_login) RelativeLayout rlLogin;
    @BindView(com.fenretia.android.xiu.R.id.rl_root) RelativeLayout rlRoot;
    /**
     * Built on the first showAccountPopup call and reused afterwards, so its adapter receives
     * MyAccountsActivity.getSP2Datas() only once, when the popup is created.
     */
    private DobyPopupWindow accountPopup;
    /**
     * Stays null until the posted measurement in initViews runs, and onKeyboardChange ignores
     * keyboard events until then.
     */
    private Rect visibleFrame;
    /**
     * True only when onCreate ran in the test environment with no logged-in user; it hides the
     * cancel text and makes finish leave the whole task.
     */
    private boolean isLoginRequired;
    /**
     * Handed to tlvLoginView in initViews; onReset asks the view model to retry the login.
     */
    private IThirdLoginListener thirdLoginListener = new IThirdLoginListener() {
        @Override
        public void onReset() {
            ((LoginViewModle) LoginActivity.this.vm()).retryLogin();
        }

        // Starts the same phone-login path as phoneLogin, a permission request outside the test
        // environment or direct navigation inside it, then still returns the default result.
        @Override
        public boolean shouldHandleBack(View view) {
            if (!AppEnviron.isTestEnvironment()) {
                ((LoginViewModle) LoginActivity.this.vm()).requestPhonePermission(true);
            } else {
                Go.phoneLoginActivity(LoginActivity.this).navigate();
            }

            return super.shouldHandleBack(view);
        }

        @Override
        public boolean shouldInterceptKey(View view) {
            return super.shouldInterceptKey(view);
        }

        @Override
        public boolean shouldHandleScroll(View view) {
            return super.shouldHandleScroll(view);
        }

        @Override
        public boolean shouldHandleDrag(View view) {
            return super.shouldHandleDrag(view);
        }
    };

    /**
     * Goes through the protected newLoginViewModel so a subclass can supply the view model; every
     * vm() call here casts to LoginViewModle, so a replacement must still be of that type.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return this.newLoginViewModel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Login is mandatory here: leaving without logging in exits the app
        if (AppEnviron.isTestEnvironment() && !AppUser.getInstance().isLoggedIn()) {
            this.setSwipeBackEnable(false);
            this.exitPrompt = LanguageUtils.getString(R.string
                    .message_exit_login);
            this.doubleBackExit = true;
            this.isLoginRequired = true;
        }

        super.onCreate(bundle);
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, com.fenretia.android.xiu.R.layout.activity_login);
    }

    protected LoginViewModle newLoginViewModel() {
        return new LoginViewModle(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        // With limited registration or region the phone permission is requested at once, passing
        // false, whereas a user-chosen phone login passes true.
        if (FunctionShareData.getInstance().isLimitRegister() || FunctionShareData.getInstance().isLimitRegion()) {
            ((LoginViewModle) vm()).requestPhonePermission(false);
        }

        // If a third-party login is still running when the views are set up, its loading dialog is
        // dismissed after 2000 ms; the state is checked again inside because it may change during
        // the delay.
        if (this.tlvLoginView != null && this.tlvLoginView.isLoggingIn()) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LoginActivity.this.tlvLoginView != null && LoginActivity.this.tlvLoginView.isLoggingIn()) {
                        XiuDialogUtil.dismissLoadingDialog(LoginActivity.this);
                    }

                }
            }, 2000L);
        }

        this.etAccount.setTextChangeListener(this);
        this.etAccount.getEditText().setHint(LanguageUtils.getString(com.fenretia.android.xiu.R.string.register_input_account));
        this.etPass.setTextChangeListener(this);
        this.etPass.getEditText().setHint(LanguageUtils.getString(com.fenretia.android.xiu.R.string
                .register_input_password));
        // Posted so the visible frame is read after the root view is attached and laid out.
        this.post(new Runnable() {
            @Override
            public void run() {
                LoginActivity.this.visibleFrame = new Rect();
                LoginActivity.this.rlRoot.getWindowVisibleDisplayFrame(LoginActivity.this.visibleFrame);
            }
        });
        // Prefills the first saved account, and the more-accounts button is shown only when one
        // exists; for account "abc" the text becomes "abc" and the cursor sits at 3.
        AccountBean sp1Datas = MyAccountsActivity.getFirstSPExcludeOther();
        this.btnAccountMore.setVisibility(sp1Datas == null ? View.GONE : View.VISIBLE);
        if (sp1Datas != null) {
            // A null or empty account gives len 0, so the field is cleared and setSelection is
            // skipped.
            int len = TextUtils.isEmpty(sp1Datas.account) ? 0 : sp1Datas.account.length();
            this.etAccount.getEditText().setText(len > 0 ? sp1Datas.account : "");
            if (len > 0) {
                this.etAccount.getEditText().setSelection(len);
            }
        }

        // Runs after the prefill, so a non-empty account chosen in the view model replaces the
        // saved one.
        if (!TextUtils.isEmpty(((LoginViewModle) this.vm()).getSelectAccount())) {
            this.etAccount.getEditText().setText(((LoginViewModle) this.vm()).getSelectAccount());
        }

        this.initAgreement();
        DobyStatusBarUtils.setViewTopMargin(this, this.vHolder);
        DobyStatusBarUtils.applyLoginBackground(this.vHolder);
        this.tlvLoginView.setmThirdLoginListener(this.thirdLoginListener);
        // INVISIBLE keeps the cancel text's space in the layout, so the rest of the screen stays
        // in place.
        this.tvCancel.setVisibility(this.isLoginRequired ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Unchecking never revokes consent here; only a change to checked stores agreement through the
     * protocol manager.
     */
    private void initAgreement() {
        if (this.agv != null) {
            this.agv.setChecked(AppUser.getInstance().getProtocolManager().isAgreed());
            this.agv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        XiuLog.info("register_after_agree", "login activity,onCheckedChanged,setAgree");
                        AppUser.getInstance().getProtocolManager().setAgree(LoginActivity.this, true);
                    }

                }
            });
            // Bottom margin of the agreement depends on the space left below the third-party login view
            this.agv.post(new Runnable() {
                @Override
                public void run() {
                    int agvHeight = LoginActivity.this.agv.getHeight();
                    int[] pt = SlideUtils.getScreenLocation(LoginActivity.this.tlvLoginView);
                    // A null or short location array leaves the agreement view's margins
                    // unchanged.
                    if (pt != null && pt.length >= 2) {
                        // Space left under the third-party view, e.g. screen 2000 minus top 1500,
                        // view 200, agreement 60 and status bar 80 gives 160 px.
                        int availHeight = ScreenUtils.getScreenRealHeight(LoginActivity.this) - pt[1] - LoginActivity.this.tlvLoginView.getHeight() - agvHeight - ScreenUtils.getStatusBarHeight(LoginActivity.this);
                        // The margin is capped at ScreenUtils.dp2px(60.0F) once the remaining space
                        // reaches ScreenUtils.dp2px(120.0F). Below that it is a third of the space,
                        // e.g. 90 becomes 30.
                        if (availHeight >= ScreenUtils.dp2px(120.0F)) {
                            availHeight = ScreenUtils.dp2px(60.0F);
                        } else {
                            availHeight /= 3;
                        }

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) LoginActivity.this.agv.getLayoutParams();
                        if (lp != null) {
                            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, availHeight);
                            LoginActivity.this.agv.setLayoutParams(lp);
                        }
                    }

                }
            });
        }

    }

    private void showAccountPopup() {
        if (this.accountPopup == null) {
            View view = LayoutInflater.from(this).inflate(com.fenretia.android.xiu.R.layout.mine_more_account_pop, null);
            ListView listView = (ListView) view.findViewById(com.fenretia.android.xiu.R.id.lv_pop);
            MyPopupListAdapter adapter = new MyPopupListAdapter(this, MyAccountsActivity.getSP2Datas());
            // The view model receives item clicks, so it must implement MyOnItemClickListener or
            // this cast throws.
            adapter.setOnItemClickListener((MyPopupListAdapter.MyOnItemClickListener) this.vm());
            listView.setAdapter(adapter);
            if (AppEnviron.isMiyueBuild()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
                params.setMargins(0, 0, ScreenUtils.dp2px(5.0F), 0);
                listView.setLayoutParams(params);
            }

            // Full width with a fixed 146 dp height, however many saved accounts the list holds.
            this.accountPopup = new DobyPopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(146.0F));
            // Focusable so the content view can get the back key handled below; outside touches
            // with the transparent background let a tap elsewhere close the popup.
            this.accountPopup.setFocusable(true);
            this.accountPopup.setOutsideTouchable(true);
            this.accountPopup.setBackgroundDrawable(new ColorDrawable(0));
            this.accountPopup.getContentView().setClickable(true);
            // Back key dismisses the popup
            this.accountPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning true consumes the key, so the activity's own back handling
                    // does not also run.
                    if (keyCode == KeyEvent.KEYCODE_BACK && LoginActivity.this.accountPopup != null && LoginActivity.this.accountPopup
                            .isShowing()) {
                        LoginActivity.this.accountPopup.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        // The soft keyboard is hidden only after agreement, matching the keyboard rules in
        // enableOutSideHideKeyboard.
        if (AppUser.getInstance().getProtocolManager().isAgreed()) {
            InputUtils.hideSoftInput(this);
        }

        // The drop-down opens 100 ms after the hide request, 5 dp below the more-accounts button.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginActivity.this.accountPopup.showAsDropDown(LoginActivity.this.btnAccountMore, 0, ScreenUtils.dp2px
                        (5.0F));
            }
        }, 100L);
    }

    /**
     * firstSP2 is the account to show next; when it is null the more-accounts button is hidden and
     * any open popup closed, and deleting the current user's own account also logs out.
     */
    @Override
    public void onMyAccountListDeleted(AccountBean deletedAccount, AccountBean firstSP2) {
        if (firstSP2 != null) {
            this.btnAccountMore.setVisibility(View.VISIBLE);
            this.etAccount.getEditText().setText(firstSP2.account);
            this.etAccount.getEditText().setSelection(firstSP2.account.length());
        } else {
            this.btnAccountMore.setVisibility(View.GONE);
            if (this.accountPopup != null && this.accountPopup.isShowing()) {
                this.accountPopup.dismiss();
            }
        }

        // The deleted account is the current user: log out
        if (deletedAccount != null && deletedAccount.uid == AppUser.getInstance().getUser().getuId()) {
            AppUser.getInstance().logout(this);
            ApplicationUtil.showShortToast(LanguageUtils.getString(com.fenretia.android.xiu.R.string.xiu_cancel_user));
            // After logout the main activity, if present, gets a simulated click on its live view.
            if (LokApp.app().getXiuMainActivity() != null) {
                View bottomView = LokApp.app().getXiuMainActivity().getIv_live();
                if (bottomView != null) {
                    LokApp.app().getXiuMainActivity().onClick(bottomView);
                }
            }
        }

    }

    /**
     * Fills the chosen account with the cursor at its end and closes the popup; account.account
     * must not be null, since its length is read.
     */
    @Override
    public void onMyAccountListItemClick(AccountBean account) {
        this.etAccount.getEditText().setText(account.account);
        this.etAccount.getEditText().setSelection(account.account.length());
        if (this.accountPopup != null && this.accountPopup.isShowing()) {
            this.accountPopup.dismiss();
        }

    }

    /**
     * Both loading methods do nothing when the login button is not bound.
     */
    public void showLoading() {
        if (this.btnLogin != null) {
            this.btnLogin.showLoading();
        }

    }

    public void hideLoading() {
        if (this.btnLogin != null) {
            this.btnLogin.hideLoading();
        }

    }

    /**
     * Hidden with INVISIBLE, not GONE, so showing a tip later does not shift the layout; tips is
     * shown only when wrong is true.
     */
    @Override
    public void accountOrPassIsWrong(boolean wrong, String tips) {
        if (!wrong) {
            this.tvTips.setVisibility(View.INVISIBLE);
        } else {
            this.tvTips.setVisibility(View.VISIBLE);
            this.tvTips.setText(tips);
        }

    }

    @Override
    public void onAccountLoginClick(View view) {
    }

    @Override
    @OnClick({com.fenretia.android.xiu.R.id.tv_cancel, com.fenretia.android.xiu.R.id.tv_signup,
            com.fenretia.android.xiu.R.id.btn_account_more, com.fenretia.android.xiu.R.id.btn_login,
            com.fenretia.android.xiu.R.id.bt_forget})
    @Optional
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.fenretia.android.xiu.R.id.tv_cancel) {
            this.finish();
            if (AppEnviron.isMiyueBuild()) {
                this.overridePendingTransition(com.fenretia.android.xiu.R.anim.slide_in_top,
                        com.fenretia.android.xiu.R.anim.slide_out_bottom);
            }
        } else if (id == com.fenretia.android.xiu.R.id.tv_signup) {
            ((LoginViewModle) this.vm()).goToAnchor();
        } else if (id == com.fenretia.android.xiu.R.id.btn_account_more) {
            // The more-accounts button toggles the popup: closes it when showing, otherwise builds
            // or reuses and shows it.
            if (this.accountPopup != null && this.accountPopup.isShowing()) {
                this.accountPopup.dismiss();
            } else {
                this.showAccountPopup();
            }
        } else if (id == com.fenretia.android.xiu.R.id.btn_login) {
            ((LoginViewModle) this.vm()).loginByAccount(this.etAccount.getEditText().getText().toString().trim(), this
                    .etPass.getEditText().getText().toString().trim());
        } else if (id == com.fenretia.android.xiu.R.id.bt_forget) {
            ((LoginViewModle) this.vm()).openHomePage();
        }

    }

    /**
     * Runs on every edit of either field: both inputs are passed to the view model's validators,
     * and any earlier error tip is hidden.
     */
    @Override
    public void onTextChange() {
        String account = this.etAccount.getEditText().getText().toString().trim();
        String password = this.etPass.getEditText().getText().toString().trim();
        ((LoginViewModle) this.vm()).isPasswordValid(password);
        ((LoginViewModle) this.vm()).isAccountValid(account);
        // The login button is enabled only when the view model reports both trimmed inputs as
        // filled.
        this.btnLogin.setEnabled(((LoginViewModle) this.vm()).areInputsFilled(account, password));
        this.tvTips.setVisibility(View.INVISIBLE);
    }

    /**
     * Panel movement waits for visibleFrame to be measured and for the agreement; otherwise only
     * the base handling runs.
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        Rect r = new Rect();
        this.rlRoot.getWindowVisibleDisplayFrame(r);
        if (this.visibleFrame != null && AppUser.getInstance().getProtocolManager().isAgreed()) {
            if (isShow) {
                this.raiseLoginPanel();
            } else {
                this.lowerLoginPanel();
            }
        }

    }

    /**
     * Miyue builds use a light status bar; others keep the base class's colour choice.
     */
    @Override
    protected void setStatusBarFontColor() {
        if (AppEnviron.isMiyueBuild()) {
            DobyStatusBarHelper.setLightStatusBar(this);
        } else {
            super.setStatusBarFontColor();
        }

    }

    /**
     * The window turns transparent while a swipe-back drag runs and returns to cF9f9f9 in
     * endDragging.
     */
    @Override
    public void startDragging() {
        super.startDragging();
        this.getWindow().setBackgroundDrawableResource(com.fenretia.android.xiu.R.color.transparent);
    }

    @Override
    public void endDragging() {
        super.endDragging();
        this.getWindow().setBackgroundDrawableResource(com.fenretia.android.xiu.R.color.cF9f9f9);
    }

    /**
     * Disables QQ and WeChat login while the panel is raised and the third-party view faded out.
     */
    protected void raiseLoginPanel() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.setQQLoginClickable(false);
            this.tlvLoginView.setWechatLoginClickable(false);
        }

        // Animates only from a translationY of exactly 0, so repeated keyboard-shown events don't
        // restart the 80 dp lift and 400 ms fade.
        if (!(Math.abs(this.rlLogin.getTranslationY()) > 0.0F)) {
            ObjectAnimator scLogin = ObjectAnimator.ofFloat(this.rlLogin, "translationY", new float[]{0.0F, (float)
                    -ScreenUtils.dp2px(80.0F)});
            scLogin.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator aplpha = ObjectAnimator.ofFloat(this.tlvLoginView, "alpha", new float[]{1.0F, 0.0F});
            AnimatorSet aniSet = new AnimatorSet();
            aniSet.playTogether(scLogin, aplpha);
            aniSet.setDuration(400L);
            aniSet.start();
        }
    }

    /**
     * Always animates from the current translationY back to 0 over 400 ms, even when already
     * there, and fades the third-party view back in.
     */
    protected void lowerLoginPanel() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.setQQLoginClickable(true);
            this.tlvLoginView.setWechatLoginClickable(true);
        }

        ObjectAnimator scLogin = ObjectAnimator.ofFloat(this.rlLogin, "translationY", new float[]{this.rlLogin
                .getTranslationY(), 0.0F});
        scLogin.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator aplpha = ObjectAnimator.ofFloat(this.tlvLoginView, "alpha", new float[]{0.0F, 1.0F});
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playTogether(scLogin, aplpha);
        aniSet.setDuration(400L);
        aniSet.start();
    }

    /**
     * Delivered on the main thread; only an event with the matching userId closes the screen, and
     * null or other events leave it open.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventLoginSuccess(Event.LoginSuccess loginSuccess) {
        if (loginSuccess != null && loginSuccess.userId == 785) {
            this.finish();
        }

    }

    /**
     * The analytics page name comes from the view model's title.
     */
    @Override
    public String getPageName() {
        return ((LoginViewModle) this.vm()).getTitle();
    }

    /**
     * Detaches both text-change listeners so later edits no longer reach onTextChange; an
     * exception is only printed so clearing carries on.
     */
    @Override
    public void clear() {
        super.clear();

        try {
            if (this.etAccount != null) {
                this.etAccount.clearTextChangeListener();
            }

            if (this.etPass != null) {
                this.etPass.clearTextChangeListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        // While login is still required, the notification with id 0 is cancelled and
        // finishAffinity closes every activity of this task instead of returning to a previous
        // screen.
        if (this.isLoginRequired && !AppUser.getInstance().isLoggedIn()) {
            ((NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
            this.finishAffinity();
        } else {
            // Miyue builds use the top/bottom slide transition when leaving normally.
            super.finish();
            if (AppEnviron.isMiyueBuild()) {
                this.overridePendingTransition(com.fenretia.android.xiu.R.anim.slide_in_top,
                        com.fenretia.android.xiu.R.anim.slide_out_bottom);
            }
        }

    }

    /**
     * Without a required login the screen finishes itself first; with one, only the base handling
     * decides what back does.
     */
    @Override
    public boolean onBackPressedEx() {
        if (!this.isLoginRequired) {
            this.finish();
            if (AppEnviron.isMiyueBuild()) {
                this.overridePendingTransition(com.fenretia.android.xiu.R.anim.slide_in_top,
                        com.fenretia.android.xiu.R.anim.slide_out_bottom);
            }
        }

        return super.onBackPressedEx();
    }

    /**
     * Each third-party login method only delegates to tlvLoginView and does nothing when it is not
     * bound.
     */
    @Override
    public void qqLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginQQ();
        }

    }

    @Override
    public void wechatLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginWechat();
        }

    }

    @Override
    public void facebookLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginFacebook();
        }

    }

    /**
     * Outside the test environment the view model first requests the phone permission, passing
     * true; the test environment opens the phone login screen at once.
     */
    @Override
    public void phoneLogin() {
        if (!AppEnviron.isTestEnvironment()) {
            ((LoginViewModle) this.vm()).requestPhonePermission(true);
        } else {
            Go.phoneLoginActivity(this).navigate();
        }

    }

    @Override
    public void twitterLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginTwitter();
        }

    }

    @Override
    public void lineLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginLine();
        }

    }

    @Override
    public void googleLogin() {
        if (this.tlvLoginView != null) {
            this.tlvLoginView.loginGoogle();
        }

    }

    /**
     * Other request codes, or any outside the test environment, only reach the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand third-party login results back to the login view
        if (requestCode == 9001 && AppEnviron.isTestEnvironment() && this.tlvLoginView != null) {
            this.tlvLoginView.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Reads the checkbox itself, while the keyboard checks below read the stored agreement in the
     * protocol manager.
     */
    public boolean isCheckAgreement() {
        return this.agv != null && this.agv.isAgreed();
    }

    /**
     * Hiding the keyboard on outside touches and showing it on inside touches are both allowed
     * only after agreement.
     */
    @Override
    public boolean enableOutSideHideKeyboard() {
        return AppUser.getInstance().getProtocolManager().isAgreed();
    }

    @Override
    public boolean enableInSideShowKeyboard() {
        return AppUser.getInstance().getProtocolManager().isAgreed();
    }

    /**
     * Touching an edit text disabled for lack of agreement shows a toast asking the user to read
     * the agreement.
     */
    @Override
    public void onTouchDisabledEditText() {
        ApplicationUtil.showShortToast(LanguageUtils.getString(com.fenretia.android.xiu.R.string
                .agreement_please_read));
    }

    /**
     * Returning true keeps swipe-back listening on, which startDragging and endDragging rely on.
     */
    @Override
    protected boolean addSwipeBackListener() {
        return true;
    }
}
