/*
 * Declares an empty type passed to the third-party login factories of IFlavorsDispatcher.
 */
package com.welraro.android.sdk.flavors.abs;

public interface IInterThirdLoginCallback {

}
