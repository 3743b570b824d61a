/*
 * Pages the family reputation rankings with one router-built fragment per title. Page 0 requests
 * the "day" chart and every later page requests "top". The current primary fragment is remembered
 * so callers can reach it through getCurrentItem.
 */
package com.cydero.m95xiu.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenretia.android.mmshow.router.Go;

import java.util.List;

public class FamilyRankAdapter extends FragmentStatePagerAdapter {
    private Object currentItem;
    private List<String> titles;

    public FamilyRankAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle=new Bundle();
        switch (position) {
            case 0:
                bundle.putString("chartsType", "day");
                return (Fragment) Go.familyReputationFragment()
                        .with(bundle)
                        .navigation();

            default:
                bundle.putString("chartsType", "top");
                return (Fragment) Go.familyReputationFragment()
                        .with(bundle)
                        .navigation();
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are shown upper-cased. This has no effect on text without case, such as Chinese.
        return titles.get(position).toUpperCase();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this whenever the selected page settles. getCurrentItem returns null
        // until the first call.
        currentItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public Object getCurrentItem() {
        return currentItem;
    }
}
