package host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the server stand-in, lets Robolectric create the application
 * and the launcher activity from the manifest, then each activity the app itself starts, printing
 * each screen's activity and visible texts and saving it as target/screens/NN-Activity.png.
 * Run by `mvn -Pstart test`; left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RouteClassesShadow.class, DeviceSleepShadow.class}, instrumentedPackages = "com.alibaba.android.arouter.utils")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        AppHost.install();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        int screens = Integer.getInteger("screens", 6);
        for (int i = 0; i < screens && intent != null; i++) {
            Activity a = AppHost.launch(intent);
            if (a == null) {
                System.out.println("== outside the app: " + intent);
                intent = AppHost.nextStarted();
                continue;
            }
            AppHost.run(Long.getLong("wait", 3000));
            String name = String.format("%02d-%s", i, a.getClass().getSimpleName());
            System.out.println("== screen " + name + (a.isFinishing() ? " (finishing)" : ""));
            for (String t : AppHost.texts(a)) {
                System.out.println("   " + t);
            }
            System.out.println("   png: " + AppHost.screenshot(a, name));
            intent = AppHost.nextStarted();
        }
        server.Server.stop();
    }
}
