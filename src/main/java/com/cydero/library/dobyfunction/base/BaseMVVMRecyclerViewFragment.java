/*
 * Gives a data-binding fragment a refreshable list. Scrolling, refresh, load-more state and
 * adapter access are delegated to one lazily created RecyclerViewAssist, which reads the
 * fragment's view model through getViewModel2 on each call. The assist is initialised from
 * onBindingReady, which the base fragment calls from onActivityCreated once the binding and view
 * model exist, and destroyed after the base onDestroy. Data calls cast the view model to
 * BaseFrgRecyclerViewModle and so need it non-null; setDatas replaces the list through
 * setDataList.
 */
package com.cydero.library.dobyfunction.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.library.dobyfunction.utils.RefreshGuideTool;

import java.util.List;

/**
 * T 需要绑定的数据项
 * VM BaseFrgRecyclerViewModle
 */
public abstract class BaseMVVMRecyclerViewFragment<T, DB extends ViewDataBinding, VM extends BaseFrgRecyclerViewModle<T, ? extends IBaseFrgRecyclerView>>
                        extends BaseMVVMFragment<DB, VM>
                        implements IBaseFrgRecyclerView<T> {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    /**
     * The assist starts here rather than in onCreate so that the binding already exists when it
     * initialises.
     */
    @Override
    protected void onBindingReady(DB binding) {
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
     * hasMore is read from the view model; a null view model throws NullPointerException.
     */
    @Override
    public final boolean checkShowRefreshGuide(String tag) {
        return checkShowRefreshGuide(((BaseFrgRecyclerViewModle) getViewModel2()).hasMore(), tag);
    }

    /**
     * Takes both hasMore and the tag (from getTag2) from the view model.
     */
    public final boolean checkRefreshGuide() {
        return checkShowRefreshGuide(((BaseFrgRecyclerViewModle) getViewModel2()).hasMore(), ((BaseFrgRecyclerViewModle) getViewModel2()).getTag2());
    }

    @Override
    public void notifyDataSetChanged() {
        getAssist().notifyDataSetChanged();
    }

    /**
     * Lets subclasses pass a visibility change on to the assist.
     */
    protected void notifyVisibleChanged(boolean isVisibleToUser) {
        getAssist().notifyVisibleChanged(isVisibleToUser);
    }

    //返回顶部
	@Override
	public void scrollTop() {
        getAssist().scrollTop();
	}

	@Override
	public void onLoadDataFinish(boolean refresh, List<T> list, boolean isFromServe, int count) {
        getAssist().onLoadDataFinish(refresh, list, isFromServe, count);
	}
	
	/**
	 * Returns true every time, after asking the assist to refresh.
	 */
	@Override
	public boolean refresh() {
        getAssist().refresh();
		return true;
	}

	@Override
	public View getLoadSirTarget() {
        return getAssist().getLoadSirTarget();
	}
	
	public List<T> getDatas() {
		return ((BaseFrgRecyclerViewModle) getViewModel2()).getDataList();
	}

	/**
	 * Replaces the view model's list through setDataList, unlike the activity's mergeList.
	 */
	public void setDatas(List<T> datas) {
		((BaseFrgRecyclerViewModle) getViewModel2()).setDataList(datas);
	}
	
	/**
	 * The count comes from the view model's getDataCount.
	 */
	public int getDataCount() {
		return ((BaseFrgRecyclerViewModle) getViewModel2()).getDataCount();
	}

    /**
     * Returns the fragment's view, which is null before the view is created and after it is
     * destroyed.
     */
    @Override
    public View getLayoutView() {
        return getView();
    }

	@Override
	public boolean isLoadmoreEnable() {
        return getAssist().isLoadmoreEnable();
	}

	public void finishRefreshOrLoadmore() {
        getAssist().finishRefreshOrLoadmore();
	}

    @Override
    public boolean isRefreshing() {
        return getAssist().isRefreshing();
    }

    @Override
    public boolean isLoadingMore() {
        return getAssist().isLoadingMore();
    }

    private RecyclerViewAssist<T> assist;

    /**
     * Created once under this fragment's lock with double-checked null tests.
     */
    private RecyclerViewAssist<T> getAssist() {
        if (assist == null) {
            synchronized (BaseMVVMRecyclerViewFragment.this) {
                if (assist == null) {
                    assist = new RecyclerViewAssist<>(this,
                            new RecyclerViewAssist.VMProvider() {
                                // Both provider methods read getViewModel2 when called, so the
                                // assist sees the current view model and can test for null.
                                @Override
                                public boolean hasViewModel() {
                                    return getViewModel2() != null;
                                }

                                @Override
                                public IRecyclerViewModle getViewModel() {
                                    return (IRecyclerViewModle) getViewModel2();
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
    @Override
    public MySmartRefreshLayout getSmartRefreshLayout() {
        return getAssist().getSmartRefreshLayout();
    }
    public IRefreshView getClassicsHeader() {
        return getAssist().getClassicsHeader();
    }
    public RefreshGuideTool getRefreshGuideTool() {
        return getAssist().getRefreshGuideTool();
    }
}
