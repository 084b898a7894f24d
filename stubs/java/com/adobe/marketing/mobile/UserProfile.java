/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's UserProfile extension (not served by any
 * registry): names the extension that MobileCore.registerExtensions registers.
 */
package com.adobe.marketing.mobile;

public final class UserProfile {
    public static final Class<?> EXTENSION = UserProfile.class;

    private UserProfile() {
    }
}
