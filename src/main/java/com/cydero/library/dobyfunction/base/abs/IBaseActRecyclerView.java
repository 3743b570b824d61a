package com.cydero.library.dobyfunction.base.abs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.dobyfunction.base.IBaseView;

import java.util.List;

/**
 * 列表界面: the screen side of a paged list (RecyclerView inside a MySmartRefreshLayout) that its
 * list view model and RecyclerViewModleAssist drive.
 * T 数据项
 */
public interface IBaseActRecyclerView<T> extends IBaseView {
    int findFirstVisibleItemPosition();

    int findLastVisibleItemPosition();

    void scrollToPositionWithOffset(int position, int offset);

    /**
     * Shows the refresh guide with tag as its text when there is no data (hasMore false) and hides
     * it otherwise; returns whether it is shown.
     */
    boolean checkShowRefreshGuide(boolean hasMore, String tag);

    boolean checkShowRefreshGuide(String tag);

    void notifyDataSetChanged();

    void scrollTop();

    /**
     * A page has been handled: refresh for the first page, list the loaded data, isFromServe false
     * when the request failed, count the items the page added.
     */
    void onLoadDataFinish(boolean refresh, List<T> list, boolean isFromServe, int count);

    View getLayoutView();

    View getLoadSirTarget();

    boolean isRefreshing();

    boolean isLoadingMore();

    boolean isLoadmoreEnable();

    <K extends RecyclerView.LayoutManager> K getLayoutManager();

    BaseQuickAdapter getBaseAdapter();

    MySmartRefreshLayout getSmartRefreshLayout();
}
