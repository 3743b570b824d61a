/*
 * Receives a share outcome: success, cancel, or error with an extra leading string, each carrying
 * the share data.
 */
package com.welraro.android.sdk.flavors.abs;

public interface IShareCallback {

    void onSuccess(String shareData);

    void onCancel(String shareData);

    void onError(String s, String shareData);

}
