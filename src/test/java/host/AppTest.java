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
    public void stopHost() throws Exception {
        server.Server.stop();
        // the app's process ends with the test. ARouter keeps its routes, its interceptors (GlobalInterceptor's
        // last path and time, against a clock Robolectric sets back) and the application in statics of this
        // class loader: cleared, it starts anew with the next test's application, as in a new process
        for (String c : new String[] {"launcher.ARouter", "launcher._ARouter", "core.InterceptorServiceImpl"}) {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter." + c)
                    .getDeclaredField(c.startsWith("core") ? "interceptorHasInit" : "hasInit");
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
