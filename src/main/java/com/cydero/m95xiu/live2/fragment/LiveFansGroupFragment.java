/*
 * Shows a refreshable list of fan-group members, with an empty-state label and a button whose
 * clicks go to LiveFansGroupViewModel. Data comes in through onEvent: the GuardBean goes to the
 * view model first, then the label is shown or hidden by whether getAnchorFans has entries, and
 * then the load is reported done to the base class. A refresh timeout calls onEvent(null), which
 * shows the label and ends the load. AnchorChanged empties the list and tells the adapter before
 * calling the refresh layout.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.abs.OnSmartRefreshLayoutTimeOutListener;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.abs.ILiveFansGroup;
import com.cydero.m95xiu.live2.adapter.LiveFansGroupAdapter;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LiveFansGroupViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFansGroupFragment extends BaseMVVMRecyclerViewFragment implements ILiveFansGroup {

    @BindView(R.id.tv_fans_group_empty)
    TextView tvEmpty;

    private LiveFansGroupAdapter adapter;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fans_group, null, false);
    }

    protected LiveFansGroupViewModel getAssist() {
        return new LiveFansGroupViewModel(this);
    }
    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        super.onBindingReady(binding);

        // The adapter is built over the list from getDatas(), the same list onEvent and
        // onEventAnchorChanged work with.
        adapter = new LiveFansGroupAdapter(R.layout.item_live_fans_group, getDatas());
        getClassicsHeader().setBgColorRes(R.color.transparent);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((LiveFansGroupViewModel) getViewModel2()).onItemClick(adapter, view, position);
            }
        });

        // setBaseAdapter returns the adapter that the RecyclerView then shows.
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().setTimeOut(true);
        getSmartRefreshLayout().setRefreshTimeOutListener(new OnSmartRefreshLayoutTimeOutListener() {
            @Override
            public void onRefreshTimeout() {
                // A timeout counts as an empty result: onEvent(null) shows the empty label and
                // still calls onLoadDataFinish.
                LiveFansGroupFragment.this.onEvent(null);
            }

            @Override
            public void onLoadMoreTimeout() {

            }
        });
        // Sets the starting label state from data already present: hidden only when the list is
        // non-null and has items.
        if (getDatas() != null && getDataCount() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_fans_group)
    public void onClick(View view) {
        ((LiveFansGroupViewModel) getViewModel2()).onClick(view);
    }

    public void onEvent(GuardBean member) {
        ((LiveFansGroupViewModel) getViewModel2()).onEvent(member);
        // A null bean, a null fan list or an empty fan list all show the label. The label is only
        // touched while the base binding is non-null.
        if (member == null || member.getAnchorFans()==null|| member.getAnchorFans().size()<=0){
            if (binding != null){
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            if (binding != null) {
                tvEmpty.setVisibility(View.GONE);
            }
        }
        // Runs for every input, null included, after the view model has handled the bean.
        onLoadDataFinish(true, getDatas(), true, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged info) {
        getDatas().clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Each refresh-layout call is guarded, since the layout may be absent.
        if (getSmartRefreshLayout() != null) {
            if (getSmartRefreshLayout().q()) {
                getSmartRefreshLayout().o();
            }
            getSmartRefreshLayout().f(300);
        }
    }

    @Override
    public String getPageName() {
        return "真爱团";
    }
}
