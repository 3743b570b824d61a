/*
 * Ties a list screen's host to its list view model. Views are bound by ButterKnife from the host's
 * layout on the first getter call; init wires a pull-down to mode 1 and refresh and a pull-up to
 * mode 2 and loadMore on the provider's view model. onLoadDataFinish closes the pull, marks the
 * end of data, updates the list and the empty guide. Adapter, layout manager and guide tool are
 * kept here, so they can be set before the views exist and are applied when setupRecyclerView or
 * the first guide call runs. When the provider has no view model, a pull is ended at once.
 */
package com.cydero.library.dobyfunction.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 列表界面辅助: the views of a list screen (smart_recyclerview inside smart_refreshlayout, with
 * smart_header and an optional smart_footer) and what the screen does with them. A pull refreshes
 * the view model, a pull up loads its next page; the refresh guide shows when the list is empty.
 * Views are looked up on first use, so a screen may reach them before init.
 */
public class RecyclerViewAssist<T> {

    /**
     * Gives the screen's current list view model.
     */
    public interface VMProvider {
        /**
         * Checked before each getViewModel call in this class.
         */
        boolean hasViewModel();

        IRecyclerViewModle getViewModel();
    }

    /**
     * Filled by ButterKnife.bind in bindViews or by the setters; the getters run bindViews first,
     * so reading through them gives the bound views.
     */
    RecyclerView mRecyclerView;
    MySmartRefreshLayout mSmartRefreshLayout;
    IRefreshView mClassicsHeader;
    IRefreshView mClassicsFooter;

    private final IBaseActRecyclerView<T> host;
    private final VMProvider provider;
    /**
     * Non-null once a bind has happened; it keeps bindViews from binding twice and lets destroy
     * unbind.
     */
    private Unbinder unbinder;
    private BaseQuickAdapter adapter;
    /**
     * Stays null until set or until setupRecyclerView creates the default.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RefreshGuideTool refreshGuideTool;

    public RecyclerViewAssist(IBaseActRecyclerView<T> host, VMProvider provider) {
        this.host = host;
        this.provider = provider;
    }

    private void bindViews() {
        // Binds only once and only after the host has a layout view; before that the view fields
        // keep what the setters put in, null by default.
        if (unbinder == null && host.getLayoutView() != null) {
            unbinder = ButterKnife.bind(this, host.getLayoutView());
        }
    }

    /**
     * Sets up the list and the refresh listeners once the screen's layout exists.
     */
    public void init() {
        bindViews();
        // Runs after bindViews so the list can be found; listeners are set only when a refresh
        // layout is bound.
        setupRecyclerView();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (provider.hasViewModel()) {
                        // A refresh reopens paging that an empty load-more closed in
                        // onLoadDataFinish.
                        mSmartRefreshLayout.setNoMoreData(false);
                        // Mode 1 means refresh and 2 load-more, as the view model's setMode
                        // expects.
                        provider.getViewModel().setMode(1);
                        provider.getViewModel().refresh();
                    } else {
                        // Without a view model no answer will arrive to end the pull, so it is
                        // ended here.
                        finishRefreshOrLoadmore();
                    }
                }
            });
            mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    if (provider.hasViewModel()) {
                        provider.getViewModel().setMode(2);
                        provider.getViewModel().loadMore();
                    } else {
                        finishRefreshOrLoadmore();
                    }
                }
            });
        }
    }

    public void destroy() {
        if (unbinder != null) {
            // With unbinder back to null, the next getter call binds again if the host still has a
            // layout.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * A list without a layout manager gets the one set here, or a vertical LinearLayoutManager;
     * one without an adapter gets the base adapter.
     */
    public void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // A manager already on the list is kept; the held or default one is used only when the
        // list has none.
        if (recyclerView.getLayoutManager() == null) {
            if (layoutManager == null) {
                // Kept in the field so getLayoutManager can return it later.
                layoutManager = new LinearLayoutManager(recyclerView.getContext());
            }
            recyclerView.setLayoutManager(layoutManager);
        }
        // An adapter already on the list is not replaced; without setBaseAdapter the list keeps no
        // adapter from here.
        if (recyclerView.getAdapter() == null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array, one entry per span; span 0's entry
            // is returned.
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            return positions.length > 0 ? positions[0] : RecyclerView.NO_POSITION;
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // The last span's entry is returned.
            return positions.length > 0 ? positions[positions.length - 1] : RecyclerView.NO_POSITION;
        }
        return RecyclerView.NO_POSITION;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        RecyclerView.LayoutManager manager = getLayoutManager();
        // Any other manager type ignores the call.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Without data (hasMore false) the refresh guide shows tag as its text; returns whether it is
     * shown.
     */
    public boolean checkShowRefreshGuide(boolean hasMore, String tag) {
        RefreshGuideTool tool = getRefreshGuideTool();
        if (tool == null) {
            return false;
        }
        // The guide shows only with hasMore false and the tool's consent; every other case hides
        // it, so a call with hasMore true also clears a guide left from an earlier empty load.
        if (!hasMore && tool.canShowRefreshGuide()) {
            tool.setTips(tag);
            tool.showRefreshGuide(true);
            return true;
        }
        tool.showRefreshGuide(false);
        return false;
    }

    public void notifyDataSetChanged() {
        // The held adapter takes precedence; only without one is the list's own adapter notified.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            getRecyclerView().getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A hidden list stops its refresh or load-more.
     */
    public void notifyVisibleChanged(boolean isVisibleToUser) {
        // Only hiding acts; becoming visible starts nothing here.
        if (!isVisibleToUser) {
            finishRefreshOrLoadmore();
        }
    }

    public void scrollTop() {
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * Ends the pull, shows the list, and shows the guide when it is empty. A load-more page that
     * brought nothing marks the end of the data.
     */
    public void onLoadDataFinish(boolean refresh, List<T> list, boolean isFromServe, int count) {
        finishRefreshOrLoadmore();
        // Only a load-more that came from the server with count 0 closes paging. Example:
        // load-more, isFromServe true, count 0 sets no-more-data; count 3, a refresh, or
        // isFromServe false leaves it open.
        if (mSmartRefreshLayout != null && !refresh && isFromServe && count == 0) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        notifyDataSetChanged();
        // The guide text comes from the view model's getTag2; with no model it is empty.
        String tag = provider.hasViewModel() ? provider.getViewModel().getTag2() : "";
        // A null or empty list passes false, so the guide may show.
        checkShowRefreshGuide(list != null && !list.isEmpty(), tag);
    }

    /**
     * Starts the pull-down refresh, or asks the view model directly when there is no refresh
     * layout or it cannot start now.
     */
    public void refresh() {
        // When autoRefresh returns true, the pull it starts reaches the view model through the
        // listener set in init; otherwise refresh is called directly, without setMode.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.autoRefresh()) {
            return;
        }
        if (provider.hasViewModel()) {
            provider.getViewModel().refresh();
        }
    }

    public View getLoadSirTarget() {
        bindViews();
        // The refresh layout wraps the list, so it is the outer target; the list is used when
        // there is none.
        return mSmartRefreshLayout != null ? mSmartRefreshLayout : mRecyclerView;
    }

    public boolean isRefreshing() {
        // The getter binds first, so the field read after it is the bound view or null.
        return getSmartRefreshLayout() != null && mSmartRefreshLayout.q();
    }

    public boolean isLoadingMore() {
        return getSmartRefreshLayout() != null && mSmartRefreshLayout.r();
    }

    public boolean isLoadmoreEnable() {
        return getSmartRefreshLayout() != null && mSmartRefreshLayout.b();
    }

    public boolean isRefreshEnable() {
        return getSmartRefreshLayout() != null && mSmartRefreshLayout.a();
    }

    public void finishRefreshOrLoadmore() {
        // Called from init's listeners, notifyVisibleChanged and onLoadDataFinish to end a pull
        // whatever started it.
        if (getSmartRefreshLayout() != null) {
            if (mSmartRefreshLayout.q()) {
                mSmartRefreshLayout.finishRefresh(0);
            }
            if (mSmartRefreshLayout.r()) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <K extends RecyclerView.LayoutManager> K getLayoutManager() {
        // The list's own manager wins over the held one; before the list exists the held one,
        // possibly null, is returned. The cast is unchecked, so asking for the wrong K throws
        // ClassCastException at the caller.
        if (getRecyclerView() != null && mRecyclerView.getLayoutManager() != null) {
            return (K) mRecyclerView.getLayoutManager();
        }
        return (K) layoutManager;
    }

    public BaseQuickAdapter getBaseAdapter() {
        return adapter;
    }

    public BaseQuickAdapter setBaseAdapter(BaseQuickAdapter adapter) {
        // notifyDataSetChanged uses it at once; the list receives it only when setupRecyclerView
        // finds the list without an adapter.
        this.adapter = adapter;
        return adapter;
    }

    public RecyclerView.LayoutManager setBaseLayoutManager(RecyclerView.LayoutManager manager) {
        // Applied only by setupRecyclerView, and only to a list without a manager.
        this.layoutManager = manager;
        return manager;
    }

    public RecyclerView getRecyclerView() {
        bindViews();
        return mRecyclerView;
    }

    public RecyclerView setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return recyclerView;
    }

    public MySmartRefreshLayout getSmartRefreshLayout() {
        bindViews();
        return mSmartRefreshLayout;
    }

    public MySmartRefreshLayout setSmartRefreshLayout(MySmartRefreshLayout smartRefreshLayout) {
        this.mSmartRefreshLayout = smartRefreshLayout;
        return smartRefreshLayout;
    }

    public IRefreshView getClassicsHeader() {
        bindViews();
        return mClassicsHeader;
    }

    public IRefreshView setClassicsHeader(IRefreshView classicsHeader) {
        this.mClassicsHeader = classicsHeader;
        return classicsHeader;
    }

    public IRefreshView getClassicsFooter() {
        bindViews();
        return mClassicsFooter;
    }

    public IRefreshView setClassicsFooter(IRefreshView classicsFooter) {
        this.mClassicsFooter = classicsFooter;
        return classicsFooter;
    }

    /**
     * Made on first use over the list's container (the parent of the load target when that parent
     * can lay the guide over the list, else the screen's layout).
     */
    public RefreshGuideTool getRefreshGuideTool() {
        if (refreshGuideTool == null) {
            // Resolving the target binds the views first.
            View target = getLoadSirTarget();
            View root = host.getLayoutView();
            // Example: a list inside a LinearLayout gets the guide on the host's layout view
            // instead of on that parent.
            if (target != null && (target.getParent() instanceof FrameLayout || target.getParent() instanceof RelativeLayout)) {
                root = (ViewGroup) target.getParent();
            }
            // While no layout exists no tool is made, so callers get null and the next call tries
            // again.
            if (root != null) {
                refreshGuideTool = new RefreshGuideTool(root);
            }
        }
        return refreshGuideTool;
    }

    public RefreshGuideTool setRefreshGuideTool(RefreshGuideTool refreshGuideTool) {
        // A tool set here replaces the lazily made one and is not rebuilt while it is non-null.
        this.refreshGuideTool = refreshGuideTool;
        return refreshGuideTool;
    }
}
