/*
 * Contract for an activity list view that also supplies its title text when asked.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public interface IMyFans extends IBaseActRecyclerView {

    String getTitleName();

}
