/*
 * Rewrites type references inside compiled classes. Each .class entry of the jar named by the
 * first argument is read by ASM, passed through a ClassRemapper whose remapper swaps a known name
 * prefix for its replacement, and written under the folder named by the second argument. Directory
 * entries and entries not ending in .class are skipped, so nothing else is copied. Each file keeps
 * the entry's own path, not a remapped one.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Copies the classes of an AAR's classes.jar into a folder, rewriting the support-library names
 * it was built against to their androidx names (what the Android build's jetifier does).
 * Usage: java -cp asm jars build/Jetify.java classes.jar outDir
 */
public class Jetify {

    /**
     * Pairs are tried in this order and the first matching prefix wins, so a specific prefix must
     * stay above a broader one. If the ViewPager pair sat below the v4/view/ pair,
     * android/support/v4/view/ViewPager would become androidx/core/view/ViewPager. A prefix with
     * no trailing slash also matches nested classes: AppBarLayout$X becomes
     * com/google/android/material/appbar/AppBarLayout$X.
     */
    static final String[][] NAMES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : NAMES) {
                    if (name.startsWith(pair[0])) {
                        // Keeps whatever follows the prefix, so android/support/v4/content/X maps
                        // to androidx/core/content/X.
                        return pair[1] + name.substring(pair[0].length());
                    }
                }
                // A name that matches no prefix is returned unchanged.
                return name;
            }
        };
        try (ZipFile jar = new ZipFile(args[0])) {
            Enumeration<? extends ZipEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    // With flags 0 the writer recomputes neither frames nor max stack and locals.
                    // It writes exactly what the reader visits, after the remapper has renamed the
                    // types in it.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                    Path out = Path.of(args[1], entry.getName());
                    // Creates the package folders under the output folder. Files.write then
                    // replaces any file already at that path.
                    Files.createDirectories(out.getParent());
                    Files.write(out, writer.toByteArray());
                }
            }
        }
    }
}
