/*
 * Loads a paged feed of dynamic posts into the base class's data list and keeps that list in step
 * with EventBus events. One event kind carries new praise and comment counts for a bean that was
 * stored in ShareData; another kind deletes a bean from the list. The list is also reloaded after
 * an OK result for request code 61. The scroll listener hides the adapter's show flag while the
 * list moves and redraws the rows when scrolling stops, but only once while the list rests at the
 * bottom.
 */
package com.cydero.m95xiu.avclip.vm;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.views.abs.IAvClipDynamicView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvClipDynamicViewModel extends BaseFrgRecyclerViewModle<DynamicBean,IAvClipDynamicView>
        implements DynamicAdapter.DynamicListener {

    public AvClipDynamicViewModel(IAvClipDynamicView view) {
        super(view);
    }

    @Override
    protected void loadData(boolean refresh, RecyclerViewModleAssist.Condition.Builder builder) {

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // When paging (not refreshing), the id of the last loaded item is sent as weibo_id so the
        // server continues after it; on refresh or with an empty list the key is left out.
        if (!refresh && ObjectUtils.isNotEmpty(getDataList())) {
            params.putString("weibo_id", getDataList().get(getDataList().size() - 1).getId());
        }
        // User id and session id are read from AppUser's current user on every load, so the
        // request always carries the session that is active now.
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("action", "all");

        // Paging mode and the page key are set on the builder before build(), so they are part of
        // the condition passed to loadAsyncWithCondition below.
        builder.setMode(2);
        builder.setPageKey("page_index");

        loadAsyncWithCondition(refresh,"/circle/dynamicsv2.php", params, builder.build(),new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean error, JSONObject obj) {
                try {
                    // Each element of the weibo array becomes a DynamicBean appended to the shared
                    // list. A missing or empty array adds nothing. A JSONException stops parsing
                    // at that element but keeps the beans already added, and the base handler
                    // still runs.
                    JSONArray array = obj.optJSONArray("weibo");
                    if (ObjectUtils.isNotEmpty(array)) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = (JSONObject) array.get(i);

                            DynamicBean dynamicBean = new DynamicBean(json);
                            AvClipDynamicViewModel.this.getDataList().add(dynamicBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The base listener's result is returned, so its own handling of the error flag
                // and paging still applies after the beans are appended.
                return super.onDataLoaded(error,obj);
            }

            @Override
            protected String getTag() {
                return "RQ_DYNAMIC_V2";
            }
        });
    }

    @Override
    public String getTag2() {
        // Supplies the localized empty-list text from the app's resources.
        return DobyApp.app().getResources().getString(R.string.empty_dynamic);
    }

    @Override
    public void dispatchStart() {
        // Rows are redrawn each time the screen starts, so changes made to beans while it was
        // hidden show up.
        getView().notifyDataSetChanged();
        super.dispatchStart();
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 61 triggers a reload; every result is still handed to
        // the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 61) {
            refresh();
        }
        super.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateDynamic(NormalEvent.AvClipDynamicUpdate event) {
        // The bean to change comes from ShareData, not from the event, which carries only the new
        // values. Only type 0 events apply, and praise and comment values are copied only when
        // their refresh flags are set.
        final DynamicBean dynamicBean = ShareData.getInstance().getDynamicBean();
        if (event != null && event.type == 0 && dynamicBean != null) {
            if (event.praiseRefresh) {
                dynamicBean.setPraiseCount(event.praiseCount);
                dynamicBean.setIs_ding(event.ding);
            }
            if (event.commentRefresh) {
                dynamicBean.setCommentCount(event.commentCount);
            }

            getView().notifyDataSetChanged();

            // The ShareData slot is cleared after use, so a later event with no newly stored bean
            // changes nothing.
            ShareData.getInstance().setDynamicBean(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(DynamicBean dynamicBean) {
        // Removal relies on DynamicBean equality. If the bean is not in the list, nothing is
        // removed, but the view is still notified.
        if (dynamicBean != null && getDataList() != null) {
            getDataList().remove(dynamicBean);
            getView().notifyDataSetChanged();
        }
    }

    @Override
    public void onAttentionChanged() {
        // Relays the adapter's attention change to other screens as a MyAttentionChangeEvent.
        EventBus.getDefault().post(new NormalEvent.MyAttentionChangeEvent());
    }

    /**
     * Each call returns a new listener with its own atBottom and refreshPending state, so each
     * listener should serve a single RecyclerView.
     */
    public RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            private boolean atBottom = false;//是否已滚动到最底部
            private boolean refreshPending = true;//停在底部时是否还需刷新一次
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseQuickAdapter baseAdapter = AvClipDynamicViewModel.this.getView().getBaseAdapter();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滚动时刷新列表,停在最底部时只刷新一次.
                        if (baseAdapter instanceof DynamicAdapter)
                            ((DynamicAdapter)baseAdapter).setShowFlag(true);
                        // Trace: stopping mid-list redraws and re-arms refreshPending. Reaching
                        // the bottom and stopping redraws once and disarms it. Further stops at
                        // the bottom do nothing until onScrolled sees the list leave the bottom.
                        if (!atBottom){
                            refreshPending = true;
                            AvClipDynamicViewModel.this.getView().notifyDataSetChanged();
                        }else{
                            if (refreshPending){
                                refreshPending = false;
                                AvClipDynamicViewModel.this.getView().notifyDataSetChanged();
                            }
                        }
                        break;
                    // Dragging and settling are treated the same: the adapter's show flag is
                    // turned off until the list is idle.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //滚动或开始滚动
                        if (baseAdapter instanceof DynamicAdapter)
                            ((DynamicAdapter) baseAdapter).setShowFlag(false);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = AvClipDynamicViewModel.this.getView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // finalItemPosition is the visible item count minus one. With first visible
                    // 10, last visible 14 and 15 items, it is 4, and 15 <= 10 + 4 + 1 sets
                    // atBottom to true.
                    int finalItemPosition = manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition();
                    int listSize = manager.getItemCount();
                    final boolean wasAtBottom = atBottom;
                    atBottom = listSize <= manager.findFirstVisibleItemPosition() + finalItemPosition + 1;
                    // Moving away from the bottom re-arms the single redraw for the next time the
                    // list stops there.
                    if (wasAtBottom && !atBottom){
                        refreshPending = true;
                    }
                }
            }
        };
    }
}
