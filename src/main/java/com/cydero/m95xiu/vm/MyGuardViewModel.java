/*
 * Lists the anchors from the anchor-guard list endpoint that match action "1", in a fragment
 * recycler list. MyManagerViewModel calls the same endpoint with action "2". loadData sends the
 * session id, the user id and the action, and sets paging to start at page 1 under the
 * "page_index" key. The listener builds an AnchorBean from each "anchorlist" element, appends it
 * to the shared data list, and returns the base listener's result.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IMyGuard;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我守护的
 */

public class MyGuardViewModel extends BaseFrgRecyclerViewModle<AnchorBean, IMyGuard> {

    public MyGuardViewModel(IMyGuard view) {
        super(view);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        // The action value is the only request parameter that differs from MyManagerViewModel, and
        // both return the same tag from getTag.
        params.putString("action", "1");
        // Paging is set to start at page 1 under the key page_index before the condition is built.
        builder.setStartPage(1);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(isRefresh, "/app/anchorguard/myanchorguard_list.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
            @Override
            protected String getTag() {
                return "RQ_USER_GUARD_OR_MANAGE";
            }

            @Override
            public boolean onDataLoaded(boolean fromCache, JSONObject json) {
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
