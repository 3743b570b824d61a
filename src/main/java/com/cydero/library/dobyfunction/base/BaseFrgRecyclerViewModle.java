/*
 * Keeps a fragment's paged list view model working by handing list data, paging, caching and async
 * HTTP loading to a RecyclerViewModleAssist built from both the view and this model. Several
 * lifecycle hooks call the base class first and then the assist. refresh, loadMore and
 * setCondition all end in the subclass's loadData, each with a refresh flag and a condition
 * builder. Data queries such as getDataList and getDataCount read straight from the assist, so
 * they show only what the assist currently holds.
 */
package com.cydero.library.dobyfunction.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;

import java.util.List;

public abstract class BaseFrgRecyclerViewModle<T, K extends IBaseFrgRecyclerView> extends BaseFragmentViewModel<K>
		implements IRecyclerViewModle {
	private static final String TAG3 = BaseFrgRecyclerViewModle.class.getSimpleName();
	/**
	 * Built in the constructor and never reassigned in this class. getTag2 is the only member that
	 * guards it against null, and it returns an empty string in that case.
	 */
	private RecyclerViewModleAssist<T> assist;
	/**
	 * Set true by dispatchCreateView after the base class has handled the inflation. Nothing in
	 * this class sets it back to false.
	 */
	protected boolean viewInflated;

	public BaseFrgRecyclerViewModle(K view) {
		super(view);
		// Assigned after super(view) returns and before extend() runs, so an extend override can
		// already use the assist-backed members.
		this.assist = new RecyclerViewModleAssist<>(view, this);
		extend();
	}

	/**
	 * refresh is true for a fresh first page, also for a changed search condition. It is false for
	 * the next page.
	 */
	protected abstract void loadData(boolean refresh, RecyclerViewModleAssist.Condition.Builder builder);

	@Override
	public void dispatchSaveState2(Bundle outState) {
		super.dispatchSaveState2(outState);
		assist.onCreate();
	}

	@Override
	public void dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.dispatchCreateView(inflater, container, savedInstanceState);
		this.viewInflated = true;

	}

	@Override
	public void dispatchVisibility(boolean isHidden, boolean hasFocus) {
		super.dispatchVisibility(isHidden, hasFocus);
		if (!hasFocus && isHidden) {
			assist.onVisible();
		}
	}

	@Override
	public void dispatchUserVisible(boolean isVisibleToUser) {
		super.dispatchUserVisible(isVisibleToUser);
		if (isVisibleToUser) {
			assist.onVisible();
		}
	}

	@Override
	public void dispatchStart2() {
		super.dispatchStart2();
		assist.onVisible();
	}


	@Override
	public void release() {
		super.release();
		assist.release();
	}

	@Override
	public void refresh() {
		// A new empty builder is passed on every call, not the one last handed to setCondition.
		loadData(true, new RecyclerViewModleAssist.Condition.Builder());
	}

	@Override
	public void loadMore() {
		loadData(false, new RecyclerViewModleAssist.Condition.Builder());
	}

	/**
	 * 搜索条件发生变化
	 *
	 * @param builder
	 */
	@Override
	public void setCondition(RecyclerViewModleAssist.Condition.Builder builder) {
		// A new condition loads its first page afresh, the same mode as refresh.
		loadData(true, builder);
	}

	/**
	 * 从父容器中分离
	 */
	protected boolean detachFromParent() {
		return assist.detachFromParent();
	}

	/**
	 * 设置当前模式
	 *
	 * @param mode 刷新 or 加载更多
	 */
	@Override
	public void setMode(int mode) {
		assist.setMode(mode);
	}

	/**
	 * 是否允许加载更多
	 */
	@Override
	public boolean isLoading() {
		return view.isLoadmoreEnable();
	}

	/**
	 * 获取标识
	 */
	@Override
	public String getTag2() {
		return assist == null ? "" : assist.getTag();
	}

	/**
	 * 清空所有资源
	 */
	@Override
	public void clear2() {
		assist.clear();
	}

	public boolean isDataEmpty() {
		// ObjectUtils.isEmpty treats both a null list and a list with no items as empty.
		return ObjectUtils.isEmpty(getDataList());
	}

	/**
	 * 是否已有数据
	 */
	@Override
	public boolean hasMore() {
		// True once at least one item is held, so a null or empty list reports false.
		return !isDataEmpty();
	}

	/**
	 * 接口返回的总数
	 */
	public int getTotalCount() {
		return assist.getPageIndex();
	}

	public int getPageIndex() {
		return assist.getPageIndex();
	}

	/**
	 * 获取Item的下标
	 *
	 * @param position
	 */
	public int getItemPosition(int position) {
		return assist.setPageIndex(position);
	}

	/**
	 * 获取数据缓存过期时间
	 */
	public long getCacheExpire(long cacheExpire) {
		return assist.setCacheExpire(cacheExpire);
	}

	/**
	 * 获取所有加载的数据
	 */
	public List<T> getDataList() {
		return assist.getDataList();
	}

	/**
	 * 设置已经加载的数据
	 */
	public List<T> setDataList(List<T> dataList) {
		return assist.setDataList(dataList);
	}

	/**
	 * 获取已经加载数据的条数
	 */
	public int getDataCount() {
		return assist.getDataCount();
	}

	/**
	 * 异步加载数据
	 *
	 * @param refresh  true 刷新模式 false 加载更多模式
	 * @param <S>      请传入合适的类型, 因为泛型会强制转换!
	 */
	public <S> void loadAsync(boolean refresh, String url, AsyncHttpHelper.RequestParams params, RecyclerViewModleAssist.OnAsynLoadDataListener<S> listener) {
		assist.loadAsync(refresh, url, params, listener);
	}

	/**
	 * 异步加载
	 */
	public <S> void loadAsyncWithCondition(boolean refresh, String url, AsyncHttpHelper.RequestParams params, RecyclerViewModleAssist.Condition condition, RecyclerViewModleAssist.OnAsynLoadDataListener<S> listener) {
		assist.loadAsyncWithCondition(refresh, url, params, condition, listener);
	}

	/**
	 * 请求前设置一些配置
	 *
	 * @param requestConfig
	 */
	public OnHttpListener.RequestConfig applyRequestConfig(OnHttpListener.RequestConfig requestConfig) {
		return assist.applyRequestConfig(requestConfig);
	}
}
