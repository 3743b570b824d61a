/*
 * Shows a centered tip dialog. When its request button is tapped, it posts uid and session_id to
 * the account-revocation endpoint, reports through an optional CallBack, shows a toast and
 * dismisses itself. Callers set the text with setContent and the listener with setCallBack. The
 * text is applied in onFrameReady, so it must be set before then to appear, while the callback is
 * read only when the response arrives.
 */
package com.cydero.m95xiu.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import org.json.JSONObject;

/**
 * 弹窗 提供用户撤销注销请求接口
 */
public class RevocationAccountDestroyTipsDialogFragment extends BaseFullDialogFragment {

    /**
     * Filled by the ARouter injector from the uid and session_id arguments.
     */
    int uId;
    String sessionId;
    @BindView(R.id.tv_revocation_account_destroy_tips)
    TextView tvContent;
    @BindView(R.id.tv_revocation_destroy_request)
    TextView TvRequest;

    /**
     * Shown only when non-empty; otherwise the layout's own text stays.
     */
    private String content;
    /**
     * May stay null, and every use checks for null.
     */
    private CallBack<Boolean> callBack;


    @Override
    protected void onLayoutCreated(LinearLayout frameLayout) {
        // Without a container or a host activity, the dialog gets no content view.
        if (frameLayout == null || activity == null)
            return;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_revocation_account_destroy_tips, null);
        contentView.setOnClickListener(this);
        // The width comes from the tip_dialog_width dimension, and the height wraps the content.
        frameLayout.addView(contentView, new LinearLayout.LayoutParams(
                getHostActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_width),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onFrameReady(LinearLayout view) {

        TvRequest.setOnClickListener(this);
        if (!TextUtils.isEmpty(this.content))
            tvContent.setText(this.content);
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs for every click; only the request button starts the network
        // call.
        super.onClick(view);
        if (view.getId() == R.id.tv_revocation_destroy_request) {
            //撤销注销
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("uid", uId);
            requestParams.putString("session_id", sessionId);
            AsyHttpManager.sendRequestWithoutProgress("/user/revocation_account_cancel.php", requestParams, new OnHttpListener() {
                @Override
                public void onHttpListener(boolean isSuccess, Object obj) {
                    JSONObject jsonObject = (JSONObject) obj;
                    super.onHttpListener(isSuccess, jsonObject);
                    // There are three outcomes. Transport success with httpResult true calls
                    // onSuccess(true) and shows a toast. Transport success with httpResult false
                    // calls onError(0, ...) with no toast. Transport failure calls onError and
                    // toasts the failure text.
                    if (isSuccess) {
                        if (httpResult) {
                            if (callBack != null) {
                                callBack.onSuccess(true);
                            }
                            // optString gives an empty string when msg is absent, so a response
                            // without msg shows an empty toast.
                            ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optString("msg") : LanguageUtils.getString(R.string.xiu_cancel_sucess));
                        } else {
                            if (callBack != null) {
                                callBack.onError(0, "撤销失败");
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onError(0, "撤销失败");
                        }
                        ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(jsonObject) ? jsonObject.optString("msg") : LanguageUtils.getString(R.string.xiu_cancel_fail));
                    }
                    // Dismissal follows every outcome, after the callback and toast.
                    RevocationAccountDestroyTipsDialogFragment.this.dismiss();
                }

                @Override
                protected String getTag() {
                    return "REVOCATION_ACCOUNT_CANCEL";
                }
            });
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCallBack(CallBack<Boolean> callBack) {
        this.callBack = callBack;
    }
}
