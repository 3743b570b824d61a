/*
 * Runs the home screen, where five MainPageFragment pages (live, like, find, video, mine) share
 * the fl_content container and only the one held in currentPage is shown. On first launch every
 * page comes from the view model and only the live page is attached; after the activity is
 * recreated, the pages are looked up by fragment tag, missing ones are rebuilt, and the selected
 * tab is restored from the "name" entry written by onSaveInstanceState. A tab click clears every
 * tab's selection and Lottie overlay, then asks vm().switchPage to change pages, which calls back
 * into switchPageContent to run the fragment transactions, and then plays that tab's animation.
 * Each tab's Lottie listener hides the static tab icon while its animation runs and shows it again
 * when it ends or is cancelled.
 */
package com.cydero.m95xiu.amain.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityMainBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.m95xiu.NotifyTransitActivity;
import com.cydero.m95xiu.amain.view.abs.IBaseXiuMainPage;
import com.cydero.m95xiu.amain.view.abs.IMain;
import com.cydero.m95xiu.amain.vm.LiveMainPageViewModle;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.fragment.UpdateDialogFragment;
import com.cydero.m95xiu.view.ExitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseMVVMAvtivity<ActivityMainBinding, MainViewModle> implements View.OnClickListener, IMain {


    /**
     * Tab index handed to vm().getLivingPage; taken from the brType of the "br_params" extra, and
     * 0 when that extra is absent.
     */
    private int startTabIndex;


    /**
     * Each page field can be replaced by an OnPageObjectChanged callback when the view model hands
     * back a different page object for that tab.
     */
    private MainPageFragment livePage = null;
    private MainPageFragment likePage = null;

    private MainPageFragment findPage = null;
    private MainPageFragment videoPage = null;
    private MainPageFragment minePage = null;


    /**
     * Fragment now visible in fl_content; switchPageContent hides it before showing the next page,
     * and onSaveInstanceState saves its title, so it needs to be set before state is saved.
     */
    private MainPageFragment currentPage;
    /**
     * Callback most recently stored by initFragments or switchPageContent and returned by
     * getCurListener; each variant writes the page it receives into one of the page fields.
     */
    private MainViewModle.OnPageObjectChanged pageListener;

    /**
     * Static tab icons; in the builds handled by initViews, all of them except the live icon are
     * hidden.
     */
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_mine)
    ImageView ivMine;

    /**
     * Tab containers; their ids are the ones wired to onClick, and selectTab toggles their
     * selected state.
     */
    @BindView(R.id.layout_live)
    View rlLive;
    @BindView(R.id.rlyt_like)
    View rlLike;
    @BindView(R.id.layout_find)
    View rlFind;
    @BindView(R.id.layout_video)
    View rlVideo;
    @BindView(R.id.rl_mine)
    View rlMine;

    /**
     * Lottie overlays, one per tab, that play over the static icon when their tab is tapped.
     */
    @BindView(R.id.lavLive)
    LottieAnimationView lavLive;
    @BindView(R.id.lavLike)
    LottieAnimationView lavLike;
    @BindView(R.id.lavFind)
    LottieAnimationView lavFind;
    @BindView(R.id.lavVideo)
    LottieAnimationView lavVideo;
    @BindView(R.id.lavMine)
    LottieAnimationView lavMine;
    /**
     * Badge toggled by showMineUnreadTips.
     */
    @BindView(R.id.tv_notification_tips)
    TextView tvNotificationTips;

    /**
     * Tab labels; in the builds handled by initViews they lose their text and drawables and show
     * only selector backgrounds.
     */
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_mine)
    TextView tvMine;


    @Override
    protected MainViewModle createViewModel() {
        return newViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitDisabled = true;
    }

    @Override
    protected ActivityMainBinding createBinding() {
        return inflateBinding();
    }

    /**
     * createBinding and createViewModel both delegate to these two protected factories; this one
     * sets activity_main as the content view and returns its binding.
     */
    protected ActivityMainBinding inflateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_main);
    }


    protected MainViewModle newViewModel() {
        return new MainViewModle(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, brParam is null and the start tab is 0; if there is no
            // intent at all, startTabIndex keeps its default of 0.
            NotifyTransitActivity.BrowserParam brParam = (NotifyTransitActivity.BrowserParam) intent.getSerializableExtra("br_params");
            startTabIndex = (brParam == null) ? 0 : brParam.brType;
        }

        // For these channel and build checks, each label drops its text, drawables and padding and
        // uses its tab selector as background instead; only the live icon stays visible and
        // selected.
        if (AppEnviron.isSamsungChannel() || AppEnviron.isHuaxiuBuild()) {
            tvLive.setText("");
            tvLive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLive.setCompoundDrawablePadding(0);
            tvLive.setBackgroundResource(R.drawable.tab_live_selector);
            ivLive.setVisibility(View.VISIBLE);
            ivLive.setSelected(true);

            tvLike.setText("");
            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLike.setCompoundDrawablePadding(0);
            tvLike.setBackgroundResource(R.drawable.tab_like_selector);
            ivLike.setVisibility(View.GONE);

            tvFind.setText("");
            tvFind.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvFind.setCompoundDrawablePadding(0);
            tvFind.setBackgroundResource(R.drawable.tab_find_selector);
            ivFind.setVisibility(View.GONE);

            tvVideo.setText("");
            tvVideo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvVideo.setCompoundDrawablePadding(0);
            tvVideo.setBackgroundResource(R.drawable.tab_family_selector);
            ivVideo.setVisibility(View.GONE);

            tvMine.setText("");
            tvMine.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvMine.setCompoundDrawablePadding(0);
            tvMine.setBackgroundResource(R.drawable.tab_mine_selector);
            ivMine.setVisibility(View.GONE);
        }

        // Has to run before the next line, because livePage is only assigned inside initFragments.
        initFragments(savedInstanceState);

        // The view model is cast to LiveMainPageViewModle.GuideHiddenListener, so if MainViewModle
        // does not implement it this throws a ClassCastException.
        livePage.setGuideHiddenListener((LiveMainPageViewModle.GuideHiddenListener) vm());

        // Listeners are attached once per activity instance, after the views have been bound.
        initLottieListeners();
    }

    /**
     * INVISIBLE keeps the icon's layout space while the overlay animation plays over it; both end
     * and cancel restore the icon, so cancelAnimation in selectTab brings it back as well.
     */
    private void initLottieListeners() {
        lavLive.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivLive.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivLive.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivLive.setVisibility(View.VISIBLE);
            }
        });
        lavLike.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivLike.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivLike.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivLike.setVisibility(View.VISIBLE);
            }
        });
        lavFind.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivFind.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivFind.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivFind.setVisibility(View.VISIBLE);
            }
        });
        lavVideo.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivVideo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivVideo.setVisibility(View.VISIBLE);
            }
        });
        lavMine.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivMine.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivMine.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ivMine.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the live page is told about screen on and off changes.
     */
    @Override
    public void onScreenStateChanged(boolean isOpen) {
        if (livePage != null) {
            livePage.setFragmentVisible(isOpen);
        }
    }


    /**
     * Compares pages by getPageTitle2 rather than by identity, so a new page object with the same
     * title as the current one still counts as current; returns false if either page is null.
     */
    @Override
    public boolean isThisCurPage(IBaseXiuMainPage page) {
        return (currentPage != null && page != null && page.getPageTitle2().equals(currentPage.getPageTitle2()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title saved here is read back as the "name" key in initFragments when the activity
        // is recreated.
        outState.putString("name", currentPage.getPageTitle2());
    }


    /**
     * Fills the five page fields, attaches the first page when none is attached, and sets
     * currentPage and the tab highlight.
     */
    private void initFragments(Bundle savedInstanceState) {

        //第一次启动
        if (savedInstanceState == null) {
            // The view model builds all five pages, but only the live page is added now;
            // switchPageContent adds each of the others the first time its tab is shown.
            livePage = (MainPageFragment) vm().getLivingPage(startTabIndex);
            likePage = (MainPageFragment) vm().getLikePage();
            findPage = (MainPageFragment) vm().getFindPage();
            videoPage = (MainPageFragment) vm().getAvClipPage();
            minePage = (MainPageFragment) vm().getMinePage();

            // Each page is tagged with its getPageTitle2, and these tags are what the restore
            // branch looks up.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, livePage, livePage.getPageTitle2()).commitAllowingStateLoss();
            currentPage = livePage;
            pageListener = new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    livePage = (MainPageFragment) page;
                }
            };
            // Only the live container is highlighted here; no overlay is shown until a tab is
            // tapped.
            rlLive.setSelected(true);

        } else {
            //activity被回收后重建
            try {
                // These fixed tags need to match the getPageTitle2 values used when the pages were
                // added; any page that is not found stays null and is rebuilt below. If a cast
                // fails, the error is logged and reported, and the fields that were not yet
                // assigned stay null.
                livePage = (MainPageFragment) getSupportFragmentManager().findFragmentByTag("xiu_main_fragment_living");
                likePage = (MainPageFragment) getSupportFragmentManager().findFragmentByTag("xiu_main_fragment_like");
                findPage = (MainPageFragment) getSupportFragmentManager().findFragmentByTag("xiu_main_fragment_find");
                videoPage = (MainPageFragment) getSupportFragmentManager().findFragmentByTag("xiu_main_fragment_avclip");
                minePage = (MainPageFragment) getSupportFragmentManager().findFragmentByTag("xiu_main_fragment_mine");

            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(LokApp.app(), e);
            }
            // Fills only the null slots, so restored fragments keep their state and missing ones
            // are created fresh from the view model.
            if (livePage == null) {
                livePage = (MainPageFragment) vm().getLivingPage(startTabIndex);
            }
            if (likePage == null) {
                likePage = (MainPageFragment) vm().getLikePage();
            }
            if (findPage == null) {
                findPage = (MainPageFragment) vm().getFindPage();
            }
            if (videoPage == null) {
                videoPage = (MainPageFragment) vm().getAvClipPage();
            }
            if (minePage == null) {
                minePage = (MainPageFragment) vm().getMinePage();
            }

            //添加homeFrag
            if (!livePage.isAdded() && !likePage.isAdded() && !findPage.isAdded() && !videoPage.isAdded() && !minePage.isAdded()) {
                // Runs only when none of the five pages is attached; in that case the live page is
                // attached and made current, the same as on first launch. Otherwise currentPage
                // stays null here and is restored from "name" below.
                try {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, livePage, livePage.getPageTitle2()).commitAllowingStateLoss();
                    currentPage = livePage;
                    pageListener = new MainViewModle.OnPageObjectChanged() {
                        @Override
                        public void onPageChanged(IBaseXiuMainPage page) {
                            livePage = (MainPageFragment) page;
                        }
                    };
                } catch (Exception e) {
                    e.printStackTrace();
                    UmengSDKUtil.reportError(LokApp.app(), e);
                }
            }

            //更新currentPage.再是null时
            if (currentPage == null && savedInstanceState.containsKey("name")) {
                // containsKey is checked first, so the default only applies when the stored value
                // is null. For example, "xiu_main_fragment_find" sets currentPage to findPage,
                // highlights rlFind and shows lavFind. An unknown title leaves currentPage null.
                String title = savedInstanceState.getString("name", "xiu_main_fragment_living");
                switch (title) {
                    case "xiu_main_fragment_living":
                        currentPage = livePage;
                        selectTab(rlLive);
                        lavLive.setVisibility(View.VISIBLE);
                        break;
                    case "xiu_main_fragment_like":
                        currentPage = likePage;
                        selectTab(rlLike);
                        lavLike.setVisibility(View.VISIBLE);
                        break;
                    case "xiu_main_fragment_find":
                        currentPage = findPage;
                        selectTab(rlFind);
                        lavFind.setVisibility(View.VISIBLE);
                        break;
                    case "xiu_main_fragment_avclip":
                        currentPage = videoPage;
                        selectTab(rlVideo);
                        lavVideo.setVisibility(View.VISIBLE);
                        break;
                    case "xiu_main_fragment_mine":
                        currentPage = minePage;
                        selectTab(rlMine);
                        lavMine.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Clears the selected state of all five containers, then cancels any running overlay animation
     * (which makes its listener show the icon again) and hides the overlay, and finally selects
     * the given view. A null view leaves every tab unselected.
     */
    private void selectTab(View selectedView) {
        if (rlLive != null) rlLive.setSelected(false);
        if (rlFind != null) rlFind.setSelected(false);
        if (rlVideo != null) rlVideo.setSelected(false);
        if (rlMine != null) rlMine.setSelected(false);
        if (rlLike != null) rlLike.setSelected(false);
        if (lavLive != null) {
            if (lavLive.isAnimating()) {
                lavLive.cancelAnimation();
            }
            lavLive.setVisibility(View.INVISIBLE);
        }
        if (lavLike != null) {
            if (lavLike.isAnimating()) {
                lavLike.cancelAnimation();
            }
            lavLike.setVisibility(View.INVISIBLE);
        }
        if (lavFind != null) {
            if (lavFind.isAnimating()) {
                lavFind.cancelAnimation();
            }
            lavFind.setVisibility(View.INVISIBLE);
        }
        if (lavVideo != null) {
            if (lavVideo.isAnimating()) {
                lavVideo.cancelAnimation();
            }
            lavVideo.setVisibility(View.INVISIBLE);
        }
        if (lavMine != null) {
            if (lavMine.isAnimating()) {
                lavMine.cancelAnimation();
            }
            lavMine.setVisibility(View.INVISIBLE);
        }
        if (selectedView != null)
            selectedView.setSelected(true);
    }

    /**
     * Returns the live tab's text label, tvLive, not the image view.
     */
    public View getIv_live() {
        return tvLive;
    }


    /**
     * selectTab runs first so that every overlay is reset before the tapped tab's overlay is
     * shown. Each branch gives switchPage a callback that writes the returned page back into that
     * tab's field. Any view not matched by id, such as tvLive passed in from onEventLoginSuccess,
     * is handled like the live tab.
     */
    @Override
    @OnClick({R.id.layout_live, R.id.rlyt_like, R.id.layout_find, R.id.layout_video, R.id.rl_mine})
    public void onClick(View view) {
        selectTab(view);
        if (view.getId() == R.id.layout_live) {
            vm().switchPage(currentPage, livePage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    livePage = (MainPageFragment) page;
                }
            });
            // The animation is skipped when tab animations are turned off, leaving only the static
            // icon and the selection state.
            if (lavLive != null && !AppEnviron.isTabAnimDisabled()) {
                lavLive.setVisibility(View.VISIBLE);
                // The asset folder is empty until this first load, so the animation JSON is set
                // only once per overlay and then reused on later taps.
                if (TextUtils.isEmpty(lavLive.getImageAssetsFolder())) {
                    lavLive.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavLive.setAnimation("json_anim/main_tab_json/live.json");
                }
                lavLive.enableMergePathsForKitKatAndAbove(true);
                lavLive.playAnimation();
            }
        } else if (view.getId() == R.id.rlyt_like) {
            vm().switchPage(currentPage, likePage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    likePage = (MainPageFragment) page;
                }
            });

            if (lavLike != null && !AppEnviron.isTabAnimDisabled()) {
                lavLike.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lavLike.getImageAssetsFolder())) {
                    lavLike.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavLike.setAnimation("json_anim/main_tab_json/like.json");
                }

                lavLike.enableMergePathsForKitKatAndAbove(true);
                lavLike.playAnimation();
            }
        } else if (view.getId() == R.id.layout_find) {
            vm().switchPage(currentPage, findPage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    findPage = (MainPageFragment) page;
                }
            });
            if (lavFind != null && !AppEnviron.isTabAnimDisabled()) {
                lavFind.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lavFind.getImageAssetsFolder())) {
                    lavFind.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavFind.setAnimation("json_anim/main_tab_json/find.json");
                }

                lavFind.enableMergePathsForKitKatAndAbove(true);
                lavFind.playAnimation();
            }

        } else if (view.getId() == R.id.layout_video) {
            vm().switchPage(currentPage, videoPage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    videoPage = (MainPageFragment) page;
                }
            });
            if (lavVideo != null && !AppEnviron.isTabAnimDisabled()) {
                lavVideo.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lavVideo.getImageAssetsFolder())) {
                    lavVideo.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavVideo.setAnimation("json_anim/main_tab_json/video.json");
                }
                lavVideo.enableMergePathsForKitKatAndAbove(true);
                lavVideo.playAnimation();
            }

        } else if (view.getId() == R.id.rl_mine) {
            vm().switchPage(currentPage, minePage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    minePage = (MainPageFragment) page;
                }
            });
            if (lavMine != null && !AppEnviron.isTabAnimDisabled()) {
                lavMine.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lavMine.getImageAssetsFolder())) {
                    lavMine.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavMine.setAnimation("json_anim/main_tab_json/mine.json");
                }

                lavMine.enableMergePathsForKitKatAndAbove(true);
                lavMine.playAnimation();
            }

        } else {
            vm().switchPage(currentPage, livePage, new MainViewModle.OnPageObjectChanged() {
                @Override
                public void onPageChanged(IBaseXiuMainPage page) {
                    livePage = (MainPageFragment) page;
                }
            });
            if (lavLive != null && !AppEnviron.isTabAnimDisabled()) {
                lavLive.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lavLive.getImageAssetsFolder())) {
                    lavLive.setImageAssetsFolder("json_anim/main_tab_json/images/");
                    lavLive.setAnimation("json_anim/main_tab_json/live.json");
                }
                lavLive.enableMergePathsForKitKatAndAbove(true);
                lavLive.playAnimation();
            }
        }


    }


    /**
     * Called through IMain when the view model switches pages. When isRemove is true and fromPage
     * is attached, fromPage is removed in its own transaction. The parameter named currentPage
     * shadows the field, and the hide step uses the field, this.currentPage.
     */
    @Override
    public void switchPageContent(boolean isRemove, IBaseXiuMainPage fromPage, IBaseXiuMainPage currentPage, IBaseXiuMainPage toPage, MainViewModle.OnPageObjectChanged listener) {

         if (isRemove && fromPage != null && ((MainPageFragment) fromPage).isAdded()) {
            getSupportFragmentManager().beginTransaction().remove((MainPageFragment)fromPage).commitAllowingStateLoss();
        }
        MainPageFragment fragment_1 = (MainPageFragment) currentPage;
        MainPageFragment fragment_2 = (MainPageFragment) toPage;

        // A page that was never attached is added under its title tag, which is the tag
        // initFragments searches for; a page that is already attached is simply shown again.
        if (!fragment_2.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(this.currentPage).add(R.id.fl_content, fragment_2, fragment_2.getPageTitle2()).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(this.currentPage).show(fragment_2).commitAllowingStateLoss();
        }
        // The shown page becomes current and its callback becomes the one returned by
        // getCurListener.
        this.currentPage = fragment_2;
        pageListener = listener;
    }




    @Override
    protected boolean isSupportActivitySwipeBack() {
        return false;
    }

    @Override
    protected boolean isSupportDebugException() {
        return false;
    }

    /**
     * When AppEnviron reports a custom status bar, the light status bar flag is cleared instead of
     * applying the inherited font colour.
     */
    @Override
    protected void setStatusBarFontColor() {
        if (!(AppEnviron.isCustomStatusBar())) {
            super.setStatusBarFontColor();
        } else {
            DobyStatusBarHelper.clearLightStatusBar(this);
        }
    }

    /**
     * The page name comes from the view model's title.
     */
    @Override
    public String getPageName() {
        return vm().getTitle();
    }


    @Override
    public void finish() {
        // Logs the instance before finishing, so separate MainActivity instances can be told apart
        // in the log.
        XiuLog.info("setXiuMainActivity", this + ",,,finish call");
        super.finish();
    }

    /**
     * The router builds the dialog with the given bundle, and the result is cast to
     * UpdateDialogFragment, so the route has to produce that type; it is shown with an empty tag.
     */
    public void showUpdateDialog(Bundle bundle) {
        UpdateDialogFragment update =
                (UpdateDialogFragment)
                        Go.updateDialog().with(bundle).navigation();
        update.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMineUnreadTips(boolean isShow) {
        // Null check because the bound view may not be there, for example before binding has
        // happened.
        if (tvNotificationTips != null)
            tvNotificationTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageUnreadTips(int messageCount) {
        // The same message count is passed to both the live and the mine pages through
        // setPageIndex.
        if (livePage != null) livePage.setPageIndex(messageCount);
        if (minePage != null) minePage.setPageIndex(messageCount);
    }

    @Override
    public boolean onBackPressedEx() {
        // Back presses always show the exit dialog and report the event as handled by returning
        // true.
        showExitDialog("ExitDialog");
        return true;
    }


    /**
     * The router result is cast to ExitDialog and shown under the tag passed in.
     */
    public void showExitDialog(String tag) {
        ExitDialog update = (ExitDialog)Go.exitDialog().navigation();
        update.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onEventLoginSuccess(Event.LoginSuccess event) {
        // Events for any userId other than 785 are ignored. Outside the test environment, only an
        // auto login moves to the mine tab. In the test environment, tvLive goes through the
        // fallback branch of onClick, so the live page is shown, but selectTab highlights tvLive
        // instead of rlLive.
        if (event.userId != 785) return;
        if (!AppEnviron.isTestEnvironment()) {
            if (event.autoLogin) {
                onClick(rlMine);
            }
        } else {
            onClick(tvLive);
        }
    }

    @Override
    public IBaseXiuMainPage getCurPage() {
        return currentPage;
    }

    @Override
    public MainViewModle.OnPageObjectChanged getCurListener() {
        return pageListener;
    }

    /**
     * 用户资料更新时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEventUserDataChanged(Event.UserDataChangedEvent e) {
        // Ignores a null event, a missing user, or a user id of 0; otherwise it asks
        // LiveActsControlManager to request activities again. The Subscribe annotation delivers
        // the event on the main thread.
        if (e == null || e.user == null || e.user.getuId() == 0) return;
        LiveActsControlManager.getInstance().requestActivities();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause posts a stop-audio event on the default EventBus, whichever tab is current.
        EventBus.getDefault().post(new NormalEvent.LineChatStopAudioEvent());
    }

    @Override
    public MainActivity getMainActivity() {
        return this;
    }
}
