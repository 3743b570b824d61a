/*
 * Supplies one pager page per ChartsBean. Each fragment is built through the Go router, with the
 * chart type passed under the "time_passage" key, and each tab title is the chart name in upper
 * case.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

public class KnightFragmentAdapter extends FragmentPagerAdapter {

    private List<ChartsBean> charts;

    public KnightFragmentAdapter(FragmentManager fm, List<ChartsBean> charts) {
        super(fm);
        this.charts = charts;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) Go.knightFragment().with("time_passage", charts.get(position).getChartsType()).navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return charts.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle index the list directly and
        // need a valid position.
        return charts == null ? 0 : charts.size();
    }
}
