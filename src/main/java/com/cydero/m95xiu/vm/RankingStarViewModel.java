/*
 * Loads a star ranking page and keeps its four time-range chart options. Each load sends the
 * selected chart's type and a page size to one of two endpoints, chosen by the weekly flag. Every
 * "user_info" entry becomes an AnchorBean, and the first three are marked with item type 1. The
 * entries are appended to the shared data list before the base listener finishes handling the
 * response. The default chart is the second option, "week".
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

public class RankingStarViewModel extends RankingViewModel<AnchorBean> {
    /**
     * Fixed at construction, this flag picks both the endpoint and the request tag, so a weekly
     * instance and a normal instance never share a tag.
     */
    private boolean weekly = false;

    public RankingStarViewModel(IRankingView<AnchorBean> view, boolean weekly) {
        super(view);
        this.weekly = weekly;
    }

    @Override
    protected void loadData(boolean firstLoad, RecyclerViewModleAssist.Condition.Builder condition) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The selected chart is only set by the base dispatchPause2 or setSelectedChart, so this
        // must run after one of them; a null chart throws here.
        ChartsBean chartsBean = getSelectedChart();
        params.putString("time_passage", chartsBean.getChartsType());
        // The page size comes from the ranking_page_count integer resource, not from the
        // condition.
        params.putInt("count", getContext2().getResources().getInteger(R.integer.ranking_page_count));
        loadAsyncWithCondition(firstLoad, weekly ? "/hall_fame/phone_week.php" : "/hall_fame/star.php", params, condition.build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean firstLoad, JSONObject object) {
                        if (ObjectUtils.isNotEmpty(new Object[]{object})) {
                            try {
                                JSONArray jsonArray = object.optJSONArray("user_info");
                                if (ObjectUtils.isNotEmpty(jsonArray)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // get and the cast throw on a bad or non-object entry; the
                                        // catch below then stops the loop, and entries already
                                        // appended stay in the list.
                                        JSONObject obj = (JSONObject) jsonArray.get(i);
                                        AnchorBean anchorBean = new AnchorBean(obj);
                                        // Only indices 0 to 2 get item type 1; for a 10-entry
                                        // array, entries 0, 1 and 2 are typed 1 and entries 3 to 9
                                        // keep the bean's default type.
                                        if (i < 3) {
                                            anchorBean.setItemType(1);
                                        }
                                        getDataList().add(anchorBean);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Called after appending so the base handling sees the new rows.
                        return super.onDataLoaded(firstLoad, object);
                    }

                    @Override
                    protected String getTag() {
                        return RankingStarViewModel.this.weekly ? "RQ_STAR_CHART2" : "RQ_STAR_CHART";
                    }
                });
    }

    @Override
    public void fillChartTypes(List<ChartsBean> chartsList) {
        // This order matters because pickDefaultChart picks by index.
        chartsList.add(new ChartsBean("日榜", "day"));
        chartsList.add(new ChartsBean("周榜", "week"));
        chartsList.add(new ChartsBean("月榜", "month"));
        chartsList.add(new ChartsBean("超榜", "super"));
    }

    @Override
    public ChartsBean pickDefaultChart(List<ChartsBean> charts) {
        // Index 1 is "week" given the order above; this override skips the base empty-list check,
        // so an empty list throws IndexOutOfBoundsException here.
        return charts.get(1);
    }
}
