/*
 * Loads a wealth ranking page from "/hall_fame/rich.php", sending the selected chart type and a
 * resource-defined page size. Each "user_info" entry becomes an AnchorBean; the first three get
 * item type 1, and all are appended to the shared data list before the base listener runs. It
 * offers four chart options and defaults to the second, "week". Unlike the star ranking, it calls
 * loadAsync without the condition, uses a single fixed tag, and reads entries with optJSONObject
 * instead of a cast inside a try block.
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

public class RankingWealthViewModel extends RankingViewModel<AnchorBean> {

    public RankingWealthViewModel(IRankingView<AnchorBean> view) {
        super(view);
    }

    @Override
    protected void loadData(boolean firstLoad, RecyclerViewModleAssist.Condition.Builder condition) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // This depends on dispatchPause2 or setSelectedChart having set a chart; a null chart
        // throws on the next line.
        ChartsBean chartsBean = getSelectedChart();
        params.putString("time_passage", chartsBean.getChartsType());
        params.putInt("count", getContext2().getResources().getInteger(R.integer.ranking_page_count));
        loadAsync(firstLoad, "/hall_fame/rich.php", params,
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    public boolean onDataLoaded(boolean firstLoad, JSONObject object) {
                        if (ObjectUtils.isNotEmpty(new Object[]{object})) {
                            // optJSONArray gives null for a missing or non-array "user_info", and
                            // the check skips it.
                            JSONArray jsonArray = object.optJSONArray("user_info");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optJSONObject returns null for a non-object entry instead of
                                    // throwing, and the null is passed on to the AnchorBean
                                    // constructor.
                                    JSONObject obj = jsonArray.optJSONObject(i);
                                    AnchorBean anchorBean = new AnchorBean(obj);
                                    // Indices 0 to 2 are marked; with 5 entries, 0, 1 and 2 get
                                    // type 1 and 3 and 4 do not.
                                    if (i < 3) {
                                        anchorBean.setItemType(1);
                                    }
                                    getDataList().add(anchorBean);
                                }
                            }
                        }
                        return super.onDataLoaded(firstLoad, object);
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_WEALTH_CHART";
                    }
                });
    }

    @Override
    public void fillChartTypes(List<ChartsBean> chartsList) {
        chartsList.add(new ChartsBean("日榜", "day"));
        chartsList.add(new ChartsBean("周榜", "week"));
        chartsList.add(new ChartsBean("月榜", "month"));
        chartsList.add(new ChartsBean("超榜", "super"));
    }

    @Override
    public ChartsBean pickDefaultChart(List<ChartsBean> charts) {
        // Index 1 is "week" under the order above; an empty list throws IndexOutOfBoundsException
        // here.
        return charts.get(1);
    }
}
