/*
 * Recycler list of live rooms narrowed by city, set either by id or by CityBean, and filled from
 * raw JSON.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.bean.CityBean;

import org.json.JSONArray;

public interface ILivingList<T> extends IBaseFrgRecyclerView<T> {
    void setCityId(int cityId);
    void setCity(CityBean city);
    void showLivingList(JSONArray liveList);
    void refreshList();
}
