/*
 * Drives the main live-hall page by reacting to the host fragment's lifecycle, pager page changes,
 * screen on/off and city selection, and pushing visibility, icon and list state into the
 * ILiveMainPage view. On create, on each start and on each un-hide it recomputes the mobile-live
 * button, gift tip and game icon from ShareData, LiveShareData, AppUser and AppEnviron. Page
 * selection is rebroadcast on the EventBus as a LiveMainViewPagerChangeBean, which the list pages
 * subscribe to. The screen monitor starts in the constructor and is stopped only in release, so
 * release must be called to end monitoring. The headline-gift flow checks wealth level and VIP
 * type, then sends a request and updates the tip and the saved gift status from the reply.
 */
package com.cydero.m95xiu.amain.vm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.monitor.ScreenStatusMonitor;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.ShowRegisterManager;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.amain.view.abs.ILiveMainPage;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.PhoneliveSetBean;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.live2.util.GuideUtils;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.util.LivingTitlePstManager;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.view.ChooseCityView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播大厅
 */

public class LiveMainPageViewModle extends BaseMainPageViewModle<ILiveMainPage>
        implements ViewPager.OnPageChangeListener,
        ScreenStatusMonitor.ScreenStatusListener, ChooseCityView.CallBack {

    /**
     * Set to true in dispatchCreate and cleared by the first fragment attach, so the guide check
     * runs at most once per create.
     */
    boolean pendingGuide;
    /**
     * Created and started in the constructor with this view model as its listener; stopped in
     * release.
     */
    ScreenStatusMonitor screenMonitor;
    List<TitleBean> titleBeans = null;

    /**
     * view.getActivity() must already be available here, because the monitor is built from it.
     */
    public LiveMainPageViewModle(ILiveMainPage view) {
        super(view);
        screenMonitor = new ScreenStatusMonitor(this.view.getActivity(), this);
        screenMonitor.startMonitoring();
    }

    @Override
    public void dispatchCreate(Bundle args, Bundle intentBundle) {
        super.dispatchCreate(args, intentBundle);
        // Arms the one-shot guide check that dispatchAttachFragment performs.
        pendingGuide = true;
        UmengSDKUtil.onEvent(LokApp.app(), "u_switch__main");
        updateLiveButton();
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        updateLiveButton();
        // The tip follows ShareData's gift time slot; requestHeadlineGift hides it again after a
        // result of 1 or 2.
        view.setLikeTipVisible(ShareData.getInstance().isGiftTimeSlot());
        // On start the register prompt is checked only when this page is current, while
        // dispatchHidden checks it on every un-hide.
        if (isCurrentPage()) {
            ShowRegisterManager.getInstance().checkShow(view.getParentActivity());
        }
        updateGameIcon();
        // When banners are shown, the array cached by LivingListViewModle's load is replayed into
        // the view; an empty cache leaves the view as it is.
        if (AppEnviron.isShowBanner() || AppEnviron.isShowBanner()) {
            if (ObjectUtils.isNotEmpty(ShareData.getJsonArray())) {
                view.showLiveList(ShareData.getJsonArray());
            }
        }
        // Re-posts the current tab index so that subscribers resync on every start.
        onPageSelected(view.getLikeTabIndex());
    }

    @Override
    public void dispatchAttachFragment(Fragment fragment) {
        super.dispatchAttachFragment(fragment);
        // The guide check waits until a fragment is attached, and then the loading indicator is
        // hidden.
        showFirstGuide();
        view.hideLoading();
    }

    /**
     * The flag is cleared before checking, so later attaches never repeat the check, even when no
     * guide ends up shown.
     */
    private void showFirstGuide() {
        if (pendingGuide) {
            pendingGuide = false;
            checkGuideDialog();
        }
    }

    /**
     * && binds tighter than ||, so this passes when all five guide conditions hold (guide enabled,
     * home guide off, not yet shown for the current app version, tab index 0 or below, user
     * setting on), or on its own when a debug build reports root. On success the current app
     * version is recorded, so the first branch fails for that version afterwards.
     */
    private void checkGuideDialog() {
        if (ShareData.getInstance().isGuideEnabled() && !GuideUtils.isHomeGuideEnabled()
                && !ShareData.getInstance().isGuideShown(ShareData.getInstance().getAppVersion())
                && view.getLiveTabIndex() <= 0
                && AppUser.getInstance().getSettings().isGuideEnabled()
                || AppEnviron.isDebugBuild() && DebugDispatcher.getInstance().isRooted()) {
            view.showEmptyView();
            ShareData.getInstance().setGuideShown(ShareData.getInstance().getAppVersion());
        }
    }

    @Override
    public void dispatchHidden(boolean hidden) {
        super.dispatchHidden(hidden);
        // Only the change to visible triggers the refreshes; hiding does nothing beyond the base
        // class.
        if (!hidden) {
            updateLiveButton();
            view.setLikeTipVisible(ShareData.getInstance().isGiftTimeSlot());
            ShowRegisterManager.getInstance().checkShow(view.getParentActivity());
            updateGameIcon();
            updateLiveEntry();
            updateRedPoint();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Subscribers such as LivingListViewModle.onEvent receive this index and pass it to
        // setCityId.
        EventBus.getDefault().post(new NormalEvent.LiveMainViewPagerChangeBean(i));
    }

    @Override
    public void onScreenStateChanged(boolean onScreenOn) {
        // When the screen comes back on, the current tab index is posted again; screen-off is
        // ignored.
        if (onScreenOn) {
            onPageSelected(view.getLikeTabIndex());
        }
    }

    @Override
    public void onCitySelected(CityBean cityBean) {
        // Ids that are empty or the literal text null skip the update. Any other id goes through
        // Integer.parseInt, so a non-numeric id throws NumberFormatException. The view is
        // refreshed in either case.
        if (!TextUtils.isEmpty(cityBean.getCityId()) && !"null".equals(cityBean.getCityId())) {
            // The parsed id becomes the cached count, which LivingListViewModle.loadData sends as
            // area_id.
            FunctionShareData.setCachedCount(Integer.parseInt(cityBean.getCityId()));
        }
        view.refresh();
    }

    @Override
    public void onDismiss() {
        view.scrollToTop();
    }

    @Override
    public void release() {
        super.release();
        // Stops the monitor started in the constructor.
        if (screenMonitor != null) {
            screenMonitor.stopMonitoring();
        }
    }

    public String getPageTitle() {
        return "直播大厅";
    }

    /**
     * Builds the tab names from a fixed first entry followed by the names of persisted titles
     * whose id is 21, in list order. getTitleList applies the same filter, so the two lists line
     * up index by index. Both methods lock on the class object, so their scans never interleave.
     */
    public List<String> getTitleNames() {
        List<String> titles = new ArrayList<>();
        titles.add("大厅");
        synchronized (LiveMainPageViewModle.class) {
            List<TitleBean> titleList = LivingTitlePstManager.getInstance().getTitleList(true);
            if (ObjectUtils.isNotEmpty(new Object[]{titleList})) {
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getTitleId() == 21) {
                        titles.add(titleList.get(i).getTitleName());
                    }
                }
            }
        }
        return titles;
    }

    public List<TitleBean> getTitleList() {
        List<TitleBean> titles = new ArrayList<>();
        // The fixed first tab gets title id -1, which the id-21 filter below never matches.
        titles.add(new TitleBean("大厅", -1));
        synchronized (LiveMainPageViewModle.class) {
            List<TitleBean> titleList = LivingTitlePstManager.getInstance().getTitleList(true);
            if (ObjectUtils.isNotEmpty(new Object[]{titleList})) {
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getTitleId() == 21) {
                        titles.add(titleList.get(i));
                    }
                }
            }
        }
        return titles;
    }

    public Object getFragmentAt(int position) {
        // Delegates to MainViewModle.getLivingPage for the pager position.
        return MainViewModle.getLivingPage(position);
    }

    /**
     * Picks one icon by fixed priority: the first enabled game in this chain wins, and 0 is passed
     * when none is enabled. For the first entry the count also matters, e.g. count 3 gives the
     * animals icon and count 0 the fruit icon. openGame maps these same drawable ids back to an
     * action.
     */
    private void updateGameIcon() {
        int icRes = 0;
        if (LiveShareData.getInstance().isFgbEnabled()) {
            icRes = LiveShareData.getInstance().getFgbCount() > 0 ? R.drawable.icon_game_animals : R.drawable.icon_game_fruit;
        } else if (LiveShareData.getInstance().isGgbEnabled()) {
            icRes = R.drawable.game_attract;
        } else if (LiveShareData.getInstance().isGpbEnabled()) {
            icRes = R.drawable.game_pumpkin;
        } else if (LiveShareData.getInstance().isHideAndSeekEnabled()) {
            icRes = R.drawable.game_hide_and_seek;
        } else if (LiveShareData.getInstance().isSgbUsable()) {
            icRes = R.drawable.game_main_star_selector;
        } else if (LiveShareData.getInstance().isTgbEnabled()) {
            icRes = R.drawable.game_main_treasure_selector;
        } else if (LiveShareData.getInstance().isNgbUsable()) {
            icRes = R.drawable.icon_game_niu;
        } else if (LiveShareData.getInstance().isDgbUsable()) {
            icRes = R.drawable.icon_game_ddz;
        } else if (LiveShareData.getInstance().isGopherEnabled()) {
            icRes = R.drawable.game_gopher;
        }
        // Hands the chosen drawable id, or 0, to the view.
        view.setLiveCount(icRes);
    }

    public void updateLiveEntry() {
        if (view != null) {
            // True only for a user who is neither logged in nor a guest, and only while the
            // special flag is off.
            view.setRefreshing(!AppUser.getInstance().isLogin() && !AppUser.getInstance().isGuest() && !AppEnviron.isMisheSpecial());
        }
    }

    public void updateRedPoint() {
        if (view != null) {
            // The tip shows while the user's news is unread; onEventLoginSuccess reruns this after
            // login.
            view.setLiveTipVisible(!AppUser.getInstance().isNewsRead());
        }
    }

    public void detachFromParent() {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__news");
    }

    /**
     * Dispatches on the drawable id chosen by updateGameIcon. The fruit and animal icons lead to
     * the same call and the star selector does nothing. Ids not listed here, such as the niu and
     * ddz icons or 0, fall through with no action.
     */
    public void openGame(int res) {
        if (res == R.drawable.game_attract) {
            LiveAppUtil.enterLiveRoom(view.getContext());
        } else if (res == R.drawable.game_pumpkin) {
            LiveAppUtil.enterLiveRoomSecond(view.getContext());
        } else if (res == R.drawable.icon_game_fruit) {
            LiveAppUtil.enterLiveRoomAndFinish(view.getContext());
        } else if (res == R.drawable.icon_game_animals) {
            LiveAppUtil.enterLiveRoomAndFinish(view.getContext());
        } else if (res == R.drawable.game_main_star_selector) {
            // 无跳转
        } else if (res == R.drawable.game_main_treasure_selector) {
            LiveAppUtil.enterWebRoom(view.getContext());
        } else if (res == R.drawable.game_gopher) {
            LiveAppUtil.enterLiveRoomFourth(view.getContext());
        } else if (res == R.drawable.game_hide_and_seek) {
            LiveAppUtil.enterLiveRoomThird(view.getContext());
        }
    }

    public void onHeadlineGiftClick() {
        // Returns without further action when the user check reports not logged in.
        if (!UserUtils.isLoggedIn(view.getContext())) {
            return;
        }
        User user = AppUser.getInstance().getUser();
        // Order matters. Below wealth level 3 the user gets a toast and the intro page. At level 3
        // or above with VIP type 0, the view's loading indicator is shown. Otherwise the gift
        // request is sent.
        if (user.getuWealthLev() < 3) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_need_three_level));
            openActivityIntro();
        } else if (user.getVipType() == 0) {
            view.showLoading();
        } else if (user.getuWealthLev() >= 3 && user.getVipType() != 0) {
            requestHeadlineGift();
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_get_fail));
        }
    }

    private void openActivityIntro() {
        Bundle args = new Bundle();
        // Opens the web activity with the anchor headline URL and a fixed title.
        args.putString("web_url", ConstantsDomainManager.getInstance().getAnchorHeadlineUrl());
        args.putString("web_title", "活动介绍");
        FunctionUtils.openWebActivity(view.getContext(), args);
    }

    private void requestHeadlineGift() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The request carries the user's id and session id.
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress(
                "/app/user/get_headlines_gift.php",
                params,
                new OnHttpListener<JSONObject>(view.getContext(), true) {
                    @Override
                    protected String getTag() {
                        return "RQ_HEADLINE_GIFT";
                    }

                    // Accepts every reply, so onHttpListener handles all result codes itself.
                    protected boolean checkResult(boolean success, JSONObject data) {
                        return true;
                    }

                    @Override
                    public void onHttpListener(boolean success, JSONObject data) {
                        super.onHttpListener(success, data);
                        if (success && !ObjectUtils.isEmpty(data)) {
                            // Result 1 means a gift was granted: a toast is shown, the gift is
                            // optionally added to the backpack, the tip is hidden and the gift
                            // status is saved for this user. Result 2 shows the server message and
                            // also hides the tip and saves the status. Any other result shows the
                            // message and opens the intro page.
                            if (data.optInt("result", 0) == 1) {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_package_look));
                                JSONObject backpackGift = data.optJSONObject("backpack_gift");
                                // A backpack_gift object that prints as {} counts as no gift.
                                if (backpackGift != null && !TextUtils.isEmpty(backpackGift.toString()) && !backpackGift.toString().equals("{}")) {
                                    // The count and id are read from the top-level reply, not from
                                    // backpack_gift.
                                    int gift_count = data.optInt("acount", 0);
                                    int gift_id = data.optInt("gift_id", 0);
                                    // Both operands are booleans, so & gives the same value as &&
                                    // but evaluates both sides. For example, count 2 with id 15
                                    // adds 2 of gift 15, while count 0 or id 0 adds nothing.
                                    boolean isSuccess = gift_count != 0 & gift_id > 0;
                                    if (isSuccess) {
                                        AppUser.getInstance().getUser().addBackPkgGifCount(gift_id, gift_count);
                                    }
                                }
                                view.setLikeTipVisible(false);
                                ShareData.getInstance().saveGiftStatus(AppUser.getInstance().getUser().getuId());
                            } else if (data.optInt("result", 0) == 2) {
                                ApplicationUtil.showShortToast(data.optString("msg"));
                                view.setLikeTipVisible(false);
                                ShareData.getInstance().saveGiftStatus(AppUser.getInstance().getUser().getuId());
                            } else {
                                ApplicationUtil.showShortToast(data.optString("msg"));
                                openActivityIntro();
                            }
                        } else {
                            // A failed call or an empty reply shows the network error toast.
                            ApplicationUtil.showResToast(R.string.common_network_error);
                        }
                    }
                }
        );
    }

    public void startMobileLive() {
        PhoneliveSetBean phoneliveSetBean = LiveShareData.getInstance().getPhoneLiveSet();
        // The user's star level must reach the configured limit. For example, with limit 5, level
        // 4 gets the toast and level 5 moves on to the dispatcher check.
        if (AppUser.getInstance().getUser().getuStarLev() < phoneliveSetBean.getLevelLimit()) {
            ApplicationUtil.showShortToast("主播明星等级到达" + phoneliveSetBean.getLevelLimit() + "级以上才可手机直播");
        } else if (AnchorDispatcher.getInstance().isEnabled()) {
            AnchorDispatcher.getInstance().open((Context) view.getActivity());
        }
    }

    private void updateLiveButton() {// 是否显示手机直播按钮
        // In special mode the button is always hidden and the phone-live setting is not consulted.
        if (AppEnviron.isSpecialMode()) {
            view.setFindTipVisible(false);
            return;
        }

        PhoneliveSetBean phoneliveSetBean = LiveShareData.getInstance().getPhoneLiveSet();
        boolean visible = false;
        // Visible when a debug build reports the hook, or when the phone-live setting exists and
        // is enabled; a null setting hides the button.
        if ((AppEnviron.isDebugBuild() && DebugDispatcher.getInstance().isHooked())
                || (phoneliveSetBean != null && phoneliveSetBean.isEnabled())) {
            visible = true;
        }
        view.setFindTipVisible(visible);
    }

    @Subscribe
    public void onEventBanner(NormalEvent.BannerEvent bannerEvent) {
        // Fed by LivingListViewModle posting BannerEvent. No thread mode is set, so this runs on
        // the posting thread. An empty array leaves the view unchanged.
        if (bannerEvent != null) {
            if (ObjectUtils.isNotEmpty(bannerEvent.bannArray)) {
                view.showLiveList(bannerEvent.bannArray);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(Event.LoginSuccess bus) {
        updateRedPoint();
    }

    public interface GuideHiddenListener {
        void onGuideHidden(boolean removed);
    }
}
