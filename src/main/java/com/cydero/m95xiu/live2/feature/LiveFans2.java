/*
 * Fans contribution and weekly ranking panel for the live room. lazyInitView inflates the panel
 * stub, creates both fragments through the router, stores them in the fans view model, binds the
 * header views and links a ViewPager to a MagicIndicator tab bar. setVisibleAnim plays the show
 * and hide animations, refreshes data on show and toggles the drawer's touch interception. While
 * the panel is shown, the back key and the title tap both call showFansPanel. updateFansCharts
 * pushes new fan lists to the contribution fragment after a short delay.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.abs.ILiveFansContribution;
import com.cydero.m95xiu.live2.adapter.AudienceCommonNavigatorAdapter;
import com.cydero.m95xiu.live2.adapter.FragmentAudienceAdapter;
import com.cydero.m95xiu.live2.adapter.GuardCommonNavigatorAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.fragment.WeekRankingFragment;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveFans;
import com.cydero.m95xiu.live2.vm.LiveFansViewModel;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LiveFans2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveFans {
    protected WeekRankingFragment rankingFragment;

    protected Fragment fansFragment;
    protected FragmentAudienceAdapter audienceAdapter;
    protected AudienceCommonNavigatorAdapter navigatorAdapter;

    @BindView(R.id.live_fans_viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.live_fans_magic_indicator)
    protected MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_dialog_title_content)
    protected TextView mTitleContentTv;
    @BindView(R.id.tv_live_fans_title)
    protected TextView mTitleTv;

    /**
     * Weak so the feature does not keep the activity alive; lazyInitView and setVisibleAnim return
     * early once the activity is gone.
     */
    protected WeakReference<LiveActivity> activityRef;

    /**
     * Owns the fragment list, the tab titles and the panel title used below.
     */
    private LiveFansViewModel viewModel;

    public LiveFans2(LiveActivity activity, T t, View rootView) {
        super(activity, t, rootView);
        activityRef = new WeakReference<>(activity);
        viewModel = activity.vm().getFansViewModel();
        initViews(t);
    }

    @Override
    protected void initViews(T t) {
        if (mParent == null)
            root();
    }

    @Override
    protected void lazyInitView() {
        LiveActivity act = activityRef.get();
        if (act == null)
            return;
        // The panel is inflated from this stub on lazy init.
        ViewStub employViewStub = mActivity.findViewById(R.id.vs_fans);
        employViewStub.inflate();

        // mParent is looked up by id after inflation rather than taken from inflate()'s return
        // value.
        mParent = mActivity.findViewById(R.id.rl_live_fans);

        fansFragment = (Fragment) Go.liveFansContributionDialog().create();

        // Without the view model, no fragments are registered and the views stay unbound, so
        // mViewPager and the other bound fields remain null.
        if (viewModel != null) {
            viewModel.addFragment(fansFragment);

            LiveViewModel liveViewModel = act.vm();
            if (liveViewModel != null) {
                // The anchor uid is passed to the ranking fragment as the "anchor_id" argument;
                // this step is skipped when the activity's view model is null.
                rankingFragment = (WeekRankingFragment) Go.weekRankingDialog()
                        .put("anchor_id", liveViewModel.getAnchor().getAnchorUid())
                        .create();
                viewModel.addWeekRankingFragment(rankingFragment);
            }

            // Tab titles come from the view model, and the adapter gets a reference back to this
            // feature.
            navigatorAdapter = new GuardCommonNavigatorAdapter(viewModel.getAudienceTitles());
            navigatorAdapter.setFeatureRef(this);
            viewModel.setTitle(LanguageUtils.getString(R.string.anchor_info_rank));
            // Must run after mParent is set, because LiveFans2_ViewBinding finds the four fields
            // under that view.
            ButterKnife.bind(this, mParent);
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleContentTv.setText(viewModel.getTitle());
            // Horizontal padding is 40dp on both sides when isOverlayLegacy() is true, and 0
            // otherwise.
            mMagicIndicator.setPadding(ScreenUtils.dp2px(AppEnviron.isOverlayLegacy() ? 40.0F : 0.0F), 0,
                    ScreenUtils.dp2px(AppEnviron.isOverlayLegacy() ? 40.0F : 0.0F), 0);
            // Pages are the view model's fragments: fansFragment first, then rankingFragment when
            // it was created.
            audienceAdapter = new FragmentAudienceAdapter(mActivity.getSupportFragmentManager(),
                    null, viewModel.getFragments());
            mViewPager.setAdapter(audienceAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(navigatorAdapter);
            mMagicIndicator.setNavigator(commonNavigator);

            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFansPanel();
                }
            });
            // An offscreen limit equal to the tab count keeps every page alive; for example, 2
            // titles keeps both pages.
            mViewPager.setOffscreenPageLimit(viewModel.getTitleCount());
            // Keeps tab selection and page swipes in sync.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
    }

    // type: 2 显示，3 隐藏
    @Override
    public void setVisibleAnim(int type, int anim, Object obj, long animationDuration) {
        if ((type == 2 && isOnShowing()) || (type == 3 && !isOnShowing()))
            return;
        super.setVisibleAnim(type, anim, obj, animationDuration);
        // mParent is null before lazy init, so the animation is cleared only when it exists.
        if (mParent != null)
            mParent.clearAnimation();
        LiveActivity act = activityRef.get();
        if (act == null)
            return;
        switch (type) {
            case 3:
                // Hides only when the panel is actually on screen. The control bar and back button
                // come back first, except in game mode.
                if (mParent != null && mParent.isShown()) {
                    if (mActivity instanceof LiveActivity && !((LiveActivity) mActivity).isGame() && isOnShowing()) {
                        mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
                        mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                    }
                    // Animates with 0f then 1f and sets the panel to GONE only when the animation
                    // ends.
                    ApplicationUtil.animateView(mParent, 0f, 1f, new LiveUtil.LiveAnimListener(mParent) {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            mParent.setVisibility(View.GONE);
                        }
                    });

                    SlidingLayout slide = getActivity().findViewById(R.id.id_drawerlayout);
                    if (slide != null) {
                        // Touch interception on the sliding layout is switched back on once the
                        // panel hides.
                        slide.setInterceptTouch(true);
                    }
                }
                break;
            case 2:
                if (mParent != null) {
                    if (rankingFragment != null) {
                        // The ranking is refreshed before the panel appears.
                        rankingFragment.onUpdateData();
                    }

                    mParent.setVisibility(View.VISIBLE);
                    // Shows with the reversed arguments, 1f then 0f, after the panel is made
                    // VISIBLE.
                    ApplicationUtil.animateViewReverse(mParent, 1f, 0f, new LiveUtil.LiveAnimListener(mParent) {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                        }
                    });

                    SlidingLayout slide = getActivity().findViewById(R.id.id_drawerlayout);
                    if (slide != null) {
                        // Touch interception on the sliding layout is switched off while the panel
                        // shows.
                        slide.setInterceptTouch(false);
                    }

                    if (fansFragment instanceof ILiveFansContribution) {
                        // Refreshing is turned off when the activity was restored and the user is
                        // not allowed; in every other case it is turned on.
                        if (act.vm().isRestored() && !act.vm().isUserAllowed()) {
                            ((ILiveFansContribution) fansFragment).setRefreshing(false);
                        } else {
                            ((ILiveFansContribution) fansFragment).setRefreshing(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isOnShowing() {
        // Checks only the panel's own visibility; onBackPressed uses isShown, which also requires
        // every ancestor to be visible.
        return mParent != null && mParent.getVisibility() == View.VISIBLE;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setPage(int i) {
        // Ignored until the views are bound in lazyInitView.
        if (mViewPager != null)
            mViewPager.setCurrentItem(i);
    }

    protected void showFansPanel() {
        // The activity's display state is set to 22, and outside game mode the control bar and
        // back button are made visible.
        if (mActivity instanceof LiveActivity) {
            ((LiveActivity) mActivity).setDisplayEnum(22);
        }
        if (mActivity instanceof LiveActivity && !((LiveActivity) mActivity).isGame()) {
            mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateFansCharts(final List<WSFansList> fansList) {
        // Applied 300 ms later on the feature's handler; the list is captured as given, and the
        // tab navigator is redrawn afterwards.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fansFragment instanceof ILiveFansContribution) {
                    ((ILiveFansContribution) fansFragment).onEvent(fansList);
                }
                if (navigatorAdapter != null){
                    navigatorAdapter.notifyDataSetChanged();
                }
            }
        }, 300);
    }

    /**
     * 返回键：Parent正在显示时处理并返回true。
     * 若Parent没有显示，直接传递
     */
    @Override
    public boolean onBackPressed() {
        // Consumes the back key only while the panel is on screen; otherwise the base class
        // decides.
        if (mParent != null && mParent.isShown()) {
            showFansPanel();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void clear() {
        super.clear();
    }
}
