/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's AdobeCallback (not served by any
 * registry): the callback MobileCore.registerExtensions calls when it is done.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
