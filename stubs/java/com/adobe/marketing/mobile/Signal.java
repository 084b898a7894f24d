/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Signal extension (not served by any
 * registry): names the extension that MobileCore.registerExtensions registers.
 */
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<?> EXTENSION = Signal.class;

    private Signal() {
    }
}
