/*
 * Runs the phone sign-up screen, where the user types a phone number with an area code, a
 * verification code and a password twice. Every text change in the four inputs goes through
 * onTextChange, which enables the commit button only when all checks pass and yzmChecked is set.
 * Requesting a code first validates the phone, then opens a dialog; a confirmed dialog stores
 * yzmCode and starts the view model countdown, which calls back onCountDown. Commit hands the raw
 * inputs to register2, which checks them again before any request. A global layout listener,
 * driven by the passRepeatFocused and keyboardShown flags, scrolls the repeated-password field
 * above the soft keyboard.
 */
package com.cydero.m95xiu.amvvm.signupbyphone;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.ITextChangeListener;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.PhoneCodeEditText;
import com.cydero.m95xiu.view.SelectCodeDialogFragment;
import com.cydero.m95xiu.view.YzmDialogFragment;

public class SignUpByPhoneActivity extends BaseMVVMAvtivity implements View.OnFocusChangeListener, ITextChangeListener,
		ISignupByPhone, PhoneCodeEditText.ICodeListener, SelectCodeDialogFragment.ISelectCodeListener {

	@BindView(R.id.et_phone)
	PhoneCodeEditText etPhone;
	@BindView(R.id.et_check)
	ClearableEditText etCheck;
	@BindView(R.id.tv_get_repeat)
	TextView tvGetRepeat;
	@BindView(R.id.et_pass)
	PasswordEditText etPass;
	@BindView(R.id.et_pass_repeat)
	PasswordEditText etPassRepeat;
	@BindView(R.id.btn_commit)
	LoadingButtonView btnCommit;
	@BindView(R.id.sll_view)
	ScrollView sllView;
	@BindView(R.id.doby_statusbar_title_holder_id)
	View vHolder;
	/**
	 * Code returned by the dialog in requestVerifyCode. It stays null until that dialog is
	 * confirmed and is sent as the image_code of the register request.
	 */
	private String yzmCode;
	/**
	 * Starts true so the commit button can be enabled before any code check runs. onCheckYZMResult
	 * sets it, and onTextChange reads it.
	 */
	private boolean yzmChecked = true;
	/**
	 * Set by focus and click on the repeated-password field. The layout listener reads it and
	 * clears it when the keyboard closes.
	 */
	private boolean passRepeatFocused = false;
	private boolean keyboardShown = false;

	@Override
	protected BaseViewModel createViewModel() {
		return createSignupViewModel();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected ViewDataBinding createBinding() {
		return DataBindingUtil.setContentView(this, R.layout.activity_signup_phone);
	}

	/**
	 * Factory behind createViewModel. register2 and the validators are reached through vm() cast
	 * to this type, so a replacement must still be a SignupByPhoneViewModle.
	 */
	protected SignupByPhoneViewModle createSignupViewModel() {
		return new SignupByPhoneViewModle(this);
	}

	@Override
	protected void initViews(final Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		etCheck.getEditText().setHint(R.string.register_phone_code);
		etPhone.setCode(FlavorsDispatcher.getInstance().getPhoneNumber());
		etPhone.setCodeListener(this);
		etPhone.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_number));
		etPass.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_input_password));
		etPassRepeat.getEditText().setHint(LanguageUtils.getString(R.string.register_phone_ensure_password));
		tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_get_code));
		etPhone.setTextChangeListener(this);
		etPass.setTextChangeListener(this);
		etPassRepeat.setTextChangeListener(this);
		etCheck.setTextChangeListener(this);
		tvGetRepeat.setText("获取验证码");
		tvGetRepeat.setEnabled(true);
		// Commit starts disabled and only onTextChange turns it on.
		btnCommit.setEnabled(false);

		// These listeners must be bound because the layout listener registered next reacts only
		// while passRepeatFocused is true.
		bindPassRepeatListeners();
		keepViewAboveKeyboard(sllView, etPassRepeat);
		DobyStatusBarUtils.applyStatusBarPadding(this, vHolder);
	}

	@Override
	protected void setTitleBar() {
		if (null != titleBarView) {
			titleBarView.setTitle(LanguageUtils.getString(R.string.register_phone_title));
			titleBarView.addDefaultLeft();
		}
		updateTitleBarActions();
	}

	private void updateTitleBarActions() {
		if (null != titleBarView) {
			// Any one of the three modes hides the back button. Special mode also swaps in a close
			// button that finishes the screen.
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

	private void bindPassRepeatListeners() {
		etPassRepeat.getEditText().setOnFocusChangeListener(this);
		// Tapping a field that already has focus raises no focus change, so the click also sets
		// the flag. This covers the field being re-tapped after the keyboard was dismissed.
		etPassRepeat.getEditText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passRepeatFocused = true;
			}
		});
	}

	// Scrolls so that viewToShow stays visible while the soft keyboard (more than 150px hidden) is open.
	private void keepViewAboveKeyboard(final View scrollView, final View viewToShow) {
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect screenRect = new Rect();
				scrollView.getWindowVisibleDisplayFrame(screenRect);

				int screenHeight = scrollView.getRootView().getHeight();
				int keypadHeight = screenHeight - screenRect.bottom;

				// A gap over 150 px counts as an open keyboard. For example, a root height of 2000
				// with a visible bottom of 1300 gives 700. keyboardShown makes the scroll happen
				// once per opening rather than on every layout pass.
				if (keypadHeight > 150 && passRepeatFocused && !keyboardShown) {

					int[] itemXY = new int[2];
					viewToShow.getLocationInWindow(itemXY);

					int itemYEnd = itemXY[1] + viewToShow.getHeight();

					// Distance the field's bottom sits below the visible area, e.g. 1700 - 1500 =
					// 200 px, added to the current scroll; a field already in view does not move.
					int scrollDy = scrollView.getScrollY() + Math.max(0, itemYEnd - screenRect.bottom);

					scrollView.scrollTo(0, scrollDy);

					keyboardShown = true;
				} else if (keypadHeight <= 150 && keyboardShown) {
					scrollView.scrollTo(0, 0);
					keyboardShown = false;
					passRepeatFocused = false;
				}
			}
		});
	}

	/**
	 * Toggles the get-code button and yzmChecked together. The commit button picks up the new flag
	 * only on the next onTextChange.
	 */
	public void onCheckYZMResult(final boolean yzmCheck) {
		if (yzmCheck) {
			tvGetRepeat.setClickable(true);
			tvGetRepeat.setEnabled(true);
			yzmChecked = true;
		} else {
			tvGetRepeat.setClickable(false);
			tvGetRepeat.setEnabled(false);
			yzmChecked = false;
		}
	}

	@Override
	public void onCountDown(final int countDown) {
		// For a positive count the seconds are shown with a suffix, such as 119 followed by the
		// localized text. At 0 the re-get text is shown and the button disabled in
		// requestVerifyCode is enabled again.
		if (countDown > 0) {
			tvGetRepeat.setText(countDown + LanguageUtils.getString(R.string.register_phone_reget_sec));
		} else {
			tvGetRepeat.setText(LanguageUtils.getString(R.string.register_phone_reget));
			tvGetRepeat.setEnabled(true);
		}
	}

	public void showLoading() {
		if (btnCommit != null) {
			btnCommit.showLoading();
		}
	}

	public void hideLoading() {
		if (btnCommit != null) {
			btnCommit.hideLoading();
		}
	}

	@OnClick({R.id.tv_get_repeat, R.id.btn_commit, R.id.tv_login, R.id.tv_onekey_signup})
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.btn_commit) {
			// The trimmed area code and the space-free digits are joined by buildBindParams.
			// register2 validates the result again.
			String areaCode = etPhone.getCode().trim();
			((SignupByPhoneViewModle) vm()).register2(FlavorsDispatcher.getInstance().buildBindParams(areaCode, getPhoneNumber()),
					etPass.getEditText().getText().toString(),
					etPassRepeat.getEditText().getText().toString(),
					etCheck.getEditText().getText().toString().trim(), yzmCode);
		} else if (id == R.id.tv_get_repeat) {
			requestVerifyCode();
		} else if (id == R.id.tv_login) {
			// Finishing after navigation removes this screen from the back stack.
			Go.loginActivity(this).navigate();
			finish();
		} else if (id == R.id.tv_onekey_signup) {
			Go.signUpOneKeyActivity(this).navigate();
			finish();
		}
	}

	private void requestVerifyCode() {
		String areaCode = etPhone.getCode().trim();
		// An empty number shows the hint as a toast and stops before the dialog opens.
		if (TextUtils.isEmpty(getPhoneNumber())) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_number));
			return;
		}

		String phoneNumber = FlavorsDispatcher.getInstance().buildBindParams(areaCode, getPhoneNumber());
		if (!AppUtil.isValidPhone(phoneNumber)) {
			ApplicationUtil.showResToast(R.string.t_user_phone);
			return;
		}

		// The router builds the dialog with the combined phone and type 1. The cast relies on
		// navigate returning that fragment.
		YzmDialogFragment f = (YzmDialogFragment) Go.yzmDialog()
				.withString("phone", phoneNumber).withInt("type", 1).navigate();
		f.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
			@Override
			public void onResult(final boolean isOk, final String code) {
				// Only a confirmed result stores the code and starts a fresh 120-second countdown.
				// A cancelled dialog leaves the button enabled.
				if (isOk) {
					tvGetRepeat.setEnabled(false);
					yzmCode = code;
					((SignupByPhoneViewModle) vm()).startCountDown(true);
				}
			}
		});
		f.show(getSupportFragmentManager(), "YzmDialogFragment");
	}

	@Override
	public void onTextChange() {
		// This check validates the bare digits through FlavorsDispatcher, while requestVerifyCode
		// and register2 validate the combined string through AppUtil.
		boolean phoneValid = FlavorsDispatcher.getInstance().isValidPhone(getPhoneNumber());
		boolean passwordValid = ((SignupByPhoneViewModle) vm())
				.isPasswordValid(etPass.getEditText().getText().toString());
		// Only the length of the repeated password is checked here. Equality with the first
		// password is checked in register2.
		boolean passwordRepeatValid = ((SignupByPhoneViewModle) vm())
				.isPasswordValid(etPassRepeat.getEditText().getText().toString());
		boolean codeValid = ((SignupByPhoneViewModle) vm())
				.isCodeValid(etCheck.getEditText().getText().toString().trim());
		boolean allValid = phoneValid && passwordValid && passwordRepeatValid && codeValid && yzmChecked;
		btnCommit.setEnabled(allValid);
	}

	@Override
	public void onKeyboardChange(final boolean isShow, final int keyboardHeight) {
		super.onKeyboardChange(isShow, keyboardHeight);
		// Keeps the flag in step with the base class's keyboard detection so the layout listener's
		// open and close branches stay consistent.
		keyboardShown = isShow;
	}

	@Override
	protected void onHideSoftInputOnDispatchEvent(final boolean hidden, final MotionEvent motionEvent) {
		super.onHideSoftInputOnDispatchEvent(hidden, motionEvent);
		// Only a hide event changes the flag, and it then always sets it to false.
		if (hidden) {
			keyboardShown = !hidden;
		}
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		passRepeatFocused = hasFocus;
	}

	private String getPhoneNumber() {
		try {
			// Removes inner spaces, for example turning "138 0000 0000" into "13800000000". Any
			// exception yields "", which requestVerifyCode treats as an empty number.
			return etPhone.getEditText().getText().toString().trim().replaceAll(" ", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public String getPageName() {
		return ((SignupByPhoneViewModle) vm()).getPageName();
	}

	@Override
	public boolean enableOutSideHideKeyboard() {
		return true;
	}

	@Override
	public void onCodeClick() {
		if (null != etPhone) {
			etPhone.setCodeTip(false);
		}
		// The area code tip is hidden while the picker is open, and onDismiss shows it again.
		SelectCodeDialogFragment.newInstance(this).show(getSupportFragmentManager(), "ModifyHeadDialogFragment");
	}

	@Override
	public void onSelect(String code) {
		// An empty selection is ignored. A new code is saved under "select_nation_code", and the
		// phone text is cleared.
		if (!TextUtils.isEmpty(code) && null != etPhone) {
			etPhone.setCode(code);
			SharePreUtils.putString("select_nation_code", code);
			etPhone.getEditText().setText("");
		}
	}

	/**
	 * Empty handler.
	 */
	public void onCancel(View v) {

	}

	/**
	 * Empty handler.
	 */
	public void onSure(View v) {

	}

	@Override
	public void onDismiss() {
		if (null != etPhone) {
			etPhone.setCodeTip(true);
		}
	}
}
