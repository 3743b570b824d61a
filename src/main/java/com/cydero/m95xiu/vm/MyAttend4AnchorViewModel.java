/*
 * Loads the signed-in user's full follow list ten anchors per page for a recycler screen. Each
 * user_info entry of a reply becomes an AnchorBean appended to the shared data list before the
 * reply goes back to the base class. Paging uses the page_index key in mode 2, as set on the
 * builder.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IMyAttend;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAttend4AnchorViewModel extends BaseFrgRecyclerViewModle<AnchorBean,IMyAttend> {
    public MyAttend4AnchorViewModel(IMyAttend view) {
        super(view);
    }

    @Override
    protected void loadData(boolean reload, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams attendParams = new AsyncHttpHelper.RequestParams();
        attendParams.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        // "follow_all" with pages of 10, unlike MyAttendViewModel, which asks for "follow" with
        // 500 per page.
        attendParams.putString("act", "follow_all");
        attendParams.putInt("page_size", 10);
        builder.setMode(2);
        builder.setPageKey("page_index");
        loadAsyncWithCondition(reload, "/myprofile/follow_list.php", attendParams, builder.build(),
                new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                    @Override
                    protected String getTag() {
                        return "RQ_USER_ATTEN";
                    }

                    @Override
                    public boolean onDataLoaded(boolean hasFollowData,JSONObject jObject) {
                        if (ObjectUtils.isNotEmpty(new Object[]{jObject})) {
                            JSONArray userInfos = jObject.optJSONArray("user_info");
                            if (ObjectUtils.isNotEmpty(userInfos)) {
                                for (int i = 0; i < userInfos.length(); i++) {
                                    JSONObject jobjUser = userInfos.optJSONObject(i);
                                    AnchorBean bean = new AnchorBean(jobjUser);
                                    // Appends to the list; nothing here clears it first, so each
                                    // page's anchors land after those already shown.
                                    getDataList().add(bean);
                                }
                            }
                        }
                        // Runs after the rows are appended and before the base class handles the
                        // reply.
                        detachFromParent();
                        return super.onDataLoaded(hasFollowData,jObject);
                    }
                });
    }
}
