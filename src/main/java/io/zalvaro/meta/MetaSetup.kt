package io.zalvaro.meta

import io.zalvaro.blaze.setup.scanner.ScannerManager

/**
 * Class managing Meta related setups
 */
object MetaSetup {

    // native method to configure the scannerManager
    external fun configureScanner(scannerManager: ScannerManager)
}
