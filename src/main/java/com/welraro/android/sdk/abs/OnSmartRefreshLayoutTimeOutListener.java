/*
 * Listener contract with separate timeout callbacks for refresh and load-more operations.
 */
package com.welraro.android.sdk.abs;

public interface OnSmartRefreshLayoutTimeOutListener {
    void onRefreshTimeout();
    void onLoadMoreTimeout();
}
