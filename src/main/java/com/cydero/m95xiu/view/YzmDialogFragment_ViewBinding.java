/*
 * Binds YzmDialogFragment's captcha input, image and explanation text to views found in source,
 * after the base class binds its own views. Each lookup fails if the id is missing or the view has
 * the wrong type.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;

public class YzmDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
	private YzmDialogFragment target;

	public YzmDialogFragment_ViewBinding(YzmDialogFragment target, View source) {
		super(target, source);
		this.target = target;

		target.et_yzm_pic = Utils.findRequiredViewAsType(source, R.id.et_yzm_pic, "field 'et_yzm_pic'", CustomEditText.class);
		target.iv_yzm_pic = Utils.findRequiredViewAsType(source, R.id.iv_yzm_pic, "field 'iv_yzm_pic'", ImageView.class);
		target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
	}

}
