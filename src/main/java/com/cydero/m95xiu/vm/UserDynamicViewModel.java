/*
 * Loads a target user's dynamics page by page and refreshes the list view. loadData sends the
 * target and logged-in user ids to the person-dynamics endpoint through the base class's paged
 * loader. Each object in the response's "weibo" array becomes a DynamicBean appended to
 * getDataList() before the base callback runs. Request 61 returning RESULT_OK triggers refresh().
 * The scroll listener sets DynamicAdapter's show flag off while moving and on at rest. Its two
 * flags are shared between onScrolled and onScrollStateChanged, so resting at the bottom notifies
 * the view only once until the list leaves the end.
 */
package com.cydero.m95xiu.vm;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.views.abs.IUserDynamicView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户动态逻辑处理
 */
public class UserDynamicViewModel extends BaseFrgRecyclerViewModle<DynamicBean, IUserDynamicView> {

    public UserDynamicViewModel(IUserDynamicView view) {
        super(view);
    }

    @Override
    protected void loadData(boolean newData, RecyclerViewModleAssist.Condition.Builder builder) {

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // uid carries the view's target user id, while user_id carries the logged-in user's id
        // from AppUser.
        params.putString("uid", getView().getTargetUserId());
        params.putInt("user_id", AppUser.getInstance().getUser().getuId());
        builder.setMode(2);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(newData, "/circle/person_dynamicsv2.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "RQ_PERSON_DYNAMIC_V2";
            }

            @Override
            public boolean onDataLoaded(boolean newData, JSONObject jsonObject) {
                if (ObjectUtils.isNotEmpty(new Object[]{jsonObject})) {

                    // optJSONArray gives null when "weibo" is absent or not an array, so such
                    // responses add no items.
                    JSONArray jsArray = jsonObject.optJSONArray("weibo");

                    if (ObjectUtils.isNotEmpty(jsArray)) {
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject jsObject = jsArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped rather than turned
                            // into beans.
                            if (jsObject != null) {
                                DynamicBean mDynamicBean = new DynamicBean(jsObject);
                                getDataList().add(mDynamicBean);
                            }
                        }
                    }
                }
                // Items are appended before delegating, so the base class's handling sees the list
                // already filled.
                return super.onDataLoaded(newData, jsonObject);
            }
        });
    }


    @Override
    public void dispatchStart() {
        getView().notifyDataSetChanged();
        super.dispatchStart();
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Only request 61 returning RESULT_OK reloads; other codes and results pass to the
            // base class unchanged.
            case 61:
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }
                break;
        }
        super.dispatchActivityResult(requestCode, resultCode, data);
    }


    public RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {

            // 标记是否刚刚到达最后一项
            private boolean isLastItem = false;

            // 标记到达底部时是否需要刷新
            private boolean pendingRefresh = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                BaseQuickAdapter baseAdapter = getView().getBaseAdapter();

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 静止状态
                        // The show flag is turned back on at rest; adapters other than
                        // DynamicAdapter are left alone.
                        if (baseAdapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) baseAdapter).setShowFlag(true);
                        }
                        XiuLog.verbose("test", new Object[]{">>>mIsLastItem: " + isLastItem});
                        // Away from the bottom, every idle notifies and re-arms pendingRefresh; at
                        // the bottom only the first idle notifies. For example, two flings that
                        // both stop on the last item give one notify, not two.
                        if (!isLastItem) {
                            pendingRefresh = true; // 非最后一项，则需要处理。
                            getView().notifyDataSetChanged();
                        } else if (pendingRefresh) { // 确保到达底部后只刷新一次
                            pendingRefresh = false;
                            getView().notifyDataSetChanged();
                            XiuLog.info("test", new Object[]{"刷新最底部。。。。"});
                        }
                        XiuLog.verbose("test", new Object[]{">>>SCROLL_STATE_IDLE"});
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 手指触屏拖动
                    case RecyclerView.SCROLL_STATE_SETTLING: // 抛动
                        if (baseAdapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) baseAdapter).setShowFlag(false);
                        }
                        XiuLog.verbose("test", new Object[]{"SCROLL_STATE: " + newState});
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The cast assumes the view's layout manager is a LinearLayoutManager; any other
                // type throws ClassCastException.
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) getView().getLayoutManager();

                int visibleCount = getView().findLastVisibleItemPosition() - getView().findFirstVisibleItemPosition();
                // The old value is kept so that a move from the bottom to elsewhere can be
                // detected below.
                boolean tempIsLast = isLastItem;
                // first + (last - first) + 1 equals last + 1, so this is true when the final item
                // is visible. For example, with 20 items, first 15 and last 19: 20 <= 20 is true;
                // with last 18 it is false.
                isLastItem = mLinearLayoutManager.getItemCount() <= (getView().findFirstVisibleItemPosition() + visibleCount + 1);

                // 离开最后一项后，再次到达底部时需要刷新。
                if (tempIsLast && !isLastItem) {
                    pendingRefresh = true;
                }
                XiuLog.verbose("test", new Object[]{"mIsLastItem: " + isLastItem});
            }
        };
    }
}
