/*
 * Produces a short province-plus-city address for the device and caches it in SdkShareData.
 * getAddressAsync decides whether to return the cached value or resolve a new one. To resolve,
 * locate reads the freshest last-known fix from the enabled providers and reverse-geocodes it on a
 * small thread pool. A non-empty result is stored together with today's check date, and the
 * callback always receives the stored address on the main thread.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.SdkShareData;
import com.welraro.android.sdk.util.ThreadUtils;

import java.util.List;
import java.util.Locale;

/**
 * Description: 位置相关。地址为简单地址（省 + 市），定位后保存在 SdkShareData。
 */
public class LocationUtils {

    /**
     * 国家代码
     */
    public static String getCountryCode() {
        // Comes from the default locale, not from the SIM or the network, and can be empty when
        // the locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * 已保存的简单地址，没有时为 ""
     */
    public static String getSavedAddress(Context context) {
        String location = SdkShareData.getInstance().getLocation();
        return location == null ? "" : location;
    }

    /**
     * 地址是否与已保存的不同
     */
    public static boolean isAddressChanged(String address) {
        // A null address counts as changed even when nothing is saved, because the saved value is
        // then "" rather than null.
        return !TextUtils.equals(address, getSavedAddress(DobyApp.app()));
    }

    /**
     * 是否有定位权限
     */
    public static boolean hasLocationPermission() {
        Context context = DobyApp.app();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 异步取简单地址，不申请权限：没有权限、当天已定位过或定位失败时给出已保存的地址；回调在主线程
     */
    public static void getAddressAsync(Context context, final ICallBack<String> callBack) {
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        // && binds tighter than ||, so the cached value is used when permission is missing, or
        // when a lookup already ran today and produced a non-empty address. An empty cache still
        // triggers a new lookup on the same day.
        if (!hasLocationPermission() || SdkShareData.getInstance().isLocationCheckedToday() && !TextUtils.isEmpty(getSavedAddress(appContext))) {
            // Even this path posts to the main handler, so the callback never runs synchronously
            // inside the call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(getSavedAddress(appContext));
                    }
                }
            });
            return;
        }
        ThreadUtils.getSmallThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String address = locate(appContext);
                // A failed lookup leaves both the cached address and the check date untouched, so
                // the next call tries again. The callback still gets the older cached value.
                if (!TextUtils.isEmpty(address)) {
                    SdkShareData.getInstance().setLocation(address);
                    SdkShareData.getInstance().saveLocationCheckDate();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(getSavedAddress(appContext));
                        }
                    }
                });
            }
        });
    }

    /**
     * Only reached after getAddressAsync has checked for a location permission; a
     * SecurityException would still be caught below.
     */
    @SuppressWarnings("MissingPermission")
    private static String locate(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return "";
            }
            Location best = null;
            // Only cached fixes are read and nothing requests a new one, so the result is empty
            // when no enabled provider has a last known location. The newest fix by time wins.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null || !Geocoder.isPresent()) {
                return "";
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            String province = address.getAdminArea() == null ? "" : address.getAdminArea();
            String city = address.getLocality() == null ? "" : address.getLocality();
            // Missing parts become empty and no separator is added. Admin area "Guangdong" with
            // locality "Shenzhen" gives "GuangdongShenzhen", while equal parts such as "Beijing"
            // and "Beijing" give just "Beijing".
            return city.equals(province) ? city : province + city;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
