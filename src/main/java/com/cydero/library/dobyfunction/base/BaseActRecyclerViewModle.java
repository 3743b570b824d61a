/*
 * Base view model for an activity list screen that hands paging, the data list and asynchronous
 * loading to a RecyclerViewModleAssist. Lifecycle calls reach the helper in a fixed order: view
 * creation runs its onCreate before the superclass, start runs onVisible after the superclass, and
 * release frees it after the superclass. refresh, loadMore and setCondition all funnel into the
 * abstract doLoad. Subclasses implement doLoad and can reach the helper's request path through
 * loadData and configRequest.
 */
package com.cydero.library.dobyfunction.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;

import java.util.List;

public abstract class BaseActRecyclerViewModle<T, K extends IBaseActRecyclerView> extends BaseViewModel<K> implements IRecyclerViewModle{
    /**
     * Set only after the superclass has handled dispatchCreate, so it stays false until the first
     * create dispatch finishes.
     */
    protected boolean created;
    private static final String TAG2 = BaseActRecyclerViewModle.class.getSimpleName();

    /***
     * 拆装 recyclerviewModle 解耦
     */
    private RecyclerViewModleAssist<T> assist;

    public BaseActRecyclerViewModle(K view) {
        super(view);
        // Built from the same view and this model, so every delegating method below can use it
        // once the constructor returns.
        assist = new RecyclerViewModleAssist<>(view, this);
    }

    @Override
    public void dispatchCreate( Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        created = true;
    }

    @Override
    public boolean dispatchCreateView(Bundle savedInstanceState, Intent intent, LayoutInflater inflater) {
        // The helper is prepared before the superclass builds the view.
        assist.onCreate();
        return super.dispatchCreateView(savedInstanceState, intent, inflater);
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        assist.onVisible();
    }

    @Override
    public void release() {
        super.release();
        assist.release();
    }
    @Override
    public void refresh(){
        // refresh and setCondition pass true, so a new condition loads from the first page. loadMore
        // passes false.
        doLoad(true, new RecyclerViewModleAssist.Condition.Builder());
    }
    @Override
    public void loadMore(){
        // A fresh empty builder, so loading the next page carries no new condition.
        doLoad(false, new RecyclerViewModleAssist.Condition.Builder());
    }
    @Override
    public void setCondition(RecyclerViewModleAssist.Condition.Builder builder){
        doLoad(true, builder);
    }
    protected boolean isLoading2(){
        return assist.isLoading();
    }
    @Override
    public void setMode(int mode) {
        assist.setMode(mode);
    }

    @Override
    public  boolean isLoading(){
        return view.isLoadmoreEnable();
    }
    @Override
    public String getTag2() {
        // assist is null only while the superclass constructor is still running, before the field
        // is assigned; the tag is an empty string then.
        return assist == null? "" :assist.getTag();
    }
    @Override
    public void clear2(){
        assist.clear();
    }
    public boolean isEmpty2(){
        // ObjectUtils.isEmpty counts both a null list and a list with no items as empty.
        return ObjectUtils.isEmpty(getDataList());
    }
    @Override
    public boolean hasMore(){
        return !isEmpty2();
    }
    /**
     * isRefresh is true when called from refresh() or setCondition().
     */
    protected abstract void doLoad(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder);
    public int getPageIndex(){
        return assist.getPageIndex();
    }
    public int getItemCountOf(int position){
        return assist.setPageIndex(position);
    }

    public void clearData(){
            assist.nextPage();
    }
    public List<T> getDataList(){
        return assist.getDataList();
    }


    public List<T> mergeList(List<T> list) {
        return assist.setDataList(list);
    }

    public int getTotalCount(){
        List<T> list = getDataList();
        // A null list from the helper counts as zero items rather than throwing.
        return list == null ? 0 : list.size();
    }

    public <S> void loadData(boolean isRefresh,String url, AsyncHttpHelper.RequestParams params, RecyclerViewModleAssist.Condition condition, RecyclerViewModleAssist.OnAsynLoadDataListener<S> ll){
        // isRefresh, the built condition and the listener go to the helper unchanged.
        assist.loadAsyncWithCondition(isRefresh, url, params, condition, ll);
    }
    public OnHttpListener.RequestConfig configRequest(OnHttpListener.RequestConfig base){
        return assist.applyRequestConfig(base);
    }
}
