/*
 * Edits the family announcement. setupEditor sets up the layout, pre-fills oldContent, caps input
 * at LIMIT_WORDS characters and keeps the remaining-count label in step. The title bar's save
 * action checks the trimmed text and posts it with the user's uid, session_id and family id. On a
 * successful reply, the returned familyInfo replaces the stored user family, the text is returned
 * via setResult under content_public, and the screen closes. Touching outside an EditText hides
 * the soft keyboard.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;

import org.json.JSONObject;

// 帮会公告修改
public class FamilySignatureActivity extends BaseActivity
		implements TitleBarView.OnTitleBarClickListener {
	/**
	 * Used as both the LengthFilter cap and the base of the remaining counter, so the two stay in
	 * step. It counts characters.
	 */
	public static final int LIMIT_WORDS = 50;
	@BindView(R.id.edit_content)
	EditText editContent;
	@BindView(R.id.tv_world_limit)
	TextView tvWorldLimit;
	/**
	 * Package-visible so the ARouter injector can set it. The save action compares the edited text
	 * against it.
	 */
	String oldContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupEditor();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The check runs only on ACTION_DOWN, so there is one check per gesture, and the event is
		// passed on to super in every case.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), ev.getX(), ev.getY())) {
				InputUtils.hideSoftInput(FamilySignatureActivity.this);
			}
		}

		return super.dispatchTouchEvent(ev);

	}
	private void setupEditor() {
		setContentView(R.layout.activity_user_signature_edit);
		editContent.setHint("限"+LIMIT_WORDS+"个字内（可不填）");
		if (!TextUtils.isEmpty(oldContent)){
			editContent.setText(oldContent);
		}
		editContent.setFocusable(true);
		// Filters set after setText affect only later edits. A pre-filled oldContent longer than
		// 50 characters therefore stays whole, and the counter starts negative; for example, 60
		// characters shows -10.
		editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_WORDS)});
		editContent.setSelection(editContent.length());
		// selectAll leaves all of the pre-filled text selected, so the first keystroke replaces
		// it.
		editContent.selectAll();
		// The counter starts at LIMIT_WORDS minus the length of any pre-filled oldContent.
		updateWordCount(LIMIT_WORDS - editContent.length());
		editContent.addTextChangedListener(new LimitTextWatcher(editContent, LIMIT_WORDS) {
			@Override
			public void onRemainingChanged(int remaining) {
				// The toast fires on every change while no characters remain, not only when the
				// limit is first reached.
				if (remaining<=0){
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_word_enough));
				}
				updateWordCount(remaining);
			}
		});
	}

	@Override
	protected void setTitleBar() {
		if (titleBarView != null) {
			titleBarView.setTitle("编辑帮会公告");
			titleBarView.setRightString(R.string.save);
			titleBarView.setOnTitleBarClickListener(this);
		}
	}

	@Override
	public void onClick(View v, int resId) {
		// Empty trimmed text shows a toast and keeps the screen open. Text equal to oldContent
		// closes the screen without a request. Only changed text is submitted. The trimmed text is
		// compared with the untrimmed oldContent, so an old value "abc " with the text left as is
		// still counts as changed.
		if (R.string.save == resId) {
			String content = editContent.getText().toString().trim();
			if(TextUtils.isEmpty(content)){
				ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_content_not_null));
			}else if(!content.equals(oldContent)){
				submitSignature();
			}else{
				ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_content_not_change));
				finish();
			}
		}
	}


	private void updateWordCount(int charLength) {
		tvWorldLimit.setText("您还能输入" + charLength + " 个字");
	}

	private void submitSignature() {
		AsyncHttpHelper.RequestParams paramsData = new AsyncHttpHelper.RequestParams();
		paramsData.putInt("uid", AppUser.getInstance().getUser().getuId());
		paramsData.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
		paramsData.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());
		// The text is read again and trimmed at send time, so it matches what the save check saw.
		paramsData.putString("publish", editContent.getText().toString().trim());
		AsyHttpManager.sendRequestWithoutProgress("/app/family/familygangeditinfo.php", paramsData, new OnHttpListener() {

			@Override
			protected String getTag() {
				return "GROUP_ALTER_URL";
			}

			@Override
			public void onHttpListener(boolean httpResult, Object response) {
				handleModifyResult(httpResult, (JSONObject) response);
			}

			public void handleModifyResult(boolean isSuccess, JSONObject response) {
				super.onHttpListener(isSuccess, response);
				// httpResult is the listener's own result flag set by the call above
				if (httpResult) {
					ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_family_des_success));
					// The stored user family is replaced and saved only when familyInfo parses to
					// a non-null bean. Otherwise the old family stays.
					FamilyBean familyBean = FamilyBean.parseFromJson(response.optJSONObject("familyInfo"));
					if (familyBean!=null){
						AppUser.getInstance().getUser().setUserFamily(familyBean);
						AppUser.getInstance().saveUserJson();
					}
					// No result is set if the view is no longer bound, but the screen still
					// finishes. On a failed reply nothing here runs and the screen stays open.
					if (editContent!=null) {
						String content = editContent.getText().toString().trim();
						Intent intent=new Intent();
						intent.putExtra("content_public", content);
						setResult(RESULT_OK, intent);
					}
					finish();
				}
			}

		});
	}


	@Override
	public String getPageName() {
		return "帮会公告修改";
	}
}
