/*
 * Lists anchors from the anchor-guard list endpoint with action "2", the counterpart of
 * MyGuardViewModel's action "1", in a fragment recycler list. loadData sends the session id and
 * the user id and starts paging at page 1 under "page_index". The listener appends an AnchorBean
 * for each "anchorlist" element and then returns the base listener's result.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IMyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyManagerViewModel extends BaseFrgRecyclerViewModle<AnchorBean, IMyManager> {

    public MyManagerViewModel(IMyManager view) {
        super(view);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        // The action is the only request parameter that differs from the guard list, and the two
        // classes also return the same tag from getTag.
        params.putString("action", "2");
        builder.setStartPage(1);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(isRefresh, "/app/anchorguard/myanchorguard_list.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "RQ_USER_GUARD_OR_MANAGE";
            }

            @Override
            public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                // A null or empty response, or a missing "anchorlist", adds no rows, yet the base
                // onDataLoaded still runs.
                if (ObjectUtils.isNotEmpty(json)) {
                    JSONArray jsonArray = json.optJSONArray("anchorlist");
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
