/*
 * Declares phone binding: prompt text, input wiring, phone checks, and building request parameters
 * from a phone and an SMS code.
 */
package com.welraro.android.sdk.flavors.abs;

import android.widget.TextView;

public interface IBindPhone {
    String getBindPhoneText();

    void bindPhoneInput(TextView textView);

    boolean isValidPhone(String phone);

    boolean isPhoneBound(String phone);

    String getPhoneNumber();

    String buildBindParams(String phone, String smsCode);
}
