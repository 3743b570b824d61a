/*
 * Dialog that asks for the text shown in a picture captcha before it sends a request to
 * Constants.smsPath for a phone number. onContentViewReady inflates the content view, and that
 * must happen before inflateContent, which wires the input, loads the captcha image for this
 * device's token and opens the keyboard after a short delay. Tapping the image reloads it and
 * clears the input. The sure button sends the phone, type, device identifiers and typed code, and
 * the result code decides whether the dialog closes or shows the server message inline. dismiss
 * cancels pending callbacks and hides the keyboard.
 */
package com.cydero.m95xiu.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.util.Constants;

import org.json.JSONObject;

/*=======================
* 用于验证码 
======================================*/

public class YzmDialogFragment extends InputDialogFragment {

	@BindView(R.id.et_yzm_pic)
	CustomEditText et_yzm_pic;
	@BindView(R.id.iv_yzm_pic)
	ImageView iv_yzm_pic;
	@BindView(R.id.tv_explain)
	TextView tv_explain;
	/**
	 * Filled from the arguments bundle by the ARouter injector and sent unchanged in the request.
	 */
	@Autowired
	String phone;
	@Autowired
	int type;
	/**
	 * Created in inflateContent and nulled by dismiss, which checks it for null before use.
	 */
	private XiuWeakHandler handler;
	private String captchaUrl;
	private boolean keyboardPending = true;
	private View contentView = null;

	@Override
	protected void onContentViewReady(LinearLayout rootLayout) {
		super.onContentViewReady(rootLayout);
		// inflateContent reads its views from contentView, so this inflation has to succeed first.
		if (rootLayout != null && context != null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			contentView = inflater.inflate(R.layout.view_yzm, null);
			rootLayout.addView(contentView);
		}
	}

	@Override
	public void inflateContent(LinearLayout content_layout) {
		// Back presses and outside touches do not close the dialog; only the buttons and a handled
		// result dismiss it.
		setCancelable(false);
		// Fields are set straight from contentView, so they point at the views inflated in
		// onContentViewReady.
		et_yzm_pic = (CustomEditText) contentView.findViewById(R.id.et_yzm_pic);

		et_yzm_pic.getEditText().setGravity(Gravity.CENTER_VERTICAL);
		et_yzm_pic.getEditText().setHeight(ScreenUtils.dp2px(38.0F));
		et_yzm_pic.getEditText().setHint(LanguageUtils.getString(R.string.register_input_code));
		et_yzm_pic.getEditText().setPadding(ScreenUtils.dp2px(10.0F), 0, ScreenUtils.dp2px(18.0F), 0);
		iv_yzm_pic = (ImageView) contentView.findViewById(R.id.iv_yzm_pic);
		iv_yzm_pic.setOnClickListener(this);
		// The device uuid serves as codetoken both in this URL and in the request body, tying the
		// typed code to this image; the URL is built once and reused on every reload.
		captchaUrl = "https://" + AppEnviron.mainHost + "/app/captcha/captchav2.php?codetoken=" + Properties.getUuid(LokApp.app());
		ImageHelper.loadImage(getContext(), captchaUrl ,iv_yzm_pic ,R.drawable.yzm_defaults);
		tv_explain = (TextView) contentView.findViewById(R.id.tv_explain);

		handler = new XiuWeakHandler();
		// The keyboard opens 200 ms later; dismiss removes this callback if it has not run yet.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				adjustLayout();
			}
		}, 200);

		et_yzm_pic.getEditText().addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing any character hides the previous server message, and clearing the field
				// does not bring it back.
				if(s.length() > 0){
					tv_explain.setVisibility(View.GONE);
				}
			}

			@Override public void afterTextChanged(Editable editable) {

			}
		});
	}

	@Override
	public void onClick(View v) {
        final int i = v.getId();
        // iv_cancel dismisses and then calls the onCancel hook, while tv_cancel only dismisses.
        if (i == R.id.iv_cancel) {
            dismiss();
            onCancel(v);
        } else if (i == R.id.tv_sure) {
            // The sure button leads to the captcha check request.
            setSureButtonMaxWidth();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.iv_yzm_pic) {
            // Reloads from the same URL and clears the typed text.
            ImageHelper.loadImage(getContext(), captchaUrl, iv_yzm_pic, R.drawable.yzm_defaults);
            et_yzm_pic.getEditText().setText("");
        }
	}

	@Override
	public void dismiss() {
		if (handler != null) {
			// Drops the pending keyboard call so it cannot run after the dialog is gone, and the
			// keyboard is hidden before the superclass dismiss.
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
		setOutsideTouchListener();
		super.dismiss();
	}

	private void setSureButtonMaxWidth() {
		final String trim = et_yzm_pic.getEditText().getText().toString().trim();
		// Removes spaces anywhere, so " ab 12 " becomes "ab12"; an empty result only shows a toast
		// and sends nothing.
		final String codesStr = trim.replaceAll(" ", "");
		if (TextUtils.isEmpty(codesStr)) {
			ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_request_yzm));
		} else {
			AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
			params.putString("phone", phone);
			params.putInt("type", type);
			params.putString("imei", Properties.createImei(LokApp.app()));
			params.putString("image_code", codesStr);
			params.putString("codetoken", Properties.getUuid(LokApp.app()));
			params.putInt("client_side", 2);
			params.putString("device_id", Properties.deviceId);

			AsyHttpManager.sendRequestWithoutProgress(Constants.smsPath, params, new OnHttpListener() {
				@Override protected String getTag() {
					return "RQ_YZM2";
				}

				// The sure button stays disabled from the start to the end of the request, which
				// blocks a second submission while one is in flight.
				@Override public void onStart() {
					super.onStart();
					tv_sure.setEnabled(false);
				}
				@Override public void onEnd() {
					super.onEnd();
					tv_sure.setEnabled(true);
				}

				@Override public void onHttpListener(boolean success, Object obj) {
					handleResult(success, (JSONObject) obj);
				}

				public void handleResult(boolean success, JSONObject result) {
					// Base listener handling runs first; a failed or empty response leaves the
					// screen unchanged.
					super.onHttpListener(success, result);
					if (success && ObjectUtils.isNotEmpty(result)) {
						int resultCode = result.optInt("result");
						String msg = result.optString("msg");
						// Result 1 shows a toast, passes the code to callbackListener and closes.
						// Result 2 shows a toast and closes without a callback. Any other code,
						// for example 0, shows msg under the input and keeps the dialog open.
						if(resultCode == 1){
							ApplicationUtil.showShortToast(msg);
							if (callbackListener != null) {
								callbackListener.onResult(true ,codesStr);
							}
							tv_explain .setVisibility(View.GONE);
							dismiss();
						}else if(resultCode == 2){
							tv_explain .setVisibility(View.GONE);
							ApplicationUtil.showShortToast(msg);
							dismiss();
						}else {
							tv_explain.setText(msg);
							tv_explain.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
	}

	/**
	 * 保证键盘弹起
	 */
	public void adjustLayout() {
		// If getEditText returns null, nothing happens.
		EditText et = et_yzm_pic.getEditText();
		if (et != null) {
			InputUtils.showSoftInputForContext(et.getContext(), et);
		}
	}

	private void setOutsideTouchListener() {
		// Same null guard as adjustLayout; it hides the keyboard instead of showing it.
		EditText et = et_yzm_pic.getEditText();
		if (et != null) {
			InputUtils.hideSoftInputForContext(et.getContext(), et);
		}
	}

	// Called after the close icon dismisses the dialog; empty by default.
	public void onCancel(View view) {
	}
}
