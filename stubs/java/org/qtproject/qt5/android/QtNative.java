// Stand-in for Qt's Java class org.qtproject.qt5.android.QtNative (Qt for Android), which ships with
// the app's native core and no registry serves. It holds only the members the app calls: it keeps
// the class loader and service it is handed.
package org.qtproject.qt5.android;

import android.app.Service;

public class QtNative {
    private static ClassLoader sClassLoader;
    private static Service sService;

    public static void setClassLoader(ClassLoader classLoader) {
        sClassLoader = classLoader;
    }

    public static void setService(Service service, Object serviceDelegate) {
        sService = service;
    }
}
