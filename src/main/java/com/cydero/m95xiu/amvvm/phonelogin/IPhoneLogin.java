package com.cydero.m95xiu.amvvm.phonelogin;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * View of the phone-number login screen, driven by PhoneLoginViewModle.
 */
public interface IPhoneLogin extends IBaseView {
    /**
     * Receives the seconds left before a new SMS code may be requested; zero or less means the
     * countdown has ended.
     */
    void onCountDown(int countDown);
}
