/*
 * Shows ranking pages in a ViewPager with a TabLayout, one page per menu entry of
 * FindRankingViewModel, choosing each page's fragment by the menu's drawable id. RankingAdapter
 * records the page the pager currently shows in currentFragment, and refresh, addChartItem and
 * getParentCommonFragment act on that page. Chart lists reported through showChartList are stored
 * and passed to a parent IFindMainPageV2, and they are sent again whenever this fragment becomes
 * visible.
 */
package com.cydero.m95xiu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentFindRankingBinding;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.util.XiuLog;
import com.google.android.material.tabs.TabLayout;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.base.FragmentPagerAdapterX;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.adapter.FindMenuAdapter;
import com.cydero.m95xiu.amain.view.abs.IFindMainPageV2;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.views.abs.IFindRankingView;
import com.cydero.m95xiu.views.abs.IRankingView;
import com.cydero.m95xiu.vm.FindRankingViewModel;

import java.util.List;

public class FindRankingFragment extends BaseMVVMFragment implements IFindRankingView {
    @BindView(R.id.tl_ranking)
    TabLayout tlRanking;
    @BindView(R.id.vp_ranking)
    ViewPager viewPager;
    /**
     * Set only by showChartList and null until it runs, this lets setUserVisibleHint send the last
     * reported charts to the parent again.
     */
    private List<ChartsBean> menuList;
    private ChartsBean selectedChart;
    /**
     * Typed Object because the pager hands pages over untyped, and every use checks it with
     * instanceof first; it is null until the pager picks a primary page.
     */
    private Object currentFragment;

    @Override
    public String getPageName() {
        final FindRankingViewModel describeState = (FindRankingViewModel) getViewModel();
        return describeState.getTitle();
    }

    protected void bindTabs(final FragmentFindRankingBinding binding) {
        // Base onBindingReady is called directly, since this class's override routes here and
        // would otherwise recurse.
        super.onBindingReady(binding);
        viewPager.setAdapter(new RankingAdapter(getActivity(), getChildFragmentManager()));
        // setupWithViewPager builds one tab per adapter page, titled by getPageTitle, so the tab
        // count below equals the number of menus.
        tlRanking.setupWithViewPager(viewPager);
        // each tab is the menu's cell: its icon and name, a tap on the name opens the full chart screen
        FindMenuAdapter menuAdapter = new FindMenuAdapter(getActivity(), ((FindRankingViewModel) getViewModel()).getMenus());
        // Each tab gets the view at its index with a null convertView, so tab i shows the same
        // menu entry as page i.
        for (int i = 0; i < tlRanking.getTabCount(); i++) {
            tlRanking.getTabAt(i).setCustomView(menuAdapter.getView(i, null, tlRanking));
        }
        tlRanking.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // The check makes sure currentFragment, set by setPrimaryItem, belongs to the tab
                // that was reselected before refresh acts on it.
                if (viewPager != null && viewPager.getCurrentItem() == tab.getPosition()) {
                    refresh();
                }
            }
        });
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.bindTabs((FragmentFindRankingBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return this.createViewModel2();
    }

    protected FragmentFindRankingBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find_ranking, null, false);
    }

    protected FindRankingViewModel createViewModel2() {
        return new FindRankingViewModel(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        XiuLog.debugDefault("setUserVisibleHint ============> FindRankingFragment:" + (menuList == null));
        super.setUserVisibleHint(isVisibleToUser);
        // The list and selection can still be null here if showChartList has not been called yet.
        if (isVisibleToUser && getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(menuList, selectedChart);
        }
    }

    @Override
    public void showChartList(List<ChartsBean> chartsBeans, ChartsBean selectedChart) {
        XiuLog.debugDefault("setUserVisibleHint ============> FindRankingFragment:" + "setMenu");
        this.menuList = chartsBeans;
        this.selectedChart = selectedChart;
        // Forwarded at once as well as stored, so a parent that is already showing this page
        // updates without waiting for a visibility change.
        if (getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(chartsBeans, selectedChart);
        }
    }

    @Override
    public void addChartItem(ChartsBean selectedChart) {
        // The selection is stored even when the current page is not an IRankingView, so the next
        // visibility change still reports it.
        this.selectedChart = selectedChart;

        if (currentFragment instanceof IRankingView) {
            ((IRankingView) currentFragment).addRankingItem(selectedChart);
        }
    }


    @Override
    public boolean refresh() {
        // Returns true only when a current page exists and implements IBaseView, so callers can
        // tell whether a refresh was passed on.
        if (currentFragment instanceof IBaseView) {
            ((IBaseView) currentFragment).refresh();
            return true;
        }
        return false;
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        // The shown page acts as the parent CommonFragment, and the result is null before any page
        // is primary or when the page is of another type.
        return currentFragment instanceof CommonFragment ? (CommonFragment) currentFragment : null;
    }

    private class RankingAdapter extends FragmentPagerAdapterX {
        private RankingAdapter(final Activity activity, FragmentManager fm) {
            super(activity, fm);
        }

        public int getCount() {
            final FindRankingViewModel describeState = (FindRankingViewModel) getViewModel();
            // The count is read from the view model on every call, so it must agree with the menu
            // list that bindTabs used to build the tabs.
            return describeState.getMenus().size();
        }

        public Fragment getItem(int position) {
            final FindRankingViewModel describeState = (FindRankingViewModel) getViewModel();
            // Pages are matched by the menu's drawable resource id. Example: a menu with
            // find_week_rich_selector gets the week-star fragment with url week_star_rich.php and
            // isAnchor false.
            int menuResourceId = describeState.getMenus().get(position).getMenuResId();
            if (menuResourceId == R.drawable.find_start_selector) {
                return (Fragment) Go.rankingStarFragment()
                        .put("isFromRanking", false)
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_wealth_selector) {
                return (Fragment) Go.rankingWealthFragment()
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_popular_selector) {
                return (Fragment) Go.rankingPopularFragment()
                        .put("isFromRanking", false)
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_family_top20_selector) {
                return (Fragment) Go.rankingFamilyFragment()
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_week_gift_selector) {
                Bundle data = new Bundle();
                // Both weekly entries open the same fragment, and only the url and the isAnchor
                // flag, true here and false in the next branch, set them apart.
                data.putString("url", "/hall_fame/week_v2.php");
                data.putBoolean("isAnchor", true);
                return (Fragment) Go.chartsWeekStarFragment()
                        .mergeExtras(data)
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_week_rich_selector) {
                Bundle data = new Bundle();
                data.putString("url", "/hall_fame/week_star_rich.php");
                data.putBoolean("isAnchor", false);
                return (Fragment) Go.chartsWeekStarFragment()
                        .mergeExtras(data)
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_knight_selector) {
                return (Fragment) Go.rankingKnightFragment()
                        .navigate();
            }
            if (menuResourceId == R.drawable.find_super_star_selector) {
                return (Fragment) Go.rankingGoddessFragment()
                        .navigate();
            }
            // An id matched by none of the branches above falls back to the wealth ranking page.
            return (Fragment) Go.rankingWealthFragment()
                    .navigate();
        }

        public CharSequence getPageTitle(int position) {
            final FindRankingViewModel describeState = (FindRankingViewModel) getViewModel();
            return describeState.getMenus().get(position).getMenuName();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Stored before calling super, so that anything acting on currentFragment reaches the
            // page the pager now treats as primary.
            currentFragment = object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
