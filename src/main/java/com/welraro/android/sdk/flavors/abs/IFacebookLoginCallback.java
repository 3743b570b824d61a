/*
 * Declares an empty type with no methods, used as the callback argument of createFacebookLogin.
 */
package com.welraro.android.sdk.flavors.abs;

public interface IFacebookLoginCallback {

}
