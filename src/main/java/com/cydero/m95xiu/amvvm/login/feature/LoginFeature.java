/*
 * Runs the account-and-password login panel that lives in a ViewStub. Once the stub inflates and
 * the views are bound, initViews fills the account field from stored accounts and disables the
 * login button. Each edit in either field runs onTextChange, which asks the LoginViewModle whether
 * both inputs are filled and enables or disables the button. Clicks go through onClick to the view
 * model or to other screens. The view model calls back through the ILoginView methods to show
 * error tips and to react when a saved account is deleted or picked, while the third-party login
 * calls are passed on to the hosting activity when it implements ILoginView.
 */
package com.cydero.m95xiu.amvvm.login.feature;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.adapter.MyPopupListAdapterV2;
import com.cydero.m95xiu.amvvm.login.ILoginView;
import com.cydero.m95xiu.amvvm.login.LoginViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.AccountBean;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

public class LoginFeature extends ViewStubFeature<ViewDataBinding> implements View.OnClickListener,
        ITextChangeListener, ILoginView {

    /**
     * Created in the constructor with this feature as its ILoginView. It supplies input checks, a
     * preselected account, the login request and the item-click handling for the saved-accounts
     * list.
     */
    private LoginViewModle viewModel;

    /**
     * ButterKnife sets this field and the other four view fields when initViews binds the inflated
     * stub. They are null before that and again after unbind.
     */
    @BindView(R.id.et_account)
    ClearableEditText etAccount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_account_more)
    ImageButton btnAccountMore;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.btn_login)
    LoadingButtonView btnLogin;

    /**
     * Built on the first showAccountPopup call and reused afterwards, so
     * MyAccountsActivity.getSP2Datas() is read into the list adapter only that once.
     */
    private DobyPopupWindow accountPopup;

    public LoginFeature(BaseMVVMAvtivity avtivity, ViewDataBinding dataBinding, ViewStub stub) {
        super(avtivity, dataBinding, stub);
        // The new view model is passed through addChild, and the returned value is cast and kept
        // as this feature's view model.
        viewModel = (LoginViewModle) vm().addChild(new LoginViewModle(LoginFeature.this));
    }

    @Override
    protected void initViews(ViewDataBinding dataBinding) {
        // Must run first, because the parent binds the @BindView fields and every line below uses
        // them.
        super.initViews(dataBinding);
        // Registers this feature so that typing in either field calls onTextChange.
        etAccount.setTextChangeListener(LoginFeature.this);
        etPassword.setTextChangeListener(LoginFeature.this);
        // May be null when no account is stored. The more-accounts button is shown only when one
        // exists.
        AccountBean accountBean = MyAccountsActivity.getFirstSPExcludeOther();
        btnAccountMore.setVisibility(accountBean == null ? View.GONE : View.VISIBLE);
        if (accountBean != null) {
            // canlength is the stored account's length, or 0 when the account is null or empty.
            // For example, "user01" gives 6, so the text is set and the cursor is placed at 6,
            // while an empty account clears the field and skips setSelection.
            int canlength = 0;
            if (!TextUtils.isEmpty(accountBean.account)) {
                canlength = accountBean.account.length();
            }
            etAccount.getEditText().setText(canlength > 0 ? accountBean.account : "");
            if (canlength > 0) {
                etAccount.getEditText().setSelection(canlength);
            }
            vm();
        }
        // A non-empty account held by the view model is set after the stored one, so it replaces
        // it.
        if (!TextUtils.isEmpty(viewModel.getSelectAccount())) {
            etAccount.getEditText().setText(viewModel.getSelectAccount());
        }
        // The button starts disabled. Only onTextChange enables it, once areInputsFilled accepts
        // both fields.
        btnLogin.setEnabled(false);
    }

    @Override
    public Intent getIntent() {
        // Returns null instead of throwing when no activity is attached.
        return mActivity != null ? mActivity.getIntent() : null;
    }

    private void showAccountPopup() {
        // Built lazily a single time. Later calls skip straight to showing the same window.
        if (accountPopup == null) {
            View deletePopView = LayoutInflater.from(getContext()).inflate(R.layout.mine_more_account_pop, null);
            deletePopView.setPadding(0, 0, 0, 0);
            ListView lvPop = deletePopView.findViewById(R.id.lv_pop);
            MyPopupListAdapterV2 listAdapterV2 = new MyPopupListAdapterV2(getContext(), MyAccountsActivity.getSP2Datas());
            listAdapterV2.setOnItemClickListener(viewModel);
            lvPop.setAdapter(listAdapterV2);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lvPop.getLayoutParams();
            // Insets the list 29 dp from each side of the full-width popup.
            layoutParams.setMargins(ScreenUtils.dp2px(29.0F), 0, ScreenUtils.dp2px(29.0F), 0);
            lvPop.setLayoutParams(layoutParams);

            // A width of -1 is the match-parent value, and the height is fixed at 212 dp.
            accountPopup = new DobyPopupWindow(deletePopView, -1, ScreenUtils.dp2px(212.0F));
            // Focus, outside touch and a transparent background together let a tap outside the
            // popup close it.
            accountPopup.setFocusable(true);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setBackgroundDrawable(new ColorDrawable(0));
            accountPopup.getContentView().setClickable(true);
            // Clears the selected state that onClick set on the more-accounts button, whichever
            // way the popup closes.
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    btnAccountMore.setSelected(false);
                }
            });
            accountPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Back dismisses a showing popup and consumes the event. Any other key, or
                    // back while the popup is hidden, is passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (accountPopup != null && accountPopup.isShowing()) {
                            accountPopup.dismiss();
                            return true;
                        }
                    }
                    return false;
                }

            });
        }
        // The dropdown is shown from a task posted 100 ms after the keyboard is hidden, not
        // inline. accountPopup is non-null by then because it was assigned above on the first
        // call.
        InputUtils.hideSoftInput(mActivity);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                accountPopup.showAsDropDown(btnAccountMore, 0, 0);
            }
        }, 100L);
    }

    @Override
    public void show() {
        // Logs an analytics event every time the panel is shown. mParent is assigned only in the
        // stub's inflate callback, so it can still be null after init() and is checked.
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__tab_login");
        init();
        if (mParent != null) {
            // Slides in from -1 to 0 on the X axis and becomes visible when the animation starts.
            // hide() sets GONE only when its animation ends, so the panel stays visible during
            // both slides.
            AnimUtils.startTranslateXDecelerate(mParent, -1.0F, 0.0F, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mParent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, false);
        }
    }

    @Override
    public void setVisibleAnim(int visible, int duration) {
        super.setVisibleAnim(visible, duration);
    }

    @Override
    public void hide() {
        // Slides out from 0 to -1, the reverse of show(). The panel stays visible until
        // onAnimationEnd sets GONE.
        if (mParent != null) {
            AnimUtils.startTranslateXAccelerate(mParent, 0.0F, -1.0F, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mParent.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, false);
        }
    }

    @Override
    @OnClick({R.id.btn_account_more, R.id.btn_login, R.id.btn_forgot, R.id.btn_login_sms, R.id.btn_account})
    public void onClick(View v) {
        int i = v.getId();
        // A second tap while the dropdown is showing dismisses it. The dismiss listener then
        // clears the selected state set just below.
        if (i == R.id.btn_account_more) {
            if (accountPopup != null && accountPopup.isShowing()) {
                accountPopup.dismiss();
            } else {
                btnAccountMore.setSelected(true);
                showAccountPopup();
            }
        } else if (i == R.id.btn_login) {
            // Passes the raw, untrimmed field text. onTextChange trims only for the enable check.
            viewModel.loginByAccount(
                    etAccount.getEditText().getText().toString(),
                    etPassword.getEditText().getText().toString());
        } else if (i == R.id.btn_forgot) {
            viewModel.openHomePage();
        } else if (i == R.id.btn_login_sms) {
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__login_sms");
            Go.phoneLoginActivity(v.getContext()).navigate();
        } else if (i == R.id.btn_account) {
            Go.myAccountsActivity(v.getContext()).navigate();
        }
    }

    @Override
    public void accountOrPassIsWrong(boolean flag, String msg) {
        // INVISIBLE, unlike GONE, keeps the tip's space reserved, so the form does not shift when
        // a message appears.
        if (!flag) {
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(msg);
        }
    }

    @Override
    public void onMyAccountListDeleted(AccountBean deleteInfo, AccountBean first) {
        // Runs after a saved account is removed. If another account remains, it is shown with the
        // cursor at its end. If none remain, the more button is hidden and any open dropdown is
        // closed.
        if (first != null) {//有数据
            btnAccountMore.setVisibility(View.VISIBLE);
            etAccount.getEditText().setText(first.account);
            etAccount.getEditText().setSelection(first.account.length());
        } else {//没数据了
            btnAccountMore.setVisibility(View.GONE);
            if (accountPopup != null && accountPopup.isShowing()) {
                accountPopup.dismiss();
            }
        }
        // Removing the account that is currently logged in, matched by uid, logs the user out and
        // shows a toast. When the main activity and its live view exist, it then calls that
        // activity's onClick with the view as if it were tapped.
        if (deleteInfo != null) {//删除的是当前用户则退出登录
            if (deleteInfo.uid == AppUser.getInstance().getUser().getuId()) {
                AppUser.getInstance().logout(getContext());
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_cancel_user));

                if (LokApp.app().getXiuMainActivity() != null && LokApp.app().getXiuMainActivity().getIv_live() != null) {
                    View iv_live = LokApp.app().getXiuMainActivity().getIv_live();
                    LokApp.app().getXiuMainActivity().onClick(iv_live);
                }
            }
        }
    }

    @Override
    public void onMyAccountListItemClick(AccountBean clickInfo) {
        // Copies the chosen account into the field with the cursor at its end, then closes the
        // dropdown if it is showing.
        etAccount.getEditText().setText(clickInfo.account);
        etAccount.getEditText().setSelection(clickInfo.account.length());
        if (accountPopup != null && accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onAccountLoginClick(View v) {
        // This and each login method below forward the call only when the hosting activity
        // implements ILoginView. Otherwise the call does nothing.
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).onAccountLoginClick(v);
        }
    }

    @Override
    public void qqLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).qqLogin();
        }
    }

    @Override
    public void wechatLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).wechatLogin();
        }
    }

    @Override
    public void facebookLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).facebookLogin();
        }
    }

    @Override
    public void phoneLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).phoneLogin();
        }
    }

    @Override
    public void twitterLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).twitterLogin();
        }
    }

    @Override
    public void lineLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).lineLogin();
        }
    }

    @Override
    public void googleLogin() {
        if (mActivity instanceof ILoginView) {
            ((ILoginView) mActivity).googleLogin();
        }
    }

    @Override
    public void clear() {
        // Runs the parent cleanup first, then detaches the text listeners. The fields are null if
        // the stub was never bound or the binding was undone, which is why they are checked, and
        // any exception is only printed.
        super.clear();
        try {
            if (etAccount != null) {
                etAccount.clearTextChangeListener();
            }
            if (etPassword != null) {
                etPassword.clearTextChangeListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChange() {
        // Both inputs are trimmed before checking, so whitespace-only text is passed as an empty
        // string. The button's enabled state depends only on areInputsFilled for those trimmed
        // values.
        String account = etAccount.getEditText().getText().toString().trim();
        String password = etPassword.getEditText().getText().toString().trim();
        viewModel.isAccountValid(account);
        viewModel.isPasswordValid(password);
        btnLogin.setEnabled(viewModel.areInputsFilled(account, password));
        // Any edit hides an error previously shown by accountOrPassIsWrong.
        tvTips.setVisibility(View.INVISIBLE);
    }

}
