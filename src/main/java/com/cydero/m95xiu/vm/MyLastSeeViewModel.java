/*
 * Shows the anchors the user recently visited and lets the user open a room or toggle following
 * from the list. loadData reads the visit ids as one string from a new LatestVisitManager and,
 * when there are any, posts them as anchorIds to the visited endpoint; the listener then appends
 * an AnchorBean for each "user_info" element. updateRequestState switches between the empty and
 * success views both on the no-ids path and after each load. openLiveRoom mints the visitUuid that
 * getVisitUuid returns, and toggleAttention flips the follow state and redraws the touched row.
 */
package com.cydero.m95xiu.vm;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.manager.LatestVisitManager;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.views.abs.IMyLastSee;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLastSeeViewModel extends BaseFrgRecyclerViewModle<AnchorBean, IMyLastSee> {
    /**
     * Created lazily by updateRequestState on first use and reused after that.
     */
    private OnHttpListener.RequestConfig requestConfig;

    public MyLastSeeViewModel(IMyLastSee view) {
        super(view);
    }

    /**
     * 刷新当前请求的状态
     */
    private void updateRequestState() {
        if(requestConfig == null){
            // Casting null selects the RequestConfig overload of applyRequestConfig.
            requestConfig = applyRequestConfig((OnHttpListener.RequestConfig) null);
        }
        if(isDataEmpty()){
            // 无数据
            requestConfig.showEmpty();
        }else {
            requestConfig.showSuccess();
        }
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        LatestVisitManager latestVisitManager = new LatestVisitManager();
        String visitIds = latestVisitManager.getVisitIdsString();
        // With no visit ids, no request is sent: the list is cleared and detached, and the empty
        // view is shown here directly, because no listener will run to call updateRequestState.
        if (TextUtils.isEmpty(visitIds)) {
            getDataList().clear();
            detachFromParent();
            updateRequestState();
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("anchorIds", visitIds);
        builder.setMode(2);
        builder.setPageKey("");
        loadAsyncWithCondition(
                isRefresh
                , "/woxiu/visited.php"
                , params
                , builder.build()
                , new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "RQ_LATEST_VISIT";
                    }

                    @Override
                    public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(json)) {
                            JSONArray jsonArray = json.optJSONArray("user_info");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(jsonObject);
                                    getDataList().add(anchorBean);
                                }
                            }
                        }
                        // This runs after the items are appended, so isDataEmpty sees the new
                        // list; an empty or missing array with no earlier items shows the empty
                        // view.
                        updateRequestState();
                        return super.onDataLoaded(fromCache, json);
                    }
                }
        );
    }

    /**
     * Set to a fresh random UUID each time openLiveRoom runs, and null until the first open.
     */
    private String visitUuid;

    /**
     * 观看直播
     * @param adapter 适配器
     * @param view item view
     * @param i item index
     */
    public void openLiveRoom(BaseQuickAdapter adapter, View view, int i) {
        try {
            BaseAnchorBean anchorBean = (BaseAnchorBean) getDataList().get(i);
            // The whole data list and the index go into the bundle along with the new visitUuid.
            // An out-of-range index throws inside the try and is only printed, so no room opens.
            LiveAppUtil.openAnchorRoomWithBundle(getActivity2(), anchorBean, LivePlayingViewModel.Factory.newVisitedBundle(getDataList(), i, visitUuid = UUID.randomUUID().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注
     * @see OnAttenListener
     * @param adapter 适配器
     * @param view item view
     * @param i item index
     */
    public void toggleAttention(final BaseQuickAdapter adapter, View view, final int i) {
        // Returns without any request when the user is not logged in.
        if(!UserUtils.isLoggedIn(getActivity2())) return;
        AnchorBean anchorBean = getDataList().get(i);
        // The current follow state is read from the user's attention ids, and the request asks for
        // the opposite, so a followed anchor gets an unfollow request.
        boolean hasAtten = AppUser.getInstance().getUser().isAttenId(String.valueOf(anchorBean.getUid()));
        LiveAppUtil.requestFollow(getActivity2(), !hasAtten, "" + AppUser.getInstance().getUser().getuId(), "" + anchorBean.getUserId(), new OnAttenListener() {
            @Override
            public void onAttentionChanged(boolean isAtten, boolean isSuccess) {
                // isAtten gives the direction of the request. Only a successful follow logs the
                // analytics event, only success in either direction redraws row i, and a failure
                // just shows a toast.
                if (isAtten) {
                    if (isSuccess) {
                        UmengSDKUtil.onEvent(LokApp.app(), "u_click__live_anchor_info_attention");
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                        adapter.notifyItemChanged(i);
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                    }
                } else {
                    if (isSuccess) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                        adapter.notifyItemChanged(i);
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                    }
                }
            }
        }, false);
    }

    public String getVisitUuid() {
        return visitUuid;
    }
}
