/*
 * Loads a weekly ranking for one of two periods from a URL the caller passes in. The selected
 * chart's type code is sent as "time_passage". Each "week_list" element becomes a
 * WeekStarAnchorBean with a gift id, a gift base text and its list of AnchorBean users. The
 * constructor flag only picks the request tag. The preferred type string picks the default chart
 * when it matches one of the entries that fillChartTypes adds.
 */
package com.cydero.m95xiu.vm;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper.RequestParams;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.Condition;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.OnAsynLoadDataListener;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.bean.WeekStarAnchorBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IRankingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 周星榜 & 周富豪
 */
public class ChartsWeekStarViewModel extends RankingViewModel<WeekStarAnchorBean> {

    /**
     * The same URL serves both periods; requests differ only in the time_passage value.
     */
    private String requestUrl;
    /**
     * Only selects the request tag: RQ_WEEK_STAR_CHART when true, RQ_WEEK_WEALTH_CHART when false.
     */
    private boolean isWeekStarChart;
    /**
     * Type code preferred as the default chart. A null or empty value falls back to the base
     * choice.
     */
    private String selectedChartsType;

    public ChartsWeekStarViewModel(IRankingView<WeekStarAnchorBean> rankingView, String url, boolean isWeekStar, String selectedCharstType) {
        super(rankingView);
        this.requestUrl = url;
        this.isWeekStarChart = isWeekStar;
        this.selectedChartsType = selectedCharstType;
    }

    @Override
    protected void loadData(boolean isRefresh, Condition.Builder cb) {
        RequestParams params = new RequestParams();
        // Sends the selected chart's type code, for example "week" or "week_old" from
        // fillChartTypes. A selected chart has to exist when this runs.
        params.putString("time_passage", getSelectedChart().getChartsType());
        loadAsyncWithCondition(isRefresh, requestUrl, params, cb.build(), new OnAsynLoadDataListener<JSONObject>() {
            @Override
            public boolean onDataLoaded(boolean isNew, JSONObject jSon) {
                if (ObjectUtils.isNotEmpty(jSon)) {
                    JSONArray weekListObj = jSon.optJSONArray("week_list");
                    if (ObjectUtils.isNotEmpty(weekListObj)) {
                        for (int i = 0; i < weekListObj.length(); i++) {
                            WeekStarAnchorBean weekStarAnchorBean = new WeekStarAnchorBean();
                            JSONObject weekListItem = weekListObj.optJSONObject(i);
                            // A missing gift_id becomes the text "0" through the int default. A
                            // missing gift_base becomes an empty string.
                            weekStarAnchorBean.giftId = weekListItem.optInt("gift_id", 0) + "";
                            weekStarAnchorBean.giftCardinalNum = weekListItem.optString("gift_base", "");
                            JSONArray userInfoObj = weekListItem.optJSONArray("user_info");
                            List<AnchorBean> anchorBeans = new ArrayList<>();
                            // Users are added in array order. A missing or empty user_info gives
                            // an empty list, never null, so anchors is always assigned.
                            if (userInfoObj != null && userInfoObj.length() > 0) {
                                for (int j = 0; j < userInfoObj.length(); j++) {
                                    JSONObject item = userInfoObj.optJSONObject(j);
                                    AnchorBean anchorBean = new AnchorBean(item);
                                    anchorBeans.add(anchorBean);
                                }
                            }
                            weekStarAnchorBean.anchors = anchorBeans;
                            getDataList().add(weekStarAnchorBean);
                        }
                    }
                }
                return super.onDataLoaded(isNew, jSon);
            }

            @Override
            protected String getTag() {
                return isWeekStarChart ? "RQ_WEEK_STAR_CHART" : "RQ_WEEK_WEALTH_CHART";
            }
        });
    }

    @Override
    public void fillChartTypes(List<ChartsBean> chartsBeans) {
        // The order of these calls sets the order of the choices: the current-week label with code
        // "week" first, then the previous-week label with code "week_old".
        chartsBeans.add(new ChartsBean("本周", "week"));
        chartsBeans.add(new ChartsBean("上周", "week_old"));
    }

    @Override
    public ChartsBean pickDefaultChart(List<ChartsBean> chartsBeans) {
        // Returns the first entry whose type equals selectedChartsType; for example, "week_old"
        // picks the second entry added above. No match, or an empty preference, defers to the base
        // choice.
        if (!TextUtils.isEmpty(selectedChartsType)) {
            for (ChartsBean chartsBean : chartsBeans) {
                if (TextUtils.equals(selectedChartsType, chartsBean.getChartsType())) {
                    return chartsBean;
                }
            }
        }
        return super.pickDefaultChart(chartsBeans);
    }
}
