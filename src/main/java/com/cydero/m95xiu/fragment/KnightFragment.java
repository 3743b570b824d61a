/*
 * Shows a ranked guard list as a pull-to-refresh RecyclerView page. The view model built by
 * getAssist posts chartType and type "1" to the guard_rank endpoint. It turns each entry of the
 * response's "data" array into an AnchorBean, appends it to the data list and marks the first
 * entry with item type 1. onBindingReady sets the header colours, writes a one-time subtitle into
 * the host activity and attaches a ChartsWealthAdapter over getDatas(). Tapping a row opens that
 * anchor's room. chartType must be injected before any load, since it is sent unchanged as the
 * "time_passage" parameter.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.adapter.ChartsWealthAdapter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnightFragment extends BaseMVVMRecyclerViewFragment {

    /**
     * Chart period sent as "time_passage". It is package-private so the ARouter injector in the
     * same package can write it from the fragment arguments.
     */
    String chartType;

    /**
     * Guards the host-activity subtitle so it is written only once per fragment instance, even if
     * onBindingReady runs again.
     */
    private boolean titleApplied = false;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reputation_charts, null, false);
    }

    @Override
    public String getPageName() {
        return "95男神榜";
    }

    /**
     * Builds the recycler view model whose loadData serves both refresh and paging. isRef and the
     * built condition are passed straight through to loadAsyncWithCondition.
     */
    protected BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView> getAssist() {
        return new BaseFrgRecyclerViewModle<AnchorBean, IBaseFrgRecyclerView>(this) {

            @Override
            protected void loadData(boolean isRef,
                                    RecyclerViewModleAssist.Condition.Builder builder) {
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putString("time_passage", chartType);
                params.putString("type", "1");
                loadAsyncWithCondition(isRef, "/app/anchorguard/guard_rank.php", params, builder.build(),
                        new RecyclerViewModleAssist.OnAsynLoadDataListener<JSONObject>() {

                            @Override
                            protected String getTag() {
                                return "RQ_Knight_CHART";
                            }

                            @Override
                            public boolean onDataLoaded(boolean isRef,
                                                    JSONObject response) {
                                // A null or empty response, or a missing or empty "data" array,
                                // adds nothing but still reaches the super call, so the base
                                // listener finishes the load either way.
                                if (ObjectUtils.isNotEmpty(response)) {
                                    JSONObject object = response;
                                    JSONArray array = object.optJSONArray("data");
                                    if (ObjectUtils.isNotEmpty(array)) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.optJSONObject(i);
                                            AnchorBean mb = new AnchorBean(obj);
                                            // Only index 0 gets item type 1, so the adapter can
                                            // tell the top entry apart. For example, a three-entry
                                            // array yields one bean of type 1 followed by two
                                            // beans left at the type AnchorBean sets for itself.
                                            if (i == 0) {
                                                mb.setItemType(1);
                                            }
                                            // Beans are appended in response order, so the list
                                            // keeps the server's ranking.
                                            getDataList().add(mb);
                                        }
                                    }
                                }
                                // Delegates with the original response after the list is filled,
                                // leaving completion handling to the base listener.
                                return super.onDataLoaded(isRef, response);
                            }
                        });
            }
        };
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        super.onBindingReady(binding);

        // tv_type is looked up in the host activity, not in this fragment's layout, so the
        // activity must contain a TextView with that id.
        if (!titleApplied) {
            titleApplied = true;
            ((TextView) activity.findViewById(R.id.tv_type)).setText("根据用户送出专属礼物金额排列 ");
        }
        // Colours the pull-to-refresh header background and text for this chart page.
        getClassicsHeader().setBgColorRes(R.color.cc988f6);
        getClassicsHeader().setTextColorRes(R.color.ccf0daff);
        // The manager passes through setBaseLayoutManager, and its return value is what gets
        // attached.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));

        // The adapter and the click handler both read getDatas(), so a click position indexes the
        // same list the rows were drawn from.
        ChartsWealthAdapter adapter = new ChartsWealthAdapter(getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is cast to BaseAnchorBean and handed, with the activity,
                // to open that anchor's room.
                LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) getDatas().get(position));
            }
        });
        adapter.a(false);
        // As with the layout manager, the adapter passes through setBaseAdapter, and the returned
        // adapter is what the RecyclerView shows.
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
    }
}
