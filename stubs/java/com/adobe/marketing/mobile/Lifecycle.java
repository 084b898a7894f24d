/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension (not served by any
 * registry): names the extension that MobileCore.registerExtensions registers.
 */
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<?> EXTENSION = Lifecycle.class;

    private Lifecycle() {
    }
}
