/*
 * Shows a dialog that unbinds the current user's phone number after SMS verification. Tapping the
 * get-code button sends an SMS request through setOutsideTouchListener. On success that request
 * disables the button, and startCountdown then ticks it down once a second on handler. Confirming
 * runs hideKeyboard, which checks the entered code and posts it with the user's phone and id to
 * the unbind endpoint, then updates AppUser and reports the outcome to callbackListener.
 * onContentViewReady must inflate rootView before inflateContent looks up views in it, and dismiss
 * stops any pending countdown ticks.
 */
package com.cydero.m95xiu.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.util.Constants;

import org.json.JSONObject;

public class RelieveBindPhoneDialogFragment extends InputDialogFragment {
    /**
     * Static, so the remaining seconds are shared by every instance of this dialog and outlive any
     * one of them. startCountdown(true) resets it to 120.
     */
    private static int countdownSeconds = 120;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.bt_get_code)
    Button bt_get_code;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private View rootView;
    /**
     * Created in inflateContent and nulled in dismiss. startCountdown and its ticking Runnable
     * check it for null before posting.
     */
    private XiuWeakHandler handler;

    public RelieveBindPhoneDialogFragment() {
        rootView = null;
    }

    @Override
    protected void onContentViewReady(LinearLayout parent) {
        // rootView is inflated only when both parent and context are present; otherwise it stays
        // null.
        super.onContentViewReady(parent);
        if (parent != null && context != null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_relieve_bind, null);
            parent.addView(rootView);
        }
    }

    @Override
    public void inflateContent(LinearLayout parent) {
        et_verify_code = (EditText) rootView.findViewById(R.id.et_verify_code);
        bt_get_code = (Button) rootView.findViewById(R.id.bt_get_code);
        tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        handler = new XiuWeakHandler();
        bt_get_code.setOnClickListener(this);
        setTitle("解除绑定");
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            tv_content.setText(bundle.getString("content"));
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any id not listed is ignored.
        int id = view.getId();

        if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.bt_get_code) {
            onGetCode(view);
        } else if (id == R.id.tv_cancel) {
            onCancel(view);
        } else if (id == R.id.tv_sure) {
            onConfirm(view);
        }
    }

    public void onConfirm(View v) {
        hideKeyboard();


    }

    public void onCancel(View v) {
        dismiss();
    }

    public void onGetCode(View v) {
        setOutsideTouchListener();
    }

    @Override
    public void setContent(String content) {
        if (tv_content != null) {
            tv_content.setText(content);
        } else {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                if (!TextUtils.isEmpty(content)) {
                    bundle.putString("content", content);
                }
            }
        }
    }

    /**
     * Requests an SMS code for the user's phone at Constants.smsPath, with type 4 and client_side
     * 2. It reads phone, id and session from AppUser's current user, so getUser() must return a
     * user.
     */
    private void setOutsideTouchListener() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putString("phone", AppUser.getInstance().getUser().getuPhone());
        requestParams.putString("type", "4");
        requestParams.putString("uid", "" + AppUser.getInstance().getUser()
                .getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser()
                .getuSessionId());
        requestParams.putString("codetoken", Properties.getUuid(LokApp.app()));
        requestParams.putInt("client_side", 2);
        AsyHttpManager.sendRequestWithoutProgress(Constants.smsPath, requestParams,
                new OnHttpListener(context, true) {

                    @Override
                    public void onHttpListener(boolean httpResult, Object result) {
                        handleResponse(httpResult, (JSONObject) result);

                    }


                    public void handleResponse(boolean isSuccess, JSONObject jsonObject) {
                        super.onHttpListener(isSuccess, jsonObject);
                        // result flag held by OnHttpListener
                        if (httpResult) {
                            // Only a successful request disables the button and restarts the
                            // countdown from 120.
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_yzm_has_send));
                            bt_get_code.setEnabled(false);
                            startCountdown(true);
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_YZM2";
                    }

                }
        );
    }

    /**
     * Runs on confirm: validates the entered code and submits the unbind request. Example: 12345
     * is five characters, so it fails the six-character check, shows xiu_yzm_limit and sends
     * nothing.
     */
    private void hideKeyboard() {
        String phone_code = et_verify_code.getText().toString()
                .trim();
        if (TextUtils.isEmpty(phone_code.trim())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_yzm));
            return;
        }

        if (phone_code.trim().length() != 6) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_yzm_limit));
            return;
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("code", phone_code);
        params.putString("phone", AppUser.getInstance().getUser().getuPhone());
        params.putString("uid", "" + AppUser.getInstance().getUser()
                .getuId());
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/unbin.php",
                params, new OnHttpListener(context, true) {

                    @Override
                    protected boolean checkResult(boolean httpResult, Object result) {
                        return checkResponse(httpResult, (JSONObject) result);
                    }

                    @Override
                    public void onHttpListener(boolean httpResult, Object result) {
                        handleResponse(httpResult, (JSONObject) result);
                    }


                    public void handleResponse(boolean httpResult, JSONObject jsonObject) {
                        super.onHttpListener(httpResult, jsonObject);
                        if (httpResult) {
                            // result 1 means unbound. The local user loses its phone and bound
                            // flag before the callback fires, so listeners see the updated
                            // AppUser.
                            if (jsonObject.optInt("result") == 1) {
                                AppUser.getInstance().getUser().setuPhone("");
                                AppUser.getInstance().getUser().setuIsBindPhone(false);
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_verify_sucess));
                                //解绑成功
                                if (callbackListener != null)
                                    callbackListener.onResult(true);
                                RelieveBindPhoneDialogFragment.this.dismiss();
                            } else {
                                String msg = jsonObject.optString("msg");
                                // The dialog stays open only for the two code-error messages
                                // listed, so the user can retry. optString returns an empty string
                                // when msg is absent, so equals never sees null.
                                if (!msg.equals("验证码错误") && !msg.equals("验证码已过期")) {
                                    RelieveBindPhoneDialogFragment.this.dismiss();
                                }
                                // Shows the server's msg, falling back to xiu_verify_fail_1 only
                                // when the key is absent or null.
                                ApplicationUtil.showShortToast(jsonObject.optString("msg", LanguageUtils.getString(R.string.xiu_verify_fail_1)));
                                //解绑失败
                                if (callbackListener != null)
                                    callbackListener.onResult(false);
                            }
                        } else {
                            //接口请求失败
                            if (callbackListener != null)
                                callbackListener.onResult(false);
                            RelieveBindPhoneDialogFragment.this.dismiss();
                        }
                    }

                    protected boolean checkResponse(boolean httpResult,
                                                    JSONObject jsonObject) {
                        return true;
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_UNBIND_PHONE";
                    }
                });
    }

    /**
     * Resets to 120 only when isFirstShow is true; otherwise it continues from the shared count.
     * Each tick shows the current count, decrements it, and reposts itself after 1000 ms while the
     * count stays above zero. Trace from 120: ticks show 120 down to 1, and the tick that drops
     * the count to 0 restores the retry text and re-enables the button at once.
     */
    private void startCountdown(boolean isFirstShow) {
        if (isFirstShow)
            countdownSeconds = 120;
        if (countdownSeconds > 0) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bt_get_code != null) {
                            bt_get_code.setText(countdownSeconds + "秒后重试");
                            --countdownSeconds;
                            if (handler != null && countdownSeconds > 0) {
                                handler.postDelayed(this, 1000);
                            } else {
                                bt_get_code.setText("重新获取");
                                bt_get_code.setEnabled(true);
                            }
                        }
                    }
                });
                return;
            }
        }
        // Reached when no seconds remain, or when handler is already null after dismiss, so the
        // button is restored without a countdown.
        if (bt_get_code != null) {
            bt_get_code.setText("重新获取");
            bt_get_code.setEnabled(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
