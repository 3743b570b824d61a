/*
 * Sharing contract, with or without an IShareCallback to receive the outcome.
 */
package com.cydero.m95xiu.live2.abs;

import com.welraro.android.sdk.flavors.abs.IShareCallback;

public interface IShare {
    void share();
    void shareWithCallback(IShareCallback callback);
}
