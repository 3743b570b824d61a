/*
 * Builds one ranking fragment per title up front through the Go router, passing each its index as
 * parm_live_fans_ranking_index, and pages them with FragmentStatePagerAdapter. Page titles are
 * shown in upper case.
 */
package com.cydero.m95xiu.live2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenretia.android.mmshow.router.Go;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间-粉丝排行page
 */
public class LiveFansContributionPageAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments = new ArrayList<>();

    public LiveFansContributionPageAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        // Fragments are added in title order, so fragment i is built with index i, and titles must
        // not be null.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add((Fragment) Go.liveFansRankingDialog()
                    .withInt("parm_live_fans_ranking_index", i)
                    .build());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).toUpperCase();
    }
}
