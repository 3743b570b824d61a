/*
 * Shows the account security page, whose one wired action is the tv_account_destroy row, which
 * routes to AccountDestroyActivity. When an AccountDestroyEvent is delivered, such as the one
 * posted by that screen's give up button, this page also finishes.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.Subscribe;

public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void setTitleBar() {
        // The title is set only when a title bar view is present.
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.account_security));
        }
    }

    @OnClick(R.id.tv_account_destroy)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_account_destroy) {
            Go.accountDestroyActivity(this).navigation();
        }
    }

    @Override
    public String getPageName(){
        return LanguageUtils.getString(R.string.account_security);
    }

    @Subscribe
    public void onEventAccountDestory(LiveEvent.AccountDestroyEvent accountDestroyEvent) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
