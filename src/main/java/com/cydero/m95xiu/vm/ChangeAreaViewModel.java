/*
 * Loads the whole city list for an area picker in one request to "/discovery/city_wide.php", sorts
 * it, and puts special entries at the top. After parsing, the user's own city, if the response has
 * one, is inserted first under a current-location label. The city whose id equals
 * FunctionShareData.getCachedCount() as text is then reflected at index 0.
 */
package com.cydero.m95xiu.vm;

import android.text.TextUtils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper.RequestParams;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.Condition;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist.OnAsynLoadDataListener;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.views.abs.IChangeArea;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeAreaViewModel extends BaseActRecyclerViewModle<CityBean, IChangeArea> {

    public ChangeAreaViewModel(IChangeArea view) {
        super(view);
    }

    /**
     * isRefresh and cb are ignored. Each call requests page 1 with is_city_list "1", as a refresh,
     * with a fresh condition whose page key is empty.
     */
    @Override
    protected void doLoad(boolean isRefresh, Condition.Builder cb) {
        RequestParams params = new RequestParams();
        params.putInt("page_index", 1);

        params.putString("is_city_list", "1");
        loadData(
                true,
                "/discovery/city_wide.php",
                params,
                new Condition.Builder().setPageKey("").build(),
                new OnAsynLoadDataListener<JSONObject>(view.getActivity(), true) {
                    @Override
                    public boolean onDataLoaded(boolean isNew, JSONObject jSon) {
                        CityBean cityBean;

                        JSONObject myCity = jSon.optJSONObject("my_city");
                        JSONArray cityList = jSon.optJSONArray("city_list");

                        // A null array, or one that prints as "[]", adds nothing. Otherwise each
                        // element becomes a CityBean in array order.
                        if (cityList != null && !TextUtils.isEmpty(cityList.toString()) && !cityList.toString().equals("[]")) {

                            int length = cityList.length();
                            for (int i = 0; i < length; i++) {
                                cityBean = new CityBean(cityList.optJSONObject(i));
                                getDataList().add(cityBean);
                            }
                        }
                        // The list is sorted by CityBean's natural ordering before anything is
                        // inserted at index 0, so the inserted entries stay on top.
                        Collections.sort(getDataList());
                        boolean hasMyCity = false;

                        // An object that prints as "{}" counts as absent. The entry is rebuilt
                        // from "my_city", and its pinyin is replaced by the current-location
                        // string.
                        if (myCity != null && !myCity.toString().equals("{}")) {
                            hasMyCity = true;
                            CityBean currentCity = new CityBean(jSon.optJSONObject("my_city"));
                            currentCity.setPinyin(getString(R.string.current_location_area));
                            getDataList().add(0, currentCity);

                        }

                        // Stops at the first entry whose city id matches. If a current-city entry
                        // is present, its id and name are overwritten with the match's. Otherwise
                        // the matched object is inserted again at index 0, so it appears twice.
                        // For example, sorted [A(10), B(20)], cached 20 and no my_city gives [B,
                        // A, B].
                        for (int i = 0; i < getTotalCount(); i++) {
                            CityBean item = getDataList().get(i);
                            if (String.valueOf(FunctionShareData.getCachedCount()).equals(item.getCityId())) {
                                if (hasMyCity) {
                                    CityBean currentCity = getDataList().get(0);
                                    currentCity.setCityId(item.getCityId());
                                    currentCity.setCityName(item.getCityName());
                                } else {
                                    getDataList().add(0, getDataList().get(i));
                                }
                                break;
                            }
                        }
                        return super.onDataLoaded(isNew, jSon);
                    }

                    @Override
                    protected String getTag() {
                        return "SAME_CITY_ANCHORS";
                    }
                });
    }

    /**
     * Always reports that it is not loading, whatever request is in flight.
     */
    @Override
    public boolean isLoading() {
        return false;
    }
}
