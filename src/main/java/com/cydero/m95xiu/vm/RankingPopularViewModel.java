/*
 * Loads the popularity ranking from either the phone-room list or the hall-of-fame list, chosen by
 * the phoneRoomMode flag fixed at construction. loadData sends the selected chart's type as
 * time_passage, plus a count from the ranking_page_count resource. The listener turns each
 * "user_info" element into an AnchorBean and marks the first three with item type 1.
 * fillChartTypes offers day, week, month and super charts, and pickDefaultChart starts on week.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IRankingView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 人气排行榜
 */
public class RankingPopularViewModel extends RankingViewModel<AnchorBean> {
    /**
     * Fixed at construction, this flag picks both the endpoint and the request tag, so the two
     * variants never share a tag.
     */
    private boolean phoneRoomMode;

    public RankingPopularViewModel(IRankingView<AnchorBean> view, boolean phoneRoomMode) {
        super(view);
        this.phoneRoomMode = phoneRoomMode;
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("time_passage", getSelectedChart().getChartsType());
        params.putInt("count", getContext2().getResources().getInteger(R.integer.ranking_page_count));
        String api = phoneRoomMode ? "/app/phoneroom/phonepopularlist.php" : "/hall_fame/popularity.php";
        loadAsyncWithCondition(
                isRefresh
                , api
                , params
                , builder.build()
                , new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return phoneRoomMode ? "RQ_CHARM_POPULAR2" : "RQ_CHARM_POPULAR";
                    }

                    @Override
                    public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(json)) {
                            JSONArray jsonArray = json.optJSONArray("user_info");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(jsonObject);
                                    // Marking by index 0 to 2 applies to every response handled,
                                    // not only the first.
                                    if (i < 3) {
                                        anchorBean.setItemType(1);
                                    }
                                    getDataList().add(anchorBean);
                                }
                            }
                        }
                        return super.onDataLoaded(fromCache, json);
                    }
                }
        );
    }

    @Override
    public void fillChartTypes(List<ChartsBean> chartsBeanList) {
        chartsBeanList.add(new ChartsBean("日榜", "day"));
        chartsBeanList.add(new ChartsBean("周榜", "week"));
        chartsBeanList.add(new ChartsBean("月榜", "month"));
        chartsBeanList.add(new ChartsBean("超榜", "super"));
    }

    @Override
    public ChartsBean pickDefaultChart(List<ChartsBean> chartsBeanList) {
        // Index 1 is the "week" entry only because fillChartTypes adds it second, so reordering
        // that list changes the default; a list with fewer than two entries makes get throw
        // IndexOutOfBoundsException.
        return chartsBeanList.get(1);
    }
}
