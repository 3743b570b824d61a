/*
 * Declares a login's lifecycle: start, log out, release, and receiving forwarded activity results.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Intent;

public interface IFacebookLogin {

    void releaseLogin();

    void startLogin();

    void logout();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
