/*
 * Callback contract for a login screen: login and privacy clicks, dismissal, and result, cancel or
 * failure codes with messages.
 */
package com.welraro.android.sdk.abs;

import android.view.View;

public interface OnShanYanLoginClick {
    void onLoginButtonClick(View view);
    void onPrivacyClick(View view);

    void onDismiss();

    void onLoginResult(int loginType,String code);
    void onLoginCancel(int code, String message);
    void onLoginFailure(int code, String message);
}
