/*
 * Shows a tab strip over a ViewPager of child fragments, with the titles supplied by
 * MainTypeHallViewModle. createBinding hands off to inflateBinding, and onBindingReady hands off
 * to setupViews, which builds the adapter and wires the tabs and both page listeners. The view
 * model supplies the title beans and also listens to page changes. The last selected page index is
 * kept in `position`: it is restored on setup, returned by getTypeId and passed to onTitleClick on
 * reselect. refresh forwards to the adapter's current child fragment when that child implements
 * IBaseView.
 */
package com.cydero.m95xiu.amain.fragment;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LocationUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentLiveMainTypeAllBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.util.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.adapter.MainViewPagerAdapter;
import com.cydero.m95xiu.amain.view.abs.IMainTypeHall;
import com.cydero.m95xiu.amain.vm.MainTypeHallViewModle;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.util.AppUtil;

import java.util.List;

public class LiveMainTypeHallFragment extends BaseMVVMFragment implements IMainTypeHall {

    /**
     * ButterKnife fields, assigned by LiveMainTypeHallFragment_ViewBinding; setupViews uses both
     * directly, so they must be bound before it runs.
     */
    @BindView(R.id.fragment_live_main_type_all_tl)
    TabLayout tabLayout;
    @BindView(R.id.vp_live_main)
    ViewPager viewPager;

    private MainViewPagerAdapter adapter;

    /**
     * Last page reported by onPageSelected, starting at 0; it drives the restore in setupViews and
     * the getTypeId result.
     */
    private int position = 0;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupViews((FragmentLiveMainTypeAllBinding) binding);
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        // Returns null until setupViews has created the adapter.
        return getCurrentFragment();
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return createViewModel20();
    }

    protected FragmentLiveMainTypeAllBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_main_type_all, null, false);
    }

    protected void setupViews(FragmentLiveMainTypeAllBinding binding) {
        // Calls the base implementation directly, because this class's onBindingReady override
        // routes back into setupViews and would recurse.
        super.onBindingReady(binding);
        adapter = new MainViewPagerAdapter(getChildFragmentManager(),
                ((MainTypeHallViewModle) getViewModel()).getTitleBeans());
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's pages, so every tab index is also a valid index
        // into getTitleBeans().
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Runs only when the already-selected tab is tapped again; `position` still holds the
            // page last reported by onPageSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                ((MainTypeHallViewModle) getViewModel()).onTitleClick(rootView, position, tab.getPosition(), ((MainTypeHallViewModle) getViewModel()).getTitleBeans().get(tab.getPosition()));
            }
        });

        // The view model is registered first, so ViewPager notifies it before the local listener
        // below on each page event.
        viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) getViewModel());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The outer class is qualified because the parameter `position` shadows the field.
                LiveMainTypeHallFragment.this.position = position;
                TitleBean titleBean = ((MainTypeHallViewModle) getViewModel()).getTitleBean(position);
                if (AppEnviron.isFeatureAB() && AnchorDispatcher.getInstance().isReady() && titleBean != null && titleBean.getTitleId() == 23) {
                    AnchorDispatcher.getInstance().setFlag(true);
                }
                // Title ids 14 and 24 ask for location permission on every selection while
                // LocationUtils.hasLocationPermission() returns false.
                if(titleBean != null && (titleBean.getTitleId() == 14 || titleBean.getTitleId() == 24) && !LocationUtils.hasLocationPermission()){
                    // The request path depends on Properties.isParserEnabled(); both paths refresh
                    // the visible child on grant and do nothing on denial, so the next selection
                    // of the tab asks again.
                    if (Properties.isParserEnabled()) {
                        PermissionUtil.requestLocationPermission(getSafeActivity(), new PermissionUtil.OnPermissionResultListener() {

                            @Override
                            public void onPermissionGranted(Context context, List<String> perms) {
                                super.onPermissionGranted(context, perms);
                                LiveMainTypeHallFragment.this.refresh();
                            }

                            @Override
                            public void onPermissionDenied(Context context, List<String> deniedPermissions, List<String> grantedPermission) {
                            }
                        });
                    }else {
                        AppUtil.requestLocationPermission(getCurrentActivity(), new PermissionUtil.OnPermissionResultListener() {

                            @Override
                            public void onPermissionGranted(Context context, List<String> perms) {
                                super.onPermissionGranted(context, perms);
                                LiveMainTypeHallFragment.this.refresh();
                            }

                            @Override
                            public void onPermissionDenied(Context context, List<String> deniedPermissions, List<String> grantedPermission) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The stored page is restored only when the adapter has enough pages; for example,
        // position 3 with two titles leaves the pager on its first page.
        if (adapter.getCount() > position) {
            viewPager.setCurrentItem(position);
        }

        // The retained page count follows the tab-name list, capped at 10: four tabs give 4,
        // fifteen give 10.
        viewPager.setOffscreenPageLimit(Math.min(((MainTypeHallViewModle) getViewModel()).getTabNames().size(), 10));
    }

    protected  BaseFragment getCurrentFragment(){
        return adapter != null ? adapter.getCurrentFragment() : null;
    }

    protected MainTypeHallViewModle createViewModel20() {
        return new MainTypeHallViewModle(this);
    }

    @Override
    public int getTypeId() {
        // Returns the selected page index, not a title id.
        return position;
    }

    @Override
    public String getPageName() {
        return "大厅fragment";
    }

    @Override
    public boolean refresh() {
        // Does nothing when there is no adapter or the current child is not an IBaseView, and
        // returns true in every case.
        BaseFragment currentFragment = null;
        if (null != this.adapter){
            currentFragment  =  this.adapter.getCurrentFragment();
        }
        if (currentFragment instanceof IBaseView) {
            ((IBaseView) currentFragment).refresh();
        }
        return true;
    }
}
