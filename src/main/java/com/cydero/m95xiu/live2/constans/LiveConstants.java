/*
 * Picks the chat hash endpoint path once, when the class loads: the test-environment path or the
 * regular one.
 */
package com.cydero.m95xiu.live2.constans;

import com.welraro.android.sdk.AppEnviron;

public class LiveConstants {
    public static final String chatHashPath = AppEnviron.isTestEnvironment() ? "/app/hashserver/ohashchat.php" : "/app/hashserver/hashchat.php";
}
