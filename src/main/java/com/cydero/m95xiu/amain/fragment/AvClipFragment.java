/*
 * Runs a three-tab page whose child pages, tab titles and page count all come from
 * AvclipMainPageViewModle, with a MagicIndicator tab strip tied to the ViewPager and a create
 * button. The pager adapter stores whichever child the pager currently shows in primaryItem.
 * refresh() and getParentCommonFragment() read that stored child. A page-change listener keeps
 * currentPosition in step with the pager, so tapping the tab that is already selected refreshes
 * the visible child instead of switching. initViews reads the @BindView fields, so
 * AvClipFragment_ViewBinding must have filled them before onBindingReady runs.
 */
package com.cydero.m95xiu.amain.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentVideoBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.indicator.IIndicatorListener;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.FragmentPagerAdapterX;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.abs.IAvclipMainPage;
import com.cydero.m95xiu.amain.vm.AvclipMainPageViewModle;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.fragment.OptionsDialogFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AvClipFragment
        extends MainPageFragment
        implements IAvclipMainPage {

    /**
     * Holds the child pages; the pager adapter and page-change listener are attached in initViews.
     */
    @BindView(R.id.vp_like)
    ViewPager viewPager;
    @BindView(R.id.doby_statusbar_title_holder_id)
    View      titleHolder;
    /**
     * Typed as a plain View but cast to MagicIndicator in setupIndicator, so the layout view with
     * this id must be a MagicIndicator.
     */
    @BindView(R.id.tpi)
    View      tpi;
    @BindView(R.id.btn_create)
    ImageButton btnCreate;

    /**
     * Index of the selected page, written only by onPageSelected; it starts at 0 to match the
     * pager's first page.
     */
    private int currentPosition = 0;

    /**
     * Compares the tapped tab with currentPosition, so only a tap on the tab already showing
     * triggers refresh(); a tap on another tab just lets the pager switch.
     */
    private IIndicatorListener indicatorListener = (v, position, title) -> {
        if (position == currentPosition) {
            refresh();
        }
        return false;
    };

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentVideoBinding) binding);
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        // Returns the visible child page when it is a BaseFragment, or null before the adapter has
        // reported any primary item.
        return getBaseFragment();
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return describeState();
    }

    @Override
    public MainPageFragment getMainPage() {
        // Returns the page instance held by MainViewModle, not necessarily this fragment.
        return (MainPageFragment) MainViewModle.getAvClipPage();
    }

    protected FragmentVideoBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the base class decides where the root view
        // goes.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video, null, false);
    }

    protected AvclipMainPageViewModle describeState() {
        // The view model gets this fragment as its IAvclipMainPage view.
        return new AvclipMainPageViewModle(this);
    }

    protected void initViews(FragmentVideoBinding binding) {
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with three
        // tabs every child stays created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new LikeViewPagerAdapter(getActivity(), getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AvClipFragment.this.currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run after setAdapter, because the indicator is bound to viewPager and reads its
        // titles.
        setupIndicator();

        // The button is shown only when the user type is 1 and the environment is simulated; every
        // other case hides it with GONE, so it takes no space.
        if(AppUser.getInstance().getUser().getuType()==1 && AppEnviron.isSimulated()){
            btnCreate.setVisibility(View.VISIBLE);
        }else {
            btnCreate.setVisibility(View.GONE);
        }

        btnCreate.setOnClickListener(v -> {
            // List order must match the switch in onItemClick: index 0 opens the dynamic editor
            // and index 1 starts video creation.
            final ArrayList<String> list = new ArrayList<>();
            list.add(LanguageUtils.getString(R.string.av_create_dynamic));
            list.add(LanguageUtils.getString(R.string.av_create_video));
            // The options are passed to the dialog under the key "options_list", and the
            // navigate() result is cast to OptionsDialogFragment.
            OptionsDialogFragment fragment = (OptionsDialogFragment) Go.optionsDialogFragment()
                    .withList("options_list", list)
                    .navigate();
            fragment.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (position) {
                        case 0: {
                            Go.dynamicEditActivity(getSafeActivity()).navigate();
                            break;
                        }
                        case 1: {
                            AnchorDispatcher.getInstance().create(getSafeActivity());
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            });
            // Shown through getFragmentManager() rather than the child manager, so the dialog is
            // not tied to this fragment's pager children.
            fragment.show(getFragmentManager(),"OptionsDialogFragment");
        });

        // Adjusts titleHolder through DobyStatusBarUtils and then applies its background.
        DobyStatusBarUtils.setLinearViewHeight(getCurrentActivity(), titleHolder);

        DobyStatusBarUtils.applyLiveOtherBackground(titleHolder);
    }

    private void setupIndicator() {
        // Tab text is 18 when normal and 20 when selected, and the underline is yellow. The
        // gravity value comes from the view model's getCurrentPosition().
        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setNormalColor(getResources().getColor(R.color.main_tpi_normal_color))
                .setSelectedColor(getResources().getColor(R.color.main_tpi_select_color))
                .setIndicatorColor(Color.parseColor("#fed428"))
                .setTextSize(18)
                .setSelectedTextSize(20)
                .setGravity(((AvclipMainPageViewModle) getViewModel()).getCurrentPosition())
                .setLineHeight(26)
                .setLineWidth(4)
                .setFollowTouch(true)
                .build();
        // Titles come from the same view model that gives the adapter its count, so the tab count
        // and page count stay equal.
        MagicIndicatorUtils.setupCenterIndicator(
                tpi.getContext(),
                (MagicIndicator) tpi,
                viewPager,
                ((AvclipMainPageViewModle) getViewModel()).getTitles(),
                config,
                indicatorListener
        );
    }

    @Override
    public String getPageName() {
        return ((AvclipMainPageViewModle) getViewModel()).getPageName();
    }

    @Override
    public void setPageIndex(int index) {
    }

    @Override
    public boolean refresh() {
        // Refreshes only a child that implements IBaseView, yet returns true even when there is no
        // child to refresh.
        Object pageItem = primaryItem;
        if (pageItem instanceof IBaseView) {
            ((IBaseView) pageItem).refresh();
        }
        return true;
    }

    /**
     * The last object passed to setPrimaryItem; it is null until the pager first settles on a
     * page.
     */
    private Object primaryItem;

    protected BaseFragment getBaseFragment() {
        return primaryItem instanceof BaseFragment ? (BaseFragment) primaryItem : null;
    }

    /**
     * A non-static inner class, so it can call getViewModel() and write primaryItem.
     */
    class LikeViewPagerAdapter
            extends FragmentPagerAdapterX {

        public LikeViewPagerAdapter(Activity activity, FragmentManager fm) {
            super(activity, fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to the video, dynamic and attention routes. Any higher
            // position falls back to a video route built with that index; for example, a fourth
            // title gives buildVideoRoute(3).
            switch (position) {
                case 0: {
                    return (Fragment) ((AvclipMainPageViewModle) getViewModel()).buildVideoRoute(position);
                }
                case 1: {
                    return (Fragment) ((AvclipMainPageViewModle) getViewModel()).buildDynamicRoute(position);
                }
                case 2: {
                    return (Fragment) ((AvclipMainPageViewModle) getViewModel()).buildAttentionRoute(position);
                }
                default: {
                    Fragment fragment = (Fragment) ((AvclipMainPageViewModle) getViewModel()).buildVideoRoute(position);
                    return fragment;
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ((AvclipMainPageViewModle) getViewModel()).getTitleAt(position);
        }

        @Override
        public int getCount() {
            // The count is the number of titles in the view model, so adding a title adds a page.
            return ((AvclipMainPageViewModle) getViewModel()).getTitleCount();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this on every page change and layout pass, so primaryItem always
            // points at the child currently shown.
            primaryItem = object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
