/*
 * Shows a paged list of a fan club's members for one anchor and opens a user card when a member is
 * tapped. The base activity asks this class for a binding and a view model. The view model's
 * doLoad sends anchor_id to the member endpoint, parses each entry of the response's list array
 * into a member bean, appends it to the view model's data list, and then defers to the base
 * listener. initViews builds a vertical adapter over getDatas() and sets the item-click handling
 * before the base class finishes its own setup.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFansGroupMemberBinding;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.util.GSONUtils;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.adapter.FansGroupActiveAdapter;
import com.cydero.m95xiu.bean.FansClubInfo;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FansGroupMemberActivity extends BaseMVVMRecyclerViewActivity {

    /**
     * Filled from the "anchorId" intent extra by the generated injector. It defaults to 0 when the
     * extra is absent.
     */
    @Autowired(name = "anchorId")
    int anchor_id;

    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel11();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    protected ActivityFansGroupMemberBinding getAssist() {
        // DataBindingUtil.setContentView both inflates the layout and installs it as the content
        // view, so calling this also replaces the activity's content.
        return DataBindingUtil.setContentView(this, R.layout.activity_fans_group_member);
    }

    protected BaseActRecyclerViewModle<FansClubInfo.ActiveUsersBean, IBaseActRecyclerView> createViewModel11() {
        return new BaseActRecyclerViewModle<FansClubInfo.ActiveUsersBean, IBaseActRecyclerView>(FansGroupMemberActivity.this) {
            @Override
            protected void doLoad(boolean isDown, RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putInt("anchor_id", anchor_id);
                loadData(isDown, "/fans_club/all_member.php", params, builder.build(), new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                    @Override
                    public boolean onDataLoaded(boolean isDown, JSONObject response) {
                        // optJSONArray yields null when "list" is missing or is not an array. The
                        // emptiness check then keeps the loop from running, and the base
                        // onDataLoaded is still called either way.
                        JSONArray jsonArray = response.optJSONArray("list");
                        if (ObjectUtils.isNotEmpty(jsonArray)) {
                            FansClubInfo.ActiveUsersBean ActiveUsersBean;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is read back as a string and parsed by Gson into a
                                // member bean. For example, a three-element list appends three
                                // beans in list order.
                                ActiveUsersBean = GSONUtils.fromJson(jsonArray.optString(i), FansClubInfo.ActiveUsersBean.class);
                                getDataList().add(ActiveUsersBean);
                            }
                        }
                        // The return value comes from the base listener, which sees the data list
                        // only after this loop has appended to it.
                        return super.onDataLoaded(isDown, response);
                    }
                });
            }
        };
    }
    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("全部成员");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(this)));
        FansGroupActiveAdapter fansGroupActiveAdapter = new FansGroupActiveAdapter(R.layout.item_fans_group_active, getDatas());
        getRecyclerView().setAdapter(setBaseAdapter(fansGroupActiveAdapter));
        fansGroupActiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getDatas(), the list the adapter was built on. The lookup and
                // cast sit inside the try, so a bad position or a non-member element only prints a
                // stack trace.
                try {
                    LiveAppUtil.showUserCard(FansGroupMemberActivity.this, ((FansClubInfo.ActiveUsersBean) getDatas().get(position)).getUid(), ((FansClubInfo.ActiveUsersBean) getDatas().get(position)).getUser_type());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Called after the layout manager, adapter and click listener are set, so the base setup
        // finds the recycler view already configured.
        super.initViews(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "真爱团成员";
    }
}
