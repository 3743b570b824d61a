/*
 * Shows one ranking list with a tip label and implements ILiveFansRanking, the interface a pager
 * host uses to hand each page its WSFansList. onEvent gives the data to
 * LiveFansRankingViewModel.loadFansList and then reports the load done to the base class. A
 * refresh timeout calls onEvent(null). index, read from the arguments, is passed to the view model
 * when it is built. EventBus events for an anchor change or a talent show status change either
 * empty the list and call the refresh layout, or turn refreshing off.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.abs.OnSmartRefreshLayoutTimeOutListener;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentLiveFansRankingBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.abs.ILiveFansRanking;
import com.cydero.m95xiu.live2.adapter.LiveFansContributionAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LiveFansRankingViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFansRankingFragment extends BaseMVVMRecyclerViewFragment implements ILiveFansRanking{

    @BindView(R.id.tv_tip)
    protected TextView tvTip;
    /**
     * Package-private so the injector in this package can set it. It stays 0 if it is never set.
     */
    int index;

    private LiveFansContributionAdapter2 adapter;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.setupContent((FragmentLiveFansRankingBinding) binding);
    }
    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentLiveFansRankingBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_fans_ranking, null, false);
    }

    protected LiveFansRankingViewModel getAssist() {
        // index is read once, when the view model is built: arguments giving 2 build the model
        // with 2, and later changes do not reach it.
        return new LiveFansRankingViewModel(this, index);
    }
    protected void setupContent(FragmentLiveFansRankingBinding binding) {
        // onBindingReady calls this method, so the base setup must be called here first.
        super.onBindingReady(binding);
        // The tip is hidden at start only when data already exists. Otherwise it keeps its layout
        // visibility.
        if (getDataCount() > 0){
            tvTip.setVisibility(View.GONE);
        }
        getSmartRefreshLayout().setPadding(0, 0, 0,
                ScreenUtils.dp2px(7.0F));
        getClassicsHeader().setBgColorRes(R.color.transparent);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));
        adapter = new LiveFansContributionAdapter2(getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ((LiveFansRankingViewModel) getViewModel2()).onItemClick(adapter1, view, position);
            }
        });
        // Unlike the sibling fragments, the result of setBaseAdapter is not set on the
        // RecyclerView. The next line passes the RecyclerView to the adapter instead.
        setBaseAdapter(adapter);
        adapter.a(getRecyclerView());
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().setTimeOut(true);
        getSmartRefreshLayout().setRefreshTimeOutListener(new OnSmartRefreshLayoutTimeOutListener() {
            @Override
            public void onRefreshTimeout() {
                // A timeout is handled like an empty push: the view model gets null and the load
                // is still reported done.
                LiveFansRankingFragment.this.onEvent(null);
            }

            @Override
            public void onLoadMoreTimeout() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged info) {
        // Does nothing at all, not even clearing the list, unless the host is a LiveActivity.
        if (getActivity() instanceof LiveActivity) {
            getDatas().clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The list is already cleared here. When the host's vm reports restored and not
            // allowed, the method stops before any refresh-layout call, so the list stays empty.
            if (((LiveActivity) getActivity()).vm().isRestored() && !((LiveActivity) getActivity()).vm().isUserAllowed()) {
                return;
            }
            if (getSmartRefreshLayout() != null) {
                if (getSmartRefreshLayout().q()) {
                    getSmartRefreshLayout().o();
                }
                getSmartRefreshLayout().f(300);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange info) {
        // Status 1 turns refreshing on. Statuses 2 and 3 turn it off and empty the list. Any other
        // value does nothing.
        switch (info.talentStatus) {
            case 1:
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().b(true);
                    if (getSmartRefreshLayout().q()) {
                        getSmartRefreshLayout().o();
                    }
                    getSmartRefreshLayout().f(300);
                }
                break;
            case 2:
            case 3:
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().b(false);
                }
                // The list is cleared and the tip shown only once the adapter exists, i.e. after
                // setupContent has run.
                if (adapter != null) {
                    getDatas().clear();
                    adapter.notifyDataSetChanged();
                    tvTip.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(WSFansList wsFansList) {
        ((LiveFansRankingViewModel) getViewModel2()).loadFansList(wsFansList);
        if (wsFansList == null || wsFansList.getBeans()==null|| wsFansList.getBeans().size()<=0){
            tvTip.setVisibility(View.GONE);
        }else{
            if (ObjectUtils.isNotEmpty(wsFansList.getBeans()))
                tvTip.setVisibility(View.GONE);
        }
        // Reached for every input, null included, after the view model has loaded the list.
        onLoadDataFinish(true, getDatas(), true, 0);
    }

    @Override
    public String getPageName() {
        return "手机直播礼物榜单";
    }
}
