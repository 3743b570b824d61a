/*
 * Supplies four market pages, fixed by position, from the router. The titles list provides only
 * the tab labels and the page count. The vipType and type given at construction reach only the
 * first page, as fragment arguments.
 */
package com.cydero.m95xiu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenretia.android.mmshow.router.Go;

import java.util.List;

public class MarketFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    /**
     * Passed only to page 0 and fixed when that fragment is first created.
     */
    private int vipType;
    private int type;


    public MarketFragmentAdapter(FragmentManager fm, List<String> titles,int vipType,int type) {
        super(fm);
        this.titles = titles;
        this.vipType = vipType;
        this.type = type;

    }
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 each map to one router target, and page 2 receives the type argument
        // "CAR". Positions outside 0 to 3 take the default branch.
        switch (position){
            case 0:
                return (Fragment)Go.vipMarketFragment()
                        .withInt("vipType",vipType)
                        .withInt("type",type).navigation();
            case 1:
                return (Fragment)Go.marketSecondFragment().navigation();
            case 2:
                return (Fragment)Go.goodsMarketFragment().withString("type","CAR").navigation();
            case 3:
                return (Fragment)Go.marketLastFragment().navigation();
            default:
                return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Labels come from the titles list by position, upper-cased in the default locale.
        return titles.get(position).toUpperCase();
    }

    @Override
    public int getCount() {
        // A null titles list yields zero pages.
        return titles == null ? 0 : titles.size();
    }
}
