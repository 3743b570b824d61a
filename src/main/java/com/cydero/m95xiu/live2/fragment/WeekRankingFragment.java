/*
 * Shows a weekly gift ranking for the current anchor, fetched from
 * /app/charts/week_star_ranking.php with the anchor's uid. The view model from getAssist calls
 * requestRanking on first-page loads only. requestRanking decides from the hosting LiveActivity
 * whether to fetch. fetchWeekRank parses the "msg" array into WeekGiftRankBean entries appended to
 * getDatas(), the same list the adapter shows. Anchor switches (onUpdateData and the AnchorChanged
 * event) and talent show status events clear the list with resetRanking and/or request again;
 * lastAnchorId is the only state kept between onUpdateData calls.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentWeekRankingBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.adapter.WeekRankAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.bean.WeekGiftRankBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeekRankingFragment extends BaseMVVMRecyclerViewFragment {

    /**
     * Shown only while the list holds at least one entry; hidden by showEmptyState, resetRanking
     * and onLoadDataFinish when the list is empty.
     */
    protected TextView tipsView;

    /**
     * Anchor uid seen by the previous onUpdateData call; 0 means none seen yet, so the first call
     * only records the uid.
     */
    private int lastAnchorId;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentWeekRankingBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    /**
     * No parent is passed, so layout params from a container are not applied when inflating.
     */
    protected FragmentWeekRankingBinding inflateBinding(LayoutInflater inflater){
        return DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_week_ranking,
                null,
                false
        );
    }

    /**
     * loadData acts only when requestFirstPage is true, so later-page requests load nothing and
     * the ranking is a single page.
     */
    protected BaseFrgRecyclerViewModle<WeekGiftRankBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<WeekGiftRankBean,IBaseFrgRecyclerView>(this) {
            @Override
            protected void loadData(boolean requestFirstPage, RecyclerViewModleAssist.Condition.Builder builder) {
                if (requestFirstPage) {
                    requestRanking();
                }
            }

            // Text shown when the weekly ranking cannot be displayed
            @Override
            public String getTag2() {
                return LanguageUtils.getString(R.string.anchor_info_fans_week_error) + "\n"
                        + LanguageUtils.getString(R.string.anchor_info_fans_week_error2);
            }
        };
    }

    protected void initViews(FragmentWeekRankingBinding binding){
        // Runs the base setup first; the recycler view, header, refresh layout and rootView used
        // below come from the base class.
        super.onBindingReady(binding);

        // 列表是否是透明 根据背景显示色彩去设置
        getClassicsHeader().setBgColorRes(R.color.transparent);

        // 设置recyclerview的layoutmanager
        getRecyclerView().setLayoutManager(
                        setBaseLayoutManager(new LinearLayoutManager(getActivity())
                        )
        );

        tipsView = rootView.findViewById(R.id.tv_tips);

        // The adapter is backed by getDatas(), so entries added to that list in fetchWeekRank are
        // what it displays.
        WeekRankAdapter adapter = new WeekRankAdapter(R.layout.item_week_gift_rank_2, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // 设置adapter
        getRecyclerView().setAdapter(
                setBaseAdapter(adapter));

        // 设置下拉上拉载入
        getSmartRefreshLayout().a(false);

        // Starts with the placeholder styled and the tips hidden until data arrives.
        showEmptyState();
    }

    /**
     * Reloads only when a known anchor changes. For example, the first call with uid 42 stores 42
     * without a request. A later call with 57 clears the list and requests again. Another call
     * with 42 only logs. If the uid drops from 42 to 0, the list is still cleared, and
     * fetchWeekRank then ends at once because the id is 0.
     */
    public void onUpdateData() {
        final int anchorId = getAnchorId();
        if(anchorId != lastAnchorId && lastAnchorId != 0) {
            lastAnchorId = anchorId;
            resetRanking();
            requestRanking();
        } else {
            lastAnchorId = anchorId;
            XiuLog.info("ranking_test", new Object[]{"==============> onUpdateData: return"});
        }
    }

    /**
     * Outside LiveActivity it always fetches. Inside, the fetch is skipped only when the view
     * model reports a restored state and the anchor is missing or its playing status is not 1. A
     * null view model counts as not restored, so it fetches.
     */
    private void requestRanking() {
        try {
            Activity activity = getCurrentActivity();
            if (!(activity instanceof LiveActivity)) {
                getSmartRefreshLayout().b(true);
                fetchWeekRank();
            } else {
                boolean isAnchorRestored = false;
                LiveViewModel vm = ((LiveActivity) activity).vm();
                if (vm != null) {
                    isAnchorRestored = vm.isRestored();
                }
                if (isAnchorRestored) {
                    TalentShowBean currentAnchor = (TalentShowBean) vm.getAnchor();
                    if (currentAnchor == null || currentAnchor.getPlayingStatus() != 1) {
                        getSmartRefreshLayout().b(false);
                        finishRefreshOrLoadmore();
                    } else {
                        getSmartRefreshLayout().b(true);
                        fetchWeekRank();
                    }
                } else {
                    getSmartRefreshLayout().b(true);
                    fetchWeekRank();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finishRefreshOrLoadmore();
        }
    }

    private void fetchWeekRank() {
        final int anchorId = getAnchorId();
        // Without an anchor (id 0) no request is sent; the refresh is finished so the loading
        // state ends.
        if(anchorId <= 0) {
            finishRefreshOrLoadmore();
            return;
        }

        AsyncHttpHelper.RequestParams param = new AsyncHttpHelper.RequestParams();
        param.putString("anchor_id", "" + anchorId);

        XiuLog.info("ranking_test", new Object[]{"==============> anchor_id: " + anchorId});

        // An empty page key and the first-page flag make this a single non-paged request.
        RecyclerViewModleAssist.Condition condition = new RecyclerViewModleAssist.Condition.Builder().setPageKey("").build();
        ((BaseFrgRecyclerViewModle)getViewModel2()).loadAsyncWithCondition(true,
                "/app/charts/week_star_ranking.php",
                param,
                condition,
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "ANCHOR_WEEK_RANK";
                    }

                    @Override
                    public boolean onDataLoaded(boolean success, JSONObject data) {
                        // Entries are appended, not replaced; the anchor-change paths clear the
                        // list through resetRanking before requesting. A malformed element is
                        // skipped alone and the rest are still added, then the result goes on to
                        // the base listener.
                        if (ObjectUtils.isNotEmpty(new Object[]{data})) {
                            JSONArray jsonArray = data.optJSONArray("msg");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        WeekGiftRankBean weekGiftRankBean = new WeekGiftRankBean(jsonArray.getJSONObject(i));
                                        getDatas().add(weekGiftRankBean);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        return super.onDataLoaded(success, data);
                    }
                });
    }

    @Override
    public void onLoadDataFinish(boolean hasMore, List list, boolean canAutoLoadMore, int curPage) {
        super.onLoadDataFinish(hasMore, list, canAutoLoadMore, curPage);
        // After the base class handles the result, the tips line follows whether the list is
        // non-empty.
        if (tipsView != null) {
            tipsView.setVisibility(getDatas().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns 0 when not hosted by LiveActivity or when the view model or anchor is null;
     * onUpdateData and fetchWeekRank treat 0 as no anchor.
     */
    private int getAnchorId() {
        final Activity activity = getCurrentActivity();
        if (activity instanceof LiveActivity) {
            final LiveViewModel vm = ((LiveActivity)activity).vm();
            if (vm != null && vm.getAnchor() != null) {
                return vm.getAnchor().getUid();
            }
        }
        return 0;
    }

    /**
     * Gives the empty placeholder a transparent background, the fan ranking empty image and white
     * tip text, then lets checkRefreshGuide decide what to show.
     */
    private void showEmptyState() {
        if (getRefreshGuideTool() != null) {
            getRefreshGuideTool().setBgColor(ContextCompat.getColor(DobyApp.app(),
                    R.color.transparent));
            getRefreshGuideTool().setEmptyImage(R.drawable.iv_fansrank_empty);
            getRefreshGuideTool().setTipsStyle(
                    1.5f, 15, ContextCompat.getColor(DobyApp.app(),
                            R.color.white));
        }
        if(tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        checkRefreshGuide();
    }

    @Override
    public String getPageName() {
        return "TA的周星";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // Only switches that set fromSwitch trigger a reload; other anchor changes are ignored
        // here.
        if (event != null && event.fromSwitch) {
            resetRanking();
            requestRanking();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange event) {
        // Status 2 or 3 clears the list, 1 requests it again, and any other value does nothing.
        switch (event.talentStatus) {
            case 2:
            case 3:
                resetRanking();
                break;
            case 1:
                requestRanking();
                break;
        }
    }

    private void resetRanking() {
        // The list is cleared only once the recycler view and its adapter exist, so an early call
        // just hides the tips and updates the refresh layout.
        if (getDatas() != null && getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            getDatas().clear();
            notifyDataSetChanged();
        }
        if(tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().b(false);
        }
    }



}
