/*
 * Discovery page view that is handed a list of charts plus one more chart entry.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.m95xiu.bean.ChartsBean;

import java.util.List;

/**
 * 发现界面
 */
public interface IFindMainPageV2 extends IBaseXiuMainPage {
    void showCharts(List<ChartsBean> list, ChartsBean nullableBean);
}
