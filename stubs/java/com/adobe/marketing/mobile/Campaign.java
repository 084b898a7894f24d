/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Campaign extension (not served by any
 * registry): names the extension that MobileCore.registerExtensions registers.
 */
package com.adobe.marketing.mobile;

public final class Campaign {
    public static final Class<?> EXTENSION = Campaign.class;

    private Campaign() {
    }
}
