/*
 * Shows a horizontal row of third-party login buttons in a RecyclerView, with left and right
 * arrows that jump to either end when the row holds more than three items. Construction reads
 * isDialog and isShanyan from XML, builds the item list for an overseas or domestic build, and
 * sizes the spacing once the list has a width. Clicks go to per-platform login methods. QQ and
 * WeChat run through ShareSDK with a shared PlatformActionListener, and Facebook, Twitter, Line
 * and Google use flavor login objects created on first use. ShareSDK outcomes become handler
 * messages that clear the loading state and notify the IThirdLoginListener.
 */
package com.cydero.library.user.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IFacebookLogin;
import com.welraro.android.sdk.flavors.abs.IFacebookLoginCallback;
import com.welraro.android.sdk.flavors.abs.IInterThirdLogin;
import com.welraro.android.sdk.flavors.abs.IInterThirdLoginCallback;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.R;
import com.cydero.library.user.abs.IThirdLoginListener;
import com.cydero.library.user.adapter.ThirdLoginAdapter;
import com.cydero.library.user.bean.ThirdLoginItem;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.util.ShareSdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThirdLoginViewV2 extends LinearLayout implements
        View.OnClickListener,
        IFacebookLoginCallback,
        IInterThirdLoginCallback,
        ThirdLoginAdapter.OnItemClickListener {

    @BindView(R.id.ngv_login)
    RecyclerView rvLogin;
    @BindView(R.id.imgv_left)
    ImageView imgvLeft;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    private Context context;
    private IFacebookLogin facebookLogin;
    private IInterThirdLogin twitterLogin;
    private IInterThirdLogin lineLogin;
    private IInterThirdLogin googleLogin;
    private ThirdLoginAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both flags come only from XML attributes, so a view built with the one-argument constructor
     * keeps them false.
     */
    private boolean isDialog;
    private boolean isShanyan;
    /**
     * This may stay null. onItemClick then starts no login, and the ShareSDK callbacks skip the
     * listener.
     */
    private IThirdLoginListener listener;
    /**
     * The same list is handed to the adapter and read by the arrow and spacing code. It is filled
     * once, in buildLoginItems.
     */
    private List<ThirdLoginItem> items = new ArrayList<>();

    public void setmThirdLoginListener(IThirdLoginListener mThirdLoginListener) {
        this.listener = mThirdLoginListener;
    }

    /**
     * Overseas builds get five items in this order: one-key, Facebook, Google, Twitter, Line.
     * Domestic builds get at most three: QQ only when isTrialExpired(), WeChat only when
     * isLegacyFlag(), and one-key only when isShanyan is false. isDialog selects the dialog
     * drawables, and for QQ and WeChat isMiyueSpecial() selects them too.
     */
    private void buildLoginItems() {
        if (AppEnviron.isOverseasVersion()) {
            items.add(new ThirdLoginItem(isDialog ? R.drawable.bg_one_key_login_dialog : R.drawable.bg_one_key_login, ThirdLoginItem.TYPE_ONEKEY_LOGIN));
            items.add(new ThirdLoginItem(isDialog ? R.drawable.mine_login_facebook_dialog_selector : R.drawable.mine_login_facebook_selector, ThirdLoginItem.TYPE_FACEBOOK_LOGIN));
            items.add(new ThirdLoginItem(isDialog ? R.drawable.mine_login_google_dialog_selector : R.drawable.mine_login_google_selector, ThirdLoginItem.TYPE_GOOGLE_LOGIN));
            items.add(new ThirdLoginItem(isDialog ? R.drawable.mine_login_twitter_dialog_selector : R.drawable.mine_login_twitter_selector, ThirdLoginItem.TYPE_TWITTER_LOGIN));
            items.add(new ThirdLoginItem(isDialog ? R.drawable.mine_login_line_dialog_selector : R.drawable.mine_login_line_selector, ThirdLoginItem.TYPE_LINE_LOGIN));
        } else {
            if (ApplicationUtil.isTrialExpired()) {
                items.add(new ThirdLoginItem(isDialog || AppEnviron.isMiyueSpecial() ? R.drawable.mine_login_qq_dialog_selector : R.drawable.mine_login_qq_selector, ThirdLoginItem.TYPE_QQ_LOGIN));
            }
            if (AppEnviron.isLegacyFlag()) {
                items.add(new ThirdLoginItem(isDialog || AppEnviron.isMiyueSpecial() ? R.drawable.mine_login_wx_dialog_selector : R.drawable.mine_login_wx_selector, ThirdLoginItem.TYPE_WECHAT_LOGIN));
            }
            if (!isShanyan) {
                items.add(new ThirdLoginItem(isDialog ? R.drawable.bg_one_key_login_dialog : R.drawable.bg_one_key_login, ThirdLoginItem.TYPE_ONEKEY_LOGIN));
            }
        }
    }

    private void setupRecyclerView() {
        // The adapter is built on the still-empty list, and buildLoginItems fills it afterwards.
        // The notifyDataSetChanged in the posted spacing task runs after the list is filled.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLogin.setLayoutManager(layoutManager);
        adapter = new ThirdLoginAdapter(R.layout.item_third_login, items, this);
        rvLogin.setAdapter(adapter);
        buildLoginItems();
        // The arrows appear only with more than three items, so overseas builds (five items) show
        // them and domestic builds (at most three) hide them.
        imgvLeft.setVisibility(items.size() <= 3 ? GONE : VISIBLE);
        imgvRight.setVisibility(items.size() <= 3 ? GONE : VISIBLE);
        adjustItemSpacing();
    }

    private void adjustItemSpacing() {
        if (rvLogin != null) {
            // The task is posted so the width is read after the current UI-thread work rather than
            // during construction, when the RecyclerView has not been laid out and getWidth
            // returns 0.
            rvLogin.post(new Runnable() {
                @Override
                public void run() {
                    if (rvLogin != null) {
                        int size = items != null ? items.size() : 0;
                        // With no items, no padding or decoration is applied.
                        if (size > 0) {
                            int totalWidth = rvLogin.getWidth();
                            int itemWidth = ScreenUtils.dp2px(50.0F);
                            // Example with a width of 330, ScreenUtils.dp2px(50.0F) of 50 and
                            // ScreenUtils.dp2px(10.0F) of 10. One item gives spacing (330 - 50) / 2 =
                            // 140. Two give (330 - 100) / 4 = 57. Three or more give (330 - 150 -
                            // 20) / 4 = 40 and left = 10 - 40 = -30, so the side padding goes
                            // negative.
                            int spacing = 0;
                            int left = 0;
                            // One or two items leave left at 0, so only three or more items get
                            // side padding.
                            if (size == 1) {
                                // 只有一个 item，计算两边的间距使居中
                                spacing = (totalWidth - itemWidth) / 2;
                            } else if (size == 2) {
                                // 两个 item，平分剩余宽度
                                spacing = (totalWidth - itemWidth *2 ) / 4;
                            } else {
                                // 三个及以上，按三个 item 的可见宽度计算间距
                                spacing = (totalWidth - itemWidth * 3 - ScreenUtils.dp2px(10.0F) * 2) / 4;
                                left = ScreenUtils.dp2px(10.0F) - spacing;
                            }
                            rvLogin.setPadding(left, 0, left, 0);
                            // 创建并设置自定义 ItemDecoration
                            rvLogin.addItemDecoration(new ThirdLoginAdapter.ThirdLoginSpaceV2(spacing));
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * loginWechat sets this to true, and every message code the handler acts on clears it. loginQQ
     * does not set it.
     */
    public boolean isLoggingIn() {
        return loggingIn;
    }

    public ThirdLoginViewV2(Context context) {
        super(context);
        initView(context, null);
    }

    public ThirdLoginViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ThirdLoginViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Although it is declared after the constructors, this field, like handler, is assigned before
     * the constructor body reaches initView.
     */
    private boolean loggingIn = false;

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.fragment_third_login_v2, this);
        // bind must come before setupRecyclerView, which dereferences rvLogin and both arrow
        // views.
        ButterKnife.bind(this, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(LinearLayout.HORIZONTAL);
        // The attributes are read before setupRecyclerView because buildLoginItems picks its items
        // and drawables from isDialog and isShanyan.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThirdLoginView, 0, 0);
            isDialog = a.getBoolean(R.styleable.ThirdLoginView_isDialog, false);
            isShanyan = a.getBoolean(R.styleable.ThirdLoginView_isShanyan, false);
            a.recycle();
        }
        setOrientation(LinearLayout.HORIZONTAL);
        setupRecyclerView();
    }

    /**
     * Each platform type asks a different IThirdLoginListener hook and starts its login only when
     * that hook returns false. With no listener set, no login starts. One-key login is passed to
     * listener.shouldHandleBack, and its return value is not used.
     */
    @Override
    public void onItemClick(View view, int type) {
        if (type == ThirdLoginItem.TYPE_QQ_LOGIN) {
            if (listener != null && !listener.shouldInterceptClick(view)) {
                loginQQ();
            }
        } else if (type == ThirdLoginItem.TYPE_WECHAT_LOGIN) {
            if (listener != null && !listener.shouldInterceptLongClick(view)) {
                loginWechat();
            }
        } else if (type == ThirdLoginItem.TYPE_ONEKEY_LOGIN) {
            if (listener != null) {
                listener.shouldHandleBack(view);
            }
        } else if (type == ThirdLoginItem.TYPE_FACEBOOK_LOGIN) {
            if (listener != null && !listener.shouldInterceptTouch(view)) {
                loginFacebook();
            }
        } else if (type == ThirdLoginItem.TYPE_TWITTER_LOGIN) {
            if (listener != null && !listener.shouldHandleDrag(view)) {
                loginTwitter();
            }
        } else if (type == ThirdLoginItem.TYPE_GOOGLE_LOGIN) {
            if (listener != null && !listener.shouldInterceptKey(view)) {
                loginGoogle();
            }
        } else if (type == ThirdLoginItem.TYPE_LINE_LOGIN) {
            if (listener != null && !listener.shouldHandleScroll(view)) {
                loginLine();
            }
        }
    }

    /**
     * A Facebook long-click logs out only on overseas builds. A Google long-click cancels through
     * a fresh login object made with a null callback, not through the cached googleLogin. Twitter
     * and Line long-clicks take no action.
     */
    @Override
    public void onItemLongClick(View view, int type) {
        if (type == ThirdLoginItem.TYPE_FACEBOOK_LOGIN) {
            if (AppEnviron.isOverseasVersion()) {
                getFacebookLogin().logout();
            }
        } else if (type == ThirdLoginItem.TYPE_TWITTER_LOGIN) {
        } else if (type == ThirdLoginItem.TYPE_GOOGLE_LOGIN) {
            FlavorsDispatcher.getInstance().createInterThirdLogin(context, null).cancelThirdLogin();
        } else if (type == ThirdLoginItem.TYPE_LINE_LOGIN) {
        }
    }

    @OnClick({R.id.imgv_left, R.id.imgv_right})
    @Override
    public void onClick(View v) {
        // The left arrow jumps to the first item unless it is already the first visible one. The
        // right arrow jumps to the last item, for example position 4 of the five overseas items.
        if (v.getId() == R.id.imgv_left) {
            if (layoutManager != null && rvLogin != null && layoutManager.findFirstVisibleItemPosition() != 0) {
                rvLogin.scrollToPosition(0);
            }
        } else if (v.getId() == R.id.imgv_right) {
            if (rvLogin != null && items != null && layoutManager != null && layoutManager.findLastVisibleItemPosition() != items.size() - 1) {
                rvLogin.scrollToPosition(items.size() - 1);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the Twitter and Line logins are cancelled on detach. Clearing and nulling the
        // handler turns later sendHandlerMessage calls into no-ops, so callbacks that arrive after
        // detach no longer reach the loading dialog through it.
        if (twitterLogin != null) {
            twitterLogin.cancelThirdLogin();
        }
        if (lineLogin != null) {
            lineLogin.cancelThirdLogin();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Maps ShareSDK outcomes to UI work by message code. 0 shows the QQ error toast, 1 the cancel
     * toast and 5 the other-platform error toast. 2 (QQ success), 4 (WeChat success), 3, 6, 7, 10,
     * 11 and 12 call listener.onReset. Each of these codes clears loggingIn and hides the loading
     * dialog. Any other code is ignored.
     */
    private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loggingIn = false;
                    dismissLoading(getContext());
                    ApplicationUtil.showShortToast("通信失败，请稍候重试");
                    break;
                case 1:
                    loggingIn = false;
                    dismissLoading(getContext());
                    ApplicationUtil.showShortToast("取消登录");
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 10:
                case 11:
                case 12:
                    loggingIn = false;
                    dismissLoading(getContext());
                    if (listener != null) {
                        listener.onReset();
                    }
                    break;
                case 5:
                    loggingIn = false;
                    dismissLoading(getContext());
                    ApplicationUtil.showShortToast("未安装微信或微信登录未授权");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public void setQQLoginClickable(boolean clickable) {
    }

    public void setWechatLoginClickable(boolean clickable) {
    }

    /**
     * The steps run in this order: hide any loading dialog from an earlier attempt, require the QQ
     * package, require ShareSdkManager.init to succeed, then show the loading dialog, quietly log
     * out the current user and start the QZone user request. An early return therefore leaves no
     * loading dialog behind.
     */
    public void loginQQ() {
        /* 添加QQ运营统计 */
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__third_login_qq");

        dismissLoading(getContext());
        // return if qq is not installed
        if (!DobyAppUtil.isPackageInstalled("com.tencent.mobileqq")) {
            ApplicationUtil.showShortToast("请先安装QQ");
            return;
        }
        // init returns false unless Go.libsDispatcher().isOffline() is true, and in that case QQ
        // login stops here without any message.
        if (!ShareSdkManager.getInstance().init(DobyApp.app().getApplicationContext())) {
            return;
        }
        showLoading(getContext());
        AppUser.getInstance().logoutQuietly(getContext());
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new LoginPlatformActionListener());
        qzone.showUser(null);
    }

    public void loginWechat() {
        /* 添加微信运营统计 */
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__third_login_wechat");
        // Unlike loginQQ, this path has no install check and no loading dialog. A WeChat error
        // arrives as handler code 5, which shows the not-installed-or-unauthorized toast.
        if (!ShareSdkManager.getInstance().init(DobyApp.app().getApplicationContext())) {
            return;
        }
        AppUser.getInstance().logoutQuietly(getContext());
        loggingIn = true;
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new LoginPlatformActionListener());
        wechat.showUser(null);
    }

    /**
     * These four methods delegate to flavor login objects that were created with this view as
     * their callback.
     */
    public void loginFacebook() {
        getFacebookLogin().startLogin();
    }

    public void loginTwitter() {
        getTwitterLogin().startThirdLogin();
    }

    public void loginLine() {
        getLineLogin().startThirdLogin();
    }

    public void loginGoogle() {
        getGoogleLogin().startThirdLogin();
    }

    /**
     * Once onDetachedFromWindow has nulled the handler, messages are dropped here.
     */
    private void sendHandlerMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private void dismissLoading(Context context) {
        LoadingDialogManager.getInstance().hideLoading(context);
    }

    private void showLoading(Context context) {
        LoadingDialogManager.getInstance().showLoading(context, ApplicationUtil.getString2(R.string.common_please_wait),
                false, false, false, null);
    }

    /**
     * Each getter creates its login object on first use and reuses it afterwards. The Twitter and
     * Line instances are the ones cancelled on detach.
     */
    private IFacebookLogin getFacebookLogin() {
        if (facebookLogin == null) {
            facebookLogin = FlavorsDispatcher.getInstance().createFacebookLogin(context, this);
        }
        return facebookLogin;
    }

    private IInterThirdLogin getTwitterLogin() {
        if (twitterLogin == null) {
            twitterLogin = FlavorsDispatcher.getInstance().createInterThirdLoginWithId(context, Twitter.NAME, 15, this);
        }
        return twitterLogin;
    }

    private IInterThirdLogin getLineLogin() {
        if (lineLogin == null) {
            lineLogin = FlavorsDispatcher.getInstance().openInterThirdLogin(context, Line.NAME, 14, this);
        }
        return lineLogin;
    }

    private IInterThirdLogin getGoogleLogin() {
        if (googleLogin == null) {
            googleLogin = FlavorsDispatcher.getInstance().createInterThirdLogin(context, this);
        }
        return googleLogin;
    }

    /**
     * A new instance is made for each QQ or WeChat attempt. The internal handling runs first (a
     * user update or a handler message), and then the IThirdLoginListener, if set, receives the
     * same callback.
     */
    class LoginPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform != null) {
                // Only QZone and WeChat results update the user. Any other platform reaches only
                // the listener.
                if (QZone.NAME.equals(platform.getName())) {
                    onQQLoginSuccess(platform, i, hashMap);
                } else if (Wechat.NAME.equals(platform.getName())) {
                    onWechatLoginSuccess(platform, i, hashMap);
                }
            }
            if (listener != null) {
                listener.onComplete(platform, i, hashMap);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // A null platform sends no message. QZone errors send 0, and every other platform
            // sends 5.
            if (platform != null) {
                if (QZone.NAME.equals(platform.getName())) {
                    sendHandlerMessage(0);
                } else {
                    sendHandlerMessage(5);
                }
            }
            if (listener != null) {
                listener.onError(platform, i, throwable);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // A cancel sends 1 for every platform, including a null one.
            sendHandlerMessage(1);
            if (listener != null) {
                listener.onCancel(platform, i);
            }
        }
    }

    /**
     * Copies the QZone profile into the current AppUser: the ShareSDK user id and token, the
     * nickname, the avatar from figureurl_qq_2, register type 5, and sex 1 when gender is "男" or 2
     * otherwise. Live tools are cleared first. Message 2 then hides the loading dialog and calls
     * listener.onReset.
     */
    private void onQQLoginSuccess(Platform platform, int arg1, HashMap<String, Object> res) {
        XiuLog.info("qq_login_info", new Object[]{"UserId:" + platform.getDb().getUserId() + "\n" +
                "nickname:" + res.get("nickname") + "\n" +
                "gender:" + res.get("gender") + "\n" +
                "figureurl_qq_2:" + res.get("figureurl_qq_2")
        });
        /* 添加QQ运营统计 */
        UmengSDKUtil.onEvent(DobyApp.app(), "u_success__third_login_qq");

        MyToolsManager.getInstance().clearLiveTools();
        AppUser.getInstance().getUser().setThird_uid(platform.getDb().getUserId());
        AppUser.getInstance().getUser().setuNickName((String) res.get("nickname"));
        AppUser.getInstance().getUser().setuSex("男".equals(res.get("gender")) ? 1 : 2);
        AppUser.getInstance().getUser().setuRegisterType(5);
        AppUser.getInstance().getUser().setuAvatarUrl((String) res.get("figureurl_qq_2"));
        AppUser.getInstance().getUser().setThird_token(platform.getDb().getToken());
        sendHandlerMessage(2);
    }

    private void onWechatLoginSuccess(Platform platform, int arg1, HashMap<String, Object> res) {
        /* 添加微信运营统计 */
        UmengSDKUtil.onEvent(DobyApp.app(), "u_success__third_login_wechat");
        MyToolsManager.getInstance().clearLiveTools();
        // WeChat sets register type 7, takes the id from openid and the avatar from headimgurl,
        // and maps a sex value of 2 to 1 and any other value to 2. Message 4 then finishes the
        // same way as QQ's message 2.
        AppUser.getInstance().getUser().setuRegisterType(7);
        AppUser.getInstance().getUser().setThird_uid((String) res.get("openid"));
        AppUser.getInstance().getUser().setuNickName((String) res.get("nickname"));
        AppUser.getInstance().getUser().setuSex((Integer) res.get("sex") == 2 ? 1 : 2);
        AppUser.getInstance().getUser().setuAvatarUrl((String) res.get("headimgurl"));
        AppUser.getInstance().getUser().setThird_token(platform.getDb().getToken());
        sendHandlerMessage(4);
    }

    /**
     * The Google login object gets activity results only through this method, so the host has to
     * forward them here. Outside overseas builds nothing happens, and getGoogleLogin creates the
     * object if it does not exist yet.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (AppEnviron.isOverseasVersion() && getGoogleLogin() != null) {
            getGoogleLogin().handleActivityResult(requestCode, resultCode, data);
        }
    }
}
