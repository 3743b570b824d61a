/*
 * Supplies the ranking screen's menu, eight entries that each pair a localized label with a
 * selector drawable, plus a fixed title. dispatchPause2 builds the list, so getMenus returns an
 * empty list until that has run once. The same list object is always handed out and refilled in
 * place.
 */
package com.cydero.m95xiu.vm;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.views.abs.IFindRankingView;

import java.util.ArrayList;
import java.util.List;

public class FindRankingViewModel extends BaseFragmentViewModel<IFindRankingView> {
    private List<NormalMenuBean> menuList = new ArrayList<>();

    public FindRankingViewModel(IFindRankingView view) {
        super(view);
    }

    @Override
    public void dispatchPause2() {
        super.dispatchPause2();
        // Clearing first keeps repeated pauses from duplicating entries; the add order below is
        // the order the menus appear in.
        menuList.clear();
        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_1), R.drawable.find_start_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_2), R.drawable.find_wealth_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_3), R.drawable.find_popular_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_4), R.drawable
                .find_family_top20_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_5), R.drawable
                .find_week_gift_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_6), R.drawable
                .find_week_rich_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_7), R.drawable
                .find_knight_selector));

        menuList.add(new NormalMenuBean(LanguageUtils.getString(R.string.find_ranking_8), R.drawable
                .find_super_star_selector));
    }

    public List<NormalMenuBean> getMenus() {
        return menuList;
    }

    public String getTitle() {
        // A fixed string, unlike the menu labels, which come from LanguageUtils.
        return  "榜单";
    }
}
