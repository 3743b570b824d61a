/*
 * Gives a data-binding activity a refreshable list by delegating nearly every list operation to
 * one RecyclerViewAssist. The assist is created on first use, with this activity and a provider
 * that reads vm() on each call. It is initialised after the base initViews and destroyed after the
 * base onDestroy. Data access and the refresh-guide checks cast the view model to
 * BaseActRecyclerViewModle, so they need vm() to be non-null. Data is read from and merged into
 * that view model, while the adapter, layout manager, recycler view, refresh layout, header,
 * footer and guide tool are held by the assist.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;

import java.util.List;

/**
 * VM extends BaseActRecyclerViewModle<T, ? extends IBaseActRecyclerView>
 * T 数据项
 */
public abstract class BaseMVVMRecyclerViewActivity<T, DB extends ViewDataBinding, VM extends BaseActRecyclerViewModle<T, ? extends IBaseActRecyclerView>>
                        extends BaseMVVMAvtivity<DB, VM>
                        implements IBaseActRecyclerView<T> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        getAssist().init();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        getAssist().destroy();
    }

    @Override
    public int findFirstVisibleItemPosition() {
        return getAssist().findFirstVisibleItemPosition();
    }

    @Override
    public int findLastVisibleItemPosition() {
        return getAssist().findLastVisibleItemPosition();
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        getAssist().scrollToPositionWithOffset(position, offset);
    }

    @Override
    public boolean checkShowRefreshGuide(boolean hasMore, String tag) {
        return getAssist().checkShowRefreshGuide(hasMore, tag);
    }

    /**
     * Fills in hasMore from the view model and delegates to the two-argument form; a null view
     * model throws NullPointerException.
     */
    @Override
    public final boolean checkShowRefreshGuide(String tag) {
        return checkShowRefreshGuide(((BaseActRecyclerViewModle) vm()).hasMore(), tag);
    }

    /**
     * Like the one-argument form, but the tag also comes from the view model's getTag2.
     */
    public final boolean checkShowRefreshGuide() {
        return checkShowRefreshGuide(((BaseActRecyclerViewModle) vm()).hasMore(), ((BaseActRecyclerViewModle) vm()).getTag2());
    }

    @Override
    public void notifyDataSetChanged() {
        getAssist().notifyDataSetChanged();
    }

    // 返回顶部
    @Override
    public void scrollTop() {
        getAssist().scrollTop();
    }

    @Override
    public void onLoadDataFinish(boolean refresh, List<T> list, boolean isFromServe, int count) {
        getAssist().onLoadDataFinish(refresh, list, isFromServe, count);
    }
    
    /**
     * Reports true every time, once the assist has been asked to refresh.
     */
    @Override
    public boolean refresh() {
        getAssist().refresh();
        return true;
    }
    
    /**
     * Returns the host Activity from the base getActivity.
     */
    public Activity getActivityContext() {
        return super.getActivity();
    }
    
    protected void setupRecyclerView() {
        getAssist().setupRecyclerView();
    }
    
    public List<T> getDatas() {
        return ((BaseActRecyclerViewModle) vm()).getDataList();
    }
    
    /**
     * Hands the list to the view model's mergeList; no adapter notification is made here.
     */
    public void setDatas(List<T> datas) {
        ((BaseActRecyclerViewModle) vm()).mergeList(datas);
    }
    
    /**
     * The count comes from the view model's getTotalCount, not from the size of getDatas.
     */
    public int getDataCount() {
        return ((BaseActRecyclerViewModle) vm()).getTotalCount();
    }
    
    /**
     * The activity's root view serves as the layout view.
     */
    @Override
    public View getLayoutView() {
        return getRootView();
    }
    
    @Override
    public View getLoadSirTarget() {
        return getAssist().getLoadSirTarget();
    }
    
    @Override
    public boolean isRefreshing() {
        return getAssist().isRefreshing();
    }
    
    @Override
    public boolean isLoadingMore() {
        return getAssist().isLoadingMore();
    }
    
    @Override
    public boolean isLoadmoreEnable() {
        return getAssist().isLoadmoreEnable();
    }
    
    public boolean isRefreshEnable() {
        return getAssist().isRefreshEnable();
    }
    
    public void finishRefreshOrLoadmore() {
        getAssist().finishRefreshOrLoadmore();
    }
    
    /**
     * Built lazily; read it only through getAssist so it is never used while still null.
     */
    private RecyclerViewAssist<T> assist;

    private RecyclerViewAssist<T> getAssist() {
        if (assist == null) {
            // Double-checked creation under this activity's lock yields a single assist even when
            // getAssist is first called from several threads.
            synchronized (BaseMVVMRecyclerViewActivity.this) {
                if (assist == null) {
                    assist = new RecyclerViewAssist<>(this,
                            new RecyclerViewAssist.VMProvider() {
                                // Both provider methods read vm() at call time, so the assist sees
                                // a view model assigned after its own creation and can test for
                                // null first.
                                @Override
                                public boolean hasViewModel() {
                                    return vm() != null;
                                }

                                @Override
                                public IRecyclerViewModle getViewModel() {
                                    // The view model is cast to IRecyclerViewModle; a view model
                                    // of another type throws ClassCastException here.
                                    return (IRecyclerViewModle) vm();
                                }
                            });
                }
            }
        }
        return assist;
    }

    @Override
    public <K extends RecyclerView.LayoutManager> K getLayoutManager() {
        return getAssist().getLayoutManager();
    }

    @Override
    public BaseQuickAdapter getBaseAdapter() {
        return getAssist().getBaseAdapter();
    }

    public BaseQuickAdapter setBaseAdapter(BaseQuickAdapter adapter) {
        return getAssist().setBaseAdapter(adapter);
    }
    public RecyclerView.LayoutManager setBaseLayoutManager(RecyclerView.LayoutManager manager) {
        return getAssist().setBaseLayoutManager(manager);
    }
    public RecyclerView getRecyclerView() {
        return getAssist().getRecyclerView();
    }

    public RecyclerView setRecyclerView(RecyclerView recyclerView) {
        return getAssist().setRecyclerView(recyclerView);
    }

    @Override
    public MySmartRefreshLayout getSmartRefreshLayout() {
        return getAssist().getSmartRefreshLayout();
    }
    public MySmartRefreshLayout setSmartRefreshLayout(MySmartRefreshLayout smartRefreshLayout) {
        return getAssist().setSmartRefreshLayout(smartRefreshLayout);
    }
    public IRefreshView getClassicsHeader() {
        return getAssist().getClassicsHeader();
    }
    public IRefreshView setClassicsHeader(IRefreshView classicsHeader) {
        return getAssist().setClassicsHeader(classicsHeader);
    }
    public IRefreshView getClassicsFooter() {
        return getAssist().getClassicsFooter();
    }
    public IRefreshView setClassicsFooter(IRefreshView classicsFooter) {
        return getAssist().setClassicsFooter(classicsFooter);
    }
    public RefreshGuideTool getRefreshGuideTool() {
        return getAssist().getRefreshGuideTool();
    }
    public RefreshGuideTool setRefreshGuideTool(RefreshGuideTool refreshGuideTool) {
        return getAssist().setRefreshGuideTool(refreshGuideTool);
    }
}
