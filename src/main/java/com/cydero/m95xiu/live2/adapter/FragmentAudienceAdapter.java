/*
 * Pages a caller-supplied fragment list with matching titles. Each page is keyed by its fragment's
 * hashCode, and fragments no longer in the list report POSITION_NONE, so after
 * notifyDataSetChanged the pager drops pages whose fragment was replaced or removed.
 */
package com.cydero.m95xiu.live2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FragmentAudienceAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public FragmentAudienceAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A different fragment at the same index gets a new id, so FragmentPagerAdapter does not
        // reuse the fragment it cached under the old id. On any exception, such as an index out of
        // range, the id falls back to the position.
        try {
            return fragments.get(position).hashCode();
        } catch(Exception e) {
            e.printStackTrace();
            return position;
        }
    }

    // 不在列表中的Fragment返回POSITION_NONE
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            // A fragment still in the list reports its current index, so a fragment that has moved
            // in the list is repositioned rather than recreated.
            if (fragments.contains(object))
                return fragments.indexOf(object);
            else return PagerAdapter.POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }
}
