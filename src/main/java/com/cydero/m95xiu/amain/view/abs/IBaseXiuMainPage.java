/*
 * Contract each main tab page implements so a host can tag, index and query it. setPageTag returns
 * a page, which allows chaining, and getMain may return null.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.fragment.MainPageFragment;

public interface IBaseXiuMainPage extends IBaseFragmentView {
    IBaseXiuMainPage setPageTag(String tag);// 设置该界面的标签
    void setPageIndex(int index);// 设置该界面在整个界面中的位置索引
    MainPageFragment getMainPageFragment();// 获取该界面对应的fragment实例
    boolean isPageVisible();
    String getPageTitle2();
    IMain getMain();// return null if not found
}
