/*
 * Builds the car download record table name once, at class load, by prefixing AppEnviron.mainHost
 * to a fixed suffix.
 */
package com.cydero.m95xiu.live2.constans;

import com.welraro.android.sdk.AppEnviron;

public class LiveDBConstants {
    public static final String carDownloadRecordTable = AppEnviron.mainHost + "_car_download_record_v2";
}
