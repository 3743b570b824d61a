/*
 * Feeds a ViewPager one SuperStarFragment per ChartsBean. Each page is obtained through the Go
 * router with the chart type under time_passage, the key the fragment's injector reads. Page
 * titles are the chart names in upper case.
 */
package com.cydero.m95xiu.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

/**
 * 明星榜单adapter
 */
public class SuperStarFragmentAdapter extends FragmentPagerAdapter {

    private List<ChartsBean> charts;

    public SuperStarFragmentAdapter(FragmentManager fm, List<ChartsBean> charts) {
        super(fm);
        this.charts = charts;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) Go.superStarFragment().put("time_passage",charts.get(position).getChartsType()).navigate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // toUpperCase uses the default locale.
        return charts.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return charts == null ? 0 : charts.size();
    }

}
