/*
 * Declares the callbacks a login screen exposes: showing or clearing an account or password error,
 * reacting to picks and deletions in the saved-account list, and starting account, phone or
 * third-party logins.
 */
package com.cydero.m95xiu.amvvm.login;

import android.view.View;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.bean.AccountBean;

public interface ILoginView extends IBaseView {
    void accountOrPassIsWrong(boolean wrong, String tips);

    void onMyAccountListItemClick(AccountBean account);

    void onMyAccountListDeleted(AccountBean deletedAccount, AccountBean firstSP2);

    void onAccountLoginClick(View view);

    void qqLogin();

    void wechatLogin();

    void facebookLogin();

    void phoneLogin();

    void twitterLogin();

    void lineLogin();

    void googleLogin();
}
