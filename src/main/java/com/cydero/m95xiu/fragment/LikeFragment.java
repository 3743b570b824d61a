/*
 * Hosts the "like" main page: a tab strip over a ViewPager whose pages are child fragments built
 * by LikeMainPageViewModle. initView fills the titles list first; that list then drives the tab
 * count, the tab labels and the route each position builds. Selecting a tab forwards its index to
 * the view model. Reselecting the current tab, or tapping the title, refreshes the page the
 * adapter last recorded as primary. On each resume, notification permission is checked through
 * AppUtil while FunctionShareData reports it unchecked.
 */
package com.cydero.m95xiu.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.FragmentPagerAdapterX;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.amain.view.abs.ILikeMainPage;
import com.cydero.m95xiu.amain.vm.LikeMainPageViewModle;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.LivingTitlePstManager;

import java.util.ArrayList;
import java.util.List;

public class LikeFragment extends MainPageFragment implements View.OnClickListener, ILikeMainPage {
    @BindView(R.id.fragment_like_tl)
    TabLayout tabLayout;

    @BindView(R.id.vp_like)
    ViewPager viewPager;

    @BindView(R.id.tv_like_title)
    TextView tv_like_title;

    @BindView(R.id.v_find)
    View v_find;

    @BindView(R.id.doby_statusbar_title_holder_id)
    View doby_statusbar_title_holder_id;

    /**
     * Tab labels in display order. The adapter maps each label back to a route by string
     * comparison, so the labels must stay distinct or the earlier branch wins.
     */
    private List<String> titles;
    /**
     * Kept so refresh and getParentCommonFragment can reach the current child page. It is null
     * until initView runs.
     */
    LikeViewPagerAdapter pagerAdapter;

    @Override
    public void setPageIndex(int index) {
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return createLikeViewModel();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like, null, false);
    }

    protected LikeMainPageViewModle createLikeViewModel() {
        return new LikeMainPageViewModle(this);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        super.onBindingReady(binding);
        initView(rootView);
    }

    private void initView(View view) {
        DobyStatusBarUtils.setLinearViewHeight(getCurrentActivity(), doby_statusbar_title_holder_id);
        // The line-chat tab is added only when the user has a VIP title, giving six tabs with it
        // and five without. Every later tab then sits one index further along.
        titles = new ArrayList<String>();
        titles.add(getString(R.string.like_my_attention));
        if (LivingTitlePstManager.getInstance().hasVipTitle()) {
            titles.add(getString(R.string.like_my_line_chat));
        }
        titles.add(getString(R.string.like_my_guard));
        titles.add(getString(R.string.like_my_fans_group));
        titles.add(getString(R.string.like_my_manager));
        titles.add(getString(R.string.like_my_last_see));
        viewPager.setAdapter(pagerAdapter = new LikeViewPagerAdapter(getActivity(), getChildFragmentManager()));
        // The offscreen limit equals the tab count, so no page is destroyed while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(titles.size());

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (titles != null)
                    ((LikeMainPageViewModle) getViewModel2()).onTabClick(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect also forwards the index, then refreshes only when the pager already
                // shows that position.
                if (titles != null)
                    ((LikeMainPageViewModle) getViewModel2()).onTabClick(tab.getPosition());
                if (viewPager != null) {
                    if (viewPager.getCurrentItem() == tab.getPosition()) {
                        refresh();
                    }
                }
            }
        });
        // Under the Lele flavor the title, the status-bar spacer and the find view are hidden,
        // though the title's click listener below is still set.
        if (AppFlavor.getInstance().isLele()) {
            tv_like_title.setVisibility(View.GONE);
            doby_statusbar_title_holder_id.setVisibility(View.GONE);
            v_find.setVisibility(View.GONE);
        }
        tv_like_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the title view triggers a refresh; any other click is ignored.
        if (v.getId() == R.id.tv_like_title) {
            refresh();
        }
    }

    /**
     * Returns true only when the current child page implements IBaseView and was asked to refresh.
     * It returns false when the adapter is absent or no page has become primary yet.
     */
    @Override
    public boolean refresh() {
        boolean ok = false;
        if (pagerAdapter != null) {
            BaseFragment curFragment = pagerAdapter.getCurrentFragment();
            if (curFragment instanceof IBaseView) {
                ((IBaseView) curFragment).refresh();
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Inner class, so it reads the outer titles list and view model directly.
     */
    class LikeViewPagerAdapter extends FragmentPagerAdapterX {

        public LikeViewPagerAdapter(Activity activity, FragmentManager fragmentManager) {
            super(activity, fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            String s = titles.get(position);
            // Matches on the label rather than the position, so the same mapping works whether or
            // not the line-chat tab exists.
            if (getString(R.string.like_my_attention).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildAttendRoute();
            } else if (getString(R.string.like_my_line_chat).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildLineChatRoute();
            } else if (getString(R.string.like_my_guard).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildGuardRoute();
            } else if (getString(R.string.like_my_fans_group).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildFansGroupRoute();
            } else if (getString(R.string.like_my_manager).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildManageRoute();
            } else if (getString(R.string.like_my_last_see).equals(s)) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildLastSeeRoute();
            }
            // A label with no match, or a builder returning null, falls back to the last-seen
            // page, so getItem does not return null from an unmatched label.
            if (fragment == null) {
                fragment = (Fragment) ((LikeMainPageViewModle) getViewModel2()).buildLastSeeRoute();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = "";
            // An out-of-range position or a null list is caught and logged, and an empty title is
            // returned instead.
            try {
                title = titles.get(position).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return title;
        }

        @Override
        public int getCount() {
            // Returns zero while titles is null, keeping the pager empty before initView runs.
            return titles == null ? 0 : titles.size();
        }

        /**
         * Last object the pager reported as primary. It stays null until then, and only a
         * BaseFragment replaces it.
         */
        private BaseFragment currentFragment;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof BaseFragment) {
                currentFragment = (BaseFragment) object;
            }
        }

        public BaseFragment getCurrentFragment() {
            return currentFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume until the shared flag says notifications were checked.
        if (!FunctionShareData.isNotificationChecked()) {
            AppUtil.checkNotificationPermission(getCurrentActivity());
        }
    }

    /**
     * Returns the like page held by MainViewModle. getMainPageFragment in the base class uses this
     * when isPageVisible is true.
     */
    @Override
    public MainPageFragment getMainPage() {
        return (MainPageFragment) MainViewModle.getLikePage();
    }

    /**
     * The visible child page serves as the parent CommonFragment. This is null before the adapter
     * exists.
     */
    @Override
    protected CommonFragment getParentCommonFragment() {
        return pagerAdapter != null ? pagerAdapter.getCurrentFragment() : null;
    }

    @Override
    public String getPageName() {
        return "喜欢";
    }


}
