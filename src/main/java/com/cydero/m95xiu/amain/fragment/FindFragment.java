/*
 * Runs the discover page: a ViewPager whose children are chosen by matching tab titles, a
 * MagicIndicator tab strip, and a menu button listing charts. showCharts, part of IFindMainPageV2,
 * stores the chart list and sets the button label. The first menu click builds a popup list from
 * that list and shows it 100 ms later. Picking a chart relabels the button and passes the chart to
 * the visible child when it is an IFindRankingView. As in AvClipFragment, the pager adapter stores
 * the visible child in primaryItem, which refresh, onItemClick and getParentCommonFragment read.
 */
package com.cydero.m95xiu.amain.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.FragmentPagerAdapterX;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.MenuPopupListAdapter;
import com.cydero.m95xiu.amain.view.abs.IFindMainPageV2;
import com.cydero.m95xiu.amain.vm.FindMainPageViewModleV2;
import com.cydero.m95xiu.amain.vm.MainViewModle;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.fragment.MainPageFragment;
import com.cydero.m95xiu.views.abs.IFindRankingView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment
        extends MainPageFragment
        implements View.OnClickListener, MenuPopupListAdapter.OnItemClickListener, IFindMainPageV2  {

    @BindView(R.id.vp_find)
    ViewPager viewPager;
    @BindView(R.id.tpi)
    MagicIndicator tpi;
    @BindView(R.id.btn_menu)
    Button btnMenu;
    @BindView(R.id.doby_statusbar_title_holder_id)
    View titleHolder;

    /**
     * Built together with the popup; on later clicks it is reused and given the current charts.
     */
    private MenuPopupListAdapter<ChartsBean> menuAdapter;
    /**
     * The last list passed to showCharts, which may be null.
     */
    private List<ChartsBean>                 charts;
    /**
     * Created on the first menu click, and set back to null by showCharts when the number of
     * charts changes, so the next click builds it again.
     */
    private DobyPopupWindow                  menuPopup;


    @Override
    protected BaseFragmentViewModel createViewModel() {
        return describeState();
    }


    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent and not attached to one.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find, null, false);
    }

    protected FindMainPageViewModleV2 describeState() {
        return new FindMainPageViewModleV2(this);
    }

    @Override
    public MainPageFragment getMainPage() {
        return (MainPageFragment) MainViewModle.getFindPage();
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // A limit of 2 keeps neighbouring children alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FindPagerAdapter(getActivity(), getChildFragmentManager()));
        setupIndicator();

        DobyStatusBarUtils.setLinearViewHeight(getCurrentActivity(), titleHolder);

        DobyStatusBarUtils.applyLiveOtherBackground(titleHolder);

    }

    @Override
    public void showCharts(List<ChartsBean> charts,ChartsBean currentChart) {
        // Debug log showing whether the chart list is null.
        XiuLog.debugDefault("setUserVisibleHint ============> FindFragment:setMenu:" + (charts == null));
        // Any open popup is closed. If the chart count changed, for example from 3 to 5, the popup
        // is dropped and rebuilt on the next click. If the count is the same, such as 3 and 3, it
        // is kept, and onClick gives its adapter the new list.
        if (menuPopup != null) {
            menuPopup.dismiss();
            int oldSize = this.charts == null ? 0 : this.charts.size();
            int newSize = charts == null ? 0 : charts.size();
            if (oldSize != newSize) {
                menuPopup = null;
            }
        }
        this.charts = charts;
        // The button appears only when there is both a list and a current chart, labelled with
        // that chart's name; otherwise it is GONE.
        if (charts != null && currentChart !=null) {
            btnMenu.setVisibility(View.VISIBLE);
            btnMenu.setText(currentChart.getChartsNmae());
        } else {
            btnMenu.setVisibility(View.GONE);
        }
    }


    @Override
    @OnClick(R.id.btn_menu)
    public void onClick(View v) {
        // Acts only for btn_menu, since this fragment is also the View.OnClickListener.
        if (v.getId() == R.id.btn_menu) {
            // Builds the popup on the first open or after a reset. With no charts nothing is
            // built, menuPopup stays null, and the posted runnable returns without showing
            // anything.
            if (menuPopup == null && charts != null && charts.size() > 0) {
                final View menuLayout = LayoutInflater
                        .from(getSafeActivity())
                        .inflate(R.layout.layout_ranking_menu, null);
                final ListView menuList = (ListView) menuLayout.findViewById(R.id.lv_options);
                menuAdapter = new MenuPopupListAdapter<>(getCurrentActivity(), charts);
                menuAdapter.setOnItemClickListener(this);
                menuList.setAdapter(menuAdapter);
                // The popup is 150dp wide and as tall as its content.
                menuPopup = new DobyPopupWindow(
                        menuLayout, ScreenUtils.dp2px(150.0F), ViewGroup.LayoutParams.WRAP_CONTENT
                );
                menuPopup.setFocusable(true);
                menuPopup.setOutsideTouchable(true);
                // A transparent background together with focus and outside-touch lets taps outside
                // the popup close it.
                menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                menuPopup.getContentView().setClickable(true);
                menuPopup.setDimBackground(true);
                // Back closes an open popup and consumes the event; any other key is passed on.
                menuPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (menuPopup != null && menuPopup.isShowing()) {
                                menuPopup.dismiss();
                                return true;
                            }
                        }
                        return false;
                    }
                });
            } else if (menuPopup != null) {
                // Reuse path: the existing adapter gets the current chart list.
                menuAdapter.setItems(charts);
                menuAdapter.notifyDataSetChanged();
            }

            // Showing the popup is delayed by 100 ms, and the runnable rechecks menuPopup because
            // this click may not have created one.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (menuPopup == null) {
                        return;
                    }
                    // The x offset is the button width minus the 150dp popup width, so their right
                    // edges line up. For example, a 200 px button at 3x density gives 200 − 450 =
                    // −250 px. The popup sits 5dp below the button.
                    menuPopup.showAsDropDown(
                            btnMenu,
                            btnMenu.getMeasuredWidth() - ScreenUtils.dp2px(150.0F),
                            ScreenUtils.dp2px(5.0F)
                    );
                }
            }, 100L);

        }
    }

    @Override
    public String getPageName() {
        return ((FindMainPageViewModleV2) getViewModel()).getPageName();
    }

    private void setupIndicator() {
        // Same tab styling as AvClipFragment, but with gravity fixed at 0.
        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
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
        MagicIndicatorUtils.setupCenterIndicator(
                tpi.getContext(), tpi, viewPager,
                ((FindMainPageViewModleV2) getViewModel()).getTitles(),
                config, (v, position, title) -> onTabClick(v,position,title));
    }

    private boolean onTabClick(View v, int position, String title) {
        // Refreshes only when the tapped tab is already the current page; a tap on another tab is
        // left to the indicator to switch pages.
        if (viewPager != null && viewPager.getCurrentItem() == position) {
            refresh();
        }
        return false;
    }

    @Override
    public void onItemClick(int index) {
        // Calling showCharts closes the popup and keeps it, since the list size has not changed,
        // then relabels the button with the picked chart.
        if (charts != null) {
            showCharts(charts, charts.get(index));
        }
        // Only a visible child that implements IFindRankingView receives the picked chart.
        Object pageItem = primaryItem;
        if (pageItem instanceof IFindRankingView) {
            ((IFindRankingView) pageItem).addChartItem(charts.get(index));
        }
    }

    @Override
    public void setPageIndex(int index) {
    }

    /**
     * 刷新页面
     */
    @Override
    public boolean refresh() {
        // Unlike AvClipFragment, this returns true only when the visible child implements
        // IBaseView and was refreshed.
        Object pageItem = primaryItem;
        if (pageItem instanceof IBaseView) {
            ((IBaseView) pageItem).refresh();
            return true;
        }
        return false;
    }

    private Object primaryItem;

    @Override
    protected CommonFragment getParentCommonFragment() {
        // Returns the visible child when it is a CommonFragment; otherwise it returns null.
        return primaryItem instanceof CommonFragment ? (CommonFragment) primaryItem : null;
    }

    @Override
    public boolean isPageVisible() {
        // The page also counts as visible when the protocol agreement state differs from
        // isRecordAgreed, or when LocationUtils reports that addr has changed.
        return super.isPageVisible() || AppUser
                .getInstance()
                .getProtocolManager()
                .isAgreed() != isRecordAgreed || LocationUtils.isAddressChanged(addr);
    }

    private class FindPagerAdapter
            extends FragmentPagerAdapterX {

        private FindPagerAdapter(Activity activity, FragmentManager fm) {
            super(activity, fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The child is chosen by comparing the tab text with the ranking and other string
            // resources. Any other title, including the "" from a failed lookup, gets the game
            // page.
            String pageTitle = getPageTitle(position).toString();
            if (getString(R.string.find_title_ranking).equals(pageTitle)) {
                return (Fragment) Go.findRankingFragment().navigate();
            } else if (getString(R.string.find_title_other).equals(pageTitle)) {
                Bundle bundle = new Bundle();
                // Passes param_no_tile set to true in the bundle given to the family rank
                // fragment.
                bundle.putBoolean("param_no_tile", true);
                return (Fragment) Go
                        .familyRankFragment()
                        .with(bundle)
                        .navigate();
            } else {
                return (Fragment) Go.findGameFragment().navigate();
            }
        }

        @Override
        public int getCount() {
            // The count equals the number of titles in the view model.
            return ((FindMainPageViewModleV2) getViewModel()).getTitles().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the title in upper case. A failed lookup, such as an index out of range,
            // prints the stack trace and falls through to "".
            try {
                return ((FindMainPageViewModleV2) getViewModel()).getTitles().get(position).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Called by the pager on each page change, so primaryItem follows the visible child.
            primaryItem = object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
