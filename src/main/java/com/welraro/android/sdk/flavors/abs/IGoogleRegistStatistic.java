/*
 * Declares registration reporting: a source lookup, a reported flag, a start and stop timer pair,
 * sending registration JSON, and fetching an id through a String callback.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Context;

import com.welraro.android.sdk.core.CallBack;

import org.json.JSONObject;

public interface IGoogleRegistStatistic {

    String getRegistSource(Context context);

    boolean isRegistReported();

    void stopRegistTimer();

    void reportRegist(Context context, JSONObject registData);

    void fetchRegistId(Context context, CallBack<String> registCallback);

    void startRegistTimer();
}
