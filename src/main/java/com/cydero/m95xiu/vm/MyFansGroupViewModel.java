/*
 * Loads the current user's joined fans-club list into a fragment recycler list. loadData builds a
 * request carrying the session id and the user id (the id sent as a string) and hands it, with the
 * built page condition, to the base class's loadAsyncWithCondition. The anonymous listener turns
 * each element of the response's "list" array into an AnchorBean, appends it to the shared data
 * list, and then returns the base listener's result.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IMyFansGroup;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFansGroupViewModel extends BaseFrgRecyclerViewModle<AnchorBean, IMyFansGroup> {

    public MyFansGroupViewModel(IMyFansGroup view) {
        super(view);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        loadAsyncWithCondition(isRefresh, "/fans_club/join_list.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "FANS_CLUB_JOIN_LIST";
            }

            @Override
            public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                // A null or empty response, or a missing or empty "list" array, adds nothing, but
                // the base onDataLoaded still runs, so its result is returned either way.
                if (ObjectUtils.isNotEmpty(json)) {
                    JSONArray jsonArray = json.optJSONArray("list");
                    if (ObjectUtils.isNotEmpty(jsonArray)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            AnchorBean anchorBean = new AnchorBean(jsonObject);
                            getDataList().add(anchorBean);
                        }
                    }
                }
                return super.onDataLoaded(fromCache, json);
            }
        });

    }
}
