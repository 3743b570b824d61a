/*
 * Supplies one pager page per ChartsBean. Each page is a fragment built through the Go router with
 * the chart type and the from-ranking flag, and its title is the chart name in upper case. A null
 * list gives zero pages.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

public class ChartsStarFragmentAdapter extends FragmentPagerAdapter {


    private List<ChartsBean> chartsList;//排行榜数据
    public ChartsStarFragmentAdapter(FragmentManager fm, List<ChartsBean> list) {
        super(fm);
        this.chartsList = list;

    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and the ChartsBean at the same index supplies both
        // arguments. The position is bounded by getCount.
        return (Fragment) Go.chartsStarFragment()
                .put("time_passage",chartsList.get(position).getChartsType())
                .put("isFromRanking",chartsList.get(position).isFromRanking())
                .navigate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This assumes each ChartsBean has a non-null name, since toUpperCase is called on it
        // directly.
        return chartsList.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        return chartsList==null? 0 : chartsList.size();
    }



}
