/*
 * Receives the network flags NetReceiver sends after a connectivity change.
 */
package com.welraro.android.sdk.monitor;

public interface INetworkStateCallback {

    void onNetworkAvailable(int neType, boolean netWorkConnected, boolean wifiEnable, boolean wifiConnected, boolean mobileConnected);
}
