/*
 * Loads flavor.properties from the app's assets directly and checks that each AppFlavor getter
 * returns the same key's value. It then checks that the app's main host and the URLs it builds
 * point at localhost:8443.
 */
package com.welraro.android.sdk.util;

import static org.junit.Assert.assertEquals;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyHttpManager;

import host.AppTest;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings loading: AppFlavor reads assets/flavor.properties, and the hosts point at this machine. */
public class AppFlavorTest extends AppTest {

    @Test
    public void settingsComeFromFlavorPropertiesAndHostsPointHere() throws Exception {
        Properties file = new Properties();
        // try-with-resources closes the asset stream once the properties are loaded.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("flavor.properties")) {
            file.load(in);
        }
        AppFlavor flavor = AppFlavor.getInstance();
        assertEquals(file.getProperty("applicationId"), flavor.getApplicationId());
        assertEquals(file.getProperty("apiDomain"), flavor.getApiDomain());
        assertEquals(file.getProperty("debugApiDomain"), flavor.getDebugApiDomain());
        assertEquals(file.getProperty("chatDomain"), flavor.getChatDomain());
        assertEquals(file.getProperty("domain"), flavor.getDomain());
        assertEquals(file.getProperty("backupDomain"), flavor.getBackupDomain());
        assertEquals(file.getProperty("backupSessionDomain"), flavor.getBackupSessionDomain());

        assertEquals("localhost:8443", AppEnviron.mainHost);
        assertEquals("https://localhost:8443/user/loginv2.php", AsyHttpManager.buildUrl("/user/loginv2.php"));
    }
}
