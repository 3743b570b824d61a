/*
 * Dialog that lets the current user set a nickname, account name and password in one form.
 * onContentViewReady inflates the form into the base dialog's container, then inflateContent sets
 * the tip text, hides the cancel button, arranges a delayed keyboard adjustment and hooks the
 * dismiss callback. Pressing the confirm button checks the three inputs and posts them to
 * "/user/alter_info.php". A result of 1 is fed into AppUser as login data, and the optional
 * OnUpdateListener then hears of success or of the error message. dismiss drops pending handler
 * work and the keyboard before closing.
 */
package com.cydero.library.dobyfunction.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;

import org.json.JSONException;
import org.json.JSONObject;

public class PersionalDialogFragment extends InputDialogFragment {

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.et_new_nick)
    EditText et_new_nick;

    @BindView(R.id.et_new_accout)
    EditText et_new_accout;

    @BindView(R.id.et_new_password)
    EditText et_new_password;
    /**
     * Optional; every use checks for null, so the dialog works without one.
     */
    private OnUpdateListener updateListener;
    private View personalView = null;
    private String nick;
    private String account;
    private String password;
    /**
     * Created in inflateContent and set to null in dismiss, so it exists only while the dialog is
     * shown.
     */
    private XiuWeakHandler handler;

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Calls toggleSoftInput with both flags 0 before closing through this class's own dismiss.
        InputUtils.toggleSoftInput(getActivity(), 0, 0);
        dismiss();
    }

    @Override
    protected void onContentViewReady(LinearLayout view) {
        super.onContentViewReady(view);
        // Without a container or a context there is nowhere to inflate into, so the form is never
        // added.
        if (view == null || context == null) {
            return;
        }
        // Inflates with a null parent and then adds the view, so the view gets its layout params
        // from the LinearLayout when it is added.
        personalView = LayoutInflater.from(context).inflate(R.layout.view_persional, null);
        view.addView(personalView);
    }

    @Override
    public void inflateContent(LinearLayout view) {
        tv_tips.setText(LanguageUtils.getString(R.string.persional_tip1));
        setCancelVisible(View.GONE);
        handler = new XiuWeakHandler();
        // Waits 200 ms before calling adjustLayout, which hides the soft keyboard for the nickname
        // field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustLayout();
            }
        }, 200);
        // Reports every kind of closing to the listener, whether by the cancel button, a back
        // press or dismiss after success.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (updateListener != null) {
                    updateListener.onDismiss();
                }
            }
        });
        setTitle("");
        setCancelVisible(View.GONE);
    }

    @Override
    public void dismiss() {
        if (handler != null) {
            // Removes the pending adjustLayout runnable so it cannot run after the dialog is gone.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        setSureButtonMaxWidth();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {
            // On success the callback shows a toast, then after 500 ms tells the listener and
            // closes. On error it passes the server or generic message to the listener and a
            // toast.
            submitModify(new CallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    super.onSuccess(result);
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.persional_account_set_success));
                    // The delayed notice and dismiss are posted on personalView, so if it was
                    // never inflated a success shows only the toast.
                    if (personalView != null) {
                        personalView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (updateListener != null) {
                                    updateListener.onUpdateListener(result, "", AppUser.getInstance().getUser());
                                }
                                dismiss();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    if (updateListener != null) {
                        updateListener.onUpdateListener(false, errorMsg, AppUser.getInstance().getUser());
                    }
                    ApplicationUtil.showShortToast(errorMsg);
                }
            });

        } else if (id == R.id.iv_cancel) {
            dismiss();
        }
    }

    public void adjustLayout() {
        InputUtils.hideSoftInputForView(getActivity(), et_new_nick);
    }

    private void setSureButtonMaxWidth() {
        InputUtils.hideSoftInputForViewResult(getActivity(), et_new_nick);
    }

    private void submitModify(CallBack<Boolean> callBack) {
        // The trimmed values are kept in fields as well as being sent; checks run in the order
        // nickname, account, password, and the first failure shows its toast and stops without a
        // request.
        nick = et_new_nick.getText().toString().trim();
        account = et_new_accout.getText().toString().trim();
        password = et_new_password.getText().toString().trim();

        // A nickname made only of spaces trims to empty and fails here.
        if (nick.length() == 0) {
            ApplicationUtil.showResToast(R.string.t_user_nick);
            return;
        }
        // Over 10 characters, the toast text is built as tip1, then the number 10, then tip2.
        if (nick.length() > 10) {
            StringBuilder builder = new StringBuilder();
            builder.append(LanguageUtils.getString(R.string.persional_nick_name_tip1));
            builder.append(10);
            builder.append(LanguageUtils.getString(R.string.persional_nick_name_tip2));
            String content = builder.toString();
            ApplicationUtil.showShortToast(content);
            return;
        }

        // The account must pass isCharNumLine and have 6 to 12 chars after trimming.
        if (!TextUtil.isCharNumLine(account) || account.length() < 6 || account.length() > 12) {
            ApplicationUtil.showResToast(R.string.t_user);
            return;
        }

        // The password must have 6 to 20 characters after trimming and must also pass
        // isCharNumLine.
        if (password.length() < 6 || password.length() > 20 || !TextUtil.isCharNumLine(password)) {
            ApplicationUtil.showResToast(R.string.t_pass);
            return;
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The numeric user id is turned into a string by appending it to "".
        params.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        params.putString("nickname", nick);
        params.putString("username", account);
        params.putString("password", password);

        // The listener gets the host activity and true, and getTag gives this request the tag
        // "PERSIONAL_MODIFY".
        AsyHttpManager.sendDefaultRequest("/user/alter_info.php", params, new OnHttpListener(getHostActivity(), true) {
            @Override
            protected String getTag() {
                return "PERSIONAL_MODIFY";
            }

            @Override
            public void onHttpListener(boolean succ, Object obj) {

                // The response object is cast to JSONObject before handleResult looks at it.
                JSONObject jsonObject = (JSONObject) obj;
                handleResult(succ, jsonObject);
            }

            public void handleResult(boolean succ, JSONObject jsonResult) {
                super.onHttpListener(succ, jsonResult);
                if (succ) {
                    // A missing "result" reads as 0 and so takes the error branch with the
                    // server's "msg" text.
                    int res = jsonResult.optInt("result", 0);
                    if (res == 1) {
                        try {
                            // The "msg" object is handed to AppUser as a one-key-registration
                            // login response. If that throws JSONException, the trace is printed
                            // and success is still reported.
                            AppUser.getInstance().handleLoginResponse(null, AppUser.ParseType.pt_oneKeyReg, jsonResult.optJSONObject("msg"), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onError(0, jsonResult.optString("msg", ""));
                        }
                    }
                } else {
                    if (callBack != null) {
                        // When the request itself fails, the error callback gets a generic
                        // localized message with code 0.
                        callBack.onError(0, LanguageUtils.getString(R.string.common_request_false));
                    }
                }
            }
        });
    }

    @Override
    protected void hideNavigationBarIfRequested() {
        super.hideNavigationBarIfRequested();
    }
}
