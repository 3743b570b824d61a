/*
 * Declares the callback through which the sign-up view model reports the code countdown.
 */
package com.cydero.m95xiu.amvvm.signupbyphone;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ISignupByPhone extends IBaseView {
    void onCountDown(int countDown);
}
