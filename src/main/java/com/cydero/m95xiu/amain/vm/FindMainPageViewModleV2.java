/*
 * Provides the discovery page's tab titles, rebuilt on each dispatchPause2. Ranking comes first, a
 * game tab appears only when any game is enabled, and other comes last. The list therefore has two
 * or three entries, and the position of the last tab depends on the game setting. Before the first
 * build, getTitles returns an empty list.
 */
package com.cydero.m95xiu.amain.vm;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.amain.view.abs.IFindMainPageV2;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.util.ArrayList;
import java.util.List;

public class FindMainPageViewModleV2 extends BaseMainPageViewModle<IFindMainPageV2> {

    private List<String> titles;

    public FindMainPageViewModleV2(IFindMainPageV2 view) {
        super(view);
    }

    @Override
    public void dispatchPause2() {
        super.dispatchPause2();;
        titles = new ArrayList<>();
        titles.add(view.getContext().getString(R.string.find_title_ranking));
        if(LiveShareData.getInstance().isAnyGameEnabled()){
            titles.add(LanguageUtils.getString(R.string.find_title_game));
        }
        titles.add(view.getContext().getString(R.string.find_title_other));
    }

    public String getPageName() {
        return "发现";
    }

    public List<String> getTitles() {
        return titles == null ? new ArrayList<>() : titles;
    }
}
