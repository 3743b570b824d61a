/*
 * A clearable text field that, only in the test environment, adds a code label, a clickable arrow
 * and a thin divider. Outside that environment codeView and arrowView stay null, so getCode
 * returns an empty string and the setters change nothing. A click on the arrow goes to whichever
 * ICodeListener is set at that moment.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;

public class PhoneCodeEditText extends ClearableEditText {
	
	private TextView codeView;
	private ImageView arrowView;
	private ICodeListener codeListener;

	public PhoneCodeEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhoneCodeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Insertions run as divider at 1, arrow at 0, label at 0; with the parent's first child
		// c0, the row ends as label, arrow, c0, divider, then the rest. Index 1 needs the parent
		// to hold at least one child already.
		if (AppEnviron.isTestEnvironment()) {
			View view = new View(context);
			view.setBackgroundColor(getResources().getColor(R.color.cf0f0f0));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ScreenUtils.dp2px(1), LayoutParams.MATCH_PARENT);
			params.topMargin = ScreenUtils.dp2px(5);
			params.bottomMargin = ScreenUtils.dp2px(5);
			addView(view, 1, params);

			arrowView = new ImageView(context);
			arrowView.setImageResource(R.drawable.ic_arrow_grey);
			arrowView.setPadding(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10), 0);
			LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			viewParams.rightMargin = ScreenUtils.dp2px(10);
			addView(arrowView, 0, viewParams);
			arrowView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (codeListener != null) {
						codeListener.onCodeClick();
					}
				}
			});

			codeView = new TextView(context);
			codeView.setTextColor(getResources().getColor(R.color.c999999));
			codeView.setGravity(Gravity.CENTER);
			addView(codeView, 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * The arrow is selected when codeTip is false and unselected when it is true.
	 */
	public void setCodeTip(boolean codeTip) {
		if (arrowView != null) {
			arrowView.setSelected(!codeTip);
		}
	}
	
	public String getCode() {
		if (codeView != null) {
			return codeView.getText().toString();
		}
		return "";
	}
	
	public void setCode(String code) {
		if (codeView != null) {
			codeView.setText(code);
		}
	}
	
	public void setCodeListener(ICodeListener codeListener) {
		this.codeListener = codeListener;
	}
	
	public interface ICodeListener {
		void onCodeClick();
	}
}
