package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner used by the pay screen and the live list: BannerView's pager, indicator, close
 * button and 5 second auto-scroll.
 */
public class NewBannerView extends BannerView {

	public NewBannerView(Context context) {
		super(context);
	}

	public NewBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
