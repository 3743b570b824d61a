/*
 * Supplies one pager page per wealth ChartsBean. Each fragment comes from the Go router with only
 * the chart type as an argument, and each title is the chart name upper-cased. A null list yields
 * no pages.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

/**
 * 财富榜
 */

public class ChartsWealthFragmentAdapter extends FragmentPagerAdapter {


    private List<ChartsBean> chartsList;//排行榜数据
    public ChartsWealthFragmentAdapter(FragmentManager fm, List<ChartsBean> list) {
        super(fm);
        this.chartsList = list;

    }


    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call from the bean at this position. Unlike the star
        // pager, no from-ranking flag is passed.
        return (Fragment) Go.chartsWealthFragment()
                .put("time_passage",chartsList.get(position).getChartsType())
                .navigate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return chartsList.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        // The null check only protects getCount. getItem and getPageTitle still index the list
        // directly.
        return chartsList==null? 0 : chartsList.size();
    }



}
