/*
 * Message screen with a ViewPager whose pages come from view-model routes, and a MagicIndicator
 * tab strip styled per build. The pager adapter records the primary page into currentFragment,
 * which getCurrentFragment, getParentCommonFragment and refresh rely on. The page listener records
 * currentPosition, so tapping the tab already shown refreshes that page instead. createBinding
 * hands off to inflateBinding, and onBindingReady hands off to setupViews, which sets the adapter
 * before the indicator is attached to the pager.
 */
package com.cydero.m95xiu.amain.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentMessageBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.welraro.android.sdk.widget.indicator.IIndicatorListener;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.FragmentPagerAdapterX;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.amain.view.abs.IMessageMainPage;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.amain.vm.MessageMainPageViewModle;
import com.cydero.m95xiu.fragment.MainPageFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment extends MainPageFragment implements IMessageMainPage {

    @BindView(R.id.vp_like)
    ViewPager viewPager;
    @BindView(R.id.tpi)
    View tpi;
    MessageViewPagerAdapter pagerAdapter;
    /**
     * Assigned only in setPrimaryItem; null until the pager has chosen a primary page.
     */
    private BaseFragment currentFragment;

    /**
     * Starts at 0 and changes only when the pager reports a selected page.
     */
    private int currentPosition = 0;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupViews((FragmentMessageBinding) binding);
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        return getCurrentFragment();
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return describeState();
    }

    protected FragmentMessageBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message, null, false);
    }

    protected MessageMainPageViewModle describeState() {
        return new MessageMainPageViewModle(this);
    }

    @Override
    public MainPageFragment getMainPage() {
        // Comes from a static accessor on MainViewModle, not from this fragment's own view model.
        return (MainPageFragment) MainViewModle.getMessagePage();
    }

    protected void setupViews(FragmentMessageBinding binding) {

        // The title list sets both the page count and the tab labels.
        viewPager.setAdapter(pagerAdapter = new MessageViewPagerAdapter(getActivity(), getChildFragmentManager(), ((MessageMainPageViewModle) getViewModel()).getTitles()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupIndicator(rootView);
    }

    private void setupIndicator(View rootView) {
        // #fed428 and size 17 are the defaults; Huaxiu builds use #973BFF and Kumi builds use the
        // ARGB value #FFFD7573, both at size 19.
        String indicatorColor = "#fed428";
        int size = 17;
        if (AppEnviron.isHuaxiuBuild()) {
            indicatorColor = "#973BFF";
            size = 19;
        }else if (AppEnviron.isKumiBuild()){
            indicatorColor = "#FFFD7573";
            size = 19;
        }

        MagicIndicatorConfig  config = new MagicIndicatorConfig.Builder()
                .setNormalColor(getResources().getColor(R.color.main_tpi_normal_color))
                .setSelectedColor(getResources().getColor(R.color.main_tpi_select_color))
                .setIndicatorColor(Color.parseColor(indicatorColor))
                .setTextSize(size)
                .setGravity(((MessageMainPageViewModle) getViewModel()).getCurrentIndex())
                .setLineHeight(50)
                .setFollowTouch(true).build();
        if (AppEnviron.isHuaxiuBuild()) {
            // Assumes the indicator's parent is a FrameLayout; any other parent makes this cast
            // throw.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tpi.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dp2px(35.0f), 0, ScreenUtils.dp2px(35.0f), 0);
            tpi.setLayoutParams(layoutParams);

            MagicIndicatorUtils.setupLeftIndicator((MagicIndicator) tpi, viewPager, ((MessageMainPageViewModle) getViewModel()).getTitles(), config, indicatorListener);
        } else if (AppEnviron.isKumiBuild()){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tpi.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dp2px(35.0f), 0, ScreenUtils.dp2px(35.0f), 0);
            tpi.setLayoutParams(layoutParams);

            MagicIndicatorUtils.setupLeftIndicator((MagicIndicator) tpi, viewPager, ((MessageMainPageViewModle) getViewModel()).getTitles(), config, indicatorListener);
        } else {
            // Builds other than Huaxiu and Kumi get the standard indicator with no extra margins.
            MagicIndicatorUtils.setupIndicator((MagicIndicator) tpi, viewPager, ((MessageMainPageViewModle) getViewModel()).getTitles(), config, indicatorListener);
        }
    }


    /**
     * Not wired by MessageFragment_ViewBinding; only the back view finishes the page, and other
     * ids are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_message_back) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return ((MessageMainPageViewModle) getViewModel()).getPageTitle();
    }

    @Override
    public boolean refresh() {
        // Does nothing before a primary page exists or when that page is not an IBaseView, and
        // returns true in every case.
        if (currentFragment instanceof IBaseView) {
            ((IBaseView)currentFragment).refresh();
        }
        return true;
    }

    /**
     * Field initializers run at construction, so this listener already exists when setupIndicator
     * passes it on.
     */
    IIndicatorListener indicatorListener = new IIndicatorListener() {
        @Override
        public boolean itemClick(View view, int position, String title) {
            if (position == currentPosition) {
                refresh();
            }
            return false;
        }
    };

    protected BaseFragment getCurrentFragment(){
            return  currentFragment;
    }

    @Override
    public void setPageIndex(int pageIndex) {

    }

    private class MessageViewPagerAdapter extends FragmentPagerAdapterX {
        private List<String> titles;

        MessageViewPagerAdapter(Activity activity, FragmentManager fragmentManager, List<String> titles) {
            super(activity, fragmentManager);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment routeFragment;
            // Page 1 uses the friend route; page 0 and any other index use the message route. A
            // route that is not a Fragment makes the cast throw.
            switch (position) {
                case 0:
                    routeFragment = (Fragment) ((MessageMainPageViewModle) getViewModel()).getMessageRoute(position);
                    break;
                case 1:
                    routeFragment = (Fragment) ((MessageMainPageViewModle) getViewModel()).getFriendRoute(position);
                    break;
                default:
                    routeFragment = (Fragment) ((MessageMainPageViewModle) getViewModel()).getMessageRoute(position);
                    break;
            }
            return routeFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Upper-casing uses the default locale; getCount reports zero pages for a null list,
            // so this is not reached in that case.
            return titles.get(position).toUpperCase();
        }

        @Override
        public int getCount() {
            return null == titles ? 0 : titles.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this whenever it settles the primary page; a primary page that is
            // not a BaseFragment leaves the previous value in place.
            super.setPrimaryItem(container, position, object);
            if (object instanceof BaseFragment) {
                currentFragment = (BaseFragment) object;
            }
        }
    }
}
