/*
 * Loads a paged feed, requested with action "follow", into the fragment's list and keeps it
 * current. loadData posts to "/circle/dynamicsv2.php" and turns each "weibo" element into a
 * DynamicBean appended to the data list. EventBus handlers run on the main thread: they patch
 * praise and comment counts, remove deleted items, or refresh after follow changes. A refresh on
 * one activity result and a scroll listener complete the class; the listener toggles the adapter's
 * show flag and limits list redraws.
 */
package com.cydero.m95xiu.vm;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyncHttpHelper.RequestParams;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.http.OnHttpListener.RequestConfig;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.Condition;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.OnAsynLoadDataListener;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.DynamicAdapter;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.loadsir.callback.EmptyAttentionCallback;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.views.abs.IAttendDynamicView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendDynamicViewModel extends BaseFrgRecyclerViewModle<DynamicBean, IAttendDynamicView> {

    /**
     * Built on the first load and reused by every later request, so the empty-state callback is
     * created only once per model.
     */
    private RequestConfig requestConfig;

    public AttendDynamicViewModel(IAttendDynamicView attendDymamicView) {
        super(attendDymamicView);
    }

    @Override
    protected void loadData(boolean isRefresh, Condition.Builder cb) {
        RequestParams params = new RequestParams();
        // Refreshes, and loads that start with an empty list, send no cursor. Loading more sends
        // the id of the last item held as "weibo_id"; for example, with 20 posts held, the 20th
        // post's id is sent.
        if (!isRefresh && ObjectUtils.isNotEmpty(getDataList())) {
            params.putString("weibo_id", getDataList().get(getDataList().size() - 1).getId());
        }
        params.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        params.putString("action", "follow");
        cb.setMode(2);
        cb.setPageKey("page_index");
        if (requestConfig == null) {
            requestConfig = OnHttpListener
                    .beginBuilder()
                    .setEmptyCallback(new EmptyAttentionCallback())
                    .build();
        }
        loadAsyncWithCondition(
                isRefresh,
                "/circle/dynamicsv2.php",
                params,
                cb.build(),
                new OnAsynLoadDataListener<JSONObject>(requestConfig) {
                    @Override
                    public boolean onDataLoaded(boolean isNew, JSONObject jSon) {
                        // Items are appended in server order. A missing or empty object or "weibo"
                        // array adds nothing, and the return value always comes from the base
                        // handler.
                        if (ObjectUtils.isNotEmpty(jSon)) {
                            JSONArray contact = jSon.optJSONArray("weibo");
                            DynamicBean contactBean;
                            if (ObjectUtils.isNotEmpty(contact)) {
                                for (int i = 0; i < contact.length(); i++) {
                                    // An element that throws JSONException is logged and skipped,
                                    // and the loop goes on with the next one.
                                    try {
                                        JSONObject jsonObject = (JSONObject) contact.get(i);
                                        if (jsonObject != null) {
                                            contactBean = new DynamicBean(jsonObject);
                                            getDataList().add(contactBean);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        return super.onDataLoaded(isNew, jSon);
                    }

                    // After the base empty handling, false is passed to the refresh layout's a
                    // method. onSuccess below passes true, so the two outcomes set opposite
                    // values.
                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        getView2().getSmartRefreshLayout().a(false);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        getView2().getSmartRefreshLayout().a(true);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_DYNAMIC_V2";
                    }
                });
    }

    /**
     * Returns the localized empty_dynamic string from the app resources, not a request tag
     * constant.
     */
    @Override
    public String getTag2() {
        return DobyApp.app().getResources().getString(R.string.empty_dynamic);
    }

    /**
     * Only type 1 events apply, and only while ShareData holds a bean. The praiseRefresh and
     * commentRefresh flags decide which counts are copied onto that bean in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateDynamic(NormalEvent.AvClipDynamicUpdate event) {
        DynamicBean dynamicBean = ShareData.getInstance().getDynamicBean();
        if (event != null && event.type == 1 && dynamicBean != null) {

            if (event.praiseRefresh) {
                dynamicBean.setPraiseCount(event.praiseCount);
                dynamicBean.setIs_ding(event.ding);
            }

            if (event.commentRefresh) {
                dynamicBean.setCommentCount(event.commentCount);
            }
            // The whole list is redrawn. Then the shared slot is cleared, so a repeated event
            // finds null and changes nothing.
            getView2().notifyDataSetChanged();
            ShareData.getInstance().setDynamicBean(null);
        }
    }

    /**
     * Removal uses DynamicBean equality. If nothing matches, the list stays the same but is still
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(DynamicBean dynamicBean) {
        if (dynamicBean != null && getDataList() != null) {
            getDataList().remove(dynamicBean);
            getView2().notifyDataSetChanged();
        }
    }

    /**
     * Refreshes only while the model is idle. An event that arrives during a load is ignored, not
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMyAttentionChanged(NormalEvent.MyAttentionChangeEvent event) {
        if (isIdle()) {
            refresh();
        }
    }

    /**
     * Request code 61 with RESULT_OK triggers a refresh. Every result, matched or not, is still
     * passed to the base class afterwards.
     */
    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 61) {
                refresh();
            }
        }
        super.dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call returns a new listener with its own isAtEnd and shouldNotify state.
     */
    public RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            // true while the last item is visible
            private boolean isAtEnd = false;
            // Limits the list to one redraw per visit to the end. It is re-armed whenever
            // scrolling leaves the end.
            private boolean shouldNotify = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseQuickAdapter adapter = getView2().getBaseAdapter();


                // When scrolling stops, the show flag turns on and the list is redrawn, but
                // repeated stops at the end redraw only the first time. For example, stopping at
                // the end twice redraws once, while scrolling up and back down redraws again.
                // Dragging or settling only turns the flag off.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (adapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) adapter).setShowFlag(true);
                        }

                        if (!isAtEnd) {
                            shouldNotify = true;
                            getView2().notifyDataSetChanged();
                        } else {
                            if (shouldNotify) {
                                shouldNotify = false;
                                getView2().notifyDataSetChanged();
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (adapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) adapter).setShowFlag(false);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = getView2().getLayoutManager();
                // With any other layout manager, isAtEnd keeps its previous value.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // first + count + 1 equals the last visible position + 1. With 20 items and
                    // positions 15 to 19 visible, 20 <= 20 marks the end; if the last visible
                    // position is 18, 20 <= 19 is false.
                    int count = linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager
                            .findFirstVisibleItemPosition();
                    // Only a change from true to false re-arms shouldNotify for the next stop at
                    // the end.
                    boolean temp = isAtEnd;
                    isAtEnd = linearLayoutManager.getItemCount() <= linearLayoutManager.findFirstVisibleItemPosition() + count + 1;
                    if (temp) {
                        if (!isAtEnd) {
                            shouldNotify = true;
                        }
                    }
                }
            }
        };
    }

}
