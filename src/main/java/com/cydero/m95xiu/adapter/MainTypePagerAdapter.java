/*
 * Supplies fragments for a tabbed main pager, built through the router. Page 0 is always a fixed
 * first fragment. Every other page is an anchor list that receives the title id, page index and
 * title name as arguments. setPrimaryItem records the fragment currently on screen so callers can
 * reach it through getCurrentFragment. The titles list sets both the page count and the tab
 * labels.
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

public class MainTypePagerAdapter extends FragmentStatePagerAdapter {

    private List<TitleBean> titles;

    /**
     * The last primary page that was a BaseFragment. It is null until the pager first sets a
     * primary item and keeps its old value if a non-BaseFragment page becomes primary.
     */
    private BaseFragment currentFragment;

    public MainTypePagerAdapter(FragmentManager fm, List<TitleBean> titles) {
        super(fm);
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
        int titleId = titles.get(position).getTitleId();
        // The first page ignores its title entry when building the fragment, but that entry still
        // supplies the tab label and counts toward getCount. Later pages fall back to -1 and a
        // literal type string only when their entry is null.
        if(position == 0)
        return (Fragment) Go.mainFirstFragment().navigation();
        else
        return (Fragment) Go.anchorListFragment()
                .withInt("title_id", titles.get(position) == null ? -1 : titleId)
                .withInt("title_index", position)
                .withString("anchor_type", titles.get(position) == null ? "未知" : titles.get(position).getTitleName())
                .navigation();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // String.toUpperCase() uses the device's default locale.
        return titles.get(position).getTitleName().toUpperCase();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing.
        return titles == null ? 0 : titles.size();
    }

    /**
     * May return null before any page has become primary.
     */
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
