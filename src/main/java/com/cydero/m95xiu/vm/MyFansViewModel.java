/*
 * Feeds a paged activity list of fan accounts from the follow-list endpoint, sending act "fans"
 * and a page size of 10. doLoad sets up the paging builder and passes the params and the built
 * condition to the base class's loadData. Its listener turns each "user_info" element into an
 * AnchorBean appended to the data list. getTag2 supplies the empty-list text, picked by the view's
 * title so that another user's fan page and the user's own page read differently.
 */
package com.cydero.m95xiu.vm;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.views.abs.IMyFans;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的粉丝列表
 */
public class MyFansViewModel extends BaseActRecyclerViewModle<AnchorBean, IMyFans> {

    public MyFansViewModel(IMyFans view) {
        super(view);
    }

    @Override
    protected void doLoad(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("act", "fans");
        params.putInt("page_size", 10);
        // Mode 2 and the page key "page_index" are set on the builder before build(), so the
        // condition passed to loadData carries both settings.
        builder.setMode(2);
        builder.setPageKey("page_index");
        loadData(
                isRefresh
                , "/myprofile/follow_list.php"
                , params
                , builder.build()
                , new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "RQ_USER_ATTEN";
                    }

                    @Override
                    public boolean onDataLoaded(boolean fromCache, JSONObject json) {
                        if (ObjectUtils.isNotEmpty(json)) {
                            JSONArray jsonArray = json.optJSONArray("user_info");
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

    @Override
    public String getTag2() {
        // The title must match exactly; any other title, null included, falls through to the
        // message about the user's own fans.
        if("Ta的粉丝".equals(getView2().getTitleName())){
            return "亲，Ta还没有粉丝哦！";
        }
        return "亲，你还没有粉丝哦！";
    }
}
