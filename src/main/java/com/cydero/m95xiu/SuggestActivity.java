package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivitySuggestBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SuggestActivity extends BaseActivity {


    private ActivitySuggestBinding binding;
    /**
     * Character limit given to the text watcher; it is also the remaining count shown before any
     * typing.
     */
    private static int maxLength = 200;
    /**
     * Values of the response's "result" field that submitSuggestion handles; any other value is
     * ignored.
     */
    public static final int SUGGEST_REQUEST_CODE_NOT_LOGIN = 0;
    public static final int SUGGEST_REQUEST_CODE_SUCCESS = 1;
    public static final int SUGGEST_REQUEST_CODE_FAIL = 2;

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String suggest = "";
                if (edtvSuggest != null) {
                    suggest = edtvSuggest.getText().toString();
                }
                // Empty input shows a toast and sends nothing.
                if (TextUtils.isEmpty(suggest)) {
                    ApplicationUtil.showDebugToast("请输入投诉或建议内容");
                    break;
                }
                submitSuggestion(suggest);
                break;

            default:
                break;
        }
    }

    @BindView(R.id.edtv_suggest)
    EditText edtvSuggest;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest);
        binding.setActivity(this);
        setupInputLimit();
    }

    private void setupInputLimit() {
        if (binding == null) {
            return;
        }
        // The watcher reports each new remaining count, which in turn refreshes the label and the
        // button.
        edtvSuggest.addTextChangedListener(new LimitTextWatcher(edtvSuggest, maxLength) {
            @Override
            public void onRemainingChanged(int remain) {
                updateRemainCount(remain);
            }
        });
        // 禁止输入表情
        String emojiStr = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]";
        ApplicationUtil.setInputFilter(edtvSuggest, emojiStr, 200);
        // This first call with the full limit leaves the submit button disabled until the watcher
        // reports a lower count.
        updateRemainCount(maxLength);
    }

    private void updateRemainCount(int remain) {
        if (tvLimit != null) {
            tvLimit.setText("您还能输入 " + remain + " 个字");
        }
        // The button is enabled only while remain is below the limit. For example, 200 disables it
        // and 199 enables it.
        if (remain < maxLength) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(getString(R.string.complaints_and_suggestions));
            titleBarView.addDefaultLeft();
        }
    }

    /*执行编码操作*/
    public static String stringToUnicode(String string) {

        StringBuffer unicode = new StringBuffer();

        for (int i = 0; i < string.length(); i++) {

            unicode.append("\\u" + Integer.toHexString(string.charAt(i)));

        }

        return unicode.toString();

    }

    //解码
    public static String unicodeToString(String unicode) {

        StringBuffer string = new StringBuffer();

        String[] hex = unicode.split("\\\\u");

        for (int i = 1; i < hex.length; i++) {

            int data = Integer.parseInt(hex[i], 16);
            string.append((char) data);
        }

        return string.toString();
    }

    private void submitSuggestion(String content) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("content", content);
        AsyHttpManager.sendRequestWithoutProgress("/app/complain/customer_service.php", params, new OnHttpListener<JSONObject>(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jo) {
                super.onHttpListener(isSuccess, jo);
                if (isSuccess) {
                    // A missing "result" field defaults to 0 and is handled the same as not logged
                    // in, so the login screen opens.
                    int result = jo.optInt("result", 0);
                    if (result == SUGGEST_REQUEST_CODE_NOT_LOGIN) {
                        Go.loginActivity(SuggestActivity.this).navigation();
                    } else if (result == SUGGEST_REQUEST_CODE_SUCCESS) {
                        // On success the screen closes and posts SuggestEvent(1), which
                        // SericeCenterActivityV2.onLikeDataRefresh answers with a success toast.
                        finish();
                        NormalEvent.SuggestEvent suggestEvent = new NormalEvent.SuggestEvent(1);
                        EventBus.getDefault().post(suggestEvent);
                    } else if (result == SUGGEST_REQUEST_CODE_FAIL) {
                        ApplicationUtil.showShortToast(jo.optString("msg"));
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_COMPLAIN_SUGGEST";
            }
        });
    }


    @Override
    public String getPageName() {
        return getString(R.string.complaints_and_suggestions);
    }
}
