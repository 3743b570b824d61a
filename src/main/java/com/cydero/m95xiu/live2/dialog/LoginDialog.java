/*
 * Inflates dialog_live_login, binds its three login views and routes each of their clicks to one
 * handler that opens the login page through the router, then closes the dialog.
 */
package com.cydero.m95xiu.live2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.baselive.R;

/**
 * 直播间登录弹窗：QQ、Facebook、账号登录。每项打开登录页（perform_login 与登录页约定）并关闭弹窗
 */
public class LoginDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.rl_login)
    RelativeLayout mllLoginParent;
    @BindView(R.id.rl_qqLogin)
    TextView mqqLoginView;
    @BindView(R.id.rl_facebookLogin)
    TextView rl_facebookLogin;
    @BindView(R.id.ll_accountLogin)
    TextView mAccountLoginView;

    public LoginDialog(Context context) {
        super(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_login, null);
        setContentView(view);
        // Binding must come before the listeners below, which dereference the bound views.
        ButterKnife.bind(this, view);
        mqqLoginView.setOnClickListener(this);
        rl_facebookLogin.setOnClickListener(this);
        mAccountLoginView.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Bundle bundle = new Bundle();
        // Only the rl_qqLogin and rl_facebookLogin views put a perform_login value, 2 and 6; the
        // account view falls through and sends an empty bundle.
        if (id == R.id.rl_qqLogin) {
            bundle.putInt("perform_login", 2);
        } else if (id == R.id.rl_facebookLogin) {
            bundle.putInt("perform_login", 6);
        }
        Go.loginActivity(getContext()).with(bundle).navigation();
        // Dismissed after navigation on each click; touching outside also closes the dialog
        // without opening anything.
        dismiss();
    }
}
