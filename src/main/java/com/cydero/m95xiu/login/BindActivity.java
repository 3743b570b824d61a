/*
 * A screen that attaches a phone number to the current account in two server calls:
 * requestVerifyCode asks for an SMS code, then bandPhone submits that code with the number. Both
 * calls read the nation code and digits from editPhone, build fullPhone through FlavorsDispatcher
 * and check it with AppUtil. Both take uid and session_id from AppUser and fall back to Intent
 * extras. A successful code request starts a countdown on the handler that keeps the get-code
 * button disabled, and finish clears that handler. A successful bind updates AppUser, returns the
 * number to the caller and may post an event.
 */
package com.cydero.m95xiu.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;
import com.cydero.m95xiu.view.RegisterCodeEditText;
import com.cydero.m95xiu.view.RegisterEditText;
import com.cydero.m95xiu.view.SelectCodeDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述 绑定手机
 */
public class BindActivity extends BaseActivity implements View.OnFocusChangeListener, ITextChangeListener, RegisterCodeEditText.ICodeListener, SelectCodeDialogFragment.ISelectCodeListener {
    /**
     * This is the value of the ANCHOR_BIND extra that marks a bind started from an anchor
     * application. Only with this value is AnchorRequestBindEvent posted after a successful bind.
     */
    public static final String REQUEST_BIND = "anchor_request";

    @BindView(R.id.et_phone)
    RegisterCodeEditText editPhone;
    @BindView(R.id.et_check)
    RegisterEditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * The generated ARouter injector fills this from the "ANCHOR_BIND" Intent extra. It is null
     * when that extra is absent.
     */
    @Autowired(name = "ANCHOR_BIND")
    String requestBind;


    /**
     * Both request paths set this. The bind callback reads it back to store the number and to
     * return it in the result Intent.
     */
    private String fullPhone;
    private XiuWeakHandler handler;
    /**
     * Seconds left on the get-code countdown. Because it is static, every instance of this
     * activity shares it. startCountdown(true) resets it to 120.
     */
    private static int countdownSeconds = 120;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_bind);
        // This is created before setupViews. finish sets it to null, and the countdown runnable
        // checks for null before it posts again.
        handler = new XiuWeakHandler();
        setupViews();
    }

    private void setupViews() {
        //设置电话输入框监听
        editPhone.setCodeListener(this);
        // Fills the code part of editPhone from FlavorsDispatcher's getPhoneNumber value.
        editPhone.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
        // Both input fields report edits to onTextChange, which enables or disables tvCommit.
        editPhone.setTextChangeListener(this);
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        editCode.setTextChangeListener(this);
        editCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        editCode.setHint(LanguageUtils.getString(R.string.bind_phone_code));
        FlavorsDispatcher.getInstance().bindPhoneInput(tvTip);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.bind_phone_title));
            titleBarView.addDefaultLeft();
        }
    }

    public void onCancel(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void finish() {
        // Removing all pending callbacks and then dropping the handler stops the countdown. The
        // runnable reposts only while handler is non-null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.finish();
    }

    public void onSure(View v) {
    }

    /**
     * tv_sure and tv_commit both start bandPhone. The view binding delivers these clicks through
     * debouncing listeners.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_commit, R.id.tv_sure})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            onGetVerifyCode(v);
        } else if (id == R.id.tv_sure) {
            bandPhone();
        } else if (id == R.id.tv_commit) {
            bandPhone();
        }
    }

    /**
     * 获取验证码
     */
    public void onGetVerifyCode(View v) {
        requestVerifyCode();
    }

    /**
     * Checks run in order, and each failure shows a toast and returns: the nation code must be
     * accepted by FlavorsDispatcher, the number must not be empty, and fullPhone must pass
     * AppUtil.isValidPhone. Only then is a type-3 request sent to Constants.smsPath.
     */
    private void requestVerifyCode() {
        String nationCode = editPhone.getCode().trim();
        if (!FlavorsDispatcher.getInstance().isPhoneBound(nationCode)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_code));
            return;
        }
        String phone = editPhone.getText().trim();
        // trim removes the outer whitespace and this line removes the inner spaces, so " 138 0000
        // 0000 " becomes "13800000000".
        phone = phone.replaceAll(" ", "");

        if (TextUtils.isEmpty(phone)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_phone));
            return;
        }
        fullPhone = FlavorsDispatcher.getInstance().buildBindParams(nationCode, phone);
        if (!AppUtil.isValidPhone(fullPhone)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            // A number that fails the check is cleared, so the user must type it again.
            editPhone.setText("");
            return;
        }

        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("type", 3);
        // When AppUser's uid is 0, the "uid" Intent extra is sent instead. That extra is itself 0
        // if absent.
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId() == 0 ? getIntent().getIntExtra("uid", 0) : AppUser.getInstance().getUser().getuId());
        // When AppUser has no session id, the "session_id" Intent extra is used. It is null if
        // absent.
        requestParams.putString("session_id", TextUtils.isEmpty(AppUser.getInstance().getUser().getuSessionId()) ? getIntent().getStringExtra("session_id") : AppUser.getInstance().getUser().getuSessionId());
        requestParams.putString("phone", fullPhone);
        requestParams.putString("codetoken", Properties.getUuid(LokApp.app()));
        requestParams.putInt("client_side", 2);

        AsyHttpManager.sendRequestWithoutProgress(Constants.smsPath, requestParams, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean isOK, Object object) {
                handleVerifyCodeResponse(isOK, (JSONObject) object);
            }

            private void handleVerifyCodeResponse(boolean isOK, JSONObject object) {
                // The base OnHttpListener handles the response first. The countdown starts only
                // when isOK is true and result is 1. Any other result shows nothing here.
                super.onHttpListener(isOK, object);
                if (isOK) {
                    if (object.optInt("result") == 1) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_send_yzm));
                        // The button stays disabled until the countdown runnable enables it again.
                        tvGetCode.setEnabled(false);
                        startCountdown(true);
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_YZM2";
            }
        });
    }

    /**
     * Uses the same nation-code check as requestVerifyCode but shows a different toast. It then
     * requires a six-character code and rebuilds and checks fullPhone before posting to
     * /user/binding.php.
     */
    public void bandPhone() {
        String nationCode = editPhone.getCode().trim();
        if (!FlavorsDispatcher.getInstance().isPhoneBound(nationCode)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_select_code));
            return;
        }

        String code = editCode.getText().trim();
        if (TextUtils.isEmpty(code.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_yzm));
            return;
        }

        // The code was already trimmed on read. For example, "12345" or "1234567" shows the length
        // toast, and only exactly six characters go on.
        if (code.trim().length() != 6) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_yzm_limit));
            return;
        }


        String phone = editPhone.getText().trim();
        phone = phone.replaceAll(" ", "");
        fullPhone = FlavorsDispatcher.getInstance().buildBindParams(nationCode, phone);
        if (!AppUtil.isValidPhone(fullPhone)) {
            ApplicationUtil.showResToast(R.string.t_user_phone);
            editPhone.setText("");
            return;
        }

        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("code", code);
        requestParams.putString("phone", fullPhone);
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId() == 0 ? getIntent().getIntExtra("uid", 0) : AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", TextUtils.isEmpty(AppUser.getInstance().getUser().getuSessionId()) ? getIntent().getStringExtra("session_id") : AppUser.getInstance().getUser().getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress("/user/binding.php", requestParams, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean isOK, Object object) {
                handleBindResponse(isOK, (JSONObject) object);
            }

            private void handleBindResponse(boolean isOK, JSONObject object) {
                super.onHttpListener(isOK, object);
                if (isOK) {
                    if (object.optInt("result") == 1) {
                        // The cached user gets the new phone and the bound flag, and then
                        // saveUserJson is called on it.
                        AppUser.getInstance().getUser().setuPhone(fullPhone);
                        AppUser.getInstance().getUser().setuIsBindPhone(true);
                        AppUser.getInstance().saveUserJson();
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_bind_sucess));
                        // The caller receives RESULT_OK with the number in the "phone" extra of
                        // the launching Intent.
                        setResult(RESULT_OK, getIntent().putExtra("phone", fullPhone));
                        finish();
                        //由主播申请发起的绑定，成功后发送通知
                        if (REQUEST_BIND.equals(requestBind)) {
                            // finish only asks the activity to close, so the event is still posted
                            // after it.
                            NormalEvent.AnchorRequestBindEvent event = new NormalEvent.AnchorRequestBindEvent(true);
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        // Shows the server's msg, or the generic bind-failure text when msg is
                        // missing.
                        ApplicationUtil.showShortToast(object.optString("msg", LanguageUtils.getString(R.string.xiu_bind_fail)));
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_BINDING";
            }
        });
    }

    /**
     * The runnable shows the count, decrements it and posts itself again after 1000 ms while the
     * count is above 0 and handler exists. Starting from 120, it shows 120 at the first tick and 1
     * about 119 s later. The count then reaches 0, so the button text resets and the button is
     * enabled again.
     */
    private void startCountdown(boolean isFirst) {
        if (isFirst) {
            countdownSeconds = 120;
        }
        if (countdownSeconds > 0 && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (tvGetCode != null) {
                        tvGetCode.setText(countdownSeconds + "秒后重试");
                        countdownSeconds--;
                        if (handler != null && countdownSeconds > 0) {
                            handler.postDelayed(this, 1000);
                        } else {
                            tvGetCode.setText("重新获取");
                            tvGetCode.setEnabled(true);
                        }
                    }
                }
            });
        } else {
            // When no seconds are left or the handler is gone, the button is restored at once.
            if (tvGetCode != null) {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
            }
        }
    }

    /**
     * tvCommit is enabled only when FlavorsDispatcher.isPhoneBound accepts the number with spaces
     * removed and the code is 6 to 20 characters long. A 5-character code disables it. A code of 7
     * to 20 characters enables it, but bandPhone then rejects that code for not having exactly six
     * characters.
     */
    @Override
    public void onTextChange() {
        // unbind sets tvCommit to null, and text callbacks may still arrive after that.
        if (tvCommit == null) {
            return;
        }
        String phone = editPhone.getText().trim();
        phone = phone.replaceAll(" ", "");
        String code = editCode.getText();
        boolean isPhone = FlavorsDispatcher.getInstance().isPhoneBound(phone);
        boolean isCode = code != null && code.length() >= 6 && code.length() <= 20;
        if (isPhone && isCode) {
            tvCommit.setEnabled(true);
            // Black text marks the enabled state and white text the disabled state.
            tvCommit.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvCommit.setEnabled(false);
            tvCommit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; the keyboard hides when InputUtils.isTouchOutsideEditText is true for the touch
        // point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && (InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), ev.getX(), ev.getY()))) {
            hideSoftInput();
        }
        // Every event still reaches super, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCodeClick() {
        if (editPhone != null) {
            // The code tip is hidden while the selector is open, and onDismiss shows it again.
            editPhone.setCodeTip(false);
        }
        SelectCodeDialogFragment.newInstance(this).show(getSupportFragmentManager(), "SelectCodeDialogFragment");
    }

    @Override
    public void onSelect(String code) {
        // An empty selection is ignored. A new code is stored under "select_nation_code" and the
        // typed number is cleared.
        if (!TextUtils.isEmpty(code) && editPhone != null) {
            editPhone.setCode(code);
            SharePreUtils.putString("select_nation_code", code);
            editPhone.setText("");
        }
    }

    @Override
    public void onDismiss() {
        if (editPhone != null) {
            editPhone.setCodeTip(true);
        }
    }

    @Override
    public String getPageName() {
        return "绑定手机号";
    }
}
