/*
 * Builds three menu lists for the discovery page: games, rankings and family entries.
 * dispatchPause2 rebuilds them on every call. It creates the lists on first use and clears them,
 * adds game entries only for games LiveShareData reports as enabled, then adds fixed ranking and
 * family entries. Only the game list has a getter, and it returns an empty list before the first
 * build.
 */
package com.cydero.m95xiu.amain.vm;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.amain.view.abs.IFindMainPage;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.util.ArrayList;
import java.util.List;

public class FindMainPageViewModle extends BaseMainPageViewModle<IFindMainPage> {

    private List<NormalMenuBean> gameMenus;
    private List<NormalMenuBean> rankMenus;
    private List<NormalMenuBean> familyMenus;

    public FindMainPageViewModle(IFindMainPage view) {
        super(view);
    }

    @Override
    public void dispatchPause2() {
        super.dispatchPause2();
        // The lists are reused across calls; clearing them below prevents entries piling up on
        // each pause.
        if (gameMenus == null) {
            gameMenus = new ArrayList<>();
        }
        if (rankMenus == null) {
            rankMenus = new ArrayList<>();
        }
        if (familyMenus == null) {
            familyMenus = new ArrayList<>();
        }
        gameMenus.clear();
        rankMenus.clear();
        familyMenus.clear();
        // The order of these checks fixes the order of game tiles. For example, with only Fgb and
        // Gopher enabled, the list holds those two in that order. The first entry uses a resource
        // name and a drawable only; the others also take a name and image URL from LiveShareData.
        if (LiveShareData.getInstance().isTgbEnabled()) {
            gameMenus.add(new NormalMenuBean(LanguageUtils.getString(R.string.m95_game_treasure_name), R.drawable.find_luck_selector));
        }
        if (LiveShareData.getInstance().isFgbEnabled()) {
            gameMenus.add(new NormalMenuBean(LiveShareData.getInstance().getFgbTreasureName(), R.drawable.box_animals_game_selector, LiveShareData.getInstance().getFgbImageUrl()));
        }
        if (LiveShareData.getInstance().isGgbEnabled()) {
            gameMenus.add(new NormalMenuBean(LiveShareData.getInstance().getGgbTreasureName(), R.drawable.find_guess_egg_selector, LiveShareData.getInstance().getGgbImageUrl()));
        }
        if (LiveShareData.getInstance().isGpbEnabled()) {
            gameMenus.add(new NormalMenuBean(LiveShareData.getInstance().getGpbTreasureName(), R.drawable.pumpkin_game_selector, LiveShareData.getInstance().getGpbImageUrl()));
        }
        if (LiveShareData.getInstance().isHideAndSeekEnabled()) {
            gameMenus.add(new NormalMenuBean(LiveShareData.getInstance().getHideAndSeekTreasureName(), R.drawable.hide_and_seek_game_selector, LiveShareData.getInstance().getHideAndSeekImageUrl()));
        }
        if (LiveShareData.getInstance().isGopherEnabled()) {
            gameMenus.add(new NormalMenuBean(LiveShareData.getInstance().getGopherTreasureName(), R.drawable.gopher_game_selector, LiveShareData.getInstance().getGopherImageUrl()));
        }

        // Ranking entries 1, 2, 3 and 8 format a count from integer resources into their label:
        // popular counts for 1 and 3, wealth counts for 2 and 8. List order follows the add order,
        // so rank 8 sits fourth.
        rankMenus.add(
                new NormalMenuBean(getContext2().getString(R.string.find_rank_1, view.getContext().getResources().getInteger(R.integer.top_rang_count_popular)), R.drawable.find_start_selector));
        rankMenus.add(
                new NormalMenuBean(getContext2().getString(R.string.find_rank_2, view.getContext().getResources().getInteger(R.integer.top_rang_count_wealth)), R.drawable.find_wealth_selector));
        rankMenus.add(
                new NormalMenuBean(getContext2().getString(R.string.find_rank_3, view.getContext().getResources().getInteger(R.integer.top_rang_count_popular)), R.drawable.find_popular_selector));
        rankMenus.add(
                new NormalMenuBean(getContext2().getString(R.string.find_rank_8, view.getContext().getResources().getInteger(R.integer.top_rang_count_wealth)), R.drawable.find_family_top20_selector));
        rankMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.find_rank_4), R.drawable.find_week_gift_selector));
        rankMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.find_rank_5), R.drawable.find_week_rich_selector));
        rankMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.find_rank_7), R.drawable.find_knight_selector));
        rankMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.find_rank_6), R.drawable.find_super_star_selector));

        // Two fixed family entries, always present.
        familyMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.xiu_family), R.drawable.find_family_selector));
        familyMenus.add(
                new NormalMenuBean(LanguageUtils.getString(R.string.find_other_3), R.drawable.find_shop_selector));

    }

    public List<NormalMenuBean> getGameMenus() {
        // Before the first build, this returns a new empty list that is not stored, so items added
        // to it are lost.
        return gameMenus == null ? new ArrayList<NormalMenuBean>() : gameMenus;
    }

    public String getPageName() {
        return "主界面发现";
    }
}
