package com.welraro.android.sdk.paser;

import java.io.IOException;

/**
 * The reader ExtenalPaser passes assets/2.bin through. 2.bin is the app hiding its own strings
 * (host, channel, market flag) behind Base64; this project ships no 2.bin and, on purpose, no
 * working decoder for it. decode therefore gives back no bytes: ExtenalPaser yields "", and the
 * code's own fallbacks (the channel from Walle or the properties, the hosts from flavor.properties)
 * stand.
 */
public class Base64 {

    public static byte[] decode(String text) throws IOException {
        return new byte[0];
    }
}
