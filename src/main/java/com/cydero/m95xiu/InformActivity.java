/*
 * Report screen for the user given by rid and shown by nickname. The user toggles three reason
 * icons, each backed by a boolean flag, and may type a free-text reason that a TextWatcher caps at
 * maxLength characters. On submit, submitInform turns the flags and text into a comma-separated
 * code list. sendReport then posts that list with the current user's uid to the report endpoint,
 * and a successful response shows a toast and closes the screen. finish always hides the soft
 * keyboard for the text field first.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

import org.json.JSONObject;

/**
 * 举报
 */
public class InformActivity extends BaseActivity {

    /**
     * These fields are filled from the "rid" and "name" intent extras, and they are
     * package-private so that the injector in the same package can write them.
     */
    int rid;
    String rNickName;
    @BindView(R.id.tv_by_inform_name)
    TextView tvByInformName;
    @BindView(R.id.iv_inform_porn)
    ImageView ivInformPorn;
    @BindView(R.id.iv_inform_polity)
    ImageView ivInformPolity;
    @BindView(R.id.iv_inform_marketing)
    ImageView ivInformMarketing;
    @BindView(R.id.et_other_reason)
    EditText etOtherReason;
    /**
     * Selection state for the three reason icons, where each click flips one flag and swaps its
     * icon.
     */
    private boolean pornSelected = false;
    private boolean politySelected = false;
    private boolean marketingSelected = false;
    /**
     * Character cap for the other-reason field: onTextChanged enforces it and afterTextChanged
     * signals it.
     */
    private int maxLength = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inform_layout);
        // Shows the reported user's nickname, which is null if the extra was absent.
        tvByInformName.setText(rNickName);

        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, final int before,
                                      int count) {
                // Only an edit that pushes the text past maxLength is trimmed, and just enough of
                // the newly inserted characters are cut to leave exactly maxLength characters.
                if (s.length() > maxLength) {
                    String fullText = s.toString();
                    // 截取新字符串
                    int lastSelection = count - (s.length() - maxLength) + start;
                    // Example with maxLength 50: a 48-character text with 5 characters pasted at
                    // start 10 gives a length of 53 and a count of 5, so lastSelection = 5 - 3 +
                    // 10 = 12. The result is s[0,12) plus s[15,53), or 12 + 38 = 50 characters,
                    // which keeps the first 2 pasted characters and places the cursor after them.
                    String newStr = fullText.subSequence(0, lastSelection).toString()
                            + fullText.subSequence(start + count, s.length()).toString();
                    // setText calls this watcher again, but the new text is exactly maxLength
                    // long, so the trim branch does not run a second time.
                    etOtherReason.setText(newStr);
                    etOtherReason.setSelection(lastSelection);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes s back into the field only when it is within the cap and differs from the
                // field's current text, then moves the cursor to the end when the length is
                // between 1 and maxLength.
                if (s.length() <= maxLength && !etOtherReason.getText().toString()
                        .equals(s.toString())) {
                    etOtherReason.setText(s.toString());
                    int selectionIndex = etOtherReason.getText()
                            .toString().length();
                    if (selectionIndex > 0 && selectionIndex <= maxLength) {
                        etOtherReason.setSelection(selectionIndex);
                    }
                }
                // Shows the limit toast after any change that leaves exactly maxLength characters.
                if (maxLength - etOtherReason.length() == 0) {
                    ApplicationUtil
                            .showShortToast(LanguageUtils.getString(R.string.xiu_50_word_limit));
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("举报原因");
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Any exception from InputUtils.hideSoftInputForViewResult is only logged. finish runs 50 ms later,
                        // posted on the edit text.
                        InputUtils.hideSoftInputForViewResult(InformActivity.this, etOtherReason);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    etOtherReason.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 50);
                }
            });
        }
    }

    @OnClick({R.id.iv_inform_porn, R.id.iv_inform_polity, R.id.iv_inform_marketing, R.id.tv_send_inform_info})
    public void onClick(View view) {
        // Each reason icon toggles its flag and swaps between the selected and plain drawable, and
        // the send button submits with the current flags and text.
        int id = view.getId();
        if (id == R.id.iv_inform_porn) {// 色情
            if (!pornSelected) {
                pornSelected = true;
                ivInformPorn.setImageResource(R.drawable.inform_type_select_icon);
            } else {
                pornSelected = false;
                ivInformPorn.setImageResource(R.drawable.inform_type_icon);
            }
        } else if (id == R.id.iv_inform_polity) {// 涉政
            if (!politySelected) {
                politySelected = true;
                ivInformPolity.setImageResource(R.drawable.inform_type_select_icon);
            } else {
                politySelected = false;
                ivInformPolity.setImageResource(R.drawable.inform_type_icon);
            }
        } else if (id == R.id.iv_inform_marketing) {// 营销
            if (!marketingSelected) {
                marketingSelected = true;
                ivInformMarketing.setImageResource(R.drawable.inform_type_select_icon);
            } else {
                marketingSelected = false;
                ivInformMarketing.setImageResource(R.drawable.inform_type_icon);
            }
        } else if (id == R.id.tv_send_inform_info) {// 提交举报
            submitInform();
        }
    }

    /**
     * 提交举报
     */
    private void submitInform() {

        // Reason codes are appended in a fixed order, 1, 2 and 3, then 4 when the text is not
        // empty, and they are joined by commas with no leading comma. For example, political plus
        // marketing plus some text gives "2,3,4", and porn alone gives "1".
        String otherReason = etOtherReason.getText().toString();
        String uploadParams = "";
        if (pornSelected) {
            uploadParams = 1 + "";
        }
        if (politySelected) {
            if (!TextUtils.isEmpty(uploadParams)) {
                uploadParams += "," + 2;
            } else {
                uploadParams += 2;
            }
        }
        if (marketingSelected) {
            if (!TextUtils.isEmpty(uploadParams)) {
                uploadParams += "," + 3;
            } else {
                uploadParams += 3;
            }
        }
        if (!TextUtils.isEmpty(otherReason)) {
            if (!TextUtils.isEmpty(uploadParams)) {
                uploadParams += "," + 4;
            } else {
                uploadParams += 4;
            }
        }
        // Nothing is checked before sending, so with no icon selected and no text, the type is an
        // empty string and the content is empty.
        sendReport(uploadParams, otherReason);
    }

    /**
     * 发起举报请求
     */
    private void sendReport(String type, String content) {
        AsyncHttpHelper.RequestParams p = new AsyncHttpHelper.RequestParams();
        // uid comes from the logged-in user singleton, and rid is the reported user's id taken
        // from the intent.
        p.putInt("uid", AppUser.getInstance().getUser().getuId());
        p.putInt("rid", rid);
        p.putString("type", type);
        p.putString("content", content);
        AsyHttpManager.sendRequestWithoutProgress("/report/put_report.php", p, new OnHttpListener(this, true) {

            @Override
            public void onHttpListener(boolean isSuccess, Object jsonObject) {
                // The response object is cast to JSONObject before it is handled.
                handleResult(isSuccess, (JSONObject) jsonObject);
            }

            public void handleResult(boolean isSuccess, JSONObject jsonObject) {
                // The base listener's handling runs before httpResult is read. A true result shows
                // a success toast and finishes the screen, which also hides the keyboard; a false
                // result does nothing more here.
                super.onHttpListener(isSuccess, jsonObject);
                try {
                    // httpResult is the listener's own result state
                    if (httpResult) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_commit_sucess));
                        InformActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Exceptions from the toast or from finish are only logged.
                    e.printStackTrace();
                }
            }

            @Override
            protected String getTag() {
                return "RQ_INFORM";
            }
        });
    }

    @Override
    public void finish() {
        // Both the title-bar back action and a successful report end here, so on the back path the
        // keyboard hide is called a second time.
        InputUtils.hideSoftInputForViewResult(this, etOtherReason);
        super.finish();
    }

    @Override
    public String getPageName() {
        return "举报";
    }
}
