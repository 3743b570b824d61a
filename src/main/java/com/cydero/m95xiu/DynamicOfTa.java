/*
 * Lists another user's posts, chosen by the uid extra, as a paged list that can be refreshed. The
 * anonymous BaseActRecyclerViewModle builds the request for each page and turns the weibo array of
 * each response into DynamicBean rows, which DynamicAdapter renders. A scroll listener tells the
 * adapter whether the list is moving and redraws rows when scrolling stops. A RESULT_OK return for
 * request code 61 reloads the list, and each resume redraws its rows.
 */
package com.cydero.m95xiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityDynamicTaBinding;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.bean.DynamicBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicOfTa extends BaseMVVMRecyclerViewActivity {

    /**
     * Filled from the launch intent's uid extra by the ARouter injector; when it is empty there is
     * nothing to show.
     */
    String uid;
    private DynamicAdapter adapter;

    @Override
    protected BaseViewModel createViewModel() {
        return createListViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    /**
     * Inflates activity_dynamic_ta and returns its typed binding.
     */
    protected ActivityDynamicTaBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_dynamic_ta);
    }
    protected BaseActRecyclerViewModle<DynamicBean, IBaseActRecyclerView> createListViewModel() {
        return new BaseActRecyclerViewModle<DynamicBean, IBaseActRecyclerView>(this) {
            @Override
            protected void doLoad(boolean isForward,RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                // uid is the user whose posts are listed, and user_id is the logged-in user's id;
                // both are sent with every page request.
                params.putString("uid", uid);
                params.putInt("user_id", AppUser.getInstance().getUser().getuId());

                builder.setMode(2);
                // The paging key sent with each request is page_index.
                builder.setPageKey("page_index");
                loadData(isForward,"/circle/person_dynamicsv2.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>(){

                    @Override
                    public boolean onDataLoaded(boolean isForward, JSONObject data) {
                        // Rows are appended to the data list. Entries of weibo that are not JSON
                        // objects are skipped, and an empty or missing array adds nothing. The
                        // base onDataLoaded is always called afterwards, and its result is
                        // returned.
                        if(ObjectUtils.isNotEmpty(new Object[]{data})){
                            JSONArray jsonArray = data.optJSONArray("weibo");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject datumJson = jsonArray.optJSONObject(i);
                                    if (datumJson != null) {
                                        DynamicBean datum = new DynamicBean(datumJson);
                                        getDataList().add(datum);
                                    }
                                }
                            }
                        }
                        return super.onDataLoaded(isForward, data);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_PERSON_DYNAMIC_V2";
                    }
                });
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without a uid there is no user to query, so the screen closes before any views or
        // listeners are set up.
        if(TextUtils.isEmpty(uid)){
            finish();
            return;
        }

        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        adapter = new DynamicAdapter(this, R.layout.adapter_dynamic_item, getDatas(), 2);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(true);
        getSmartRefreshLayout().e(true);

        // 滑动监听, 停止滚动后刷新数据
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // mIsLastItem tracks whether the last row is on screen. mRefresh lets the idle redraw
            // at the bottom happen once, until the list scrolls away from the end.
            private boolean mIsLastItem = false;
            private boolean mRefresh = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While dragging or settling, the adapter's show flag is off; on idle it is turned
                // back on. Example: stopping mid-list always redraws, while stopping at the bottom
                // redraws the first time and not again until the last row leaves the screen.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (adapter != null){
                            adapter.setShowFlag(true);
                        }
                        XiuLog.verbose("test", ">>>mIsLastItem: "+mIsLastItem);
                        if(!mIsLastItem){
                            mRefresh = true;
                            adapter.notifyDataSetChanged();
                        }else {
                            if(mRefresh) {
                                mRefresh = false;
                                adapter.notifyDataSetChanged();
                                XiuLog.info("test", "刷新最底部。。。。");
                            }
                        }
                        XiuLog.verbose("test", ">>>SCROLL_STATE_IDLE");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (adapter != null){
                            adapter.setShowFlag(false);
                        }
                        XiuLog.verbose("test", "SCROLL_STATE: "+newState);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                // first + (last - first) + 1 equals last + 1, so the last row counts as reached
                // when itemCount is not greater than last + 1. Example: 10 items with rows 6 to 9
                // visible gives 10 > 10, false, so mIsLastItem is true; with rows 6 to 8 visible,
                // 10 > 9, so it is false.
                int iVisibleItemCount = findLastVisibleItemPosition() - findFirstVisibleItemPosition();
                boolean lastItem = mIsLastItem;
                mIsLastItem = (manager.getItemCount() > findFirstVisibleItemPosition() + iVisibleItemCount + 1) ? false : true;
                // Moving away from the bottom re-arms the one-time redraw.
                if(lastItem && !mIsLastItem){
                    mRefresh = true;

                }
                XiuLog.verbose("test", "mIsLastItem: "+mIsLastItem);
            }
        });


        // The base initViews runs only after the layout manager, adapter and scroll listener are
        // in place.
        super.initViews(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        if(titleBarView !=null) {
            titleBarView.setTitle("Ta的动态");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for request 61 reloads the list; every result still reaches
        // super.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 61:
                    ((BaseActRecyclerViewModle)vm()).refresh();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Redraws the existing rows each time the screen comes back, without reloading them.
        // adapter stays null if initViews finished early.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public String getPageName() {
        return "个人档案";
    }
}
