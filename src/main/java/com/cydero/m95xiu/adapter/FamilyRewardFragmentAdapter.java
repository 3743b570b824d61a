/*
 * Supplies the two reward pages of a pager from router-built fragments. Titles and the page count
 * come from the title list.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;

import java.util.List;

public class FamilyRewardFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public FamilyRewardFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 have fragments. Any other position returns null, so the title
        // list is expected to hold at most two entries.
        switch (position) {
            case 0:

                return (Fragment) Go.familyMassRewardFragment()
                        .navigation();

            case 1:
                return (Fragment) Go.familySJRewardFragment()
                        .navigation();
            default:
                break;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages, so getPageTitle is never asked for an index in that
        // case.
        return titles == null ? 0 : titles.size();
    }
}
