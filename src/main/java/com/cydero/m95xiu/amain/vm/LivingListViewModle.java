/*
 * Backs one tab of the live-hall anchor list: it loads pages of anchors over HTTP, turns each JSON
 * entry into an AnchorBean in the base class's data list, and opens a room when an item is
 * clicked. The tab's behaviour is keyed on titleId, which selects the endpoint, extra request
 * params, item types and whether banner data is handled. Banner arrays from the reply are cached
 * in ShareData and then either posted as a BannerEvent for the main page or shown directly. A
 * refresh after inflation first rebuilds the list from anchor pairs cached in ShareData before the
 * base reload runs, and a city picked on the area screen updates the cached area and reloads.
 */
package com.cydero.m95xiu.amain.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.abs.ILivingList;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.bean.LiveAnchorData;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.abs.OnLiveRoomOrUserCallback;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.LivingTitlePstManager;
import com.cydero.m95xiu.util.ShareData;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class LivingListViewModle<T extends ILivingList>
        extends BaseFrgRecyclerViewModle<AnchorBean, T>
        implements OnLiveRoomOrUserCallback {
    private static final String simpleName = LivingListViewModle.class.getSimpleName();
    /**
     * Key for ShareData's anchor cache and the log tag; defaults to 人气 when nothing is restored.
     */
    protected String anchorType;
    protected int titleIndex;
    /**
     * Restored from saved state along with titleIndex; titleId decides request params, endpoint
     * and item types.
     */
    protected int titleId;
    /**
     * Regenerated on each room click and passed both into the room bundle and, when a room reports
     * back, to AppUtil.refreshAnchorList.
     */
    protected String roomSessionId;
    /**
     * Sub tabs skip all banner handling.
     */
    protected boolean isSubTab;
    /**
     * Set once the user picks a city; after that, the server's my_city no longer overwrites the
     * cached city name.
     */
    private boolean cityChosen;

    public LivingListViewModle(T frg) {
        super(frg);
    }

    @Override
    public void dispatchCreate(Bundle args, Bundle savedState) {
        super.dispatchCreate(args, savedState);
        // Passes 30000 ms to getCacheExpire in debug builds and 540000 ms otherwise.
        if (AppEnviron.isDebugBuild()) {
            getCacheExpire(30000L);
        } else {
            getCacheExpire(540000L);
        }
        // Only savedState is read here, so on a fresh create the fields keep whatever values they
        // already hold.
        if (savedState != null) {
            anchorType = savedState.getString("anchor_type");
            titleIndex = savedState.getInt("title_index");
            titleId = savedState.getInt("title_id");
        }
        if (TextUtils.isEmpty(anchorType)) {
            anchorType = "人气";
        }


        XiuLog.info("living list mFragment", new Object[]{"[" + anchorType + "] onCreate!"});
    }

    @Override
    public void dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        super.dispatchCreateView(inflater, container, args);
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();

        XiuLog.info("living list mFragment", new Object[]{"[" + anchorType + "] onResume!"});
        // For a non-sub tab with title id 9, the cached banner array is shown in the list when
        // banners are off; when banners are on, nothing is shown here.
        if (!isSubTab) {
            if (titleId == 9) {
                if (!AppEnviron.isShowBanner() || !AppEnviron.isShowBanner()) {
                    view.showLivingList(ShareData.getJsonArray());
                }
            }
        }

    }

    @Override
    public void dispatchPause() {
        super.dispatchPause();
        XiuLog.info("living list mFragment", new Object[]{"[" + anchorType + "] onPause!"});
    }

    @Override
    public void dispatchVisibility(boolean newVisibility) {
        super.dispatchVisibility(newVisibility);
        // Logs onStop for either visibility value.
        XiuLog.info("living list mFragment", new Object[]{"[" + anchorType + "] onStop!"});
    }

    @Override
    public void onRoomOrUserClick(Context ctx, AnchorBean anchor) {
        if (anchor != null) {
            // Rank 10501 triggers an extra analytics event.
            if (anchor.getRank() == 10501) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__top_anchor");
            }
        }
        // Clears this tab's persisted titles before the room opens.
        LivingTitlePstManager.getInstance().clearPersistedTitles(titleId);
        // The bundle carries the whole data list, the total count and the clicked item's index,
        // which indexOf returns as -1 if the anchor is not in the list. A fresh UUID is stored in
        // roomSessionId as it is passed, and onEventLivingResult later hands that same id to
        // AppUtil.refreshAnchorList.
        LiveAppUtil.openAnchorRoomWithBundle(
                ctx,
                (BaseAnchorBean) anchor,
                LivePlayingViewModel.Factory.newAnchorListBundle(getDataList(), titleId,
                        getTotalCount(),
                        getDataList().indexOf(anchor),
                        roomSessionId = UUID.randomUUID().toString()
                ));
    }

    @Override
    public void refresh() {
        // The rebuild runs once per inflation: clearing the flag first sends later refreshes
        // straight to the base reload.
        if (viewInflated) {
            viewInflated = false;
            if (!isSubTab) {
                if (titleId == 9) {
                    if (AppEnviron.isShowBanner() || AppEnviron.isShowBanner()) {
                        EventBus.getDefault().post(new NormalEvent.BannerEvent(ShareData.getJsonArray()));
                    } else {
                        view.showLivingList(ShareData.getJsonArray());
                    }

                }
            }

            //用来更新列表数据
            List<LiveAnchorData> pairs = ShareData.getInstance().getAnchorPairs(anchorType);
            // Each cached pair yields up to two beans, left then right, skipping nulls; e.g. pairs
            // (A,B),(C,null) give A, B, C. The list is replaced only when the cache is non-empty.
            if (ObjectUtils.isNotEmpty(pairs)) {
                getDataList().clear();
                for (int i = 0; i < pairs.size(); i++) {
                    if (pairs.get(i).lData != null) {
                        getDataList().add(pairs.get(i).lData);
                    }
                    if (pairs.get(i).rData != null) {
                        getDataList().add(pairs.get(i).rData);
                    }
                }
                view.notifyDataSetChanged();
                detachFromParent();
            }

        }
        // The base refresh always runs, whether or not the cache was used.
        super.refresh();
    }

    @Override
    protected void loadData(boolean isFirstPage, RecyclerViewModleAssist.Condition.Builder conditionBuilder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("version", "1");
        // area_id is the city id cached by either view model's city selection.
        params.putInt("area_id", FunctionShareData.getCachedCount());
        params.putInt("type", titleId);
        params.putInt("uid", AppUser.getInstance().isLogin() ? AppUser.getInstance().getUser().getuId() : 0);  //未登录传0
        // Title 14 asks for the user's city, and title 25 adds ad_type.
        if (titleId == 14) {
            params.putInt("get_my_city", 1);
        }

        if (titleId == 25) {
            params.putInt("ad_type", 1);
        }

        //添加标签中的 page_index
        conditionBuilder.setPageKey("page_index");
        int requestUrlTag = 4;
        // Uses the v5 endpoint for title 25, or for title 21 when isMiyueBuild is false. For
        // example, titleId 9, or titleId 21 when isMiyueBuild is true, uses v4.
        if ((titleId == 25) || (titleId == 21 && !AppEnviron.isMiyueBuild())) {
            requestUrlTag = 5;
        }
        loadAsyncWithCondition(
                isFirstPage,
                requestUrlTag == 5 ? "/show/anchor_list_v5.php" : "/show/anchor_list_v4.php",
                params,
                conditionBuilder.build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean success, JSONObject data) {
                        JSONArray array = data.optJSONArray("user_info");
                        if (!isSubTab) {
                            if (titleId == 9) {
                                // Stores the banner array for the main page and for later starts
                                // and refreshes of this tab.
                                ShareData.setJsonArray(data.optJSONArray("activies"));
                                if (AppEnviron.isShowBanner() || AppEnviron.isShowBanner()) {
                                    EventBus.getDefault().post(new NormalEvent.BannerEvent(ShareData.getJsonArray()));
                                } else {
                                    view.showLivingList(ShareData.getJsonArray());
                                }

                            }

                        }

                        JSONObject info = data.optJSONObject("my_city");
                        // A missing or empty my_city leaves the cached city name alone.
                        if (info != null && !(info.toString().equals("{}"))) {
                            if (!cityChosen) {
                                FunctionShareData.setCachedString(new CityBean(info).getCityName());
                            }

                        }
                        // Caching, the title-25 insert and the title-14 list refresh happen only
                        // while getTotalCount() is 0, so later pages don't overwrite the cache or
                        // repeat the inserts.
                        if (getTotalCount() == 0 && ObjectUtils.isNotEmpty(array)) {
                            ShareData.getInstance().cacheAnchors(anchorType, array);
                        }
                        if (ObjectUtils.isNotEmpty(array)) {
                            if (titleId == 25 && getTotalCount() == 0) {
                                addAdAndActivityItems(data);
                            }
                            for (int i = 0; i < array.length(); i++) {
                                AnchorBean b = new AnchorBean(array.optJSONObject(i));
                                // On title 25, regular anchors get item type 112, ads 111 and the
                                // activity row 120.
                                if (titleId == 25) {
                                    b.setItemType(112);
                                }
                                getDataList().add(b);
                            }
                        }
                        // For title 14, the view's list is refreshed while the count is still 0.
                        if (titleId == 14 && getTotalCount() == 0) {
                            ((ILivingList) getView2()).refreshList();
                        }

                        return super.onDataLoaded(success, data);
                    }
                }
        );
    }

    /**
     * On title 25, appends the ad anchors and then one extra bean holding the whole activity
     * array, all before the regular anchors are added.
     */
    private void addAdAndActivityItems(JSONObject result) {//添加数据
        if (titleId == 25) {
            JSONArray ads = result.optJSONArray("ad_user_info");
            if (ads != null) {
                if (ads.length() > 0) {
                    //插入广告数据
                    for (int i = 0; i < ads.length(); i++) {
                        AnchorBean model = new AnchorBean(ads.optJSONObject(i));
                        model.setItemType(111);
                        getDataList().add(model);
                    }
                }
            }

            JSONArray actives = result.optJSONArray("activies");
            if (actives != null) {
                if (actives.length() > 0) {
                    // A bean built from null JSON carries only the pictures array set next.
                    AnchorBean adModel = new AnchorBean(null);
                    adModel.setPicsJson(actives);
                    adModel.setItemType(120);
                    getDataList().add(adModel);
                }
            }

        }
    }

    public String getStatTitle() {
        return "直播大厅--" + anchorType;
    }

    @Override
    public String getTag2() {
        return "暂无主播在线，去别的分类看看吧";
    }

    public void onHeaderClick(View view) {
        // Request code 888 is matched again in dispatchActivityResult.
        if (view.getId() == R.id.tv_layout_living_list_near_header_select_city) {
            Go.changeAreaActivity(getContext2()).startForResult(888);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut bus) {
        // Hands the list, count, event, adapter, layout manager and the last click's session id to
        // AppUtil.refreshAnchorList, then passes its result to getItemPosition.
        getItemPosition(AppUtil.refreshAnchorList(getDataList(), getTotalCount(), bus,
                view.getBaseAdapter(), view.getLayoutManager(), roomSessionId));
    }

    @Subscribe
    public void onEvent(NormalEvent.LiveMainViewPagerChangeBean bus) {
        // Receives the index posted by the main page's onPageSelected.
        view.setCityId(bus.getIndex());
    }

    public int getTitleId() {
        return titleId;
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        super.dispatchActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the title-14 tab reacts to the area result.
            if (requestCode == 888 && titleId == 14) {
                if (data.hasExtra("cityBean")) {
                    CityBean bean = (CityBean) data.getSerializableExtra("cityBean");
                    if (bean != null) {
                        ((ILivingList) getView2()).setCity(bean);//附近页切换位置

                        // Same guard as the main page's onCitySelected: empty or literal null ids
                        // skip the update and the refresh, and any other id goes through parseInt.
                        if (!TextUtils.isEmpty(bean.getCityId()) && !"null".equals(bean.getCityId())) {
                            FunctionShareData.setCachedCount(Integer.parseInt(bean.getCityId()));
                            FunctionShareData.setCachedString(bean.getCityName());
                            // Marks a manual choice, so loadData stops replacing the city name
                            // from my_city.
                            cityChosen = true;
                            refresh();  //刷新
                        }
                    }
                }
            }
        }

    }
}
