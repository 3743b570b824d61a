/*
 * Loads a guard ranking from the same endpoint, and with the same request tag, as
 * RankingKnightViewModel; the only difference is that this class sends type "2". The selected
 * chart's type goes out as time_passage, and fillChartTypes offers this week ("2") and last week
 * ("1"). Each "data" element becomes an AnchorBean appended to the list, and the first three are
 * marked with item type 1.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IRankingView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingGoddessViewModel extends RankingViewModel<AnchorBean> {
    public RankingGoddessViewModel(IRankingView<AnchorBean> view) {
        super(view);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("time_passage", getSelectedChart().getChartsType());
        // Type "2" is the only parameter that separates this ranking from the knight ranking,
        // which sends "1".
        params.putString("type", "2");
        loadAsyncWithCondition(
                isRefresh
                , "/app/anchorguard/guard_rank.php"
                , params
                , builder.build()
                , new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "RQ_Knight_CHART";
                    }

                    @Override
                    public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(json)) {
                            JSONArray jsonArray = json.optJSONArray("data");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    AnchorBean article = new AnchorBean(jsonObject);
                                    // The index restarts at 0 for every response handled, so the
                                    // first three elements of each response get item type 1.
                                    if (i < 3) {
                                        article.setItemType(1);
                                    }
                                    getDataList().add(article);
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
        chartsBeanList.add(new ChartsBean("本周", "2"));
        chartsBeanList.add(new ChartsBean("上周", "1"));
    }
}
