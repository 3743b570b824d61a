/*
 * Hosts the main live page: a ViewPager of child fragments with titles from LiveMainPageViewModle,
 * a tab indicator tied to that pager, and a header of shortcut icons inside an AppBarLayout. The
 * view model is built around this fragment. The ILiveMainPage methods here show or hide header
 * views, and clicks go either to the view model or to Go routes. onBindingReady reads the bound
 * views and the view model's title lists, so both must exist before it runs. The Lele flavor hides
 * search and the right-hand frame, drops the title when hideHead is set, and skips the guide.
 */
package com.cydero.m95xiu.amain.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.cj.xinhai.show.pay.view.NewBannerView;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.manager.ShowRegisterManager;
import com.cydero.m95xiu.adapter.MainTypePagerAdapter;
import com.cydero.m95xiu.amain.view.abs.ILiveMainPage;
import com.cydero.m95xiu.amain.vm.LiveMainPageViewModle;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.live2.dialog.BuyVipDialog;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.manager.anim.GuideListenerAdapter;
import com.cydero.m95xiu.live2.util.GuideUtils;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.view.ActionDialogFragment;
import com.cydero.m95xiu.view.ChooseCityView;
import com.cydero.m95xiu.view.StudioStartLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiveMainFragment extends MainPageFragment implements View.OnClickListener, ILiveMainPage {
    @BindView(R.id.iv_live_main_message)
    ImageView iv_live_main_message;
    @BindView(R.id.iv_live_main_like)
    ImageView iv_live_main_like;
    @BindView(R.id.fl_live_main_right)
    FrameLayout fl_live_main_right;

    @BindView(R.id.iv_search)
    View iv_search;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.fragment_live_main_vp)
    ViewPager fragment_live_main_vp;
    @BindView(R.id.iv_game)
    ImageView iv_game;
    @BindView(R.id.iv_headlines_gift)
    ImageView iv_headlines_gift;
    @BindView(R.id.imgv_login)
    ImageView imgvLogin;
    @BindView(R.id.imgv_reward)
    ImageView imgvReward;
    @BindView(R.id.nbv)
    NewBannerView mBannerView;
    @BindView(R.id.main_appbarlayout)
    AppBarLayout main_appbarlayout;
    @BindView(R.id.ssl_start)
    StudioStartLayout ssl_start;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.fragment_live_main_top_mi)
    MagicIndicator topMi;
    /**
     * Index of the child page treated as the live tab. The ARouter injector fills it from the
     * main_page_br_type argument, and it is 0 when that argument is absent.
     */
    int mBrType;
    /**
     * Comes from main_page_hide_head and only has an effect in the Lele flavor, where it removes
     * the title row and pads the content down.
     */
    boolean hideHead;
    /**
     * Holds the dialog from the latest showBuyVipDialog call, so the payment callbacks can dismiss
     * it.
     */
    private BuyVipDialog buyVipDialog;
    /**
     * Latest vertical offset reported by the app bar listener: 0 when fully expanded, negative as
     * the bar collapses.
     */
    private int appBarOffset;

    @BindView(R.id.doby_statusbar_title_holder_id)
    View titleHolder;

    /**
     * Stays null until onBindingReady, which is why refresh and getCurrentFragment check it.
     */
    private MainTypePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlavorsDispatcher.getInstance().onActivityResume(getActivity());
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_main, null, false);
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        // Returns the pager's current child, so the result follows the user's swipes; it is null
        // before the adapter exists.
        return getCurrentFragment();
    }

    protected LiveMainPageViewModle describeState() {
        // Each call builds a new view model bound to this fragment as its page.
        return new LiveMainPageViewModle(this);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return describeState();
    }

    /**
     * Only toggles the tv_num badge: visible for a positive count, gone for zero or a negative
     * one. tv_num is optional in the layout and may be null.
     */
    @Override
    public void setPageIndex(int count){
        if (tvNum != null)
            tvNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public MainPageFragment getMainPageFragment() {
        // Looks up the child at position mBrType in the view model and casts it. With mBrType 0
        // this is the first page.
        return (MainPageFragment) ((LiveMainPageViewModle) getViewModel()).getFragmentAt(mBrType);
    }
     
    @Override
    protected void onBindingReady(ViewDataBinding viewDataBinding) {
        // The titles come from the view model, so the view model must already exist when the
        // binding is ready.
        pagerAdapter = new MainTypePagerAdapter(getChildFragmentManager(), ((LiveMainPageViewModle) getViewModel()).getTitleList());
        fragment_live_main_vp.setAdapter(pagerAdapter);
        // The view model also serves as the city picker's callback; the cast throws
        // ClassCastException if it does not implement ChooseCityView.CallBack.
        chooseCityView = new ChooseCityView(activity, (ChooseCityView.CallBack) getViewModel());
        iv_search.setOnClickListener(this);
        iv_live_main_message.setOnClickListener(this);
        // iv_live_main_like is an optional binding, so it can be null.
        if (iv_live_main_like != null) {
            iv_live_main_like.setOnClickListener(this);
        }
        iv_game.setOnClickListener(this);
        if (imgvLogin != null) {
            imgvLogin.setOnClickListener(this);
        }
        if (imgvReward != null) {
            imgvReward.setOnClickListener(this);
        }
        iv_headlines_gift.setOnClickListener(this);
        // StudioStartLayout gets this fragment as its click handler; setFindTipVisible later swaps
        // in null when the layout is hidden.
        ssl_start.setOnClick(this);

        main_appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LiveMainFragment.this.appBarOffset = verticalOffset;
            }
        });

        // Runs after the adapter is set, because the indicator drives the same ViewPager.
        initMagicIndicator();
        
        // Sizes the title holder to the status bar height before its background is applied.
        DobyStatusBarUtils.setViewHeightToStatusBar(getCurrentActivity(), titleHolder);
        DobyStatusBarUtils.applyLiveMainBackground(titleHolder);

        updateTitleScrollFlags();
        ((LiveMainPageViewModle) getViewModel()).updateLiveEntry();
        ((LiveMainPageViewModle) getViewModel()).updateRedPoint();
        // In the Lele flavor the like icon is shown. Search becomes INVISIBLE, so it keeps its
        // space, while the right-hand frame becomes GONE and leaves the layout.
        if (AppFlavor.getInstance().isLele()){
            if (iv_live_main_like != null) {
                iv_live_main_like.setVisibility(View.VISIBLE);
            }
            iv_search.setVisibility(View.INVISIBLE);
            fl_live_main_right.setVisibility(View.GONE);
        }
        // With the title hidden, the content is pushed down by the status bar height plus
        // ScreenUtils.dp2px(65.0F). The other paddings are kept.
        if (hideHead&&AppFlavor.getInstance().isLele()){
            getView().setPadding(getView().getPaddingLeft(), ImmersionBar.getStatusBarHeight(getActivity())+ScreenUtils.dp2px(65.0F) ,getView().getPaddingRight() ,getView().getPaddingBottom());
        }
        // Runs after the holder is sized and styled, so in Lele with hideHead the holder still
        // ends up gone.
        updateTitleVisibility();
    }

    /**
     * Only ever true in this class, so updateTitleScrollFlags applies the flags whenever params
     * exist.
     */
    private boolean scrollable = true;

    /**
     * Only acts in the Lele flavor. With hideHead, the title row and the status bar holder both
     * become gone; otherwise the activity's status bar styling is reapplied.
     */
    private void updateTitleVisibility() {
        if (AppFlavor.getInstance().isLele()) {
            if (hideHead) {
                if (rl_title != null) rl_title.setVisibility(View.GONE);
                if (titleHolder != null) {
                    titleHolder.setVisibility(View.GONE);
                }
            } else {
                DobyStatusBarUtils.applyActivityStatusBar(getCurrentActivity());
            }
        }
    }

    /**
     * Scroll, enter-always and snap make the title row scroll away with content, return on any
     * downward scroll, and settle fully shown or fully hidden. The params are written back so the
     * change takes effect. Any exception is only printed, for example the cast failing when
     * rl_title's parent hands out non-AppBarLayout params.
     */
    private void updateTitleScrollFlags() {
        try {
            if (rl_title != null) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) rl_title.getLayoutParams();
                if (scrollable && params != null) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                }
                rl_title.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ChooseCityView chooseCityView;

    private void initMagicIndicator() {
        // With no title names the indicator is never set up and stays empty.
        if (((LiveMainPageViewModle) getViewModel()).getTitleNames().size() > 0) {
            MagicIndicatorConfig magicIndicatorConfig = new MagicIndicatorConfig.Builder()
                    .setNormalColor(getResources().getColor(R.color.main_tpi_normal_color))
                    .setSelectedColor(getResources().getColor(R.color.main_tpi_select_color))
                    .setIndicatorColor(Color.parseColor("#fed428"))
                    .setTextSize(18)
                    .setSelectedTextSize(20)
                    .setGravity(0)
                    .setLineHeight(26)
                    .setLineWidth(4)
                    .setFollowTouch(true)
                    .build();
            // Tab taps go to onIndicatorTabClick, which refreshes the page only when the tapped
            // tab is already selected.
            MagicIndicatorUtils.setupCenterIndicator(topMi.getContext(), topMi, fragment_live_main_vp, ((LiveMainPageViewModle) getViewModel()).getTitleNames(), magicIndicatorConfig,
                   (view, position, title) -> onIndicatorTabClick(view, position, title));
        }

    }

    /**
     * Tapping tab 2 while page 2 shows refreshes page 2; tapping tab 1 from page 2 does nothing
     * here. Always returns false to the indicator utility.
     */
    private boolean onIndicatorTabClick(View view, int position, String text) {
        if (fragment_live_main_vp != null && fragment_live_main_vp.getCurrentItem() == position) {
            refresh();
        }
        return false;
    }

    @Override
    public boolean refresh() {
        if (pagerAdapter != null) {
            BaseFragment fragment = pagerAdapter.getCurrentFragment();
            if (fragment instanceof IBaseView) {
                ((IBaseView)fragment).refresh();
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Search, like and message open activities through Go, and
        // message first detaches the view model from its parent. Game reads its tag, and login and
        // reward both show the registration dialog.
        int id = v.getId();
        if (id == R.id.iv_search) {
            Go.searchActivity(activity).navigate();
        } else if (id == R.id.iv_live_main_like) {
            Go.likeActivity(activity).navigate();
        }
        else if (id == R.id.iv_live_main_message) {
                ((LiveMainPageViewModle) getViewModel()).detachFromParent();
                Go.messageActivity(activity).navigate();
        } else if (id == R.id.iv_game) {
            // setLiveCount stores the value as the tag and sets it to null when hiding, so a
            // missing tag makes this click do nothing.
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                ((LiveMainPageViewModle) getViewModel()).openGame(((Integer) tag).intValue());
            }
        } else if (id == R.id.iv_headlines_gift) {
            ((LiveMainPageViewModle) getViewModel()).onHeadlineGiftClick();
        } else if (id == R.id.iv_startRecord) {
            ((LiveMainPageViewModle) getViewModel()).startMobileLive();
        } else if (id == R.id.imgv_login) {
            ShowRegisterManager.getInstance().showDialog(getParentActivity());
        }
        else if (id == R.id.imgv_reward) {
            ShowRegisterManager.getInstance().showDialog(getParentActivity());
        }
    }

    /**
     * Returns null before onBindingReady has created the adapter.
     */
    protected  BaseFragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getCurrentFragment();
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The Lele check runs second, so in that flavor the reward image always ends up gone, whatever
     * visible says.
     */
    @Override
    public void setLiveTipVisible(boolean visible) {
        if (imgvReward != null) {
            imgvReward.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (AppFlavor.getInstance().isLele() && imgvReward != null) {
            imgvReward.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikeTipVisible(boolean visible) {
        if (iv_headlines_gift != null) {
            if (visible) {
                iv_headlines_gift.setVisibility(View.VISIBLE);
                if (iv_headlines_gift.getAnimation() == null){
                    iv_headlines_gift.setAnimation(AnimUtils.createSwingAnimation());
                }
            } else {
                if (iv_headlines_gift.getAnimation() != null) {
                    iv_headlines_gift.clearAnimation();
                }
                iv_headlines_gift.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void setFindTipVisible(boolean visible) {
        if (ssl_start != null) {
            ssl_start.setVisibility(visible ? View.VISIBLE : View.GONE);
            ssl_start.setOnClick(visible ? this : null);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setLiveCount(int count) {
        if (iv_game == null) {
            return;
        }
        iv_game.clearAnimation();
        if (count != 0){
            iv_game.setVisibility(View.VISIBLE);
            iv_game.setImageResource(count);
            iv_game.setTag(count);
            iv_game.setAnimation(AnimUtils.createSwingAnimation());
        } else {
            iv_game.setVisibility(View.GONE);
            iv_game.setTag(null);
        }
    }

    @Override
    public int getLikeTabIndex() {
        return 0;
    }

    @Override
    public int getLiveTabIndex() {
        return mBrType;
    }

    @Override
    public void showLiveList(JSONArray list) {
        // The banner is optional in the layout, and the list is only passed on when ObjectUtils.isNotEmpty
        // accepts it.
        if (mBannerView != null && ObjectUtils.isNotEmpty(list)) {
           mBannerView.update(list);
        }
    }

    /**
     * Shows a one-button VIP offer; its sure button opens the buy dialog with 0. There is no
     * cancel button, but setCancelable(true) lets the back key dismiss it.
     */
    @Override
    public void showLoading() {
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                super.onSureClick(v);
                showBuyVipDialog(0);
            }
        });
        dialogFragment.setContent(LanguageUtils.getString(R.string.dialog_buy_vip_content));
        dialogFragment.setSureText(LanguageUtils.getString(R.string.text_open));
        dialogFragment.setCancelVisibility(View.GONE);
        dialogFragment.setCancelable(true);
        dialogFragment.show(getFragmentManager(), "NormalDialogFragment");
    }


    /**
     * Routes to the buy-VIP dialog with a title extra and keeps the dialog in buyVipDialog. On
     * success the view model's dispatchStart runs and a toast shows. On error only a toast shows,
     * and both paths close the dialog.
     */
    private void showBuyVipDialog(int isGift) {
        buyVipDialog = (BuyVipDialog) Go.buyVipDialog().withString("title", "开通VIP").navigate();
        buyVipDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // The clicked position indexes VipManager's list directly for price and months, so
                // the rows must be in that list's order.
                PayUtil.buyVip(activity, ((VipBena) VipManager.getInstance().getVipList().get(positon)).getFinalPrice(), ((VipBena) VipManager.getInstance().getVipList().get(positon)).getMonths(), new CallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        ((LiveMainPageViewModle) getViewModel()).dispatchStart();
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_buy_vip_sucess));
                        if (buyVipDialog != null) {
                            buyVipDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_buy_vip_fail));
                        if (buyVipDialog != null) {
                            buyVipDialog.dismiss();
                        }
                    }
                });
            }
        });
        buyVipDialog.show(getFragmentManager(), "BuyVipDialog");
    }

    @Override
    public void hideLoading() {
        showGuide();
    }

    @Override
    public void showEmptyView() {
        // Does nothing unless the fragment is currently shown. The dialog cannot be dismissed by
        // touching outside it.
        if (isShown()) {
            ActionDialogFragment fragment = (ActionDialogFragment) Go.actionDialogFragment().withBoolean("is_canceled_on_touch_out_side",false).navigate();
            ApplicationUtil.showDialogSafely(getCurrentActivity(), fragment, "ActionDialogFragment");
        }
    }
     
    /**
     * Skipped in Lele. When the guide finishes, the gift icon follows ShareData's gift time slot,
     * and the guide-hidden listener is told true.
     */
    private void showGuide() {
        if (AppFlavor.getInstance().isLele()){
            return;
        }
        GuideUtils.showGuide(getCurrentActivity(), R.layout.home_guide, 0, new GuideListenerAdapter(){
            @Override
            public void onGuideFinished(View view) {
                super.onGuideFinished(view);
                setLikeTipVisible(ShareData.getInstance().isGiftTimeSlot().booleanValue());
                notifyGuideHidden(true);
            }
        });
    }

    /**
     * Set through setGuideHiddenListener; notifyGuideHidden does nothing while it is null.
     */
    private LiveMainPageViewModle.GuideHiddenListener guideHiddenListener;
     
    public void notifyGuideHidden(boolean hidded) {
        if (guideHiddenListener != null) {
            guideHiddenListener.onGuideHidden(hidded);
        }
    }
     
    @Override
    public void setGuideHiddenListener(LiveMainPageViewModle.GuideHiddenListener guideHiddenListener) {
        this.guideHiddenListener = guideHiddenListener;
    }

    @Override
    public void scrollToTop() {
        DobyStatusBarUtils.applyBackgroundByStyle(titleHolder,
                R.drawable.bg_live_main_status_bar_other,
                R.drawable.bg_live_main_status_bar_normal);
    }

    @Override
    public String getPageName() {
        // The page name is whatever title the view model reports.
        return ((LiveMainPageViewModle) getViewModel()).getPageTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing is posted when the page becomes visible again.
        if (hidden) {
            //通知结束播放
            EventBus.getDefault().post(new NormalEvent.LineChatStopAudioEvent());
        }
    }
}
