/*
 * Contract for an activity list view that adds nothing to its base contract.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.bean.CityBean;

public interface IChangeArea extends IBaseActRecyclerView {
}
