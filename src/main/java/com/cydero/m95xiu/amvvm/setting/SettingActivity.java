/*
 * Drives the settings screen of a live-streaming app: it mirrors user preferences held by AppUser
 * into on/off icons and writes them back when tapped. onCreate sets the language label, the
 * optional low-animation switch and the sound, gift and car rows once. onResume repaints
 * login-dependent rows, the debug game grid and the gift-version text every time the screen
 * returns. Clicks either flip a local switch state together with its AppUser setting, ask
 * SettingViewModel to update a server-side flag, or navigate through Go routes. The ISetting
 * callbacks only repaint icons. The three switch-state fields must be loaded by initAnimSwitches
 * before their buttons are tapped.
 */
package com.cydero.m95xiu.amvvm.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NotificationsUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;

/**
 * Passes itself to SettingViewModel as the view; the ISetting callbacks below take a boolean and
 * set the matching icon to on or off.
 */
public class SettingActivity extends BaseMVVMAvtivity implements View.OnClickListener, ISetting {
    /**
     * Filled from the intent's "mine" string extra by the matching Autowired injector.
     */
    @Autowired(name = "mine")
    String mine;
    /**
     * Local copy of AppUser's audio switch: 1 means on, and any other value is drawn and treated
     * as off. It stays 0 on low-end devices, where the row is hidden.
     */
    private int soundSwitchState;
    /**
     * Local copy of AppUser's car animation switch, with the same 1-means-on rule as
     * soundSwitchState.
     */
    private int carAnimSwitchState;
    /**
     * Local copy of AppUser's gift animation switch, with the same 1-means-on rule as
     * soundSwitchState.
     */
    private int giftAnimSwitchState;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.btn_off_sound)
    ImageButton btnOffSound;
    @BindView(R.id.btn_off_gift)
    ImageButton btnOffGift;
    @BindView(R.id.btn_off_car)
    ImageButton btnOffCar;
    @BindView(R.id.btn_off_hide)
    ImageButton btnOffHide;
    @BindView(R.id.btn_off_praise)
    ImageButton btnOffPraise;
    @BindView(R.id.btn_off_comment)
    ImageButton btnOffComment;
    @BindView(R.id.btn_off_knight)
    ImageButton btnOffKnight;
    @BindView(R.id.btn_youth_mode)
    TextView btnYouthMode;
    @BindView(R.id.btn_layout)
    TextView btnLayout;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.vLine3)
    View vLine3;
    @BindView(R.id.line12)
    View line12;
    @BindView(R.id.tvTest)
    TextView tvTest;
    @BindView(R.id.rlAnimate)
    RelativeLayout rlAnimate;
    @BindView(R.id.rlCar)
    RelativeLayout rlCar;
    @BindView(R.id.ll_test_game)
    GridLayout glTestGame;
    @BindView(R.id.rl_modify_pass)
    RelativeLayout rlModifyPass;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tvTvChangeLanguage)
    TextView tvTvChangeLanguage;
    /**
     * Stub for the low-animation row; it is inflated only when the "switch_la" preference has been
     * stored.
     */
    @BindView(R.id.low_anim)
    ViewStub lowAnim;

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to the protected factory, so a subclass can supply a different
        // SettingViewModel without touching this override.
        return createSettingViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both init steps dereference bound view fields without null checks, so they run after
        // super.onCreate rather than before it.
        initLanguageAndLowAnim();
        initAnimSwitches();
    }

    @Override
    protected ViewDataBinding createBinding() {
        // Sets f_setting as the content view through data binding; its views are the ones the
        // @BindView fields refer to.
        return DataBindingUtil.setContentView(this, R.layout.f_setting);
    }

    protected SettingViewModel createSettingViewModel() {
        SettingViewModel viewModel = new SettingViewModel(this);
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so notification permission changed in system settings (opened from
        // rl_remind) and login changes made on other screens show up here.
        refreshUserState();
        setupTestGame();

        // Runs after setupTestGame, so when the version arrives its text replaces the plain debug
        // info that setupTestGame wrote into tvTest.
        subscribeGiftVersion();

        BarUtils.getNavBarHeight();
    }

    /**
     * Butter Knife routes only the ids listed here to onClick; a branch below for an id missing
     * from this list would never run.
     */
    @OnClick({R.id.rl_modify_pass, R.id.btn_off_sound, R.id.btn_off_gift, R.id.btn_off_knight, R.id.btn_off_car, R.id.btn_off_hide, R.id.btn_off_praise, R.id.btn_off_comment, R.id.btn_layout, R.id.btn_youth_mode, R.id.rl_remind, R.id.rl_clean_cache, R.id.btn_about, R.id.btn_info, R.id.btn_update, R.id.btn_new_hand, R.id.rl_change_language, R.id.btn_agreement, R.id.btn_agreement_user_service, R.id.btn_agreement_privacy, R.id.btn_Knowledge, R.id.tv_account_security})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_remind) {
            openNotificationSettings();
        } else if (view.getId() == R.id.rl_clean_cache) {
            ( (SettingViewModel) vm() ).clearCache();
        } else if (view.getId() == R.id.btn_off_sound) {
            // Sound toggle, traced: with state 1 it writes 0 to AppUser, shows the off icon and
            // stores 0. Any other state, including an unexpected 2, writes 1 and shows on.
            if (soundSwitchState == 1) {
                AppUser.getInstance().getSettings().setSet_audio_switch(0);

                btnOffSound.setImageResource(R.drawable.off);

                soundSwitchState = 0;
            } else {
                AppUser.getInstance().getSettings().setSet_audio_switch(1);

                btnOffSound.setImageResource(R.drawable.on);

                soundSwitchState = 1;
            }
        } else if (view.getId() == R.id.btn_off_gift) {
            // Same toggle pattern as sound, applied to the gift animation setting.
            if (giftAnimSwitchState == 1) {
                AppUser.getInstance().getSettings().setSet_gift_anim_switch(0);

                btnOffGift.setImageResource(R.drawable.off);

                giftAnimSwitchState = 0;
            } else {
                AppUser.getInstance().getSettings().setSet_gift_anim_switch(1);

                btnOffGift.setImageResource(R.drawable.on);

                giftAnimSwitchState = 1;
            }
        } else if (view.getId() == R.id.btn_off_car) {
            // Same toggle pattern as sound, applied to the car animation setting.
            if (carAnimSwitchState == 1) {
                AppUser.getInstance().getSettings().setSet_car_anim_switch(0);

                btnOffCar.setImageResource(R.drawable.off);

                carAnimSwitchState = 0;
            } else {
                AppUser.getInstance().getSettings().setSet_car_anim_switch(1);

                btnOffCar.setImageResource(R.drawable.on);

                carAnimSwitchState = 1;
            }
        } else if (view.getId() == R.id.btn_about) {
            Go.aboutActivity(this).navigation();
        } else if (view.getId() == R.id.btn_info) {
            Go.oemInfoActivity(this).navigation();
        } else if (view.getId() == R.id.btn_update) {
            if (AppEnviron.isTestEnvironment()) {

            } else {
                // Outside test environments, runs AppUtil's update check with false as its second
                // argument.
                AppUtil.checkAppUpdate(this, false);
            }
        } else if (view.getId() == R.id.btn_youth_mode) {
            FlavorsDispatcher.getInstance().initSdk((Context) this);
        } else if (view.getId() == R.id.rl_modify_pass) {
            Go.accountModifyPassActivity(this).navigation();
        } else if (view.getId() == R.id.btn_new_hand) {
            // Opens an in-app web page whose URL AsyHttpManager builds from the rookie-help API
            // path.
            IntentUtils.openInAppWeb(this, AsyHttpManager.buildUrl("/api/rookiehelp.php"), "", "新手宝典");
        } else if (view.getId() == R.id.btn_layout) {
            // btn_layout acts as login or logout; refreshUserState sets its text from the same
            // isLogin check. A logged-out tap opens login and clears the cached live tools.
            if (!AppUser.getInstance().isLogin()) {
                Go.loginActivity(this).navigation();
                MyToolsManager.getInstance().clearLiveTools();
            } else {
                NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                    @Override
                    public void onSureClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mine", "mine");
                        // Logs out with a bundle marking the origin as "mine", then repaints at
                        // once so the button text and modify-password row reflect the logged-out
                        // state.
                        AppUser.getInstance().logoutWithExtras(SettingActivity.this, bundle);
                        refreshUserState();
                        LiveActsControlManager.getInstance().clear();
                        // Opens the login screen only in production; other environments just
                        // finish this screen.
                        if (AppEnviron.isProduction()) {
                            Go.loginActivity(SettingActivity.this)
                                    .withString("mine", "mine")
                                    .navigation();
                        }
                        // Drops any stored QZone authorization so the next share or login through
                        // QZone asks again; getPlatform may return null, hence the check.
                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                        if (qzone != null) {
                            qzone.removeAccount(true);
                        }
                        // Finishes the settings screen before handing the click to the base
                        // listener.
                        SettingActivity.this.finish();
                        super.onSureClick(view);
                    }
                });
                normalDialogFragment.setTitle(getString(R.string.log_out));
                normalDialogFragment.setContent(getString(R.string.log_out_content));
                normalDialogFragment.setCancelVisibility(View.GONE);
                normalDialogFragment.show(getSupportFragmentManager(), "NormalDialogFragment");
            }
        } else if (view.getId() == R.id.btn_off_hide) {
            // The hide toggle acts only for VIP type 3. hideStatus 0 sends 1, and any other status
            // sends 2. Other VIP types have the icon reset to the no-hide drawable and are shown a
            // toast asking them to buy diamond VIP.
            if (UserUtils.isLoggedIn(this)) {
                if (AppUser.getInstance().getUser().getVipType() == 3) {
                    ( (SettingViewModel) vm() ).updateHideSetting(AppUser.getInstance().getUser().getHideStatus() == 0 ? 1 : 2);
                } else {
                    btnOffHide.setImageResource(R.drawable.iv_no_hide_protry);
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_buy_dimand_vip));
                }
            }
        } else if (view.getId() == R.id.btn_off_praise) {
            // Sends 2 when praise is currently open and 1 when it is closed; the view model's
            // result comes back through onSetPraise.
            if (UserUtils.isLoggedIn(this)) {
                ( (SettingViewModel) vm() ).updatePraiseSetting(AppUser.getInstance().isPraiseOpen() ? 2 : 1);
            }
        } else if (view.getId() == R.id.btn_off_comment) {
            // Same 2-when-open, 1-when-closed encoding as praise, for comments.
            if (UserUtils.isLoggedIn(this)) {
                ( (SettingViewModel) vm() ).updateCommentSetting(AppUser.getInstance().isCommentOpen() ? 2 : 1);
            }
        } else if (view.getId() == R.id.btn_off_knight) {
            // knightStatus 1 counts as on and sends 2; any other status sends 1.
            if (UserUtils.isLoggedIn(this)) {
                ( (SettingViewModel) vm() ).updateKnightSetting(AppUser.getInstance().getUser().getKnightStatus() == 1 ? 2 : 1);
            }
        } else if (view.getId() == R.id.rl_change_language) {
            Go.languageChangeActivity(this).navigation();
        } else if (view.getId() == R.id.btn_agreement_user_service) {
            AppUtil.openServiceAgreement(this);
        } else if (view.getId() == R.id.btn_agreement_privacy) {
            AppUtil.openPrivacyAgreement(this);
        } else if (view.getId() == R.id.btn_agreement) {
            AppUtil.openUserAgreement(this);
        } else if (view.getId() == R.id.btn_Knowledge) {
            // Opens the generic web screen with the private-agreement URL from
            // ConstantsDomainManager and a localized knowledge title.
            Bundle bundle = new Bundle();
            bundle.putString("web_url", ConstantsDomainManager.getInstance().getPrivateAgreementUrl());
            bundle.putString("web_title", LanguageUtils.getString(R.string.agreement_knowledge));
            Go.webLoadActivity(this).with(bundle).navigation();
        } else if (view.getId() == R.id.tv_account_security) {
            Go.accountSecurityActivity(this).navigation();
        }
    }

    private void openNotificationSettings() {
        NotificationsUtils.openNotificationSettings(this);
    }

    /**
     * On low-end devices the sound, gift and car rows and their dividers are hidden, and the
     * stored states are not read, so the three state fields stay 0.
     */
    private void initAnimSwitches() {
        if (Properties.isLowEndDevice()) {
            rlAnimate.setVisibility(View.GONE);
            rlCar.setVisibility(View.GONE);
            rlSound.setVisibility(View.GONE);

            vLine1.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);
        } else {
            rlAnimate.setVisibility(View.VISIBLE);
            rlCar.setVisibility(View.VISIBLE);
            rlSound.setVisibility(View.VISIBLE);

            vLine1.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);

            // Reads the stored values once, so onClick flips from the current setting rather than
            // from a default.
            soundSwitchState = AppUser.getInstance().getSettings().getSet_audio_switch();
            giftAnimSwitchState = AppUser.getInstance().getSettings().getSet_gift_anim_switch();
            carAnimSwitchState = AppUser.getInstance().getSettings().getSet_car_anim_switch();

            if (soundSwitchState == 1) {
                btnOffSound.setImageResource(R.drawable.on);
            } else {
                btnOffSound.setImageResource(R.drawable.off);
            }
            if (giftAnimSwitchState == 1) {
                btnOffGift.setImageResource(R.drawable.on);
            } else {
                btnOffGift.setImageResource(R.drawable.off);
            }
            if (carAnimSwitchState == 1) {
                btnOffCar.setImageResource(R.drawable.on);
            } else {
                btnOffCar.setImageResource(R.drawable.off);
            }
        }
    }

    private void refreshUserState() {

        // The system notification permission is taken as the source of truth and overwrites the
        // anchor-live switch on every refresh.
        if (NotificationsUtils.areNotificationsEnabled((Context) this)) {
            AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
            tvSwitch.setText(getString(R.string.on));
        } else {
            AppUser.getInstance().getSettings().setSet_anchor_living_switch(0);
            tvSwitch.setText(getString(R.string.off));

        }

        if (AppUser.getInstance().isLogin()) {
            // The modify-password row shows only for logged-in users whose register type is 1, 4,
            // 10 or 11; every other type, and logged-out users, hide it.
            if (AppUser.getInstance().getUser().getuRegisterType() == 1 || AppUser.getInstance().getUser().getuRegisterType() == 4 || AppUser.getInstance().getUser().getuRegisterType() == 10 || AppUser.getInstance().getUser().getuRegisterType() == 11) {
                rlModifyPass.setVisibility(View.VISIBLE);
            } else {
                rlModifyPass.setVisibility(View.GONE);
            }
            btnLayout.setText(getResources().getString(R.string.logout));
        } else {
            rlModifyPass.setVisibility(View.GONE);
            btnLayout.setText(ApplicationUtil.replaceLoginText(getResources().getString(R.string.common_login)));
        }

        // Only VIP type 3 gets a real on/off hide icon, with hideStatus 1 drawn as on; other types
        // see the no-hide drawable.
        if (AppUser.getInstance().getUser().getVipType() == 3) {
            if (AppUser.getInstance().getUser().getHideStatus() == 1) {
                btnOffHide.setImageResource(R.drawable.on);
            } else {
                btnOffHide.setImageResource(R.drawable.off);
            }
        } else {
            btnOffHide.setImageResource(R.drawable.iv_no_hide_protry);
        }

        // The praise and comment icons are repainted only while logged in; when logged out they
        // keep whatever they last showed.
        if (AppUser.getInstance().isLogin()) {
            if (AppUser.getInstance().isPraiseOpen()) {
                if (btnOffPraise != null) {
                    btnOffPraise.setImageResource(R.drawable.on);
                }
            } else {
                if (btnOffPraise != null) {
                    btnOffPraise.setImageResource(R.drawable.off);
                }
            }

            if (AppUser.getInstance().isCommentOpen()) {
                if (btnOffComment != null) {
                    btnOffComment.setImageResource(R.drawable.on);
                }
            } else {
                if (btnOffComment != null) {
                    btnOffComment.setImageResource(R.drawable.off);
                }
            }
        }
        // The knight icon is repainted whether or not the user is logged in, with status 1 drawn
        // as on.
        if (AppUser.getInstance().getUser().getKnightStatus() == 1) {
            btnOffKnight.setImageResource(R.drawable.on);
        } else {
            btnOffKnight.setImageResource(R.drawable.off);
        }
    }

    private void initLanguageAndLowAnim() {
        // Language types 2 and 3 get their own labels; every other value, including unknown ones,
        // falls back to the _3 label.
        switch (LanguageUtils.getLanguageType(this)) {
            case 2:
                tvTvChangeLanguage.setText(LanguageUtils.getString(R.string.layout_activity_language_change_1));
                break;
            case 3:
                tvTvChangeLanguage.setText(LanguageUtils.getString(R.string.layout_activity_language_change_2));
                break;
            default:
                tvTvChangeLanguage.setText(LanguageUtils.getString(R.string.layout_activity_language_change_3));
                break;
        }
        // -1 is the default for a missing preference, so the stub stays uninflated and the row
        // never appears. Stored values are inverted on screen: 1 shows off, any other value shows
        // on.
        int value = SharePreUtils.getInt3("switch_la", "switch_la", -1);
        if (value > -1) {
            lowAnim.setLayoutResource(R.layout.low_anim_switch);
            // A ViewStub can be inflated only once; this method is called only from onCreate, so
            // each activity instance inflates it a single time.
            View inflate = lowAnim.inflate();
            ViewGroup contentView = (ViewGroup) inflate;
            ImageButton switchButton = (ImageButton) contentView.findViewById(R.id.btn_switch);
            if (value == 1) {
                switchButton.setImageResource(R.drawable.off);
            } else {
                switchButton.setImageResource(R.drawable.on);
            }
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the preference on each tap rather than using the outer value, so
                    // repeated taps keep flipping. For example, 0 becomes 1 (off icon), 1 becomes
                    // 0 (on icon), and an unexpected 2 becomes 0. If the preference is -1, that -1
                    // is written back unchanged.
                    int value = SharePreUtils.getInt3("switch_la", "switch_la", -1);
                    if (value != -1) {
                        value = (value == 0) ? 1 : 0;
                        if (value == 1) {
                            switchButton.setImageResource(R.drawable.off);
                        } else {
                            switchButton.setImageResource(R.drawable.on);
                        }
                    }
                    SharePreUtils.putInt("switch_la", "switch_la", value);
                    // Tells LiveGiftManager2 to reload its animation configuration so the new
                    // low-animation value takes effect.
                    LiveGiftManager2.getInstance().reloadAnimConfig();
                }
            });
        }

        // The youth-mode button and its divider line12 show only when ShareData's extra count is
        // exactly 1.
        if (ShareData.getInstance().getExtraCount() == 1) {
            btnYouthMode.setVisibility(View.VISIBLE);
        } else {
            btnYouthMode.setVisibility(View.GONE);
        }

        if (ShareData.getInstance().getExtraCount() == 1) {
            line12.setVisibility(View.VISIBLE);
        } else {
            line12.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setTitleBar() {
        // titleBarView is held outside this class, so the title is set only when it exists.
        if (titleBarView != null) {
            titleBarView.setTitle("设置");
        }
    }

    @Override
    public void onContentChanged(String switchContent) {

    }

    /**
     * Called with the hide result: true shows the on icon and false the off icon; the null check
     * covers calls made when the view is not bound.
     */
    @Override
    public void onSetHide(boolean isOn) {
        if (btnOffHide != null) {
            btnOffHide.setImageResource(isOn ? R.drawable.on : R.drawable.off);
        }
    }

    @Override
    public void onSetPraise(boolean isOn) {
        if (btnOffPraise != null) {
            btnOffPraise.setImageResource(isOn ? R.drawable.on : R.drawable.off);
        }
    }

    @Override
    public void onSetComment(boolean isOn) {
        if (btnOffComment != null) {
            btnOffComment.setImageResource(isOn ? R.drawable.on : R.drawable.off);
        }
    }

    @Override
    public void onSetKnight(boolean isOn) {
        if (btnOffKnight != null) {
            btnOffKnight.setImageResource(isOn ? R.drawable.on : R.drawable.off);
        }
    }

    @Override
    public void onLanguageChanged(String value) {

    }

    private void setupTestGame() {
        // Outside debug or file environments, the debug text and game grid are hidden. Otherwise
        // each tagged child is wired by its String tag, and this runs again on every resume,
        // replacing the earlier listeners.
        if (!AppEnviron.isDebugOrFile()) {
            tvTest.setVisibility(View.GONE);
            glTestGame.setVisibility(View.GONE);
        } else {
            if (tvTest != null) {
                tvTest.setText(AppEnviron.isDebugOrFile() ? AppUtil.buildDebugInfo("") : "");
            }
            for (int i = 0; i < glTestGame.getChildCount(); i++) {
                View view = glTestGame.getChildAt(i);
                if (view != null && view.getTag() != null) {
                    try {
                        // A tag that is not a String throws ClassCastException here; the catch
                        // prints it and leaves only that child unwired.
                        String tag = (String) view.getTag();
                        switch (tag) {
                            // Each of the four tags below opens a live room through a different
                            // LiveAppUtil entry; "fruit" also finishes this screen.
                            case "guess":
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveAppUtil.enterLiveRoom(SettingActivity.this);
                                    }
                                });
                                break;
                            case "fruit":
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveAppUtil.enterLiveRoomAndFinish(SettingActivity.this);
                                    }
                                });
                                break;
                            case "hideAndhideandseekSeek":
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveAppUtil.enterLiveRoomThird(SettingActivity.this);
                                    }
                                });
                                break;
                            case "pumpkin":
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveAppUtil.enterLiveRoomSecond(SettingActivity.this);
                                    }
                                });
                                break;
                            case "debug":
                                // The debug tile is shown and clickable only in debug builds; in
                                // file-environment builds it is hidden.
                                if (AppEnviron.isDebugBuild()) {
                                    view.setVisibility(View.VISIBLE);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DebugDispatcher.getInstance().checkDebugger(SettingActivity.this);
                                        }
                                    });
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void subscribeGiftVersion() {
        // Gift-version lookup runs only in debug or file environments; the callback writes the
        // version into tvTest after checking that the view still exists.
        if (AppEnviron.isDebugOrFile()) {
            LiveGiftManager2.getInstance().requestGiftVersion(new LiveGiftManager2.onGiftVersionListener() {
                @Override
                public void onVersionLoaded(int version) {
                    if (tvTest != null) {
                        tvTest.setText(AppEnviron.isDebugOrFile() ? AppUtil.buildDebugInfo("最新礼物版本号：" + version) : "");
                    }
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "设置";
    }
}
