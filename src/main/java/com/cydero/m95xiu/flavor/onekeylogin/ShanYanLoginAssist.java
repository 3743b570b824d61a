/*
 * Wraps the one-key phone login SDK. initSdk starts the SDK and records success in a shared static
 * flag, and the request and open methods do nothing until that flag is set. openLoginAuth builds
 * one of two login page layouts, chosen by environment, hands it to the SDK and then opens the
 * page. Each SDK result and each custom button tap is routed to the caller's OnShanYanLoginClick.
 * That delegate is held only through SoftReferences, so every callback first checks it is still
 * reachable and otherwise skips it; some successful results also send Umeng events.
 */
package com.cydero.m95xiu.flavor.onekeylogin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.blankj.utilcode.util.ScreenUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.subnotinter.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.abs.OnShanYanLoginClick;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.abs.IThirdLoginListener;
import com.cydero.library.user.widget.ThirdLoginViewV2;
import com.cydero.m95xiu.application.LokApp;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ShanYanLoginAssist {
    /**
     * Set true only by the init callback on result code 1022 and never cleared, so one successful
     * init enables the other entry points for the rest of the process.
     */
    private static boolean initialized;

    public static void initSdk() {
        // Initialization goes ahead only when Go.libsDispatcher().isOffline() is true; otherwise
        // the method returns, initialized stays false, and every later call in this class is a
        // no-op.
        if (!Go.libsDispatcher().isOffline()) {
            return;
        }
        OneKeyLoginManager.a().a(DobyApp.app().getApplicationContext(), AppFlavor.getInstance().getShanyanAppId(), new InitListener() {
            @Override
            public void a(int resultCode, String result) {
                // Any code other than 1022 leaves the flag unchanged; the code and text are logged
                // either way.
                if (resultCode == 1022) {
                    initialized = true;
                }
                XiuLog.info("getInitStatus", new Object[]{"code:" + resultCode + " result:" + result});
            }
        });
    }

    public static void requestPhoneInfo(OnShanYanLoginClick click) {
        // Before a successful init this returns at once and the delegate is never called.
        if (!initialized) return;
        // The pending SDK callback holds the caller only softly; if it has been collected, the
        // result is just logged.
        final SoftReference<OnShanYanLoginClick> clickRef = new SoftReference<>(click);
        OneKeyLoginManager.a().a(new GetPhoneInfoListener() {
            @Override
            public void a(int resultCode, String result) {
                XiuLog.info("getPhoneInfo", new Object[]{resultCode + "--" + result});
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    // Every result, whatever its code, is passed to onLoginFailure.
                    click.onLoginFailure(resultCode, result);
                }
            }
        });
    }

    public static void openLoginAuth(OnShanYanLoginClick click) {
        if (!initialized) return;
        final SoftReference<OnShanYanLoginClick> clickRef = new SoftReference<>(click);
        // The page config is built with the DobyApp application context and passed in before the
        // call that takes the two listeners; initialized was just checked, so createUiConfig
        // cannot return null here.
        OneKeyLoginManager.a().a(createUiConfig(DobyApp.app(), click));
        OneKeyLoginManager.a().a(false, new OpenLoginAuthListener() {
            @Override
            public void a(int resultCode, String result) {
                XiuLog.info("getOpenLoginAuthStatus", new Object[]{resultCode + "--" + result});
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    // The delegate hears every open result through onLoginCancel; only code 1000
                    // adds the switch event.
                    click.onLoginCancel(resultCode, result);
                }
                if (1000 == resultCode) {
                    UmengSDKUtil.onEvent(LokApp.app(), "u_switch__shanyan_login");
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void a(int resultCode, String result) {
                XiuLog.info("getOneKeyLoginStatus", new Object[]{resultCode + "--" + result});
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    // Each login result reaches onLoginResult first; on code 1000 the click event
                    // is sent and OneKeyLoginManager.a().b() is then called.
                    click.onLoginResult(resultCode, result);
                }
                if (1000 == resultCode) {
                    UmengSDKUtil.onEvent(LokApp.app(), "u_click__shanyan_login");
                    OneKeyLoginManager.a().b();
                }
            }
        });
    }

    private static ShanYanUIConfig createUiConfig(Context context, OnShanYanLoginClick click) {
        // Returns null before a successful init. Non-test environments get the V2 layout and test
        // environments get the default one.
        if (!initialized) return null;
        if (AppEnviron.isNotTestEnvironment()) {
            return createUiConfigV2(context, click);
        } else {
            return createDefaultUiConfig(context, click);
        }
    }

    private static ShanYanUIConfig createDefaultUiConfig(Context context, OnShanYanLoginClick click) {
        // The caller's delegate is wrapped again here so the view listeners below also hold it
        // only softly.
        final SoftReference<OnShanYanLoginClick> clickRef = new SoftReference<>(click);
        //自定义控件1: 第三方登陆和本机一键登陆的所有子布局
        View otherLoginView = LayoutInflater.from(context).inflate(R.layout.layout_other_login, null);
        // The custom panel is 230 dp tall with a 270 dp top margin, so it spans 270 to 500 dp down
        // the page; dp2px converts both values for the current screen.
        RelativeLayout.LayoutParams otherLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(230.0f));
        otherLoginLayoutParams.topMargin = ScreenUtils.dp2px(270.0f);
        otherLoginView.setLayoutParams(otherLoginLayoutParams);
        // The message-login entry forwards to onPrivacyClick and then calls
        // OneKeyLoginManager.a().b(), even when the delegate is gone.
        TextView messageLoginView = otherLoginView.findViewById(R.id.tv_other_login_message_login);
        messageLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onPrivacyClick(v);
                }
                OneKeyLoginManager.a().b();
            }
        });
        // The account entry forwards to onLoginButtonClick and then makes the same b() call.
        TextView accountLoginView = otherLoginView.findViewById(R.id.tv_other_login_account_login);
        accountLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onLoginButtonClick(v);
                }
                OneKeyLoginManager.a().b();
            }
        });
        TextView thirdPartyLoginView = otherLoginView.findViewById(R.id.tv_other_login_third_party_login);
        View leftLineView = otherLoginView.findViewById(R.id.v_other_login_third_party_login_line_left);
        View rightLineView = otherLoginView.findViewById(R.id.v_other_login_third_party_login_line_right);
        ThirdLoginViewV2 thirdLoginView = otherLoginView.findViewById(R.id.tlv_login);
        // A reset from the third-party row reports onDismiss; completion runs the base handling
        // and then b(), without touching the delegate.
        thirdLoginView.setmThirdLoginListener(new IThirdLoginListener() {
            @Override
            public void onReset() {
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onDismiss();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                super.onComplete(platform, i, hashMap);
                OneKeyLoginManager.a().b();
            }
        });
        // The third-party label and both divider lines share one rule: visible when the legacy
        // flag is set or the trial has expired, otherwise GONE so they take no space. For example,
        // legacy flag false and trial expired true shows all three.
        thirdPartyLoginView.setVisibility((AppEnviron.isLegacyFlag() || ApplicationUtil.isTrialExpired() ? View.VISIBLE : View.GONE));
        leftLineView.setVisibility((AppEnviron.isLegacyFlag() || ApplicationUtil.isTrialExpired() ? View.VISIBLE : View.GONE));
        rightLineView.setVisibility((AppEnviron.isLegacyFlag() || ApplicationUtil.isTrialExpired() ? View.VISIBLE : View.GONE));

        // Drawables come from the given context's resources and are passed to the builder below.
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.shan_yan_bg);
        Drawable logoDrawable = context.getResources().getDrawable(R.drawable.ic_95_logo);
        Drawable closeDrawable = context.getResources().getDrawable(R.drawable.onekeylogin_closed_selector);
        Drawable loginDrawable = context.getResources().getDrawable(R.drawable.onekeylogin_login_selector);
        Drawable checkNormalDrawable = context.getResources().getDrawable(R.drawable.ic_checkbox_agreement_normal);
        Drawable checkCheckedDrawable = context.getResources().getDrawable(R.drawable.ic_checkbox_agreement_checked);
        // When isFanqieBuild is true, the two-string agreement call gets empty strings for both
        // values; otherwise it gets the agreement string and the URL from ConstantsDomainManager.
        // In the four-int call, the second and fourth values become 1 and 0 instead of 12 and 10
        // for that build.
        return new ShanYanUIConfig.Builder()
                .b(bgDrawable)
                .a(Color.parseColor("#ffffff"))
                .a(closeDrawable)
                .c(false)
                .d(3)
                .f(2)
                .c(15)
                .a("")
                .a(false)
                .b(false)
                .i(0)
                .g(47)
                .b(47)
                .c(logoDrawable)
                .j(context.getResources().getColor(R.color.cececec))
                .k(103)
                .l(27)
                .v(context.getResources().getColor(R.color.cececec))
                .t(149)
                .u(11)
                .f(false)
                .b(ApplicationUtil.replaceLoginText("本机号码一键登录"))
                .o(context.getResources().getColor(R.color.c333333))
                .d(loginDrawable)
                .n(211)
                .m(16)
                .p(230)
                .q(40)
                .a(AppEnviron.isFanqieBuild() ? "" : LanguageUtils.getString(com.fenretia.android.xiu.R.string.agreement_user_secret), !AppEnviron.isFanqieBuild() ? ConstantsDomainManager.getInstance().getAgreementUrl() : "")
                .a(context.getResources().getColor(R.color.cececec), context.getResources().getColor(R.color.cfffed428))
                .s(30)
                .a(10, AppEnviron.isFanqieBuild() ? 1 : 12, 10, AppEnviron.isFanqieBuild() ? 0 : 10)
                .e(true)
                .e(checkNormalDrawable)
                .f(checkCheckedDrawable)
                .r(12)
                .a(ApplicationUtil.replaceLoginText(context.getString(R.string.agreement_login)), "和", "", "", "")
                .a(otherLoginView, false, false, null)
                .a();
    }

    private static ShanYanUIConfig createUiConfigV2(Context context, OnShanYanLoginClick click) {
        // V2 keeps the default layout's soft delegate wrapping and calls b() after each tap. It
        // inflates layout_other_login_v2 and skips the third-party visibility rule.
        final SoftReference<OnShanYanLoginClick> clickRef = new SoftReference<>(click);
        //自定义控件1: 第三方登陆和本机一键登陆的所有子布局
        View otherLoginView = LayoutInflater.from(context).inflate(R.layout.layout_other_login_v2, null);
        RelativeLayout.LayoutParams otherLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(230));
        // The panel keeps the 230 dp height but has a 243 dp top margin, so it ends 473 dp from
        // the top.
        otherLoginLayoutParams.topMargin = ScreenUtils.dp2px(243);
        otherLoginView.setLayoutParams(otherLoginLayoutParams);
        TextView messageLoginView = otherLoginView.findViewById(R.id.tv_other_login_message_login);
        messageLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // V2 sends the other-number Umeng event before forwarding to onPrivacyClick.
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__other_phone_num");
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onPrivacyClick(v);
                }
                OneKeyLoginManager.a().b();
            }
        });


        // Here the account entry is found by tv_login_account, not by the default layout's id.
        TextView accountLoginView = otherLoginView.findViewById(R.id.tv_login_account);
        accountLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onLoginButtonClick(v);
                }
                OneKeyLoginManager.a().b();
            }
        });
        ThirdLoginViewV2 thirdLoginView = otherLoginView.findViewById(R.id.tlv_login);
        thirdLoginView.setmThirdLoginListener(new IThirdLoginListener() {
            @Override
            public void onReset() {
                OnShanYanLoginClick click = clickRef.get();
                if (click != null) {
                    click.onDismiss();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                super.onComplete(platform, i, hashMap);
                OneKeyLoginManager.a().b();
            }
        });

        // ic_app goes to the builder's c() call below, while b() receives null.
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.ic_app);
        Drawable closeDrawable = context.getResources().getDrawable(R.drawable.onekeylogin_closed_selector);
        Drawable loginDrawable = context.getResources().getDrawable(R.drawable.onekeylogin_login_selector);
        Drawable checkNormalDrawable = context.getResources().getDrawable(R.mipmap.bg_checkbox_normal);
        Drawable checkCheckedDrawable = context.getResources().getDrawable(R.mipmap.bg_checkbox_checked);
        // Unlike the default, the one-key phrase is passed to b() without replaceLoginText. The
        // agreement URL goes through WebViewUtil.appendCommonParams, and the first argument of the
        // five-string call is a fixed string rather than a resource.
        return new ShanYanUIConfig.Builder()
                .b((Drawable) null)
                .a(Color.parseColor("#00ffff"))
                .a(closeDrawable)
                .e(3)
                .c(false)
                .f(2)
                .c(15)
                .a("")
                .a(false)
                .b(false)
                .i(20)
                .g(48)
                .b(48)
                .c(bgDrawable)
                .j(context.getResources().getColor(R.color.c333333))
                .h(40)
                .k(100)
                .l(26)
                .v(context.getResources().getColor(R.color.c999999))
                .t(140)
                .u(12)
                .f(false)
                .b("本机号码一键登录")
                .o(context.getResources().getColor(R.color.c333333))
                .d(loginDrawable)
                .n(185)
                .m(16)
                .p(230)
                .q(40)
                .a(AppEnviron.isFanqieBuild() ? "" : LanguageUtils.getString(com.fenretia.android.xiu.R.string.agreement_user_secret), !AppEnviron.isFanqieBuild() ? WebViewUtil.appendCommonParams(ConstantsDomainManager.getInstance().getAgreementUrl()) : "")
                .a(context.getResources().getColor(R.color.c999999), context.getResources().getColor(R.color.cfcb628))
                .s(-50)
                .e(checkNormalDrawable)
                .f(checkCheckedDrawable)
                .r(12)
                .a("登录即代表您已同意", "和", "", "", "")
                .d(true)
                .a(otherLoginView, false, false, null)
                .a();
    }
}
