/*
 * Supplies one pager page per ChartsBean and uses the bean's chart name as the page title. getItem
 * builds the page from Go.chartsPopularFragment(). It puts the bean's charts type under
 * time_passage and its isFromRanking flag under isFromRanking, then casts the result of navigate()
 * to Fragment.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

public class ChartsPopularFragmentAdapter extends FragmentPagerAdapter {

    private List<ChartsBean> charts;

    public ChartsPopularFragmentAdapter(FragmentManager fm, List<ChartsBean> charts) {
        super(fm);
        this.charts = charts;
    }

    @Override
    public Fragment getItem(int arg0) {
        return (Fragment) Go.chartsPopularFragment()
                .put("time_passage",charts.get(arg0).getChartsType())
                .put("isFromRanking", charts.get(arg0).isFromRanking())
                .navigate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-cased using the default locale.
        return charts.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        return charts == null ? 0 : charts.size();
    }

}
