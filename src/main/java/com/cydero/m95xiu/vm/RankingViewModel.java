/*
 * Shared base for ranking screens that owns the chart options and the current selection.
 * dispatchPause2 rebuilds the options through the subclass's fillChartTypes and resets the
 * selection with pickDefaultChart. Subclasses read getSelectedChart when they build a request.
 * setSelectedChart reloads only when the choice actually changes.
 */
package com.cydero.m95xiu.vm;

import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.views.abs.IRankingView;

import java.util.ArrayList;
import java.util.List;

public abstract class RankingViewModel<T> extends BaseFrgRecyclerViewModle<T, IRankingView<T>> {

    private List<ChartsBean> chartList = new ArrayList<>();
    private ChartsBean selectedChart;

    public RankingViewModel(IRankingView<T> view) {
        super(view);
    }

    @Override
    public void dispatchPause2() {
        super.dispatchPause2();

        // Clearing first keeps repeated calls from piling up duplicate options.
        chartList.clear();
        fillChartTypes(chartList);
        // This resets any chart the user picked earlier each time it runs.
        selectedChart = pickDefaultChart(chartList);
    }

    @Override
    public String getTag2() {
        return "这里还没有人上榜哦～";
    }

    public abstract void fillChartTypes(List<ChartsBean> chartsList);

    public ChartsBean pickDefaultChart(List<ChartsBean> charts) {
        if (charts.size() == 0) {
            throw new IllegalArgumentException("排行榜选项必须大于0");
        }
        return charts.get(0);
    }

    public List<ChartsBean> getChartList() {
        return chartList;
    }

    public ChartsBean getSelectedChart() {
        return selectedChart;
    }

    public void setSelectedChart(ChartsBean chart) {
        // The chart passed in must be non-null, or equals throws; picking the same chart again
        // triggers no reload.
        if (!chart.equals(selectedChart)) {
            selectedChart = chart;
            refresh();
        }
    }
}
