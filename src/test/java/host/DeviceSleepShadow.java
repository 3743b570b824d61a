package host;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * SystemClock.sleep as a device does it: the calling thread waits that long while the clock moves on.
 * Robolectric's own sleep only moves its clock, so a background loop that polls with SystemClock.sleep
 * (the room's chat message loop) would spin and race the clock hours ahead, firing every timer of the
 * app at once. The main thread keeps Robolectric's way (nothing blocks the test).
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class DeviceSleepShadow extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
