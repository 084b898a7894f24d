/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (com.adobe.marketing.mobile,
 * not served by any registry). The analytics/campaign service is not rebuilt: this keeps what the
 * app configures, registers the extensions it lists and drops the tracked actions.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static String appId;
    private static int smallIconResourceId;
    private static LoggingMode logLevel;
    private static String pushIdentifier;
    private static final List<Class<?>> extensions = new ArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void setSmallIconResourceID(int resourceId) {
        smallIconResourceId = resourceId;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Registers the extensions, then calls completionCallback once. */
    public static void registerExtensions(List<Class<?>> extensionClasses, AdobeCallback<Object> completionCallback) {
        synchronized (extensions) {
            for (Class<?> extension : extensionClasses) {
                if (!extensions.contains(extension)) {
                    extensions.add(extension);
                }
            }
        }
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    /** There is no campaign service to send the action to. */
    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void setPushIdentifier(String token) {
        pushIdentifier = token;
    }
}
