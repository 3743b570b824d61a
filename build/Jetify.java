import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.commons.ClassRemapper;
import jdk.internal.org.objectweb.asm.commons.Remapper;

/**
 * Build step (build/aapt.sh): moves the classes of an AAR built against the old support library onto
 * androidx, as Android's build does for the app (castorflex verticalviewpager: its pager adapter and
 * listeners are handed androidx ones; arouter-api: the fragments it creates are androidx ones).
 * Rewrites the .class files under the given folders in place.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            jetify(Paths.get(arg));
        }
    }

    private static void jetify(Path dir) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                String[][] moves = {
                    {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
                    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
                    {"android/support/v4/view/", "androidx/core/view/"},
                    {"android/support/v4/widget/", "androidx/core/widget/"},
                    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
                    {"android/support/v4/app/", "androidx/core/app/"},
                    {"android/support/v4/content/", "androidx/core/content/"},
                    {"android/support/annotation/", "androidx/annotation/"},
                };
                for (String[] m : moves) {
                    if (name.startsWith(m[0])) {
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
