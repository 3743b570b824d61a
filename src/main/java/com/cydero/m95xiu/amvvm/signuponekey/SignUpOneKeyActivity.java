/*
 * Screen for one-key registration with an account, a password and an image captcha.
 * SignUpOneKeyViewModle fills the account field through onAsynGeneredUserId and sends the request
 * when the signup button is clicked. onTextChange re-checks all three fields on every edit and
 * enables the button only when each passes. A global layout listener and the keyboard callbacks
 * share editFocused and scrolledUp. Together they scroll the captcha field above the keyboard once
 * per opening and back to the top when it closes. The screen finishes when it receives the
 * login-success event that the view model posts after registering.
 */
package com.cydero.m95xiu.amvvm.signuponekey;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.view.AgreementView;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpOneKeyActivity extends BaseMVVMAvtivity implements ITextChangeListener,ISignUpOneKey {

    @BindView(R.id.et_account)
    ClearableEditText etAccount;
    @BindView(R.id.et_pass)
    PasswordEditText etPass;
    @BindView(R.id.et_yzm_pic)
    ClearableEditText etYzmPic;
    @BindView(R.id.tv_signup)
    LoadingButtonView tvSignup;
    @BindView(R.id.sll_view)
    ScrollView sllView;
    @BindView(R.id.iv_yzm_pic)
    ImageView ivYzmPic;
    @BindView(R.id.tv_phone_signup)
    TextView tvPhoneSignup;
    @BindView(R.id.llyt_sign)
    LinearLayout llytSign;
    @BindView(R.id.v_agreement)
    AgreementView agv;
    @BindView(R.id.doby_statusbar_title_holder_id)
    View vHolder;
    /**
     * Set by focus changes and clicks on the captcha field; the layout listener scrolls only while
     * this is true.
     */
    private boolean editFocused = false; // 标记 EditText 是否获得焦点
    /**
     * Lets the layout listener scroll once per keyboard opening, since layout passes repeat while
     * the keyboard stays open.
     */
    private boolean scrolledUp = false; // 标记键盘是否弹出

    /**
     * Delegates to createViewModel, which a subclass can override; every vm() use casts to
     * SignUpOneKeyViewModle, so any replacement must be that type or a subclass.
     */
    protected BaseViewModel provideViewModel() {
        return createViewModel();
    }

    protected SignUpOneKeyViewModle createViewModel() {
        return new SignUpOneKeyViewModle(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.cffffffff);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_signup);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        etPass.getEditText().setHint(LanguageUtils.getString(R.string.register_input_password));
        // All three fields report edits to onTextChange, which re-validates every field, not just
        // the one that changed.
        etAccount.setTextChangeListener(this);
        etPass.setTextChangeListener(this);

        etYzmPic.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        etYzmPic.getEditText().setHeight(ScreenUtils.dp2px(38.0F));
        etYzmPic.getEditText().setHint(((SignUpOneKeyViewModle) vm()).createHintText());
        etYzmPic.setTextChangeListener(this);

        // Passing false skips the analytics event that a refresh logs; the default drawable shows
        // until the image loads.
        ImageHelper.loadImage(this, ((SignUpOneKeyViewModle) vm()).getCaptchaUrl(false), ivYzmPic, R.drawable.yzm_defaults);
        setupFocusListeners();
        scrollToViewOnKeyboard(sllView, etYzmPic);

        if (!AppEnviron.isFanqieBuild()) {
            llytSign.setVisibility(View.VISIBLE);
        } else {
            llytSign.setVisibility(View.GONE);
        }
        // Starts disabled because all fields are empty; onTextChange enables it once all three are
        // valid.
        tvSignup.setEnabled(false);

        DobyStatusBarUtils.applyStatusBarPadding(this, vHolder);
        DobyStatusBarUtils.applyLoginBackground(vHolder);
    }


    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(com.cydero.library.dobyfunction.utils.LanguageUtils.getString(R.string.register_title));
            titleBarView.addDefaultLeft();
        }
        initCloseButton();
    }

    private void initCloseButton(){
        if (titleBarView != null) {
            // In these modes the back arrow is hidden; only the special mode gets a close button
            // that finishes the screen instead.
            if (AppEnviron.isMisheSpecial() || AppEnviron.isSpecialMode() || AppEnviron.isMiyueSpecial()) {
                titleBarView.hideLeft();
            }
            if (AppEnviron.isSpecialMode()) {
                titleBarView.setRightDrawable(R.drawable.bg_register_close);
                titleBarView.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    private void setupFocusListeners() {
        etYzmPic.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editFocused = hasFocus;
            }
        });

        etYzmPic.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editFocused = true;
            }
        });
    }

    private void scrollToViewOnKeyboard(final View scrollView, final View targetView) {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                scrollView.getWindowVisibleDisplayFrame(r);
                int screenHeight = scrollView.getRootView().getHeight();
                // The part of the root view below the visible frame. For example, a root height of
                // 2000 and a visible bottom of 1200 give 800, which counts as an open keyboard.
                int keypadHeight = screenHeight - r.bottom;

                // Differences of 150 pixels or less are treated as a closed keyboard, so small
                // gaps such as system bars do not trigger a scroll.
                if (keypadHeight > 150) { // 键盘弹出
                    if (editFocused && !scrolledUp) {
                        // 获取目标 View 的绝对位置
                        int[] location = new int[2];
                        targetView.getLocationInWindow(location);
                        // Scrolls so the target's bottom lines up with the visible bottom. For
                        // example, a top of 1000 plus a height of 100 minus a visible bottom of
                        // 900 gives 200, added to the current scroll. A negative difference counts
                        // as zero, so a target that is already visible does not move.
                        int scrollYPosition = scrollView.getScrollY() + Math.max(0, location[1] + targetView.getHeight() - r.bottom);

                        // 滚动到目标 View
                        scrollView.scrollTo(0, scrollYPosition);
                        scrolledUp = true;
                    }
                } else { // 键盘收起
                    // Resets both flags, so the next opening scrolls only after the field is
                    // focused or clicked again.
                    if (editFocused && scrolledUp) {
                        scrollView.scrollTo(0, 0);
                        scrolledUp = false;
                        editFocused = false;
                    }
                }
            }
        });
    }

    @Override
    public void onAsynGeneredUserId(String tempUserId) {
        // Called by the view model after the temporary user ID request succeeds; an empty string
        // is written when the response has no ID.
        EditText etGenerated = etAccount.getEditText();
        etGenerated.setText(tempUserId);
        etGenerated.setSelection(etGenerated.length());//将光标移至文字末尾
    }

    @OnClick({R.id.iv_yzm_pic, R.id.tv_signup, R.id.tv_phone_signup, R.id.tv_login})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_signup) {//注册按钮
            // Spaces inside the account and code are removed, but the password is only trimmed, so
            // inner spaces reach the character checks in signUp.
            String account = etAccount.getEditText().getText().toString().trim().replaceAll(" ", "");
            String psw = etPass.getEditText().getText().toString().trim();
            String yzm = etYzmPic.getEditText().getText().toString().trim().replaceAll(" ", "");
            ((SignUpOneKeyViewModle) vm()).signUp(account, psw, yzm);
        } else if (id == R.id.tv_login) { //去登录
            ((SignUpOneKeyViewModle) vm()).goToLogin();
        } else if (id == R.id.tv_phone_signup) {//手机注册
            ((SignUpOneKeyViewModle) vm()).goToPhoneSignUp();
        } else if (id == R.id.iv_yzm_pic) {//验证码刷新按钮
            // The refresh passes true, which logs an analytics event, and the text typed for the
            // old image is cleared.
            ImageHelper.loadImage(this, ((SignUpOneKeyViewModle) vm()).getCaptchaUrl(true), ivYzmPic, R.drawable.yzm_defaults);
            etYzmPic.getEditText().setText("");
        }
    }

    @Override
    public void onTextChange() {
        // These checks are length-only, which is looser than the rules signUp enforces, so an
        // enabled button can still lead to an error toast.
        final boolean validAccount = ((SignUpOneKeyViewModle) vm()).isValidAccount(etAccount.getEditText().getText().toString().trim());
        final boolean validPassword = ((SignUpOneKeyViewModle) vm()).isValidPassword(etPass.getEditText().getText().toString().trim());
        final boolean validCode = ((SignUpOneKeyViewModle) vm()).isValidCode(etYzmPic.getEditText().getText().toString().trim());

        boolean isButtonEnabled = validAccount && validPassword && validCode;


        // The binding's unbind sets tvSignup to null, so this guard covers text events that arrive
        // after that.
        if (tvSignup != null) {
            tvSignup.setEnabled(isButtonEnabled);
        }
    }

    @Override
    public void onKeyboardChange(boolean isKeyboardShow, int keyboardHeight) {
        super.onKeyboardChange(isKeyboardShow, keyboardHeight);
        // Keeps scrolledUp in step with the keyboard state reported by the base class; the layout
        // listener reads the same flag.
        scrolledUp = isKeyboardShow;

    }

    @Override
    protected boolean shouldHideSoftInputOnDispatchEvent(MotionEvent ev) {
        // Touches on the captcha image keep the keyboard open, so refreshing the image does not
        // dismiss it.
        return !InputUtils.isPointInsideView(ivYzmPic, ev.getX(), ev.getY());
    }

    @Override
    protected void onHideSoftInputOnDispatchEvent(boolean hide, MotionEvent ev) {
        super.onHideSoftInputOnDispatchEvent(hide, ev);
        // When the keyboard is hidden by an outside touch, scrolledUp is cleared so the next
        // opening can scroll again.
        if (hide) {
            scrolledUp = !hide;
        }
    }

    @Override
    public boolean isCheck() {
        // agv is bound optionally and can be null; null counts as not agreed, which blocks signUp
        // in the build where the agreement check applies.
        return agv != null && agv.isAgreed();
    }

    public void showLoading() {
        if (tvSignup != null) {
            tvSignup.showLoading();
        }
    }

    public void hideLoading() {
        if (tvSignup != null) {
            tvSignup.hideLoading();
        }
    }

    @Override
    public String getPageName() {
        return ((SignUpOneKeyViewModle) vm()).getPageName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess param) {
        if (param == null)
            return;
        // The view model posts Event.LoginSuccess with 785 as its first argument after one-key
        // registration, so only that event finishes this screen.
        if (param.userId == 785) {
            finish();
        }
    }

    @Override
    public boolean enableOutSideHideKeyboard() {
        return true;
    }
}
