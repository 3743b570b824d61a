/*
 * Explains how to recharge from a computer, choosing the explanation text from the user's register
 * type. Register type 6 gets the same text and account line as the default case, and also opens a
 * personal-info dialog whose update callback refreshes the account line and sets RESULT_OK. Types
 * 2, 5 and 3 append the numeric user ID instead of showing the account name. The know button just
 * closes the page.
 */
package com.cj.xinhai.show.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.xinhai.show.pay.R;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.dialog.PersionalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

public class PcPayActivity extends BasePayActivity implements OnUpdateListener {
    /**
     * Default title from resources, which injection from the "title_name" extra can overwrite;
     * setTitleBar shows whatever value it holds.
     */
    String title = LanguageUtils.getString(R.string.pay_pc_charge_title);

    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_account)
    TextView tvAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_pay_layout);

        // Register type 6: the activity is set as the dialog's update listener right after show().
        if (AppUser.getInstance().getUser().getuRegisterType() == 6) {

            getExplainTextView().setText(ApplicationUtil.replaceLoginText(DobyApp.app().getString(R.string.pc_pay_url)));
            getAccountTextView().setText("你的账号是：" + AppUser.getInstance().getUser().getuName());
            PersionalDialogFragment persionalDialogFragment =
                    (PersionalDialogFragment) Go.personalDialog().create();
            persionalDialogFragment.show(getSupportFragmentManager(), "InputDialogFragment");
            persionalDialogFragment.setUpdateListener(this);
        } else if (AppUser.getInstance().getUser().getuRegisterType() == 2 || AppUser.getInstance().getUser().getuRegisterType() == 5) {
            getExplainTextView().setText(ApplicationUtil.replaceLoginText(DobyApp.app().getString(R.string.pcpay_by_qqweibo)) + "（你的ID：" + AppUser.getInstance().getUser().getuId() + "）");

        } else if (AppUser.getInstance().getUser().getuRegisterType() == 3) {
            getExplainTextView().setText(ApplicationUtil.replaceLoginText(DobyApp.app().getString(R.string.pcpay_by_sinaweibo)) + "（你的ID：" + AppUser.getInstance().getUser().getuId() + "）");
        } else {
            getExplainTextView().setText(ApplicationUtil.replaceLoginText(DobyApp.app().getString(R.string.pc_pay_url)));
            getAccountTextView().setText("你的账号是：" + AppUser.getInstance().getUser().getuName());
        }


    }


    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(title);
        }
    }

    public TextView getExplainTextView() {
        return tvUrl;
    }

    public TextView getAccountTextView() {
        return tvAccount;
    }


    @OnClick(R.id.tv_know_btn)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onUpdateListener(boolean isSucceed, String msg, BaseUser user) {
        if (isSucceed) {
            getAccountTextView().setText("您的帐号是：" + user.getuName());
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public String getPageName() {
        return "电脑充值界面";
    }


}
