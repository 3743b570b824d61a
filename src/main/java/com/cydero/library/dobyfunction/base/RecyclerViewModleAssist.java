package com.cydero.library.dobyfunction.base;

import android.content.Context;
import android.text.TextUtils;

import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据辅助: the paging state and the data list of a list view model, and the page requests.
 * A page is asked for with the condition's page key set to the page number: the start page
 * (0 unless the condition says otherwise) on refresh, then one more for each page that brought
 * data. The listener's onDataLoaded adds the page's items to getDataList(); a refresh clears the
 * list first. Then the view is told through onLoadDataFinish.
 */
public class RecyclerViewModleAssist<T> {
    private final IBaseActRecyclerView view;
    private final IRecyclerViewModle viewModle;
    private List<T> dataList = new ArrayList<>();
    /**
     * The page that the next load-more asks for.
     */
    private int pageIndex;
    private int mode = 1;
    private boolean loading;
    private boolean loaded;
    private boolean released;
    private long cacheExpire;
    private long loadTime;
    private int requestSeq;

    public RecyclerViewModleAssist(IBaseActRecyclerView view, IRecyclerViewModle viewModle) {
        this.view = view;
        this.viewModle = viewModle;
    }

    /**
     * The list counts as not loaded again, so the next onVisible loads its first page.
     */
    public void onCreate() {
        loaded = false;
    }

    /**
     * Loads the first page when nothing is loaded yet, or when the data is older than the cache
     * expiry (0: never expires).
     */
    public void onVisible() {
        if (released || loading) {
            return;
        }
        if (!loaded || (cacheExpire > 0 && System.currentTimeMillis() - loadTime > cacheExpire)) {
            viewModle.refresh();
        }
    }

    /**
     * Answers that arrive afterwards are dropped.
     */
    public void release() {
        released = true;
        loading = false;
    }

    /**
     * 1 刷新, 2 加载更多
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The text of the refresh guide when the list is empty; empty for the guide's own text.
     */
    public String getTag() {
        return "";
    }

    public void clear() {
        dataList.clear();
        pageIndex = 0;
        loaded = false;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * The next load-more asks for the page after the current one.
     */
    public int nextPage() {
        return ++pageIndex;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The given list becomes the data list itself (null: an empty one), so changes made to it show
     * in the list.
     */
    public List<T> setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        return this.dataList;
    }

    public int getDataCount() {
        return dataList.size();
    }

    /**
     * How long (ms) loaded data stays fresh before onVisible loads it again.
     */
    public long setCacheExpire(long cacheExpire) {
        this.cacheExpire = cacheExpire;
        return cacheExpire;
    }

    /**
     * Takes the refresh guide off the list (shown as having data); true when it is hidden.
     */
    public boolean detachFromParent() {
        return !view.checkShowRefreshGuide(true, getTag());
    }

    /**
     * A config whose loading, empty and error views sit on the view's load target.
     */
    public OnHttpListener.RequestConfig applyRequestConfig(OnHttpListener.RequestConfig requestConfig) {
        OnHttpListener.RequestConfig.Builder builder = OnHttpListener.beginBuilder(requestConfig);
        if (view.getLoadSirTarget() != null) {
            builder.setLoadTarget(view.getLoadSirTarget(), false);
        }
        return builder.build();
    }

    public <S> void loadAsync(boolean refresh, String url, AsyncHttpHelper.RequestParams params, OnAsynLoadDataListener<S> listener) {
        loadAsyncWithCondition(refresh, url, params, null, listener);
    }

    /**
     * @param refresh true 第一页(刷新) false 下一页(加载更多)
     */
    public <S> void loadAsyncWithCondition(boolean refresh, String url, AsyncHttpHelper.RequestParams params, Condition condition, OnAsynLoadDataListener<S> listener) {
        if (released || listener == null) {
            return;
        }
        if (condition == null) {
            condition = new Condition.Builder().build();
        }
        if (params == null) {
            params = new AsyncHttpHelper.RequestParams();
        }
        int page = refresh ? condition.getStartPage() : pageIndex;
        if (!TextUtils.isEmpty(condition.getPageKey())) {
            params.putInt(condition.getPageKey(), page);
        }
        loading = true;
        mode = refresh ? 1 : 2;
        listener.attach(this, refresh, page);
        listener.seq = ++requestSeq;
        AsyHttpManager.sendRequestWithoutProgress(url, params, listener);
    }

    /**
     * The answer of a page request: on success the page's items are parsed into the list (cleared
     * first on refresh) and the next page is the one after it, unless the page was empty.
     */
    <S> void onPageLoaded(OnAsynLoadDataListener<S> listener, boolean success, S data) {
        if (released || listener.seq != requestSeq) {
            return;
        }
        loading = false;
        int count = 0;
        if (success) {
            if (listener.refresh) {
                dataList.clear();
            }
            int before = dataList.size();
            boolean empty = listener.onDataLoaded(listener.refresh, data);
            count = Math.max(0, dataList.size() - before);
            if (!empty && count > 0) {
                pageIndex = listener.page + 1;
            } else if (listener.refresh) {
                pageIndex = listener.page;
            }
            loaded = true;
            loadTime = System.currentTimeMillis();
        }
        view.onLoadDataFinish(listener.refresh, dataList, success, count);
    }

    /**
     * 分页条件: pageKey 页码参数名(空则不传), startPage 第一页的页码.
     */
    public static class Condition {
        private String pageKey;
        private int startPage;

        private Condition(Builder builder) {
            this.pageKey = builder.pageKey;
            this.startPage = builder.startPage;
        }

        public String getPageKey() {
            return pageKey;
        }

        public int getStartPage() {
            return startPage;
        }

        public static class Builder {
            private String pageKey;
            private int startPage;
            /**
             * 1 刷新, 2 加载更多 (as IRecyclerViewModle.setMode)
             */
            private int mode = 1;

            public Builder setPageKey(String pageKey) {
                this.pageKey = pageKey;
                return this;
            }

            public Builder setStartPage(int startPage) {
                this.startPage = startPage;
                return this;
            }

            public Builder setMode(int mode) {
                this.mode = mode;
                return this;
            }

            public Condition build() {
                return new Condition(this);
            }
        }
    }

    /**
     * 分页请求回调. The type argument is the answer's type (JSONObject, or a Resultable bean), as for
     * OnHttpListener.
     */
    public abstract static class OnAsynLoadDataListener<S> extends OnHttpListener<S> {
        private RecyclerViewModleAssist assist;
        private boolean refresh;
        private int page;
        private int seq;

        public OnAsynLoadDataListener() {
            super();
        }

        public OnAsynLoadDataListener(RequestConfig config) {
            super(config);
        }

        public OnAsynLoadDataListener(Context context, boolean showLoading) {
            super(context, showLoading);
        }

        void attach(RecyclerViewModleAssist assist, boolean refresh, int page) {
            this.assist = assist;
            this.refresh = refresh;
            this.page = page;
        }

        /**
         * Adds the page's items to the view model's data list. Returns true when the page counts as
         * bringing no data, which ends the paging; a page that adds nothing counts so anyway.
         *
         * @param refresh true 第一页
         */
        public boolean onDataLoaded(boolean refresh, S data) {
            return false;
        }

        @Override
        public void onHttpListener(boolean httpSuccess, S result) {
            super.onHttpListener(httpSuccess, result);
            if (assist != null) {
                assist.onPageLoaded(this, httpSuccess && httpResult, result);
            }
        }
    }
}
