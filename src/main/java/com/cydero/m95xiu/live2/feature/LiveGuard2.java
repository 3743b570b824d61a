/*
 * Shows a guard panel whose ViewPager holds three pages (audience knights, fans group, managers)
 * under a tab strip, plus a separate knight dialog. The panel is inflated from a ViewStub in
 * lazyInitView, which builds the pages and tabs from the guard view model. setVisibleAnim shows
 * (2) or hides (3) the panel, except that position 36 shows or dismisses the knight dialog
 * instead. Guard updates reach each page and the tab counts 300 ms after updateGuradManagerLove is
 * called. guardInfoResult stores the remaining days passed to the dialog the next time it opens.
 */
package com.cydero.m95xiu.live2.feature;

import android.os.Bundle;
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
import com.cydero.m95xiu.live2.abs.ILiveKnight;
import com.cydero.m95xiu.live2.adapter.FragmentAudienceAdapter;
import com.cydero.m95xiu.live2.adapter.GuardCommonNavigatorAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.WSGuardInfoBean;
import com.cydero.m95xiu.live2.data.WSKnightBean;
import com.cydero.m95xiu.live2.fragment.KnightDialogFragment2;
import com.cydero.m95xiu.live2.fragment.LiveFansGroupFragment;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveGuard;
import com.cydero.m95xiu.live2.vm.LiveGuardViewModel;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LiveGuard2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveGuard {
    protected LiveGuardViewModel viewModel;
    /**
     * Last value given to guardInfoResult; while it is null the knight dialog is opened with 0
     * remaining days.
     */
    private WSGuardInfoBean guardInfo;

    @BindView(R.id.tv_live_guard_title) protected TextView mTitleTv;
    @BindView(R.id.tv_dialog_title_content) protected TextView mTitleContentTv;
    @BindView(R.id.live_guard_viewpager) protected ViewPager mViewPager;
    @BindView(R.id.live_guard_magic_indicator) protected MagicIndicator mMagicIndicator;

    protected FragmentAudienceAdapter adapter;
    private Fragment audienceFragment;
    private Fragment managerFragment;
    private LiveFansGroupFragment fansGroupFragment;
    private WeakReference<Fragment> audienceFragmentRef;
    private WeakReference<Fragment> managerFragmentRef;
    private GuardCommonNavigatorAdapter navigatorAdapter;
    /**
     * Built at the end of lazyInitView, or on first use in the position-36 show path if that step
     * was skipped.
     */
    private KnightDialogFragment2 knightDialog;

    public LiveGuard2(LiveActivity activity, T binding, View view) {
        super(activity, binding, view);
        // initViews runs before viewModel is assigned on the next line.
        initViews(binding);
        viewModel = activity.vm().getGuardViewModel();
    }

    @Override
    protected void initViews(T binding) {
        // root() is only called while mParent is still null, so repeated calls do not redo it.
        if (mParent == null) root();
    }

    @Override
    protected void lazyInitView() {
        ((ViewStub) mActivity.findViewById(R.id.vs_guard)).inflate();
        mParent = (mActivity.findViewById(R.id.rl_live_guard));
        // With no view model the panel stays inflated but has no pages, no view binding and no
        // title listener.
        if (viewModel == null) return;
        // Titles must exist before the navigator adapter below reads getAudienceTitles.
        viewModel.initTitles();

        audienceFragment = (Fragment) Go.liveKnightDialog()
                .withBoolean("isManager",false).build();
        managerFragment = (Fragment) Go.liveKnightDialog()
                .withBoolean("isManager",true).build();
        audienceFragmentRef = new WeakReference<>(audienceFragment);
        managerFragmentRef = new WeakReference<>(managerFragment);
        audienceFragment = audienceFragmentRef.get();
        managerFragment = managerFragmentRef.get();
        fansGroupFragment = (LiveFansGroupFragment) Go.fansGroupDialog().build();
        // Pages are added in this order: audience, fans group, manager; setCurrentPage indexes
        // into whatever getFragments returns.
        viewModel.addFragment(audienceFragment);
        viewModel.addFragment(fansGroupFragment);
        viewModel.addFragment(managerFragment);

        navigatorAdapter = new GuardCommonNavigatorAdapter(viewModel.getAudienceTitles());
        navigatorAdapter.setFeatureRef(this);

        // Binding needs mParent from the inflate above and must come before the bound views are
        // used below.
        ButterKnife.bind(this, mParent);

        mTitleTv.setVisibility(View.VISIBLE);
        mTitleContentTv.setText(LanguageUtils.getString(AppEnviron.isOverlayLegacy()
                ? R.string.anchor_info_knight
                : R.string.audience_detail_guard));

        // Both sides get the same value. With overlay legacy on, left and right are 40 dp each
        // (120 px at density 3); otherwise both are 0.
        mMagicIndicator.setPadding(ScreenUtils.dp2px(AppEnviron.isOverlayLegacy()?40.0F:0.0F),0, ScreenUtils.dp2px(!AppEnviron.isOverlayLegacy()?0.0F:40.0F),0);

        adapter = new FragmentAudienceAdapter(mActivity.getSupportFragmentManager(),null,viewModel.getFragments());
        mViewPager.setAdapter(adapter);
        // With a limit of 2, all three pages stay alive from any position; from page 0, pages 1
        // and 2 are both within reach.
        mViewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

        mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGuardTitleClick();
            }
        });

        // The first title and the tab strip are refreshed only when guards are already known.
        if (viewModel.hasGuards()) {
            viewModel.updateFirstTitle();
            navigatorAdapter.notifyDataSetChanged();
        }

        LiveActivity activity = obtainLiveActivity();
        // Without a LiveActivity the knight dialog is not built here, and the indicator is not
        // bound to the pager.
        if (activity == null) return;
        knightDialog = (KnightDialogFragment2) Go.knightDialog()
                .withSerializable("anchor", activity.vm().getAnchor()).build();

        // Binding forwards pager scroll and selection to the indicator so the highlighted tab
        // follows the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public void onClick(View view) {
        view.getId();
    }

    /**
     * Tapping the title, and a back press while the panel is shown, both lead here; outside game
     * mode it also reveals rl_control and btn_back.
     */
    protected void onGuardTitleClick() {
        if (mActivity != null && mActivity instanceof LiveActivity)
            ((LiveActivity) mActivity).setDisplayEnum(22);

        if (mActivity != null && mActivity instanceof LiveActivity && !((LiveActivity) mActivity).isGame()) {
            mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibleAnim(int i, int position, final Object extras, long delayMillis) {
        super.setVisibleAnim(i,position,extras,delayMillis);

        // Cancels any running show or hide animation before a new transition starts.
        if (mParent!=null) mParent.clearAnimation();
        switch (i) {
            // show
            case 2:
                LiveActivity activity = obtainLiveActivity();
                if (activity == null) return;

                if (position == 36) {
                    // Stays 0 until a guard info result has arrived.
                    int mDays = 0;
                    if (guardInfo!=null) {
                        mDays = guardInfo.getRemainingDays();
                    }
                    if (knightDialog == null) {
                        knightDialog = (KnightDialogFragment2) Go.knightDialog()
                                .withSerializable("anchor", activity.vm().getAnchor()).build();
                    }
                    // Arguments are set and the dialog shown only while it is not attached, so
                    // repeated show requests do not open it twice.
                    if (!knightDialog.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("time",mDays);
                        bundle.putSerializable("anchor",activity.vm().getAnchor());
                        knightDialog.setArguments(bundle);
                        knightDialog.show(activity.getSupportFragmentManager(), "");
                    }
                    if (mActivity != null && mActivity instanceof LiveActivity && !((LiveActivity) mActivity).isGame() && isOnShowing()) {
                        mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
                        mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                    }
                    // The panel is hidden while the knight dialog takes its place.
                    if (mParent.getVisibility() == View.VISIBLE) {
                        mParent.setVisibility(View.GONE);
                    }
                    SlidingLayout slidingLayout = getActivity().findViewById(R.id.id_drawerlayout);
                    if(slidingLayout!=null){
                        slidingLayout.setInterceptTouch(true);
                    }
                } else {
                    if (mParent != null) {
                        // The panel is made visible before its animation starts so that the
                        // animation can be seen.
                        mParent.setVisibility(View.VISIBLE);
                        ApplicationUtil.animateViewReverse(mParent, 1f, 0f, new LiveUtil.LiveAnimListener(mParent) {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                        SlidingLayout slidingLayout = getActivity().findViewById(R.id.id_drawerlayout);
                        if(slidingLayout!=null){
                            // Touch interception is turned off only while the panel is open; the
                            // dialog and hide paths turn it back on.
                            slidingLayout.setInterceptTouch(false);
                        }
                    }
                }
                break;
            // hide
            case 3:
                if (position == 36) {
                    if (knightDialog != null && knightDialog.isAdded()) knightDialog.dismiss();
                } else if (mParent!=null && mParent.isShown()) {
                    ApplicationUtil.animateView(mParent, 0f,1f, new LiveUtil.LiveAnimListener(mParent) {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            // GONE is set only at the end of the animation, so the panel stays
                            // visible while it animates out.
                            LiveGuard2.this.mParent.setVisibility(View.GONE);
                        }
                    });
                    // isOnShowing is still true here because GONE is deferred to the animation
                    // end, so the controls are revealed on hide.
                    if (mActivity != null && mActivity instanceof LiveActivity && !((LiveActivity) mActivity).isGame() && isOnShowing()) {
                        mActivity.findViewById(R.id.rl_control).setVisibility(View.VISIBLE);
                        mActivity.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                    }
                    SlidingLayout slidingLayout = getActivity().findViewById(R.id.id_drawerlayout);
                    if(slidingLayout!=null){
                        slidingLayout.setInterceptTouch(true);
                    }
                }
                break;
        }
    }

    public void setCurrentPage(int page) {
        // Safe to call before lazyInitView, when the pager is not bound yet.
        if (mViewPager != null)
            mViewPager.setCurrentItem(page);
    }

    @Override
    public boolean isOnShowing() {
        // Checks only the panel's own visibility, unlike isShown, which also checks ancestors.
        return mParent != null && mParent.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the knight dialog first, then the panel, and only then falls back to the
        // base handling.
        if (knightDialog!=null && knightDialog.isAdded()) {
            knightDialog.dismiss();
            return true;
        }
        if (mParent!=null && mParent.isShown()) {
            onGuardTitleClick();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void updateGuradManagerLove(GuardBean guardBean) {
        if(viewModel == null) {
            return;
        }
        // The update is applied after 300 ms; pages not built yet are skipped by the instanceof
        // and null checks.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.setGuardBean(guardBean);

                if(audienceFragment instanceof ILiveKnight) {
                    ((ILiveKnight)audienceFragment).onEvent(guardBean);
                }
                if(managerFragment instanceof ILiveKnight) {
                    ((ILiveKnight)managerFragment).onEvent(guardBean);
                }
                if (fansGroupFragment != null) {
                    fansGroupFragment.onEvent(guardBean);
                }

                // Tab counts are refreshed only once titles exist, that is, after lazyInitView has
                // called initTitles.
                if (viewModel.hasTitles()) {
                    viewModel.updateTitleCounts();
                    navigatorAdapter.notifyDataSetChanged();
                }
            }
        },300);
    }

    @Override
    public void guardInfoResult(WSGuardInfoBean guardInfoResult) {
        // Only stored; it is read when the knight dialog is next shown.
        guardInfo = guardInfoResult;
    }

    public void onKnightsLoaded(List<WSKnightBean> audienceKnights) {
    }
}
