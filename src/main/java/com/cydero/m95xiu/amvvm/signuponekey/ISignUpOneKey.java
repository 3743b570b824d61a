/*
 * Contract the sign-up view model calls back on to fill in a generated account ID and read whether
 * the agreement is accepted.
 */
package com.cydero.m95xiu.amvvm.signuponekey;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ISignUpOneKey extends IBaseView {

    void onAsynGeneredUserId(String userId);

    boolean isCheck();  //注册协议
}
