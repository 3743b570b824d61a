package host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the jobs' tests: the app as the start command runs it (server stand-in on this machine,
 * the package signed and its permissions granted, ARouter's route classes listed), screens drawn with
 * Android's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RouteClassesShadow.class, DeviceSleepShadow.class}, instrumentedPackages = "com.alibaba.android.arouter.utils")
public abstract class AppTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startServer();
        AppHost.install();
    }

    @After
    public void stopHost() {
        server.Server.stop();
    }
}
