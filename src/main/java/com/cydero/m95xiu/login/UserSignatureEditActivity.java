/*
 * Edits the logged-in user's signature. The stored signature is preloaded, input is capped at
 * LIMIT_WORDS characters, and the remaining count is shown. The title bar's send action trims the
 * text and turns newlines into spaces. A non-empty result is posted to the server. Only a response
 * with result 1 updates and saves the local user and closes the screen.
 */
package com.cydero.m95xiu.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个性签名
 */
public class UserSignatureEditActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener {

  /**
   * The maximum length in characters. The LengthFilter and the LimitTextWatcher both use it.
   */
  public static final int LIMIT_WORDS = 50;
  @BindView(R.id.edit_content)
  EditText editContent;
  @BindView(R.id.tv_world_limit)
  TextView tvWorldLimit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window background is set before super.onCreate, ahead of setContentView.
    getWindow().setBackgroundDrawableResource(R.color.cffffffff);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_signature_edit);
    initView();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is checked. A press outside any EditText hides the keyboard, and the event
    // is still dispatched as usual.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), ev.getX(), ev.getY())) {
        InputUtils.hideSoftInput(this);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  private void initView() {
    editContent.setFocusable(true);
    // LengthFilter caps typed and pasted text alike at 50 characters.
    editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_WORDS)});
    if(!TextUtils.isEmpty(AppUser.getInstance().getUser().getuSignature())){
      editContent.setText(AppUser.getInstance().getUser().getuSignature());
      // The cursor moves to the end and then all text is selected, so new typing replaces the old
      // signature.
      editContent.setSelection(editContent.length());
      editContent.selectAll();
      // The remaining count uses the trimmed length. For example, "  hi " (5 characters) shows 50
      // - 2 = 48.
      updateLimitHint(LIMIT_WORDS - editContent.getText().toString().trim().length());
    }else {
      updateLimitHint(LIMIT_WORDS);
    }
    // The watcher is added after setText, so the preloaded text does not fire it.
    editContent.addTextChangedListener(new LimitTextWatcher(editContent, LIMIT_WORDS) {
      @Override
      public void onRemainingChanged(int remainingWords) {
        updateLimitHint(remainingWords);
      }
    });
    editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {//在这里处理editContent的回车事件

      @Override
      public boolean onEditorAction(TextView v, int arg1, KeyEvent event) {
        // Returns true, consuming the event, only for an Enter key event. A null event, as from
        // some soft-keyboard actions, returns false.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
      }

    });
  }

  @Override
  protected void setTitleBar() {
    if (titleBarView != null) {
      titleBarView.setTitle("编辑个性签名");
      titleBarView.setRightString(R.string.send_text);
      titleBarView.setOnTitleBarClickListener(this);
    }
  }

  @Override
  public void onClick(View v, int flag) {
    // The listener reacts only to the send_text flag; other flags are ignored.
    if (flag == R.string.send_text) {
      String content = editContent.getText().toString().trim();
      // Trimming happens before newlines are replaced, so "a\nb" becomes "a b". Whitespace-only
      // input ends up empty and only shows the toast.
      content = content.replace('\n', ' ');
      if (TextUtils.isEmpty(content)) {
        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_content_not_null));
      } else {
        asyncCommitSignature(content);
      }
    }
  }

  /**
   * Shows remainingWords inside a fixed Chinese sentence.
   */
  private void updateLimitHint(int remainingWords) {
    tvWorldLimit.setText("您还能输入" + remainingWords + " 个字");
  }

  /**
   * Posts the user's uid and the new signature as sig_data to /user/edit_signature.php, with no
   * progress dialog.
   */
  public void asyncCommitSignature(final String signature) {
    AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
    params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
    params.putString("sig_data", signature);
    AsyHttpManager
        .sendRequestWithoutProgress("/user/edit_signature.php", params,
            new OnHttpListener(this, true) {

              @Override
              protected String getTag() {
                return "RQ_USER_SIGNATURE";
              }

              @Override
              public void onHttpListener(boolean success, Object obj) {
                handleResponse(success, (JSONObject) obj);
              }

              public void handleResponse(boolean success, JSONObject json) {
                // The base listener gets the raw result first, whether or not the request
                // succeeded.
                super.onHttpListener(success, json);
                if (success) {
                  try {
                    // Only result 1 counts as success. Any other value leaves the user data
                    // unchanged and the screen open.
                    int result = json.getInt("result");
                    if (1 == result) {
                      ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_commit_sucess));
                      // The local signature changes only after the server confirms. It is then
                      // saved to storage before the activity finishes.
                      AppUser.getInstance().getUser().setuSignature(signature);
                      AppUser.getInstance().saveUserJson();
                      UserSignatureEditActivity.this.finish();
                    }
                  } catch (JSONException e) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_commit_fail));
                    e.printStackTrace();
                  }

                }
              }
            });
  }

  @Override public String getPageName() {
    return "编辑用户签名";
  }
}
