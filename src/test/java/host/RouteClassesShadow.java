package host;

import android.content.Context;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter: on a device ARouter finds its generated route classes by scanning the
 * APK's dex files, which Robolectric has none of. This lists the same classes from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class RouteClassesShadow {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        try {
            for (URL url : java.util.Collections.list(RouteClassesShadow.class.getClassLoader().getResources(path))) {
                File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
                for (File f : files == null ? new File[0] : files) {
                    String n = f.getName();
                    if (n.endsWith(".class")) {
                        names.add(packageName + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
