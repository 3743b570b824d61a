/*
 * Shows a weekly star chart whose data loading is delegated to ChartsWeekStarViewModel, built from
 * the injected url, the anchor flag and the "time_passage" argument. onBindingReady whites the
 * list's background and attaches a ChartsWeekAdapterV2 over getDatas() before calling super. When
 * the page becomes visible or resumes while visible, it sends the view model's chart list and
 * selected chart to a parent fragment that implements IFindRankingView. That parent reports a
 * choice back through addRankingItem, which stores it in the view model.
 */
package com.cydero.m95xiu.halloffame;

import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.ChartsWeekAdapterV2;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.bean.WeekStarAnchorBean;
import com.cydero.m95xiu.views.abs.IFindRankingView;
import com.cydero.m95xiu.views.abs.IRankingView;
import com.cydero.m95xiu.vm.ChartsWeekStarViewModel;

/**
 * 周星榜单
 */
public class ChartsWeekStarFragment extends BaseMVVMRecyclerViewFragment implements IRankingView<WeekStarAnchorBean> {


    /**
     * Decides whether the page is the star or the wealth variant. It is passed to both the adapter
     * and the view model, and it also selects the page name.
     */
    boolean isAnhcor = true;

    /**
     * URL handed to the view model's constructor. It must be injected before createViewModel runs.
     */
    String mUrl;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        // The view model receives the field values at construction, so later changes to mUrl or
        // isAnhcor do not reach it.
        return getAssist();
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_charts_week, null, false);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        binding.getRoot().findViewById(R.id.fl_charts_week).setBackgroundColor(Color.WHITE);
        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));

        // The adapter gets the same flag as the view model, so rows and data agree on the variant.
        ChartsWeekAdapterV2 adapter = new ChartsWeekAdapterV2(getCurrentActivity(), getDatas(), isAnhcor);
        adapter.a(false);
        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        super.onBindingReady(binding);
    }

    protected ChartsWeekStarViewModel getAssist() {
        // "time_passage" is read straight from the arguments instead of through a field.
        return new ChartsWeekStarViewModel(this, mUrl, isAnhcor, getArguments().getString("time_passage"));
    }

    @Override
    public String getPageName() {
        return isAnhcor ? "周星明星榜" : "周星富豪榜";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The chart list is pushed only when the page becomes visible and the parent can show it.
        // Any other parent is skipped.
        if (isVisibleToUser && getParentFragment() instanceof IFindRankingView) {
            ((IFindRankingView) this.getParentFragment()).showChartList(((ChartsWeekStarViewModel) getViewModel2()).getChartList(), ((ChartsWeekStarViewModel) getViewModel2()).getSelectedChart());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the superclass's setUserVisibleHint directly, so this class's override and its
        // push do not run twice. The push follows right after.
        super.setUserVisibleHint(userVisible);
        if (userVisible && getParentFragment() instanceof IFindRankingView) {
            ((IFindRankingView) this.getParentFragment()).showChartList(((ChartsWeekStarViewModel) getViewModel2()).getChartList(), ((ChartsWeekStarViewModel) getViewModel2()).getSelectedChart());
        }
    }

    /**
     * Stores the parent's chosen chart in the view model. That chart is what getSelectedChart
     * returns on the next visibility push.
     */
    @Override
    public void addRankingItem(ChartsBean weekStarChartsBean) {
        ((ChartsWeekStarViewModel) getViewModel2()).setSelectedChart(weekStarChartsBean);
    }
}
