/*
 * Base view contract plus a callback that receives each countdown value.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface IForgetPassWordView extends IBaseView {

    void onCountDown(int time);

}
