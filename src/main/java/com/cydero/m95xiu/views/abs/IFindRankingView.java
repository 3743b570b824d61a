/*
 * Contract for a fragment view that receives a chart list together with the selected entry, plus
 * single chart items added later.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

public interface IFindRankingView extends IBaseFragmentView {

    void showChartList(List<ChartsBean> chartsBeans, ChartsBean selectedChart);

    void addChartItem(ChartsBean chartsBean);
}
