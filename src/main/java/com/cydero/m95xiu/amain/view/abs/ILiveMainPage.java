/*
 * View contract for the live home page. It renders a raw JSON live list, shows refresh, loading
 * and empty states, toggles tip badges for other tabs, and exposes tab indexes.
 */
package com.cydero.m95xiu.amain.view.abs;

import org.json.JSONArray;

/**
 * 热门主界面
 */
public interface ILiveMainPage extends IBaseXiuMainPage {

    void showLiveList(JSONArray liveList);

    void setRefreshing(boolean b);

    void setLiveTipVisible(boolean isVisible);

    void setLiveCount(int newCount);

    void setLikeTipVisible(boolean isVisible);

    void setFindTipVisible(boolean isVisible);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    int getLiveTabIndex();

    /**
     * 将首页滚动到顶部
     */
    void scrollToTop();

    int getLikeTabIndex();
}
