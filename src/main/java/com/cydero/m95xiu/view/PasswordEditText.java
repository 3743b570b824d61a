/*
 * A clearable text field for passwords that starts with the text masked and adds an image button
 * that switches between masked and plain text. The button's selected state records which mode is
 * active, and showPassword and hidePassword keep that state and the transformation in step.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenretia.android.xiu.R;

public class PasswordEditText extends ClearableEditText {
	
	private ImageButton visibilityButton;

	public PasswordEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
		visibilityButton = new ImageButton(context);
		visibilityButton.setBackground(null);
		visibilityButton.setBackground(getResources().getDrawable(R.drawable.ic_login_pass_visible));
		visibilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A selected button means the text is shown, so this click masks it again.
				if (v.isSelected()) {
					hidePassword();
				}else {
					showPassword();
				}
			}
		});
		// Added last, so the button follows the children the parent class already holds.
		addView(visibilityButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
	
	public void showPassword() {
		if (visibilityButton != null) {
			visibilityButton.setSelected(true);
			getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			// Puts the cursor after the last character once the transformation has changed.
			getEditText().setSelection(getEditText().getText().length());
		}
	}

	public void hidePassword() {
		if (visibilityButton != null) {
			visibilityButton.setSelected(false);
			getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
			getEditText().setSelection(getEditText().getText().length());
		}
	}
}
