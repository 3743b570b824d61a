/*
 * Declares analytics hooks: page start and end per activity, and event tracking with numeric
 * details, a count, or a raw property map.
 */
package com.welraro.android.sdk.flavors.abs;

import android.app.Activity;

import java.util.Map;

public interface ITalkingDataGA {

    void onPageStart(Activity activity);

    void onPageEnd(Activity activity);

    void trackEventDetail(String eventId, String eventLabel, int round, int count, int price);

    void trackEventCount(String eventId, int eventLabel, int count);

    void trackEventMap(String eventId, Map properties);
}
