/*
 * Holds server endpoint paths chosen from the app environment and flavor when the class is first
 * loaded. The environment must therefore be set before anything reads these fields.
 */
package com.cydero.m95xiu.util;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.AppFlavor;

public class Constants {

    /**
     * The lele flavor wins first, then test-or-overseas, then online mode, and otherwise the v2
     * path is used.
     */
    public static final String sessionPath = AppFlavor.getInstance().isLele() ? "/lele/lele_session.php" : (AppEnviron.isTestOrOverseas()) ? "/user/session_a_live.php" : (AppEnviron.isOnlineMode() ? "/user2/session95bobov4.php" : "/user/sessionv2.php");
    /**
     * Unlike sessionPath, online mode is checked before test-or-overseas here and in registerPath.
     */
    public static final String loginPath = (AppEnviron.isOnlineMode()) ? "/user/login_a_oem.php" : (AppEnviron.isTestOrOverseas() ? "/user/login_a_live.php" : "/user/loginv2.php");
    public static final String registerPath = (AppEnviron.isOnlineMode()) ? "/user/register_a_oem.php" : (AppEnviron.isTestOrOverseas() ? "/user/register_a_live.php" : "/user/registerv7.php");

    public static final String smsPath = AppEnviron.isTestEnvironment() ? "/myprofile/sendsms_intl.php" : "/myprofile/sendsmsv3.php";

    /**
     * Not final, so other code can reassign it at runtime.
     */
    public static String familyInfoKey = "family_info";

    public static final String phoneLoginPath = AppEnviron.isTestOrOverseas() ? "/user/login_phone_intl.php" : "/user/login_phone.php";

}
