/*
 * Loads the family reputation ranking for whichever of the two charts from fillChartTypes, "day"
 * or "top", is selected. loadData sends that chart's type with needcheck "2" and a count read from
 * the ranking_page_count integer resource. The listener parses each "msg" element with
 * FamilyBean.parseFromJson, appends each bean that parses, and gives item type 1 to beans from the
 * first three array positions.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.views.abs.IRankingView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 家族排行榜
 */
public class RankingFamilyViewModel extends RankingViewModel<FamilyBean> {
    public RankingFamilyViewModel(IRankingView<FamilyBean> view) {
        super(view);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The type string comes from the selected ChartsBean, so it is one of the second arguments
        // given in fillChartTypes.
        params.putString("type", getSelectedChart().getChartsType());
        params.putString("needcheck", "2");
        params.putInt("count", getContext2().getResources().getInteger(R.integer.ranking_page_count));
        loadAsyncWithCondition(
                isRefresh
                , "/app/charts/family_reputationv2.php"
                , params
                , builder.build()
                , new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "RQ_BANGHUI_REPUTATION";
                    }

                    @Override
                    public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(json)) {
                            JSONArray jsonArray = json.optJSONArray("msg");
                            if (ObjectUtils.isNotEmpty(jsonArray)) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    FamilyBean article = FamilyBean.parseFromJson(jsonObject);
                                    // Elements that fail to parse are skipped, but i still counts
                                    // them, so the top-three marking follows array position: if
                                    // element 0 parses to null, only the beans from elements 1 and
                                    // 2 get item type 1.
                                    if (article != null) {
                                        if (i < 3) {
                                            article.setItemType(1);
                                        }
                                        getDataList().add(article);
                                    }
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
        chartsBeanList.add(new ChartsBean("总榜", "top"));
    }
}
