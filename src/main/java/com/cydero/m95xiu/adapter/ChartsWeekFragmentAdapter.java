/*
 * Supplies one pager page per week-star ChartsBean. Each fragment receives a Bundle merged into
 * the Go router with the page URL, the anchor-or-user flag and the chart type. The URL and flag
 * are the same for every page, and the title is the chart name upper-cased.
 */
package com.cydero.m95xiu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

public class ChartsWeekFragmentAdapter extends FragmentPagerAdapter {
    private List<ChartsBean> chartsList;//周星榜数据
    private String url;//网页地址
    //主播/用户
    private boolean isAnchor = true;

    /**
     * isAnchor and url come from the caller and are shared by every page. Only the chart type
     * varies by position.
     */
    public ChartsWeekFragmentAdapter(boolean isAnchor, FragmentManager fragmentManager, List<ChartsBean> chartsList, String url) {
        super(fragmentManager);
        this.isAnchor = isAnchor;
        this.chartsList = chartsList;
        this.url = url;
    }

    @Override
    public Fragment getItem(int i) {
        // A new Bundle is built on each call, so fragments never share argument objects.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isAnchor", isAnchor);
        bundle.putString("time_passage", chartsList.get(i).getChartsType());
        return (Fragment) Go.chartsWeekStarFragment()
                .mergeExtras(bundle)
                .navigate();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return chartsList.get(position).getChartsNmae().toUpperCase();
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, but getItem and getPageTitle index it directly.
        return chartsList == null ? 0 : chartsList.size();
    }
}
