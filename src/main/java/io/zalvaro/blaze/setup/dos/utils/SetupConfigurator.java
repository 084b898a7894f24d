/*
 * Exposes one static native hook that configures a given ScannerManager; the class cannot be
 * instantiated.
 */
package io.zalvaro.blaze.setup.dos.utils;

import io.zalvaro.blaze.setup.scanner.ScannerManager;

/**
 * Configures the scanning process
 */
public class SetupConfigurator {

    private SetupConfigurator() {}

    public static native void configure(ScannerManager scannerManager);

}
