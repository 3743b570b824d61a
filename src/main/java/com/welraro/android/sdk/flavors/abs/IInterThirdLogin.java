/*
 * Declares a third-party login that a caller starts or cancels and feeds activity results into.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Intent;

public interface IInterThirdLogin {
    void startThirdLogin();

    void cancelThirdLogin();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
