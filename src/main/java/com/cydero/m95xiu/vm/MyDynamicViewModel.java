/*
 * Pages the signed-in user's own dynamics into a recycler list and keeps loaded items in step with
 * update and delete events, which greenrobot EventBus delivers on the main thread. Loading runs
 * only for logged-in users whose type is 1. Each page's weibo entries become DynamicBeans appended
 * to the shared data list. The scroll listener it creates toggles a show flag on DynamicAdapter
 * while scrolling and refreshes the view when scrolling stops, limiting repeat refreshes at the
 * bottom of the list.
 */
package com.cydero.m95xiu.vm;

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
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.views.abs.IMyDynamicView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyDynamicViewModel extends BaseFrgRecyclerViewModle<DynamicBean,IMyDynamicView> {
    public MyDynamicViewModel(IMyDynamicView view) {
        super(view);
    }

    @Override
    protected void loadData(boolean reload, RecyclerViewModleAssist.Condition.Builder builder) {
        // Returning without a request leaves the list as it was, both for guests and for accounts
        // whose type is not 1.
        if (!AppUser.getInstance().isLoggedIn()) {
            return;
        }
        if (AppUser.getInstance().getUser().getuType() != 1) {
            return;
        }
        AsyncHttpHelper.RequestParams param1 = new AsyncHttpHelper.RequestParams();
        // uid goes as an int; paging adds page_index in mode 2.
        param1.putInt("uid", AppUser.getInstance().getUser().getuId());
        builder.setMode(2);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(reload, "/circle/person_dynamicsv2.php", param1, builder.build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                    @Override
                    protected String getTag() {
                        return "RQ_PERSON_DYNAMIC_V2";
                    }

                    @Override
                    public boolean onDataLoaded(boolean hasFollowData,JSONObject jObject) {
                        if (ObjectUtils.isNotEmpty(new Object[]{jObject})) {
                            JSONArray arr = jObject.optJSONArray("weibo");
                            if (ObjectUtils.isNotEmpty(arr)) {
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject json = arr.optJSONObject(i);
                                    // Null entries in the weibo array are skipped rather than
                                    // turned into beans.
                                    if (json != null) {
                                        DynamicBean bean = new DynamicBean(json);
                                        getDataList().add(bean);
                                    }
                                }
                            }
                        }
                        return super.onDataLoaded(hasFollowData,jObject);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateDynamic(NormalEvent.AvClipDynamicUpdate event) {
        // Only type 3 updates concern this list; other types are ignored.
        if (event == null || event.type != 3) {
            return;
        }

        DynamicBean updateBean = null;
        if (ObjectUtils.isNotEmpty(new Object[]{getDataList()})) {
            // Only the first item whose id equals weibo_id is updated; any later duplicate is left
            // alone.
            for (int i = 0; i < getDataList().size(); i++) {
                if (getDataList().get(i).getId().equals(event.weibo_id)) {
                    updateBean = getDataList().get(i);
                    break;
                }
            }
        }

        if (updateBean != null) {
            // Each refresh flag gates its own fields, so a comment-only event leaves the praise
            // count and ding state alone.
            if (event.praiseRefresh) {
                updateBean.setPraiseCount(event.praiseCount);
                updateBean.setIs_ding(event.ding);
            }
            if (event.commentRefresh) {
                updateBean.setCommentCount(event.commentCount);
            }
            // The view redraws only when a matching item was found.
            getView2().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelete(DynamicBean bean) {
        if (bean != null && getDataList() != null) {
            getDataList().remove(bean);
            getView2().notifyDataSetChanged();
        }
    }

    /**
     * Each call returns a new listener with its own bottom-of-list state.
     */
    public RecyclerView.OnScrollListener createScrollListener(){
        return new RecyclerView.OnScrollListener() {
            // True while the last adapter item is on screen; updated in onScrolled.
            private boolean isLastItem = false;
            // Allows one refresh while the list rests at the bottom; cleared after that refresh
            // and set again once the list leaves the bottom.
            private boolean isReloadFooterImg = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseQuickAdapter adapter = getView2().getBaseAdapter();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The flag is true while the list is idle and false while it is dragged or
                        // settling.
                        if (adapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) adapter).setShowFlag(true);
                        }
                        XiuLog.verbose("test", new Object[]{">>>mIsLastItem: " + isLastItem});
                        // Away from the bottom every stop refreshes; at the bottom only the first
                        // stop does, until the list scrolls away again.
                        if (!isLastItem) {
                            isReloadFooterImg = true;
                            getView2().notifyDataSetChanged();
                        } else if (isLastItem && isReloadFooterImg) {
                            isReloadFooterImg = false;
                            getView2().notifyDataSetChanged();
                            XiuLog.info("test", new Object[]{"刷新最底部。。。。"});
                        }
                        XiuLog.verbose("test", new Object[]{">>>SCROLL_STATE_IDLE"});
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (adapter instanceof DynamicAdapter) {
                            ((DynamicAdapter) adapter).setShowFlag(false);
                        }
                        XiuLog.verbose("test", new Object[]{"SCROLL_STATE: " + newState});
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = getView2().getLayoutManager();
                // Other layout managers leave isLastItem unchanged.
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) manager;
                    // The test reduces to itemCount <= lastVisible + 1: with 20 items, first
                    // visible 14 and last visible 19, visible is 5 and 20 <= 20 holds; with last
                    // visible 18 it fails.
                    int visible = lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition();
                    boolean isLastItem1 = isLastItem;
                    isLastItem = lm.getItemCount() <= (lm.findFirstVisibleItemPosition() +
                            visible) + 1;
                    // Leaving the bottom re-arms the one-time refresh for the next time the bottom
                    // is reached.
                    if (isLastItem1 && !isLastItem) {
                        isReloadFooterImg = true;
                    }
                    XiuLog.verbose("test", new Object[]{"mIsLastItem: " + isLastItem});
                }
            }
        };
    }
}
