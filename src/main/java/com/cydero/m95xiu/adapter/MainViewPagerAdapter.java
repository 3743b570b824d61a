/*
 * Supplies fragments for a tabbed pager, one per title entry, built through the router. A title id
 * of 23 selects a special type fragment; any other id selects an anchor list fragment. Both kinds
 * receive the same title id, index and type-name arguments. setPrimaryItem tracks the visible
 * fragment for getCurrentFragment, and the titles list sets the page count and labels.
 */
package com.cydero.m95xiu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.m95xiu.live2.db.bean.TitleBean;

import java.util.List;

public class MainViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<TitleBean> titles;

    /**
     * Null until the pager sets a primary item; unchanged when the primary page is not a
     * BaseFragment.
     */
    private BaseFragment currentFragment;

    private FragmentManager fragmentManager;

    public MainViewPagerAdapter(FragmentManager fm, List<TitleBean> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.titles = titles;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof BaseFragment) {
            currentFragment = (BaseFragment) object;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment kind depends only on the title id, while the arguments are the same for
        // both. For example, entry 2 with id 23 gets a special type fragment with title_id 23 and
        // title_index 2.
        return (Fragment) (titles.get(position).getTitleId()!=23?Go.anchorListFragment():Go.specialTypeFragment())
                .withInt("title_id", titles.get(position) == null ?-1 : titles.get(position).getTitleId())
                .withInt("title_index", position)
                .withString("anchor_type", titles.get(position) == null ? "未知" : titles.get(position).getTitleName())
                .navigation();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Upper-casing uses the default locale.
        return titles.get(position).getTitleName().toUpperCase();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return titles == null ? 0 : titles.size();
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
