/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Identity extension (not served by any
 * registry): names the extension that MobileCore.registerExtensions registers.
 */
package com.adobe.marketing.mobile;

public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private Identity() {
    }
}
