/*
 * Declares adding and removing an OnShanYanLoginClick listener.
 */
package com.welraro.android.sdk.flavors.abs;

import com.welraro.android.sdk.abs.OnShanYanLoginClick;

public interface ISYLogin {

    void removeLoginClickListener(OnShanYanLoginClick callback);

    void setLoginClickListener(OnShanYanLoginClick callback);

}
