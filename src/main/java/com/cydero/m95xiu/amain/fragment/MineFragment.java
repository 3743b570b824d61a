/*
 * Renders the "mine" tab of the main screen: the signed-in user's header, follower counts, coin
 * balance and wealth progress, plus a grid of feature buttons whose visibility depends on login
 * state, user type and the build flags in AppEnviron and AppFlavor. The view model drives the
 * page: onBindingReady asks it to reload, and it calls back through IMineMainPage (showMineTips,
 * hideMineTips, setPageIndex), which leads to refreshUserInfo rebinding every view from AppUser.
 * Each bind step sets visibility and click listeners, and applyFlavorVisibility runs last so the
 * lite-version hiding wins over them. onClick routes taps by view id, mostly to a view model
 * method.
 */
package com.cydero.m95xiu.amain.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.CircleImageView;
import com.kingja.loadsir.callback.SuccessCallback;
import com.cydero.library.dobyfunction.abs.OnUpdateListener;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.amain.view.abs.IMineMainPage;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.amain.vm.MineMainPageViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.live2.util.SpannableUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.util.AppUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MainPageFragment implements View.OnClickListener, IMineMainPage {
    /**
     * Host activity captured in onActivityCreated; used as the context for avatar loading and for
     * building the coin spans in bindWealth.
     */
    Activity hostActivity = null;
    /**
     * Last value passed to setPageIndex, kept so bindTopButtons can reapply the message badge each
     * time the user info is rebound.
     */
    private int messageCount;

    @BindView(R.id.ll_title_holder)
    View titleHolder;

    @BindView(R.id.ll_title)
    View llTitle;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.sl_content)
    View slContent;

    @BindView(R.id.btn_change)
    ImageButton btnChange;

    @BindView(R.id.btn_route_test)
    ImageButton btnRouteTest;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.rl_profile)
    View rlProfile;

    @BindView(R.id.cv_profile)
    View cvProfile;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_head_verify)
    TextView tvHeadVerify;

    //用户名
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    /**
     * 靓号
     */
    @BindView(R.id.show_number)
    TextView show_number;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.iv_diamond)
    ImageView iv_diamond;

    @BindView(R.id.iv_wealth)
    ImageView iv_wealth;

    @BindView(R.id.gp_count)
    View gpCount;

    //粉丝
    @BindView(R.id.tv_fans)
    TextView tvFans;

    //关注
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    //动态
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;

    @BindView(R.id.gp_wealth)
    View gpWealth;

    //金币余额
    @BindView(R.id.tv_wealth)
    TextView tvWealth;

    //财富值
    @BindView(R.id.tv_wealth_value)
    TextView tvWealthValue;

    @BindView(R.id.btn_wealth_recharge)
    Button btnWealthRecharge;

    @BindView(R.id.btn_message)
    View btnMessage;

    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @BindView(R.id.btn_vip)
    View btnVip;

    @BindView(R.id.btn_fgv)
    View btnFgv;

    @BindView(R.id.btn_diamond)
    View btnDiamond;

    @BindView(R.id.btn_shop)
    View btnShop;

    @BindView(R.id.btn_apply_anchor)
    Button btnApplyAnchor;

    @BindView(R.id.btn_anchor_balance)
    Button btnAnchorBalance;

    //我的视频
    @BindView(R.id.btn_my_video)
    Button btnMyVideo;

    //我的礼物
    @BindView(R.id.btn_my_prize)
    Button btnMyPrize;

    //我的徽章
    @BindView(R.id.btn_my_badge)
    Button btnMyBadge;

    //我的爱车
    @BindView(R.id.btn_my_car)
    Button btnMyCar;

    //我的道具
    @BindView(R.id.btn_my_tool)
    Button btnMyTool;

    @BindView(R.id.btn_my_privilege)
    Button btnMyPrivilege;

    //连麦优惠券管理
    @BindView(R.id.btn_line_chat_manage)
    Button btnLineChatManage;

    //连麦记录
    @BindView(R.id.btn_line_chat_record)
    Button btnLineChatRecord;

    //客服中心
    @BindView(R.id.btn_service)
    Button btnService;

    //VIP客服中心
    @BindView(R.id.btn_vip_service)
    Button btnVipService;

    @BindView(R.id.btn_setting)
    Button btnSetting;

    /**
     * Font loaded from assets in onActivityCreated and applied to the count, coin and
     * message-badge texts; it stays null until that call has run.
     */
    private Typeface typeface;
    /**
     * Built lazily by getRequestConfig and then reused for the life of the fragment.
     */
    private OnHttpListener.RequestConfig requestConfig;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        // Delegates to the protected describeState, so a subclass can supply another view model
        // without overriding this method.
        return describeState();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so only the binding's own views
        // are created here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_xiu_mine, null, false);
    }

    protected MineMainPageViewModle describeState() {
        return new MineMainPageViewModle(this);
    }

    @Override
    public MainPageFragment getMainPage() {
        // Returns the page held statically by MainViewModle, cast to MainPageFragment, rather than
        // this instance.
        return (MainPageFragment) MainViewModle.getMinePage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before the super call so the field is already set if the base class's work in
        // that call reaches code here that reads it.
        hostActivity = getActivity();
        super.onActivityCreated(savedInstanceState);
        // The typeface is created only after the base class has handled the activity creation.
        typeface = Typeface.createFromAsset(getSafeActivity().getAssets(), "fonts/BebasNeue-Regular.ttf");

    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // The title holder's height is set to the status bar height only when the root view
        // exists.
        if (rootView != null) {
            DobyStatusBarUtils.setViewHeightToStatusBar(getCurrentActivity(), titleHolder);
        }
        // The title text comes from the view model through getPageName.
        tvPageTitle.setText(getPageName());
        setupClickListeners();
        ((MineMainPageViewModle) getViewModel2()).reload();
        ((MineMainPageViewModle) getViewModel2()).refreshDelayed();
        // Runs after the listeners are set so the lite-version hiding applies on the first bind as
        // well as on each refresh.
        applyFlavorVisibility();
    }

    @Override
    public OnHttpListener.RequestConfig getRequestConfig() {
        if (requestConfig == null) {
            // requireLogin() is read only once, when the config is first built, so a later change
            // in its result does not reach the stored config; slContent is the view whose load
            // state the config targets.
            requestConfig = OnHttpListener.beginBuilder()
                    .setLoadTarget(slContent, requireLogin())
                    .setCustomCallback(SuccessCallback.class)
                    .build();
        }
        return requestConfig;
    }

    /**
     * In the lite version it hides the title bars, the fan group, apply-anchor and service
     * buttons; each view is null-checked, and because refreshUserInfo calls this last it overrides
     * the visibility that the bind steps set for btnFgv, btnApplyAnchor and btnService.
     */
    private void applyFlavorVisibility() {
        if (AppFlavor.getInstance().isLiteVersion()) {
            if (titleHolder != null) {
                titleHolder.setVisibility(View.GONE);
            }
            if (llTitle != null) {
                llTitle.setVisibility(View.GONE);
            }
            if (btnFgv != null) {
                btnFgv.setVisibility(View.GONE);
            }
            if (btnApplyAnchor != null) {
                btnApplyAnchor.setVisibility(View.GONE);
            }
            if (btnService != null) {
                btnService.setVisibility(View.GONE);
            }
        }
    }

    private void setupClickListeners() {
        btnChange.setOnClickListener(this);
        // The route test button is shown and made clickable only while the chat domain is valid;
        // otherwise it is hidden and gets no listener.
        if (FlavorsDispatcher.getInstance().isChatDomainValid()) {
            btnRouteTest.setVisibility(View.VISIBLE);
            btnRouteTest.setOnClickListener(this);
        } else {
            btnRouteTest.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current user once and passes it to every bind step; the order matters only for the
     * last call, which must come after the bind steps it overrides.
     */
    public void refreshUserInfo() {
        User user = AppUser.getInstance().getUser();
        bindUserHeader(user);
        bindCounts(user);
        bindWealth(user);
        bindTopButtons(user);
        bindAnchorButtons(user);
        bindServiceButtons(user);
        applyFlavorVisibility();
    }

    /**
     * Sets the header's click listeners, avatar, verify badge, nickname, VIP and level icons, and
     * either the special-number span or the plain ID.
     */
    private void bindUserHeader(User user) {
        tv_login.setOnClickListener(this);
        rlProfile.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tv_user_name.setOnClickListener(this);

        // In either branch a logged-in user's avatar is loaded from the verified avatar URL with
        // the default head as placeholder, and a logged-out user gets the default head directly.
        if (AppEnviron.isKumiBuild() || AppEnviron.isMiyueBuild()) {
            if (AppUser.getInstance().isLogin()) {
                ImageHelper.loadAvatar(hostActivity, AppUser.getInstance().getUser().getAvatarUrlAfterVerify(), ivAvatar, R.drawable.ic_default_head_new);
            } else {
                if (ivAvatar != null) {
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(getCurrentActivity(), R.drawable.ic_default_head_new));
                }
            }
        } else {
            if (AppUser.getInstance().isLogin()) {
                ImageHelper.loadAvatar(hostActivity, AppUser.getInstance().getUser().getAvatarUrlAfterVerify(), ivAvatar, R.drawable.ic_default_head_new);
            } else {
                if (ivAvatar != null) {
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(getCurrentActivity(), R.drawable.ic_default_head_new));
                }
            }
        }
        // The verify badge shows only when the user is logged in and the avatar is verified;
        // logged out it is always gone.
        tvHeadVerify.setVisibility(AppUser.getInstance().isLogin() && AppUser.getInstance().getUser().isAvatarVerify() ? View.VISIBLE : View.GONE);
        tv_user_name.setText(user.getuNickName());
        // VIP types 1 to 3 map to the vip1 to vip3 drawables; any other value, such as 0 or 5,
        // falls to vip0.
        switch (user.getVipType()) {
            case 1:
                iv_vip.setImageResource(R.drawable.vip1);
                break;
            case 2:
                iv_vip.setImageResource(R.drawable.vip2);
                break;
            case 3:
                iv_vip.setImageResource(R.drawable.vip3);
                break;
            default:
                iv_vip.setImageResource(R.drawable.vip0);
                break;
        }

        // The star icon is set as the image, while the wealth level resource just below is set as
        // the background.
        iv_diamond.setImageResource(LevelRes.getStarByLevel(user.getuStarLev()).resId);
        iv_wealth.setBackgroundResource(LevelRes.getWealthByLevel(user.getuWealthLev()).resId);
        // Comparing with the literal first keeps this false instead of throwing when getIs_liang()
        // returns null.
        if ("1".equals(user.getIs_liang())) {
            tv_user_id.setVisibility(View.GONE);
            show_number.setVisibility(View.VISIBLE);
            // A special-number user sees the sid rendered as a styled span at 17dp, and the plain
            // ID view is hidden.
            SpannableString string = SpannableUtil2.createGoodNumberSpan(LokApp.app(), Integer.toString(user.getSid()), ScreenUtils.dp2px(17.0f), 1);
            show_number.setText(string);
        } else {
            show_number.setVisibility(View.GONE);
            tv_user_id.setVisibility(View.VISIBLE);
            // Otherwise the uId is shown with a prefix, so uId 12345 displays as "ID:12345".
            tv_user_id.setText("ID:" + user.getuId());
        }
    }

    private void bindCounts(User user) {
        // The fans, attention and dynamic counts show only for a logged-in user whose uType is 1;
        // everyone else gets the whole group hidden.
        if (AppUser.getInstance().isLogin() && user.getuType() == 1) {
            gpCount.setVisibility(View.VISIBLE);
            tvFans.setText(String.valueOf(user.getuAttnedCount()));
            tvFans.setTypeface(typeface);
            tvFans.setOnClickListener(this);

            tvAttention.setText(String.valueOf(user.getuAttnOthersCount()));
            tvAttention.setTypeface(typeface);
            tvAttention.setOnClickListener(this);

            tvDynamic.setText(String.valueOf(user.getDynamicCount()));
            tvDynamic.setTypeface(typeface);
            tvDynamic.setOnClickListener(this);
        } else {
            gpCount.setVisibility(View.GONE);
        }
    }

    private void bindWealth(User user) {
        // The coin balance and wealth progress exist only for logged-in users.
        if (AppUser.getInstance().isLogin()) {
            gpWealth.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The coin amount is styled with the loaded typeface at the number size, then a space
            // and the coin word at a separate size are appended.
            builder.append(SpannableUtil.createTypefaceSpan(hostActivity, "" + user.getuCoin(), R.dimen.mine_coin_num_textsize, typeface));
            builder.append(SpannableUtil.createSizedSpan(hostActivity, " " + LanguageUtils.getString(R.string.common_coin), R.dimen.mine_coin_textsize));
            tvWealth.setText(builder);

            // An index of -1 means there is no next wealth level, so the highest-level tip is
            // shown instead of a target.
            int levelIndex = LevelRes.getNextLevelIndex(user.getuWealthLev());
            if (levelIndex == -1) {
                tvWealthValue.setText(LanguageUtils.getString(R.string.mine_head_wealth_highest_tip));
            } else {
                // The remaining amount is next-level exps minus current exps; with 5000 and 3200
                // the text is the need string, 1800, the upgrade string, then the next level's
                // degree string.
                String wealthString = LanguageUtils.getString(R.string.mine_head_wealth_need) + (user.getuWealthLevNextExps() - user.getuCurWealthExps()) + LanguageUtils.getString(R.string.mine_head_wealth_upgrade) + LevelRes.getWealthByLevel(levelIndex).degreeString;
                tvWealthValue.setText(wealthString);
            }
            btnWealthRecharge.setOnClickListener(this);
        } else {
            gpWealth.setVisibility(View.GONE);
        }
    }

    private void bindTopButtons(User user) {
        // Reapplies the stored message count so the badge keeps its number after a rebind.
        tvMessageCount.setTypeface(typeface);
        setPageIndex(messageCount);
        btnMessage.setOnClickListener(this);
        // In a simulated environment an anchor gets the fan group button in place of the VIP
        // button; everyone else gets the VIP button.
        if (AppEnviron.isSimulated() && user.isAnchor()) {
            btnVip.setVisibility(View.GONE);
            btnFgv.setVisibility(View.VISIBLE);
            btnFgv.setOnClickListener(this);
        } else {
            btnVip.setVisibility(View.VISIBLE);
            btnVip.setOnClickListener(this);
            btnFgv.setVisibility(View.GONE);
        }
        btnDiamond.setOnClickListener(this);
        btnShop.setOnClickListener(this);
    }

    private void bindAnchorButtons(User user) {
        // Apply-anchor appears only in a simulated test environment, for a logged-in user with a
        // positive anchor-apply value who is not of uType 1.
        if (AppEnviron.isSimulated() && AppEnviron.isTestEnvironment() && AppUser.getInstance().isLogin() && AppUser.getInstance().getUser().getuAnchorApply() > 0 && AppUser.getInstance().getUser().getuType() != 1) {
            btnApplyAnchor.setVisibility(View.VISIBLE);
            btnApplyAnchor.setOnClickListener(this);
        } else {
            btnApplyAnchor.setVisibility(View.GONE);
        }

        // Anchor balance is for logged-in users of uType 1 in a simulated environment.
        if (AppEnviron.isSimulated() && AppUser.getInstance().isLogin() && AppUser.getInstance().getUser().getuType() == 1) {
            btnAnchorBalance.setVisibility(View.VISIBLE);
            btnAnchorBalance.setOnClickListener(this);
        } else {
            btnAnchorBalance.setVisibility(View.GONE);
        }

        // My video needs uType 1 in a simulated environment, with no login check here.
        if (user.getuType() == 1 && AppEnviron.isSimulated()) {
            btnMyVideo.setVisibility(View.VISIBLE);
            btnMyVideo.setOnClickListener(this);
        } else {
            btnMyVideo.setVisibility(View.GONE);
        }

        // My prize is hidden in the test environment and in the fanqie build; otherwise it shows
        // when the task switch is 1 or when no one is logged in.
        if (!AppEnviron.isTestEnvironment() && !AppEnviron.isFanqieBuild() && (user.getTask_switch() == 1 || !AppUser.getInstance().isLogin())) {
            btnMyPrize.setVisibility(View.VISIBLE);
            btnMyPrize.setOnClickListener(this);
        } else {
            btnMyPrize.setVisibility(View.GONE);
        }

        // Badge, car and tool buttons are always clickable; this method does not change their
        // visibility.
        btnMyBadge.setOnClickListener(this);
        btnMyCar.setOnClickListener(this);
        btnMyTool.setOnClickListener(this);

        // My privilege shows only for an anchor in a simulated environment.
        if (AppEnviron.isSimulated() && user.isAnchor()) {
            btnMyPrivilege.setVisibility(View.VISIBLE);
            btnMyPrivilege.setOnClickListener(this);
        } else {
            btnMyPrivilege.setVisibility(View.GONE);
        }

        // Line chat coupon management needs a simulated environment, a login, the feature AB flag
        // and a user who is a line-chat anchor.
        if (AppEnviron.isSimulated() && AppUser.getInstance().isLogin() && AppEnviron.isFeatureAB() && AppUser.getInstance().getUser().isLineChatAnchor()) {
            btnLineChatManage.setVisibility(View.VISIBLE);
            btnLineChatManage.setOnClickListener(this);
        } else {
            btnLineChatManage.setVisibility(View.GONE);
        }

        // Line chat records depend only on the feature AB flag.
        if (AppEnviron.isFeatureAB()) {
            btnLineChatRecord.setVisibility(View.VISIBLE);
            btnLineChatRecord.setOnClickListener(this);
        } else {
            btnLineChatRecord.setVisibility(View.GONE);
        }
    }

    private void bindServiceButtons(User user) {
        // The service button is hidden for two builds; in the lite version applyFlavorVisibility
        // hides it again afterward.
        if (AppEnviron.isHuaxiuBuild() || AppEnviron.isKumiBuild()) {
            btnService.setVisibility(View.GONE);
        } else {
            btnService.setVisibility(View.VISIBLE);
            btnService.setOnClickListener(this);
        }

        // TextUtils.isEmpty treats null and "" alike, so the VIP service button shows only when a
        // VIP service ID is present.
        if (!TextUtils.isEmpty(user.getVipSeversId())) {
            btnVipService.setVisibility(View.VISIBLE);
            btnVipService.setOnClickListener(this);
        } else {
            btnVipService.setVisibility(View.GONE);
        }

        btnSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch below compares the view id and, in most cases, forwards to one view model
        // method; ids with no branch are ignored.
        int id = v.getId();

        if (id == R.id.btn_change) {
            ((MineMainPageViewModle) getViewModel2()).openProfileEdit();

        } else if (id == R.id.btn_route_test) {
            try {
                // The host activity is cast to CommonActivity, and any exception from the cast or
                // the check is caught and printed so the tap cannot crash the page.
                FlavorsDispatcher.getInstance().startDomainCheck((CommonActivity) getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tv_login) {
            Go.loginActivity(getCurrentActivity()).navigate();

        } else if (id == R.id.iv_avatar || id == R.id.tv_user_name || id == R.id.rl_profile) {
            // In the lite version taps on the avatar, name or profile row do nothing.
            if (AppFlavor.getInstance().isLiteVersion()) return;
            ((MineMainPageViewModle) getViewModel2()).openOnlineService();
        } else if (id == R.id.tv_fans) {
            ((MineMainPageViewModle) getViewModel2()).openFollowList();

        } else if (id == R.id.tv_attention) {
            ((MineMainPageViewModle) getViewModel2()).openAnchorPage();

        } else if (id == R.id.tv_dynamic) {
            ((MineMainPageViewModle) getViewModel2()).openFansList();

        } else if (id == R.id.btn_wealth_recharge) {
            ((MineMainPageViewModle) getViewModel2()).detachFromParent();

        } else if (id == R.id.btn_message) {
            ((MineMainPageViewModle) getViewModel2()).openHelp();

        } else if (id == R.id.btn_vip) {
            ((MineMainPageViewModle) getViewModel2()).openGiftRecord();

        } else if (id == R.id.btn_fgv) {
            // The fan group page opens only when the user has a fan club intro, and it receives
            // the nickname as its title and the uId as the anchor ID.
            if (AppUser.getInstance().getUser().getFansClubIntro() != null) {
                Go.fansGroupActivity(getCurrentActivity()).with("fans_group_title", AppUser.getInstance().getUser().getuNickName()).with("anchorId", AppUser.getInstance().getUser().getuId()).navigate();
            }

        } else if (id == R.id.btn_diamond) {
            ((MineMainPageViewModle) getViewModel2()).openMessageCenter();

        } else if (id == R.id.btn_shop) {
            ((MineMainPageViewModle) getViewModel2()).openItemList();

        } else if (id == R.id.btn_apply_anchor) {
            ((MineMainPageViewModle) getViewModel2()).openFlavorPage();

        } else if (id == R.id.btn_anchor_balance) {
            ((MineMainPageViewModle) getViewModel2()).openWealth();

        } else if (id == R.id.btn_my_video) {
            ((MineMainPageViewModle) getViewModel2()).openAnchorApply();

        } else if (id == R.id.btn_my_prize) {
            ((MineMainPageViewModle) getViewModel2()).openTaskCenter();

        } else if (id == R.id.btn_my_badge) {
            ((MineMainPageViewModle) getViewModel2()).openBadges();

        } else if (id == R.id.btn_my_car) {
            ((MineMainPageViewModle) getViewModel2()).openCarInfo();

        } else if (id == R.id.btn_my_tool) {
            ((MineMainPageViewModle) getViewModel2()).openLevel();

        } else if (id == R.id.btn_my_privilege) {
            ((MineMainPageViewModle) getViewModel2()).openGiftRecord();

        } else if (id == R.id.btn_line_chat_manage) {
            ((MineMainPageViewModle) getViewModel2()).openCoupon();

        } else if (id == R.id.btn_line_chat_record) {
            ((MineMainPageViewModle) getViewModel2()).openLineChat();

        } else if (id == R.id.btn_service) {
            ((MineMainPageViewModle) getViewModel2()).openServiceCenter();

        } else if (id == R.id.btn_vip_service) {
            ((MineMainPageViewModle) getViewModel2()).openVipServer();

        } else if (id == R.id.btn_setting) {
            ((MineMainPageViewModle) getViewModel2()).openWallet();

        }
    }

    @Override
    public void showMineTips() {
        // Showing the tips amounts to a full rebind from the current user.
        refreshUserInfo();
    }

    @Override
    public void hideMineTips() {
        // Skipped when the fragment is no longer attached to an activity; otherwise updateListener
        // receives the result of the app data refresh.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtil.refreshLiveAppData(activity, updateListener);
        }
    }

    /**
     * On a successful update it stamps the update time, clears the need-update flag and has the
     * view model reload; a non-update result and onDismiss do nothing.
     */
    private OnUpdateListener updateListener = new OnUpdateListener() {
        @Override
        public void onUpdateListener(boolean isUpdate, String update, BaseUser user) {
            if (isUpdate) {
                AppUser.getInstance().setUpdateTime(System.currentTimeMillis());
                AppUser.getInstance().setNeedUpdate(false);
                ((MineMainPageViewModle) getViewModel2()).reload();
            }
        }

        @Override
        public void onDismiss() {

        }
    };

    @Override
    public String getPageName() {
        // The title text comes from the view model, so it must already exist when onBindingReady
        // calls this.
        return ((MineMainPageViewModle) getViewModel2()).getPageTitle();
    }

    @Override
    public void setPageIndex(int index) {
        // The count is stored even while the badge view is null, so a later bind can show it.
        messageCount = index;
        if (tvMessageCount != null) {
            // The shown number is capped at 99 and the badge is hidden for zero or less, so 150
            // shows "99" and 0 hides it.
            tvMessageCount.setText(String.valueOf(Math.min(99, index)));
            tvMessageCount.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Delivered on the main thread; on a successful bind event the flavor page opens 500 ms later
     * through a post on the apply-anchor button, and nothing happens if that button is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorRequestBind(NormalEvent.AnchorRequestBindEvent event) {
        if (event != null && event.isSuccess) {
            if (btnApplyAnchor != null) {
                btnApplyAnchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MineMainPageViewModle) getViewModel2()).openFlavorPage();
                    }
                }, 500);
            }
        }
    }
}
