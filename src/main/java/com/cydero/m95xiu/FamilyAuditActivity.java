/*
 * Shows the audit screen from activity_family_audit with a fixed title; tapping tv_audit_qq opens
 * a chat deep link through ACTION_VIEW.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

/**
 * 家族审核
 */
public class FamilyAuditActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_audit);
	}
	
	@Override
	protected void setTitleBar() {
		if (titleBarView != null) {
			titleBarView.setTitle("创建帮会");
		}
	}
	
	@OnClick(R.id.tv_audit_qq)
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.tv_audit_qq) {

			// startActivity throws when no app can handle the link. The catch turns that, or any
			// other exception in this block, into a short toast asking the user to install the
			// app.
			try {
				String tempUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + 12345678 + "&version=1";
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tempUrl));
				startActivity(intent);
			} catch (Exception e) {
				ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_please_install_qq));
			}
		}
	}

	@Override
	public String getPageName() {
		return "家族审核";
	}
}
