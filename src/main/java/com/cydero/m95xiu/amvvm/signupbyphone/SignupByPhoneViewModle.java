/*
 * Backs the phone sign-up screen with input rules, the code countdown and the register request.
 * register2 checks the inputs in a fixed order, toasting and returning at the first failure, then
 * posts the request. On result 1 it stores the login, refreshes the saved account list and opens
 * the name-editing step. After that step it posts a login event and opens either the anchor passed
 * in the launch intent or the main screen. The activity calls isPasswordValid and isCodeValid on
 * each text change and starts the countdown once a code dialog is confirmed.
 */
package com.cydero.m95xiu.amvvm.signupbyphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ModifyNameBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupByPhoneViewModle extends BaseViewModel<ISignupByPhone> {

	/**
	 * Seconds left, shared between startCountDown and the runnable it posts.
	 */
	private int countDown;
	/**
	 * Built once from the main host and this device's uuid, the same uuid sent as codetoken.
	 */
	private String captchaUrl;
	/**
	 * Read from the launch extras. When it is present, a successful sign-up opens that anchor's
	 * room instead of the main screen.
	 */
	AnchorBean anchor;

	public SignupByPhoneViewModle(ISignupByPhone view) {
		super(view);
		captchaUrl = "https://" + AppEnviron.mainHost + "/app/captcha/captchav2.php?codetoken="
				+ Properties.getUuid(LokApp.app());
	}

	@Override
	public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
		super.dispatchCreate(savedInstanceState, intent);
		Bundle b = intent.getExtras();
		if(b != null) {
			// A missing "anchor_msg" key leaves anchor null.
			anchor = (AnchorBean) b.getSerializable("anchor_msg");
		}
	}

	/**
	 * For example, a phone that passes and a 6-character code with "abc" typed twice passes the
	 * equality check but stops at the 6 to 20 length rule.
	 */
	public void register2(String phoneNumber, String password, String passwordRepeat, String code, final String yzmCode) {

		if (phoneNumber == null || !AppUtil.isValidPhone(phoneNumber)) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_input_right_number));
			return;
		}

		// The code is checked for emptiness before the passwords, and for its exact length only
		// after them.
		if (code == null || "".equals(code.trim())) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_input_code));
			return;
		}

		if (null == password || null == passwordRepeat || "".equals(password) || "".equals(passwordRepeat)) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_password_not_null));
			return;
		}

		// Exactly 6 characters are required here, while isCodeValid lets the button enable for 4
		// to 8. A 4-character code therefore reaches this tip.
		if (code.trim().length() != 6) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_code_tip));
			return;
		}

		if (!password.equals(passwordRepeat)) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_password_diff));
			return;
		}
		if (password.length() < 6 || password.length() > 20) {
			ApplicationUtil.showResToast(R.string.tip_pass_num);
			return;
		}
		if (!TextUtil.isCharNumLine(password)) {
			ApplicationUtil.showResToast(R.string.tip_pass_char_num_line);
			return;
		}
		if (!TextUtil.isCharNum(password)) {
			ApplicationUtil.showResToast(R.string.tip_pass_char_num);
			return;
		}

		// Rejects a password identical to the combined phone string sent as "phone".
		if (!TextUtils.isEmpty(password) && password.equals(phoneNumber)) {
			ApplicationUtil.showResToast(R.string.tip_pass_same);
			return;
		}

		AsyncHttpHelper.RequestParams rp = new AsyncHttpHelper.RequestParams();
		rp.putString("code", code);
		rp.putString("phone", phoneNumber);
		// Concatenating "" yields a String for putString.
		rp.putString("password", password + "");
		rp.putInt("register_type", 1);
		rp.putString("imsi", Properties.getPhoneNumber(getContext()));
		rp.putString("imei", Properties.createImei(LokApp.app()));
		rp.putString("codetoken", Properties.getUuid(LokApp.app()));
		rp.putString("image_code", yzmCode);
		rp.putString("device_id", Properties.deviceId);
		// Address is added only when a saved one exists.
		String lEndAddress = LocationUtils.getSavedAddress(getContext());
		if (!TextUtils.isEmpty(lEndAddress)) {
			rp.putString("address", lEndAddress);
		}
		AsyHttpManager.sendRequestWithoutProgress(Constants.registerPath, rp,
				new OnHttpListener(true, getContext(), true) {

					@Override
					protected String getTag() {
						return "RQ_REGISTER";
					}

					@Override
					protected boolean checkResult(final boolean netOK, final Object responseData) {
						return isResultValid(netOK, (JSONObject) responseData);
					}

					protected boolean isResultValid(final boolean netOK, final JSONObject responseData) {
						return true;
					}

					@Override
					public void onHttpListener(final boolean netOK, final Object responseData) {
						handleResponse(netOK, (JSONObject) responseData);
					}

					public void handleResponse(final boolean netOK, final JSONObject responseData) {
						// The parent handler runs first. Nothing more happens when netOK is false.
						super.onHttpListener(netOK, responseData);
						if (netOK) {
							int result = responseData.optInt("result");
							// Only result 1 counts as success. Otherwise the server msg is shown,
							// or the generic failure text when msg is empty.
							if (result == 1) {
								UmengSDKUtil.onEvent(LokApp.app(), "u_success__register", LanguageUtils
										.getString(R.string.register_phone));

								try {
									// The login response is parsed before onLogin. A JSONException
									// is only logged, and the success path continues.
									AppUser.getInstance().handleLoginResponse(SignupByPhoneViewModle.this.getContext(),
											AppUser.ParseType.pt_phoneReg, responseData, password);
								}catch (JSONException e) {
									e.printStackTrace();
								}

								ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_register_sucess));
								AppUser.getInstance().onLogin(SignupByPhoneViewModle.this.getContext());
								// 获取sp保存的用户列表
								MyAccountsActivity.getSP2Datas();
								MyAccountsActivity.setCurrentUser(false);

								FlavorsDispatcher.getInstance().reportRegist(getContext(), responseData);

								// A first_register value of 1 marks a first registration for the
								// name-editing step.
								boolean firstLogin = responseData.optInt("first_register") == 1;
								AppUtil.openModifyName(SignupByPhoneViewModle.this.getContext(), firstLogin, false, responseData.optJSONObject("msg"), new CallBack<ModifyNameBean>() {
									@Override
									public void onSuccess(ModifyNameBean data) {
										super.onSuccess(data);

										// Profile fields from the name step are saved before the
										// login event is posted, so they are stored by the time
										// the event fires.
										if (ObjectUtils.isNotEmpty(data)) {
											if (!TextUtils.isEmpty(data.getmImageUrl())) {
												AppUser.getInstance().getUser().setuAvatarUrl(data.getmImageUrl());//修改头像
											}
											AppUser.getInstance().getUser().setuNickName(data.getmNickName());
											AppUser.getInstance().getUser().setuSex(data.getmSex());
											AppUser.getInstance().saveUserJson();//修改用户信息
										}

										EventBus.getDefault().post(new Event.LoginSuccess(785));

										if (anchor != null) {
											Bundle b = new Bundle();
											b.putSerializable("anchor_msg", anchor);
											Go.livePlayingAnchorActivity(SignupByPhoneViewModle.this.getContext(), anchor.getUserId())
													.withBundle(b)
													.navigate();
										} else {
											Go.mainActivity(SignupByPhoneViewModle.this.getContext())
													.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
													.navigate();
										}
									}

									@Override
									public void onError(int code, String message) {
										super.onError(code, message);

									}
								});
							} else {
								String msg = responseData.optString("msg");
								if (!"".equals(msg)) {
									ApplicationUtil.showShortToast(msg);
								}else {
									ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.register_phone_register_fail));
								}
							}
						}
					}
				});
	}

	public boolean isPasswordValid(final String password) {
		// Null or empty returns false, and otherwise the length must be 6 to 20 inclusive.
		return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20;
	}

	public boolean isCodeValid(final String code) {
		// Accepts 4 to 8 characters, while register2 demands exactly 6.
		return !TextUtils.isEmpty(code) && code.length() >= 4 && code.length() <= 8;
	}

	/**
	 * A manual call resets to 120. The first run is posted at once and drops to 119, reports it,
	 * and reposts every 1000 ms. At 1 it drops to 0, stops reposting and reports 0, which
	 * re-enables the button. A non-manual call at 0 reports 0 immediately.
	 */
	public void startCountDown(boolean calledByManual) {
		if (calledByManual) {
			countDown = 120;
		}
		if (countDown > 0) {
			post(new Runnable() {
				@Override
				public void run() {
					--countDown;
					if (countDown > 0) {
						postDelayed(this, 1000L);
					}
					getView().onCountDown(countDown);
				}
			});
		} else {
			getView().onCountDown(countDown);
		}
	}

	public String getPageName() {
		// Constant page name returned through the activity's getPageName.
		return "手机注册";
	}
}
