/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's LoggingMode (not served by any
 * registry): the log level MobileCore.setLogLevel takes.
 */
package com.adobe.marketing.mobile;

public enum LoggingMode {
    WARNING
}
