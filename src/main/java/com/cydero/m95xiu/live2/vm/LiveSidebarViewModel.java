/*
 * Loads and pages a recommendation list from an HTTP endpoint, and answers the recommendation
 * adapter's callbacks for item lookup and header/footer placement. requestRecommendAnchors fetches
 * a page, turns the two JSON arrays in the response into RecommendBean entries in recommends,
 * advances the page, and then reports to the caller's callback. The adapter reads the same list
 * through getBean and the parity and position methods, so their answers change after each load.
 * Item clicks reach the view only when the shared LiveViewModel allows a room switch, and
 * requestSaveAnchorRecord reports the current anchor to the server.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.adapter.RecommendAnchorAdapter;
import com.cydero.m95xiu.live2.bean.RecommendBean;
import com.cydero.m95xiu.live2.view.abs.ILiveSidebar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveSidebarViewModel extends BaseViewModel<ILiveSidebar> implements RecommendAnchorAdapter.RecommendCallback {

    // 表项
    protected List<RecommendBean> recommends = new ArrayList<>();
    /**
     * Page index sent with each request. It is reset on refresh and increases by one only after a
     * response that contained entries.
     */
    private int page;

    /**
     * Supplies canSwitchRoom for click gating and the current anchor for the visit record.
     */
    private LiveViewModel liveViewModel;

    public LiveSidebarViewModel(LiveViewModel viewModel, ILiveSidebar view) {
        super(view);
        this.liveViewModel = viewModel;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);

    }

    public List<RecommendBean> getRecommends() {
        return recommends;
    }

    public boolean hasRecommends() {
        // False both for an empty list and for a null one.
        return ObjectUtils.isNotEmpty(recommends);
    }

    public void clearRecommends() {
        if (recommends != null) {
            recommends.clear();
        }
    }

    /**
     * 用户点击某个item
     *
     * @param position 当前对象的下标
     */
    public void clickRecommend(int position) {
        if (liveViewModel.canSwitchRoom()) {
            // Clicks are ignored while canSwitchRoom returns false.
            view.onItemClick(position);
        }
    }

    /**
     * 记录本次访问的主播
     */
    public void requestSaveAnchorRecord() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // getAnchor must return non-null here, or getUid throws before any request is sent.
        params.putInt("anchor_id", liveViewModel.getAnchor().getUid());
        AsyHttpManager.sendDefaultRequest("/show/save_anchor_record.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean httpResult, Object object) {
                handleResponse(httpResult, (JSONObject) object);
            }
            public void handleResponse(boolean httpResult, JSONObject jResult) {
                // The base listener processes the response first; the debug toast follows only on
                // success.
                super.onHttpListener(httpResult, jResult);
                if (httpResult) {
                    ApplicationUtil.showDebugToast("调用用户数量统计接口：" + jResult.opt("msg"));
                }
            }

            @Override
            protected String getTag() {
                return "URL_SIDE_ANCHOR_REOCRD";
            }
        });
    }

    /**
     * 获取推荐列表
     *
     * @param refresh true:刷新列表；false：获取更多
     */
    public void requestRecommendAnchors(boolean refresh, int anchorId, final CallBack<JSONObject> callBack) {
        if (refresh) {
            // Reset before the params are built, so a refresh always requests page 0.
            page = 0;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("page", page + "");
        params.putInt("anchor_id", anchorId);

        AsyHttpManager.sendDefaultRequest("/show/recommend_anchor.php",
                params, new OnHttpListener() {

                    @Override
                    public void onHttpListener(boolean success, Object object) {
                        handleRecommendResponse(success, (JSONObject) object);
                    }

                    public void handleRecommendResponse(boolean success,
                                                        JSONObject recommendResponse) {
                        super.onHttpListener(success, recommendResponse);
                        // With a null callback the response is not applied at all: the list and
                        // the page stay unchanged.
                        if (callBack != null) {
                            // 使用父类处理后得到的请求结果
                            if (httpResult) {
                                JSONArray familyUserInfo = recommendResponse.optJSONArray("family_user_info");
                                JSONArray userInfo = recommendResponse.optJSONArray("user_info");
                                // When both arrays are missing or empty, the list and the page are
                                // left as they are, a no-more toast appears only when loading
                                // more, and onSuccess still fires.
                                if (!ObjectUtils.isNotEmpty(familyUserInfo)
                                        && !ObjectUtils.isNotEmpty(userInfo)) {
                                    if (!refresh) {
                                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_no_more));
                                    }
                                } else {
                                    // 第一页 或者 刷新时
                                    if (refresh || page == 0) {
                                        recommends.clear();
                                    }
                                    // Family entries are added before anchor entries, so they come
                                    // first within each page.
                                    addRecommends(familyUserInfo, 1, "推荐家族");
                                    addRecommends(userInfo, 2, "推荐主播");
                                    page++;
                                }
                                callBack.onSuccess(recommendResponse);
                            } else {
                                // On failure, callBack.onError receives code 0 and an empty
                                // message, and the list and page keep their previous values.
                                callBack.onError(0, "");
                            }
                        }
                    }

                    /**
                     * 增加recommends
                     * @param recommendsResult 推荐的结果列表
                     * @param liveStatus 1:推荐家族；2:推荐主播
                     * @param tag 推荐主播 或者 推荐家族
                     */
                    private void addRecommends(JSONArray recommendsResult, int liveStatus, String tag) {
                        if (ObjectUtils.isNotEmpty(new Object[]{recommendsResult})) {
                            // Every bean from one array gets that array's length as sortWeight and
                            // its index as category. For example, three family entries get
                            // liveStatus 1, sortWeight 3 and categories 0, 1 and 2.
                            int sortWeight = recommendsResult.length();
                            for (int i = 0; i < sortWeight; i++) {
                                JSONObject jObject = recommendsResult.optJSONObject(i);
                                RecommendBean bean = new RecommendBean(jObject);
                                bean.setLiveStatus2(liveStatus);
                                bean.setSortWeight(sortWeight);
                                bean.setCategory(i);
                                bean.setTag(tag);
                                recommends.add(bean);
                            }
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "URL_SIDE_RECOMMEND_ANCHOR";
                    }
                });
    }

    @Override
    public RecommendBean getBean(int index) {
        // Returns null for any out-of-range index instead of throwing.
        if (recommends != null && index >= 0 && index < recommends.size()) {
            return recommends.get(index);
        }
        return null;
    }

    @Override
    public boolean hasFooterSection() {
        // Counts the beans whose isLive is false and reports an odd count. Three such beans give
        // true; two give false.
        int sumOfFamilyUser = 0;
        for (int i = 0; i < recommends.size(); i++) {
            if (!getBean(i).isLive()) {
                ++sumOfFamilyUser;
            }
        }
        return (sumOfFamilyUser % 2) == 1;
    }

    @Override
    public boolean hasHeaderSection() {
        // The mirror of hasFooterSection for live beans: an odd count of live beans means a header
        // is needed.
        int sumOfLiveUser = 0;
        for (int i = 0; i < recommends.size(); i++) {
            if (getBean(i).isLive()) {
                ++sumOfLiveUser;
            }
        }
        return (sumOfLiveUser % 2) == 1;
    }

    @Override
    public int headerPosition() {
        // Gives the index of the last live bean. With no live beans it also returns 0, which
        // cannot be told apart from a live bean at index 0.
        int position = 0;
        for (int i = 0; i < recommends.size(); i++) {
            if (getBean(i).isLive()) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public int footerPosition() {
        // Gives the index of the last non-live bean, or 0 when every bean is live or the list is
        // empty.
        int position = 0;
        for (int i = 0; i < recommends.size(); i++) {
            if (!getBean(i).isLive()) {
                position = i;
            }
        }
        return position;
    }
}
