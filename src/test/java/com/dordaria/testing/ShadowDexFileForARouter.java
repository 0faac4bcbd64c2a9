/*
 * Shadows DexFile so that ARouter's dex scan yields the class names found on the class path under
 * the routes package. The constructor opens nothing and close does nothing. entries searches each
 * class path root that holds the package and joins what it finds.
 */
package com.dordaria.testing;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no dex files: ARouter's scan of the app's dex for its route tables is answered with
 * the route classes on the class path, so that the real ARouter finds the routes from the app's
 * own start.
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> classes = new ArrayList<>();
        // getResources answers one URL for each root holding the package, either a folder or a
        // jar, and all of them are scanned.
        Enumeration<URL> urls = ShadowDexFileForARouter.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Only the folder's own files are listed, not its subfolders. list answers null
                // when the path is no readable folder, and that case is taken as empty.
                String[] names = new File(url.getPath()).list();
                for (String name : names == null ? new String[0] : names) {
                    add(classes, ROUTES + "/" + name);
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        // This matches every entry below the package, nested folders included, and
                        // also the folder entry itself, which add drops because it lacks .class.
                        if (entry.getName().startsWith(ROUTES + "/")) {
                            add(classes, entry.getName());
                        }
                    }
                }
            }
        }
        return Collections.enumeration(classes);
    }

    private static void add(List<String> classes, String path) {
        // A class file path becomes a binary name here: com/alibaba/android/arouter/routes/X.class
        // turns into com.alibaba.android.arouter.routes.X.
        if (path.endsWith(".class")) {
            classes.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
