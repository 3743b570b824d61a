/*
 * Presents the account removal page. onCreate gets a URL from ConstantsDomainManager and puts an
 * XiuWebViewFragment for it into fl_account_destroy. When a page in that web view first finishes
 * loading, a countdown keeps the continue button disabled and shows the remaining seconds, then
 * re-enables it. Continue opens AccountDestroyTipsDialogFragment. Give up posts an
 * AccountDestroyEvent, and onEventAccountDestory here and in AccountSecurityActivity calls finish
 * when that event is delivered. The timer is shared between the web callback and onDestroy, which
 * cancels it.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Fragment.XiuWebViewFragment;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.core.CallBack;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.fragment.AccountDestroyTipsDialogFragment;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountDestroyActivity  extends BaseActivity {

    @BindView(R.id.tv_continue_destroy)
    TextView tv_continue_destroy;
    /**
     * Created at most once, on the first finished page load; it stays null if no page ever
     * finishes, and onDestroy allows for that.
     */
    private XCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_destroy);
        String url = ConstantsDomainManager.getInstance().getAccountLogoutUrl();
        loadWebPage(url);
    }

    @Override
    protected void setTitleBar() {
        // The title is set only when a title bar view is present.
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.account_destroy));
        }
    }

    @OnClick({R.id.tv_continue_destroy, R.id.tv_give_up})
    public void onClick(View view) {
        // Give up does not finish this screen directly; it posts the event so that each
        // subscriber, this activity included, can close.
        if (view.getId() == R.id.tv_give_up) {
            try {
                EventBus.getDefault().post(new LiveEvent.AccountDestroyEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.tv_continue_destroy) {
            // The router result is cast to the dialog type; any other type throws
            // ClassCastException here.
            AccountDestroyTipsDialogFragment accountDestroyTipsDialogFragment = (AccountDestroyTipsDialogFragment) Go.accountDestroyTipsDialog().navigation();
            accountDestroyTipsDialogFragment.show(getSupportFragmentManager(),"AccountDestroyTipsDialogFragment");
        }
    }

    private void loadWebPage(String url){
        // The callback receives the fragment once it is ready; only then is its web view available
        // for a custom client.
        XiuWebViewFragment xiuWebViewFragment = XiuWebViewFragment.newInstance(url, new CallBack<XiuWebViewFragment>() {
            @Override
            public void onSuccess(XiuWebViewFragment webViewFragment) {
                super.onSuccess(webViewFragment);
                if (webViewFragment != null) {
                    // requireNonNull throws NullPointerException if the fragment has no web view,
                    // and the client is then never set.
                    webViewFragment.setWebViewClient(Objects.requireNonNull(webViewFragment.getWebView()).new WebViewClient(){
                        @Override
                        public void onPageFinished(WebView webView, String s) {
                            super.onPageFinished(webView,s);
                            // onPageFinished can fire for each page load; the null check keeps one
                            // timer, so later loads do not restart the countdown.
                            if (countDownTimer == null) {
                                // Arguments 15 and 1000L go to XCountDownTimer. onTick labels the
                                // button with secondsLeft, so a value of 12 shows the continue
                                // text followed by " (12s)".
                                countDownTimer = new XCountDownTimer(15, 1000L) {
                                    @Override
                                    public void onTick(int secondsLeft) {
                                        // Ticks with secondsLeft below 1 leave the label
                                        // unchanged; onFinish sets the final text.
                                        if (secondsLeft >= 1) {
                                            try {
                                                tv_continue_destroy.setEnabled(false);
                                                tv_continue_destroy.setText(getString(R.string.continue_destroy) + " (" + secondsLeft + "s)");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            // Restores the plain label and allows the tap that
                                            // opens the tips dialog.
                                            tv_continue_destroy.setText(getString(R.string.continue_destroy));
                                            tv_continue_destroy.setEnabled(true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };

                                countDownTimer.start();
                            }
                        }
                    });
                }
            }
        });

        // replace swaps out any fragment already in fl_account_destroy. commit is asynchronous, so
        // the fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_account_destroy,xiuWebViewFragment).commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching tv_continue_destroy after the activity is
        // destroyed. The null check covers a page that never finished loading.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public String getPageName(){
        return LanguageUtils.getString(R.string.account_destroy);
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
