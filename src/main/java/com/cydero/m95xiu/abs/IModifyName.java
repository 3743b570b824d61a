/*
 * View contract, extending IBaseView, that receives a ModifyNameBean through onComplete.
 */
package com.cydero.m95xiu.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.bean.ModifyNameBean;

public interface IModifyName extends IBaseView {

    void onComplete(ModifyNameBean modifyNameBean);
}
