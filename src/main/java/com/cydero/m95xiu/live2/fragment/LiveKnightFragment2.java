/*
 * Lists knights, or managers when mIsManager is true, with an empty label and an open button, and
 * hides both in manager mode. The flag comes from the "isManager" argument. It decides the bottom
 * padding of the refresh layout and which GuardBean list the empty label is checked against.
 * onEvent reads the flag again and passes the bean to LiveKnightViewModel.updateKnights. addGuard
 * sets the label from the matching list and ends the load, and hasGuard exposes the flag.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.abs.OnSmartRefreshLayoutTimeOutListener;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentKnightBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.abs.ILiveKnight;
import com.cydero.m95xiu.live2.adapter.LiveWatchAdapter2;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LiveKnightViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveKnightFragment2 extends BaseMVVMRecyclerViewFragment implements ILiveKnight {

    @BindView(R.id.tv_knight)
    TextView tvKnight;

    @BindView(R.id.btn_open_knight)
    TextView btnOpenKnight;

    /**
     * Package-private so the injector can set it. It is false until set.
     */
    boolean mIsManager;

    private LiveWatchAdapter2 adapter;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.setupContent((FragmentKnightBinding) binding);
    }
    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentKnightBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_knight, null, false);
    }

    protected LiveKnightViewModel getAssist() {
        return new LiveKnightViewModel(this);
    }

    protected void setupContent(FragmentKnightBinding binding) {
        super.onBindingReady(binding);
        getClassicsHeader().setBgColorRes(R.color.transparent);

        // Manager mode hides the label and the button and uses 7dp of bottom padding. Otherwise
        // both are shown with 40dp.
        if (mIsManager) {
            tvKnight.setVisibility(View.GONE);
            btnOpenKnight.setVisibility(View.GONE);
            getSmartRefreshLayout().setPadding(0, 0, 0,
                    ScreenUtils.dp2px(7.0F));
        } else {
            tvKnight.setVisibility(View.VISIBLE);
            btnOpenKnight.setVisibility(View.VISIBLE);
            getSmartRefreshLayout().setPadding(0, 0, 0,
                    ScreenUtils.dp2px(40.0F));
        }
        // This runs after the manager check and overrides it: a non-manager studio room ends with
        // the button hidden and 7dp of padding, while the label stays visible.
        if (LiveAppUtil.isStudioRoom(safeActivity)) {
            btnOpenKnight.setVisibility(View.GONE);
            getSmartRefreshLayout().setPadding(0, 0, 0,
                    ScreenUtils.dp2px(7.0F));
        }
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));
        adapter = new LiveWatchAdapter2(R.layout.live_audit_watch2, getDatas());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ((LiveKnightViewModel) getViewModel2()).onKnightItemClick(adapter1, view, position);
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().setTimeOut(true);
        getSmartRefreshLayout().setRefreshTimeOutListener(new OnSmartRefreshLayoutTimeOutListener() {
            @Override
            public void onRefreshTimeout() {
                // A timeout calls onEvent(null), which passes null to updateKnights.
                LiveKnightFragment2.this.onEvent(null);
            }

            @Override
            public void onLoadMoreTimeout() {

            }
        });
        // The label is hidden when data exists. When the list is empty it is shown only for
        // non-managers, so in manager mode it stays hidden from above.
        if (getDatas() != null && getDataCount() > 0) {
            tvKnight.setVisibility(View.GONE);
        } else {
            if (!mIsManager) {
                tvKnight.setVisibility(View.VISIBLE);
            }
        }

        if (getDataCount() > 0){
            tvKnight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(GuardBean member) {
        // The flag is refreshed before the view model runs, but only when the arguments hold the
        // key. Otherwise it keeps its value.
        if (getArguments() != null && getArguments().containsKey("isManager")) {
            mIsManager = getArguments().getBoolean("isManager");
        }
        ((LiveKnightViewModel) getViewModel2()).updateKnights(member);
    }
    @Override
    public void addGuard(GuardBean member) {
        // The list checked depends on the flag. Example: a manager bean with 3 managers and no
        // knights hides the label in manager mode and shows it otherwise. A null bean, a null list
        // or an empty list show it.
        if (mIsManager) {
            if (member == null || member.getManagers()==null|| member.getManagers().size()<=0){
                tvKnight.setVisibility(View.VISIBLE);
            }else{
                tvKnight.setVisibility(View.GONE);
            }
        } else {
            if (member == null || member.getKnights()==null||member.getKnights().size()<=0){
                tvKnight.setVisibility(View.VISIBLE);
            }else{
                tvKnight.setVisibility(View.GONE);
            }
        }
        // The load is reported done on every path.
        onLoadDataFinish(true, getDatas(), true, 0);
    }

    @Override
    public boolean hasGuard() {
        // Returns the manager flag itself and checks no list.
        return mIsManager;
    }

    @OnClick(R.id.btn_open_knight)
    public void onClick(View view) {
        ((LiveKnightViewModel) getViewModel2()).onClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged info) {
        // Empties the shared list and tells the adapter before the guarded refresh-layout calls.
        getDatas().clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (getSmartRefreshLayout() != null) {
            if (getSmartRefreshLayout().q()) {
                getSmartRefreshLayout().o();
            }
            getSmartRefreshLayout().f(300);
        }
    }

    @Override
    public String getPageName() {
        return "骑士";
    }
}
